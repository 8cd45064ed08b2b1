package com.soldavex.seani.comm.factory;

import android.arch.lifecycle.LifecycleOwner;

import com.google.common.collect.Maps;
import com.soldavex.seani.comm.AppObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * One instance per LifecycleOwner. Its disposables are disposed when that owner is destroyed.
 */
public class ObservableFactory {

	//the map of this factory
	private static Map<LifecycleOwner, ObservableFactory> sObservableFactoryMap = Maps.newLinkedHashMap();

	private CompositeDisposable mDisposable = new CompositeDisposable();

	public ObservableFactory(LifecycleOwner owner) {
		// clear() rather than dispose, so the composite can still accept disposables afterwards;
		// the destroyed owner leaves the map.
		AppObserver.with(owner).addDestroyedListener(target -> {
			clear();
			sObservableFactoryMap.remove(owner);
		});
	}

	/**
	 * return the Instance of ObservableFactory
	 */
	public static ObservableFactory with(LifecycleOwner owner) {
		// Entries leave this map when their owner is destroyed, or by clearAll.
		if (sObservableFactoryMap.containsKey(owner)) {
			return sObservableFactoryMap.get(owner);
		} else {
			ObservableFactory instance = new ObservableFactory(owner);
			sObservableFactoryMap.put(owner, instance);
			return instance;
		}
	}

	/**
	 * add a disposable to the factory
	 *
	 * @param disposable the disposable getting from a observable method
	 */
	public void add(Disposable disposable) {
		mDisposable.add(disposable);
	}

	/**
	 * del a disposable to the factory
	 *
	 * @param disposable the disposable getting from a observable method
	 */
	public void del(Disposable disposable) {
		if (disposable == null) {
			return;
		}
		// Disposed explicitly because CompositeDisposable.delete removes without disposing.
		disposable.dispose();
		mDisposable.delete(disposable);
	}

	/**
	 * clear a ObservableFactory, the owner life to be destroyed or it were destroyed
	 */
	public void clear() {
		mDisposable.clear();
	}

	/**
	 * clear all of the observable
	 */
	public static void clearAll() {
		for (ObservableFactory instance : sObservableFactoryMap.values())
			instance.clear();
		// The map is emptied after disposing, so later with() calls create fresh instances.
		sObservableFactoryMap.clear();
	}

}
