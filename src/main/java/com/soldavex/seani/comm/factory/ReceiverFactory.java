/*
 * Tracks broadcast receivers registered per Context, and also per Fragment, so a receiver is
 * registered at most once per context and can be unregistered in bulk. Fragment registrations go
 * through the Context path with the fragment's context and are also listed under the fragment, so
 * del(Fragment) can undo just those. Every public method is synchronized on the class, which
 * guards the shared static maps.
 */
package com.soldavex.seani.comm.factory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiverFactory {

	private static Map<Context, List<BroadcastReceiver>> Receivers = new HashMap<>();
	private static Map<Fragment, List<BroadcastReceiver>> FragReceivers = new HashMap<>();
	private static Boolean isInitListener = false;

	private static void initListener() {
		if (isInitListener) return;
		isInitListener = true;
	}

	public synchronized static void add(Fragment fragment, BroadcastReceiver receiver, IntentFilter intentFilter) {
		Context context = fragment.getContext();
		if (!FragReceivers.containsKey(fragment)) {
			add(context, receiver, intentFilter);
			List<BroadcastReceiver> fragReceivers = new ArrayList<>();
			fragReceivers.add(receiver);
			FragReceivers.put(fragment, fragReceivers);
		} else {
			List<BroadcastReceiver> list = FragReceivers.get(fragment);
			// A receiver already listed for this fragment is skipped, and the Context add skips
			// one the context already holds.
			if (!list.contains(receiver)) {
				add(context, receiver, intentFilter);
				list.add(receiver);
			}
		}
	}


	public synchronized static void add(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
		initListener();
		if (Receivers.containsKey(context)) {
			List<BroadcastReceiver> list = Receivers.get(context);
			if (!list.contains(receiver)) {
				context.registerReceiver(receiver, intentFilter);
				list.add(receiver);
			}
		} else {
			List<BroadcastReceiver> list = new ArrayList<>();
			context.registerReceiver(receiver, intentFilter);
			list.add(receiver);
			Receivers.put(context, list);
		}
	}

	public synchronized static void del(Fragment fragment) {
		if (FragReceivers.containsKey(fragment)) {
			List<BroadcastReceiver> list = FragReceivers.get(fragment);
			for (BroadcastReceiver rev : list) {
				// Each receiver is unregistered through the fragment's current context, which also
				// drops it from that context's list.
				del(fragment.getContext(), rev);
			}
			FragReceivers.remove(fragment);
		}
	}

	public synchronized static void del(Context context, BroadcastReceiver receiver) {
		if (Receivers.containsKey(context)) {
			List<BroadcastReceiver> list = Receivers.get(context);
			if (list.contains(receiver)) {
				context.unregisterReceiver(receiver);
				list.remove(receiver);
			}
		}
	}

	public synchronized static void del(Context context) {
		if (Receivers.containsKey(context)) {
			List<BroadcastReceiver> list = Receivers.get(context);
			for (BroadcastReceiver rev : list) {
				// Unregisters every receiver of this context and then drops the whole entry,
				// leaving any fragment lists that name these receivers unchanged.
				context.unregisterReceiver(rev);
			}
			Receivers.remove(context);
		}
	}

	public synchronized static void clear() {
		// iterate over a copy, del(context) removes entries from Receivers
		for (Context context : new ArrayList<>(Receivers.keySet())) {
			del(context);
		}
		Receivers.clear();
	}

}
