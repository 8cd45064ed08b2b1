/*
 * Tracks live activities, fragments per FragmentManager and started services in static maps, and
 * delivers creation callbacks to waiting AppConnection instances. create, called from
 * AppConfig.init, registers activity callbacks on the Application. Each created FragmentActivity
 * has its density rescaled, is recorded by class, is matched to a waiting listener through its
 * "captioning" extra and has its fragment manager hooked, so fragments and their nested children
 * are recorded while they live. Services join through setService, which uses AppObserver to record
 * them on start and drop them on destroy.
 */
package com.soldavex.seani.comm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.common.collect.Maps;
import com.soldavex.seani.comm.service.BaseService;
import com.soldavex.seani.utility.HelperMachine;
import com.soldavex.seani.utility.HelperUI;

import java.util.LinkedList;
import java.util.Map;

/***
 * 获取app生命周期，也处理屏幕密度适配
 * with此类的子类 请使用{@link AppObserver}
 * with Service 请再onCreate方法调用{@link #setService(BaseService)}
 */
@SuppressWarnings({"rawtypes", "unchecked", "WeakerAccess"})
public class AppLifeCycle {

    // Keyed by the AppConnection hashCode sent as the "captioning" extra; an entry is removed when
    // its activity is created.
    private static Map<Integer, IConnectListener>
            mActivityCreateds = Maps.newConcurrentMap();

    // Keyed by service class; an entry is removed when that service starts.
    private static Map<Class<? extends BaseService>, IConnectListener>
            mServiceCreateds = Maps.newConcurrentMap();

    // Live activities per runtime class, in creation order.
    private static Map<Class<? extends FragmentActivity>, LinkedList<FragmentActivity>>
            sActMap = Maps.newConcurrentMap();

    // Fragments created and not yet destroyed, per FragmentManager; a key is removed once its list
    // is empty.
    private static Map<FragmentManager, LinkedList<Fragment>>
            sFragmentMap = Maps.newConcurrentMap();

    // One service per class; a later instance of the same class replaces the earlier one.
    private static Map<Class<? extends BaseService>, BaseService>
            sServiceMap = Maps.newConcurrentMap();

    private static volatile AppLifeCycle INSTANCE;

    private static Runnable AppDestroyed;

    // -1 means not measured yet; resetDensity fills all three from the first activity and reuses
    // them afterwards.
    private static float initialScaledDensity = -1f;
    private static float initialDensity = -1f;
    private static float screenScaleFactor = -1f;

    public void setAppDestroyed(Runnable appDestroyed) {
        AppDestroyed = appDestroyed;
    }

    /**
     * 关闭已存在act 除了此act
     *
     * @param act 此act
     */
    public void closeOld(FragmentActivity act) {

        // Only activities of exactly act's class are closed; finish only requests the close, and
        // entries leave the list later in onActivityDestroyed.
        LinkedList<FragmentActivity> list = sActMap.get(act.getClass());

        if (list != null) {
            for (FragmentActivity a : list) {
                if (!a.equals(act)) {
                    a.finish();
                }
            }
        }

    }


    // Returns null for a manager with no tracked live fragment; otherwise returns the live list
    // that the fragment callbacks change.
    public LinkedList<Fragment> getFragments(FragmentManager fragmentManager) {
        return sFragmentMap.get(fragmentManager);
    }

    /**
     * 处理手机兼容布局适应性
     */
    private static void resetDensity(Context activity) {

        // The baseline is taken once, so repeated calls do not compound the scaling: with a px2dip
        // width of 360 and the default 451, the factor is about 0.798, and a density of 3.0
        // becomes about 2.39.
        if (initialScaledDensity == -1) {
            screenScaleFactor = HelperUI.px2dip(activity, HelperMachine.getScreenWidth(activity)) / AppConfig.getStandWith();
            initialScaledDensity = activity.getResources().getDisplayMetrics().scaledDensity;
            initialDensity = activity.getResources().getDisplayMetrics().density;
        }

        // Changes the DisplayMetrics in place on every activity creation, so dp and sp sizes in
        // that activity follow the factor.
        activity.getResources().getDisplayMetrics().scaledDensity = initialScaledDensity * screenScaleFactor;
        activity.getResources().getDisplayMetrics().density = initialDensity * screenScaleFactor;
    }


    // Only hashCode is used as the key and c is ignored; a later listener under the same hashCode
    // replaces the earlier one.
    public <A extends FragmentActivity> void withAct(Class<A> c, int hashCode, IConnectListener<A> listener) {
        mActivityCreateds.put(hashCode, listener);
    }

    public <A extends LifecycleOwner> A getOpenedService(Class<A> c) {
        return (A) sServiceMap.get(c);
    }

    <S extends BaseService> void withService(Class<S> c, IConnectListener<S> listener) {
        mServiceCreateds.put(c, listener);
    }

    // Each time the service reaches ON_START it is recorded under its class and the waiting
    // listener, if any, is removed and called.
    public void setService(BaseService service) {
        AppObserver.with(service)
                .addStrartListener(owner -> {
                    sServiceMap.put(((BaseService) owner).getClass(), ((BaseService) owner));
                    IConnectListener listener = mServiceCreateds.remove(((BaseService) owner).getClass());
                    if (listener != null) {
                        listener.onConnected(owner);
                    }
                })
                .addDestroyedListener(owner -> sServiceMap.remove(owner.getClass()));
    }

    private AppLifeCycle(Application ctx) {

        // The Application's onTerminate runs when the last tracked activity goes.
        setAppDestroyed(ctx::onTerminate);

        ctx.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                resetDensity(activity);

                if (activity instanceof FragmentActivity) {
                    LinkedList<FragmentActivity> linkedList = sActMap.get(activity.getClass());

                    if (linkedList == null) {
                        linkedList = new LinkedList<>();
                        sActMap.put(((FragmentActivity) activity).getClass(), linkedList);
                    }
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    linkedList.add(fragmentActivity);

                    // Without the extra this reads 0, which finds a listener only if one was
                    // registered under 0.
                    int captioning = activity.getIntent().getIntExtra("captioning", 0);
                    IConnectListener listener = mActivityCreateds.remove(captioning);
                    if (listener != null) listener.onConnected(fragmentActivity);

                    // Each activity's support manager gets its own fragment callbacks.
                    handleManage(fragmentActivity.getSupportFragmentManager());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof FragmentActivity) {
                    LinkedList<FragmentActivity> linkedList = sActMap.get(activity.getClass());
                    if (linkedList != null) {

                        if (linkedList.size() <= 0) {
                            sActMap.remove(activity.getClass());
                        } else {
                            linkedList.remove(activity);
                        }
                    }

                    // Runs once sActMap has no keys left.
                    if (sActMap.size() == 0 && AppDestroyed != null) {
                        AppDestroyed.run();
                    }
                }
            }
        });

    }


    private static void handleManage(FragmentManager fragmentManager) {

        // false keeps these callbacks to this manager's own fragments; nested ones are covered by
        // the call in onFragmentCreated on each child manager.
        fragmentManager.registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {

                        LinkedList<Fragment> list = sFragmentMap.get(fm);
                        if (list == null) {
                            list = new LinkedList<>();
                            sFragmentMap.put(fm, list);
                        }
                        list.add(f);

                        handleManage(f.getChildFragmentManager());
                    }

                    @Override
                    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                        LinkedList<Fragment> list = sFragmentMap.get(fm);
                        if (list != null) {
                            list.remove(f);
                            if (list.size() <= 0) {
                                sFragmentMap.remove(fm);
                            }
                        }
                        super.onFragmentDestroyed(fm, f);
                    }
                }, false);
    }

    /**
     * 请只在application中调用
     *
     * @param application application
     */
    protected static void create(Application application) {
        // Each call replaces INSTANCE and registers a further set of activity callbacks.
        INSTANCE = new AppLifeCycle(application);
    }

    // Returns null until create has run.
    public static AppLifeCycle getDefault() {
        return INSTANCE;
    }
}
