/*
 * Base for data-bound dialog fragments. On first view creation it inflates the layout through a
 * fragment-scoped binding component, then lets the subclass and each registered InCludeUI bind to
 * it. On first activity creation it runs onDefault, onInitListener and onInit in that order. The
 * isFirst flag is cleared at the end of the first onStart, so later view creations reuse the same
 * binding root instead of repeating setup. Results reach the caller through an IReturnListener,
 * either at once or after the next back-stack change, and snackbar messages are queued so only one
 * shows at a time.
 */
package com.soldavex.seani.comm.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Consumer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.soldavex.seani.comm.factory.CheckPermissionsFactory;
import com.soldavex.seani.comm.task.QueueTask;
import com.soldavex.seani.comm.ui.act.BaseAct;
import com.soldavex.seani.comm.ui.binding.FragmentDataBindingComponent;

import java.util.LinkedList;

public abstract class BaseDialog<T extends ViewDataBinding> extends DialogFragment implements IFrag<T> {
    /**
     * Layout resource inflated once, on the first onCreateView.
     */
    private final int mLayout;
    protected T mViewBinding;
    private int mContainerId;
    private IReturnListener mReturnListener;
    /**
     * True until the first onStart ends; it gates inflation, the onDefault/onInitListener/onInit
     * sequence and the first start of the includes.
     */
    private Boolean isFirst = true;
    /**
     * Set only by start(), so refresh does nothing until start has run at least once.
     */
    private Boolean isStart = false;
    /**
     * Includes in registration order; InCludeUI's constructor adds itself here, so an include must
     * be built before the first onCreateView to be inflated.
     */
    private LinkedList<InCludeUI> mInCludeUIs = new LinkedList<>();
    /**
     * Used to inflate both this layout and every included layout.
     */
    public DataBindingComponent mDataBindingComponent = new FragmentDataBindingComponent(this);
    /**
     * Non-null while a return is pending from onBackPressed(Object); a second call before the back
     * stack changes keeps the first listener and its object.
     */
    FragmentManager.OnBackStackChangedListener OnBackListener;
    /**
     * Runs the snackbar jobs from showMessage in turn; each job calls onceRunComplete when its
     * message is finished so the next can run.
     */
    QueueTask mTask = new QueueTask(10000);

    public BaseDialog(@LayoutRes int layout) {
        mLayout = layout;
    }

    /**
     * Called at the end of every onActivityCreated, not only the first, with this dialog.
     */
    private Consumer<BaseDialog> mCreated;


    public void setCreated(Consumer<BaseDialog> created) {
        mCreated = created;
    }

    @Override
    public int getContainerId() {
        return mContainerId;
    }

    /**
     * Null when detached; throws ClassCastException if the host activity is not a BaseAct.
     */
    public BaseAct getBaseAct() {
        return (BaseAct) getActivity();
    }

    @Override
    public void setContainerId(int containerId) {
        mContainerId = containerId;
    }

    @Override
    public T getViewBinding() {
        return mViewBinding;
    }


    /**
     * 状态已保存时 super.show 会抛出 IllegalStateException，
     * 此时改用 commitAllowingStateLoss 添加
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // If the state is already saved, we can't show the fragment.
            // So use commitAllowingStateLoss instead.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    public void addInCludeUI(InCludeUI base) {
        mInCludeUIs.add(base);
    }


    /**
     * Does nothing when detached or while the activity is finishing; otherwise dismisses allowing
     * state loss, so it also works after state has been saved.
     */
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }


    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first creation inflates; later ones return the same binding, so values already
        // set on its views are kept.
        if (isFirst) {
            // Not attached to container here; the returned root is placed by the fragment
            // framework.
            mViewBinding = DataBindingUtil.inflate(inflater, mLayout, container, false, mDataBindingComponent);
            onInitView(mViewBinding);
            for (InCludeUI include :
                    mInCludeUIs) {
                // Each include inflates into this binding's root, which therefore must be a
                // ViewGroup.
                include.onInitView(inflater, mViewBinding, mDataBindingComponent);
            }
        }
        // Runs on every view creation because each show builds a new Dialog, and it has to come
        // before DialogFragment sets the content view later in onActivityCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shown again after a dismiss, the root leaves the earlier dialog's content first.
        if (mViewBinding.getRoot().getParent() instanceof ViewGroup) {
            ((ViewGroup) mViewBinding.getRoot().getParent()).removeView(mViewBinding.getRoot());
        }
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    //会调用多次
    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass setup runs only before the first onStart, in this order: defaults, listeners,
        // then init with the saved state.
        if (isFirst) {
            onDefault();
            onInitListener(mViewBinding);
            onInit(savedInstanceState, mViewBinding);
        }
        // Fires on every activity creation, including each re-show.
        if (mCreated != null) {
            mCreated.accept(this);
        }
    }

    /**
     * Runs start again on this dialog and on each include; the includes then run only onStart,
     * since their first-time init has already happened.
     */
    public void refresh() {
        if (isStart) {
            start();
            for (InCludeUI include :
                    mInCludeUIs) {
                include.start();
            }
        }
    }

    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackOwn(this);
    }

    /**
     * Arms a one-shot back-stack listener that passes object to the return listener on the next
     * back-stack change, then runs the normal back handling. Because of synchronized and the null
     * check, only the first object is delivered until that change happens.
     */
    public synchronized boolean onBackPressed(Object object) {
        if (OnBackListener == null) {
            // The manager it is added to; once popped, getFragmentManager() is null.
            FragmentManager manager = getFragmentManager();
            // The lambda reads the field when it runs, so it removes the registered listener
            // itself and then clears the field so a later call can arm again.
            OnBackListener = () -> {
                if (mReturnListener != null) {
                    mReturnListener.onReturn(this, object);
                }
                if (manager != null) {
                    manager.removeOnBackStackChangedListener(OnBackListener);
                }
                OnBackListener = null;

            };
            if (manager != null) {
                manager.addOnBackStackChangedListener(OnBackListener);
            }
        }
        return onBackPressed();
    }

    /**
     * Queues a long snackbar on this dialog's view. The next message waits until this one is
     * dismissed, and with no view the job completes at once so the queue keeps moving.
     */
    public void showMessage(String text) {
        mTask.add(() -> {
            if (getView() == null) {
                mTask.onceRunComplete();
                return;
            }
            Snackbar snackbar = Snackbar.make(getView(), text, Snackbar.LENGTH_LONG);

            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    switch (event) {

                        case Snackbar.Callback.DISMISS_EVENT_SWIPE:
                        case Snackbar.Callback.DISMISS_EVENT_TIMEOUT:
                        case Snackbar.Callback.DISMISS_EVENT_MANUAL:
                        case Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE:
                            // 除点击 action 外，关闭后继续队列中的下一条消息
                            mTask.onceRunComplete();
                            break;
                        case Snackbar.Callback.DISMISS_EVENT_ACTION:
                            break;

                    }
                    super.onDismissed(snackbar, event);
                }
            });
            snackbar.show();
        });
    }

    public abstract void onDefault();

    public void onReset(T binding) {

    }

    /**
     * Delivers data to the return listener immediately, unlike onBackPressed(Object), which waits
     * for a back-stack change.
     */
    protected void onReturn(Object data) {
        if (mReturnListener != null) {
            mReturnListener.onReturn(this, data);
        }
    }

    @Override
    public void setReturnListener(IReturnListener returnListener) {
        mReturnListener = returnListener;
    }

    @Override
    public void close() {

    }

    /**
     * Hides or removes this fragment in its current manager and commits allowing state loss; does
     * nothing once there is no manager.
     */
    public void close(HideFlag hideFlag) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            switch (hideFlag) {
                case HIDE:
                    fragmentTransaction.hide(this);
                    break;
                case REMOVE:
                    fragmentTransaction.remove(this);
                    break;
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * The first start also starts every include, running their one-time init; clearing isFirst
     * afterwards makes later view creations reuse the binding.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isFirst) {
            for (InCludeUI include :
                    mInCludeUIs) {
                include.start();
            }
        }
        isFirst = false;
    }

    /**
     * Overrides must call super so that refresh becomes active.
     */
    @CallSuper
    @Override
    public void start() {
        isStart = true;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Hands permission results to the shared CheckPermissionsFactory handler before the default
     * handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CheckPermissionsFactory.getDefault().requestPermission(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
