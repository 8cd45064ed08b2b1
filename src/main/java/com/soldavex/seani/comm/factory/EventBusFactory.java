package com.soldavex.seani.comm.factory;

import android.arch.lifecycle.LifecycleOwner;

import com.google.common.collect.Maps;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.soldavex.seani.comm.AppObserver;
import com.soldavex.seani.comm.EventListener;
import com.soldavex.seani.comm.IEventListener;

import java.util.Map;

/**
 * Single Guava EventBus. It delivers each EventListener post to one listener chosen by the event's
 * recClzz.
 */
public class EventBusFactory {

	private static volatile EventBusFactory INSTANCE;

	/**
	 * Keyed by class name, so there is one listener per class. Registering a second instance of
	 * the same class replaces the first.
	 */
	private Map<String, IEventListener> events = Maps.newConcurrentMap();

	private final EventBus EVENTBUS;

	public static EventBusFactory getDefault() {
		if (INSTANCE == null) {
			synchronized (EventBusFactory.class) {
				if (INSTANCE == null) {
					INSTANCE = new EventBusFactory();
				}
			}
		}
		return INSTANCE;
	}

	private EventBusFactory() {
		EVENTBUS = new EventBus();
		// Registering itself makes EventListen the only subscriber, which dispatches by class
		// name.
		EVENTBUS.register(this);
		initListener();
	}

	/**
	 * Registers default listeners; none at present
	 */
	private void initListener() {

	}

	public void post(EventListener data) {
		EVENTBUS.post(data);
	}

	/**
	 * dont't forget to shield your event code when finish
	 */
	@Subscribe
	public void EventListen(EventListener data) {
		// Locking on the event serializes delivery of the same event object posted from several
		// threads.
		synchronized (data) {
			String clazz = data.recClzz.getName();
			if (events.containsKey(clazz) && events.get(clazz) != null)
				events.get(clazz).onEventListen(data);
		}
	}

	/**
	 * the register of &#064;Subscribe
	 * this register will be unregister when the owner is destroyed if it is a LifecycleOwner
	 */
	public void regReceive(IEventListener listener) {
		String key = listener.getClass().getName();
		try {
			events.put(key, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (listener instanceof LifecycleOwner) {
			AppObserver.with((LifecycleOwner) listener)
					.addDestroyedListener(target -> this.unRegister((IEventListener) target));
		}
	}

	/**
	 * the unregister of &#064;Subscribe
	 */
	public void unRegister(IEventListener listener) {
		String key = listener.getClass().getName();
		// Removal is by class name, and only while this instance is the one stored.
		events.remove(key, listener);
	}

	/**
	 * the unregister of all activity event
	 */
	public void unRegisterAll() {
		try {
			// Guava throws if this object is not registered, for example on a second call, so the
			// exception is ignored.
			EVENTBUS.unregister(this);
		} catch (Exception e) {
			// ignore
		}
		events.clear();
		// The next getDefault makes a new factory, subscribed again.
		INSTANCE = null;
	}

}
