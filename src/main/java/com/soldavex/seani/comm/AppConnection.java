/*
 * Opens or finds a fragment, activity, service or dialog and hands the resulting instance to
 * listeners. The static with methods return a cached connection when one for the same class, and
 * for fragments the same FragmentManager, is still pending; otherwise the new connection's
 * constructor caches itself. startConnect queues a listener and adds a task to mTask that
 * dispatches on the target class to connectFrg, connectAct, connectService or connectDialog. Each
 * path reaches ConnectionSuccess, either at once when the target is already open or later through
 * AppLifeCycle or a fragment's created callback. ConnectionSuccess drops the cache entry, passes
 * the owner to the oldest queued listener on the main thread and calls mTask.onceRunComplete.
 */
package com.soldavex.seani.comm;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.common.collect.Maps;
import com.soldavex.seani.comm.dal.remote.AppExecutors;
import com.soldavex.seani.comm.service.BaseService;
import com.soldavex.seani.comm.task.QueueTask;
import com.soldavex.seani.comm.ui.BaseDialog;
import com.soldavex.seani.comm.ui.BaseFrag;
import com.soldavex.seani.comm.ui.act.BaseAct;

import io.reactivex.annotations.Nullable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * T is the type handed to listeners; one connection serves one target class and can take several
 * startConnect calls, each queuing one listener.
 */
@SuppressWarnings("ALL")
public class AppConnection<T extends LifecycleOwner> {


    /**
     * 启动一个Fragment,若同一FragmentManager中已打开则返回已有的连接
     *
     * @param act 宿主activity
     * @param c   需要启动的fragment对象
     * @param <E> Fragment类型 必须为BaseFrag的子类
     * @return AppConnection
     */
    @NonNull
    public static <E extends BaseFrag>
    AppConnection<E> withFrag(@NonNull BaseAct act, @NonNull Class<E> c) {
        // Reuses the connection cached under the same key only when a fragment of this class is
        // already open and its connection is still pending; otherwise a new one finds it.
        if (getOpened(act.getSupportFragmentManager(), c) != null
                && sFragConnectionMap.get(c.getName() + act.getSupportFragmentManager().hashCode()) != null) {
            return sFragConnectionMap.get(c.getName() + act.getSupportFragmentManager().hashCode());
        }
        return new AppConnection<>(act, c, -1);
    }

    /**
     * 打开新的act页面
     *
     * @param c          打开的新的act
     * @param <E>        E必须为FragmentActivity的子类
     * @param ctx        传递该上下文保持消息
     * @return AppConnection
     */
    @NonNull
    public static <E extends FragmentActivity>
    AppConnection<E> withAct(@NonNull Context ctx, @NonNull Class<E> c) {
        // Activity connections are never cached, so each call builds a new one.
        return new AppConnection<>(ctx, c);
    }

    /**
     * @param context 上下文
     * @param c       需要启动的服务
     * @param <E>     必须为BaseService
     * @return AppConnection<E>
     */
    @NonNull
    public static <E extends BaseService>
    AppConnection<E> withService(@NonNull Context context, @NonNull Class<E> c) {

        // Reuses a connection made earlier for this service class whose ConnectionSuccess has not
        // run yet; the key is the class only, whatever the context.
        if (sSerConnectionMap.get(c) != null) {
            return sSerConnectionMap.get(c);
        }

        return new AppConnection<>(context, c);
    }

    /**
     * 启动一个已存在的dialog,如果不存在就创建并启动,请注意dialog将会是单例模式
     */
    @NonNull
    public static <E extends BaseDialog>
    AppConnection<E> withDialog(@NonNull FragmentActivity act, @NonNull Class<E> c) {

        // Same reuse rule as withFrag, keyed by class name and the activity's support
        // FragmentManager; a new connection takes that manager in the Context constructor.
        if (getOpened(act.getSupportFragmentManager(), c) != null
                && sFragConnectionMap.get(c.getName() + act.getSupportFragmentManager().hashCode()) != null) {
            return sFragConnectionMap.get(c.getName() + act.getSupportFragmentManager().hashCode());
        }

        return new AppConnection<>(act, c);
    }


    /**
     * 启动一个已存在的dialog,如果不存在就创建并启动,请注意,请使用非匿名内部Fragment,dialog将会是单例模式
     */
    @NonNull
    public static <E extends BaseDialog>
    AppConnection<E> withDialog(@NonNull Fragment frag, @NonNull Class<E> c) {

        // Uses the manager the fragment belongs to, not its child manager, and the fragment itself
        // becomes the owner.
        if (getOpened(frag.getFragmentManager(), c) != null
                && sFragConnectionMap.get(c.getName() + frag.getFragmentManager().hashCode()) != null) {
            return sFragConnectionMap.get(c.getName() + frag.getFragmentManager().hashCode());
        }

        return new AppConnection<>(frag, c);
    }

    /**
     * 根据给定的类获取一个在同一个FragmentManager的已有的Fragment
     *
     * @param c               需要的Fragment的类
     * @return 返回其一个已存在的Fragment, 不存在返回null
     */
    public static <E extends Fragment>
    E getOpened(FragmentManager fragmentManager, @NonNull Class<E> c) {
        // connectFrg and connectDialog add fragments with mClzz.getName() as the tag, so a
        // fragment they opened is found here by exact class name.
        Fragment tag = fragmentManager.findFragmentByTag(c.getName());
        if (tag != null) {
            return (E) tag;
        }

        // Otherwise looks at the fragments AppLifeCycle tracks for this manager. A fragment
        // matches when its class is c or a subclass of c.
        List<Fragment> fragments = AppLifeCycle.getDefault().getFragments(fragmentManager);

        // The list is null when AppLifeCycle has tracked no live fragment for this manager.
        if (fragments != null)
            for (Fragment frag : fragments)
                if (c.isAssignableFrom(frag.getClass())) {
                    return (E) frag;
                }

        return null;
    }

    /**
     * 根据给定的类获取一个已启动的服务
     *
     * @param c 需要的服务类
     * @return 返回已启动的服务, 不存在返回null
     */
    public static <E extends BaseService>
    E getOpened(@NonNull Class<E> c) {
        // Returns null until the service has been passed to AppLifeCycle.setService and reached
        // ON_START, and again after it is destroyed.
        return AppLifeCycle.getDefault().getOpenedService(c);
    }

    /**
     * 只传递给定Fragment的上下文,因为Fragment的上下文都为Activity
     */
    public static <E extends BaseAct>
    E getOpened(BaseFrag f, @NonNull Class<E> c) {
        // c is not consulted; the host activity returned by getContext is cast to E.
        return (E) f.getContext();
    }

    /**
     * Pending service connections keyed by class; the constructor puts an entry and
     * ConnectionSuccess removes it.
     */
    private static Map<Class<? extends LifecycleOwner>, AppConnection>
            sSerConnectionMap = Maps.newConcurrentMap();

    /**
     * Keys are the class name followed by the FragmentManager's hashCode in decimal, e.g.
     * "com.example.MyFrag" and 12345 give "com.example.MyFrag12345"; the with methods reuse an
     * entry only while a matching fragment is open.
     */
    private static Map<String, AppConnection>
            sFragConnectionMap = Maps.newConcurrentMap();

    /**
     * connectFrg refuses any value of 0 or below.
     */
    private int mContainerId = -1;
    private FragmentManager mFragmentManager;
    /**
     * Gets one entry per startConnect call, possibly null; each success polls exactly one, so
     * three startConnect calls need three successes to be used up.
     */
    private LinkedList<IConnectListener<T>> mConnectListeners = new LinkedList<>();
    /**
     * startConnect adds one task here; ConnectionSuccess, or the catch blocks in connectFrg and
     * connectDialog, call onceRunComplete for it.
     */
    private QueueTask mTask = new QueueTask();
    private LifecycleOwner mOwner;
    private Context mContext;
    private Class<T> mClzz;

    private AppConnection(@NonNull Fragment fragment, @NonNull Class<? extends BaseDialog> clzz) {

        mFragmentManager = fragment.getFragmentManager();
        sFragConnectionMap.put(clzz.getName() + mFragmentManager.hashCode(), this);
        mOwner = fragment;
        mClzz = (Class<T>) clzz;
    }

    /**
     * Builds connections for activities, services and dialogs opened from an activity. A Fragment
     * class needs context to be a FragmentActivity, whose support manager keys the cache; activity
     * classes are not cached.
     */
    private AppConnection(@NonNull Context context, @NonNull Class<T> clzz) {

        if (BaseService.class.isAssignableFrom(clzz)) {
            sSerConnectionMap.put(clzz, this);
        }

        if (Fragment.class.isAssignableFrom(clzz)) {
            FragmentActivity fa = (FragmentActivity) context;
            mFragmentManager = fa.getSupportFragmentManager();
            sFragConnectionMap.put(clzz.getName() + mFragmentManager.hashCode(), this);

            mOwner = fa;
        }

        mContext = context;
        mClzz = clzz;
    }

    /**
     * withFrag passes -1, so the container comes from act.getContainerId().
     */
    private AppConnection(@NonNull BaseAct act, @NonNull Class<? extends BaseFrag> fragmentClzz, int containerId) {
        mFragmentManager = act.getSupportFragmentManager();
        sFragConnectionMap.put(fragmentClzz.getName() + mFragmentManager.hashCode(), this);
        mOwner = act;
        mClzz = (Class<T>) fragmentClzz;
        if (containerId < 0) {
            mContainerId = act.getContainerId();
        }
    }


    /**
     * 开始连接到一个类中
     */
    public void startConnect() {
        // A null slot keeps the queue in step with successes: the matching success polls it and
        // calls nothing.
        mConnectListeners.add(null);
        connection();
    }

    /**
     * 开始连接到一个类中带有回调
     */
    public void startConnect(@Nullable IConnectListener<T> listener) {
        mConnectListeners.add(listener);
        connection();
    }

    private void connection() {

        // These are independent ifs, not else-ifs, so a class extending more than one of these
        // types would take every matching branch.
        mTask.add(() -> {
            if (BaseFrag.class.isAssignableFrom(mClzz)) {
                connectFrg();
            }
            if (FragmentActivity.class.isAssignableFrom(mClzz)) {
                connectAct();
            }
            if (BaseService.class.isAssignableFrom(mClzz)) {
                // A service already registered and started completes at once without being started
                // again.
                LifecycleOwner service = AppLifeCycle.getDefault().getOpenedService(mClzz);
                if (service != null) {
                    ConnectionSuccess(service);
                } else {
                    connectService();
                }
            }
            if (BaseDialog.class.isAssignableFrom(mClzz)) {
                connectDialog();
            }
        });

    }

    /**
     * Listeners are polled first in, first out, one per success, and run on the main thread. A
     * listener is called only when the owner's class is mClzz or a subclass of it.
     */
    @MainThread
    private void ConnectionSuccess(LifecycleOwner owner) {
        // Dropping the cache entry first makes the next with call build a new connection instead
        // of returning this finished one.
        if (Fragment.class.isAssignableFrom(mClzz)) {
            sFragConnectionMap.remove(mClzz.getName() + mFragmentManager.hashCode());
        }
        if (BaseService.class.isAssignableFrom(mClzz)) {
            sSerConnectionMap.remove(mClzz);
        }

        // The owner must be mClzz or a subclass of it: with mClzz MyFrag, an owner of class
        // MyFragChild passes; when the check fails, the polled listener is dropped without a call.
        AppExecutors.getDefault()
                .mainThread().execute(() -> {
            if (mConnectListeners.size() > 0) {
                //noinspection unchecked
                IConnectListener<T> connectListener = mConnectListeners.poll();
                if (connectListener != null
                        && mClzz.isAssignableFrom(owner.getClass()))
                    connectListener.onConnected((T) owner);
            }
        });

        // Called on the current thread at once, before the posted listener has run.
        mTask.onceRunComplete();
    }

    private void connectAct() {
        Intent intent = new Intent(mContext, mClzz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // AppLifeCycle's onActivityCreated reads this hashCode back to find the listener
        // registered on the next line, which is in place before startActivity runs.
        intent.putExtra("captioning", hashCode());
        AppLifeCycle.getDefault().withAct((Class) mClzz, hashCode(), owner -> ConnectionSuccess((LifecycleOwner) owner));
        mContext.startActivity(intent);
    }

    /**
     * 注意 addToBackStack不支持
     */
    private void connectDialog() {
        // The manager is set only when the constructor's class was a Fragment; this Error is
        // thrown outside the try, so the catch below does not handle it.
        if (mFragmentManager == null) {
            throw new Error("no FragmentManager");
        }
        try {
            String TAG = mClzz.getName();
            // An instance already open, found by tag or through AppLifeCycle, completes the
            // connection at once and no second dialog is shown.
            Fragment opened = getOpened(mFragmentManager, (Class) mClzz);
            if (opened != null) {
                ConnectionSuccess(opened);
                return;
            }

            // Needs a public no-argument constructor. Exceptions are logged, no listener is called
            // and the queue goes on. Success is reported from the created callback, not from show().
            LifecycleOwner fragment = mClzz.newInstance();

            ((BaseDialog) fragment).setCreated(owner -> {
                ((BaseDialog) owner).setContainerId(mContainerId);
                // The created callback passes the connection's container id to the dialog, -1
                // unless a BaseAct constructor set it.
                ConnectionSuccess((BaseDialog) owner);
            });
            ((BaseDialog) fragment).show(mFragmentManager, TAG);

        } catch (Exception e) {
            Timber.e(e);
            mTask.onceRunComplete();
        }
    }

    private synchronized void connectFrg() {
        // The container id comes from withFrag's constructor through act.getContainerId().
        if (mContainerId <= 0) {
            throw new Error("no ContainerId");
        }
        if (mFragmentManager == null) {
            throw new Error("no FragmentManager");
        }

        Fragment opened = getOpened(mFragmentManager, (Class) mClzz);
        if (opened != null) {
            ConnectionSuccess(opened);
            return;
        }

        try {
            // newInstance needs a public no-argument constructor; any exception goes to the catch
            // below.
            LifecycleOwner fragment = mClzz.newInstance();

            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            ((BaseFrag) fragment).setCreated(owner -> {
                ((BaseFrag) owner).setContainerId(mContainerId);
                ConnectionSuccess((BaseFrag) owner);
            });
            String name = mClzz.getName();
            // replace takes the place of whatever occupies the container and tags the fragment
            // with its class name, the first thing getOpened looks for; commitAllowingStateLoss
            // still commits after the activity has saved its state, and that change can then be
            // lost on restore.
            transaction.replace(mContainerId, ((BaseFrag) fragment), name);
            transaction.addToBackStack(name);
            transaction.commitAllowingStateLoss();

        } catch (Exception e) {
            Timber.e(e);
            mTask.onceRunComplete();
        }

    }

    private void connectService() {
        Intent service = new Intent(mContext, mClzz);
        service.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The listener is registered before startService; setService's start listener removes and
        // calls it when the service reaches ON_START.
        AppLifeCycle.getDefault().withService((Class) mClzz, owner -> ConnectionSuccess((LifecycleOwner) owner));
        mContext.startService(service);
    }
}
