/*
 * Base for data-bound fragments that run setup only once. The first onCreateView inflates the
 * layout and lets the subclass and each registered include bind to it. The first onActivityCreated
 * runs onDefault, onInitListener and onInit, and the first onStart starts the includes and clears
 * isFirst, after which view creations return the root that was already made. Messages and deferred
 * closing go through the hosting BaseAct. Results reach the caller through an IReturnListener,
 * either at once or after the next back-stack change.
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Consumer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavex.seani.comm.factory.CheckPermissionsFactory;
import com.soldavex.seani.comm.ui.act.BaseAct;
import com.soldavex.seani.comm.ui.binding.FragmentDataBindingComponent;

import java.util.LinkedList;

public abstract class BaseFrag<T extends ViewDataBinding> extends Fragment implements IFrag<T> {
    private final int mLayout;
    protected T mViewBinding;
    private int mContainerId;
    private IReturnListener mReturnListener;
    /**
     * True until the first onStart ends; it gates inflation, subclass setup and the first start of
     * the includes.
     */
    private Boolean isFirst = true;
    /**
     * Set only by start(), so refresh does nothing until start has run.
     */
    private Boolean isStart = false;
    /**
     * Filled by InCludeUI constructors; only includes added before the first onCreateView are
     * inflated.
     */
    private LinkedList<InCludeUI> mInCludeUIs = new LinkedList<>();
    public DataBindingComponent mDataBindingComponent = new FragmentDataBindingComponent(this);
    /**
     * Non-null while a back-stack return is pending; later calls keep the first object until the
     * stack changes.
     */
    FragmentManager.OnBackStackChangedListener OnBackListener;


    public BaseFrag(@LayoutRes int layout) {
        mLayout = layout;
    }

    /**
     * Called at the end of every onActivityCreated with this fragment.
     */
    private Consumer<BaseFrag> mCreated;


    public void setCreated(Consumer<BaseFrag> created) {
        mCreated = created;
    }

    @Override
    public int getContainerId() {
        return mContainerId;
    }

    public BaseAct getBaseAct() {
        // Uses getContext, so the result is null when detached and a host that is not a BaseAct
        // fails the cast.
        return (BaseAct) getContext();
    }

    @Override
    public void setContainerId(int containerId) {
        mContainerId = containerId;
    }

    @Override
    public T getViewBinding() {
        return mViewBinding;
    }

    public void addInCludeUI(InCludeUI base) {
        mInCludeUIs.add(base);
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only the first creation inflates; later calls return the same root with its views as
        // they were left.
        if (isFirst) {
            mViewBinding = DataBindingUtil.inflate(inflater, mLayout, container, false, mDataBindingComponent);
            onInitView(mViewBinding);
            for (InCludeUI include :
                    mInCludeUIs) {
                // Includes attach inside this binding's root, which must be a ViewGroup.
                include.onInitView(inflater, mViewBinding, mDataBindingComponent);
            }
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
        // Runs once, before the first onStart: defaults, then listeners, then init with the saved
        // state.
        if (isFirst) {
            onDefault();
            onInitListener(mViewBinding);
            onInit(savedInstanceState, mViewBinding);
        }
        // Fires on every activity creation, not only the first.
        if (mCreated != null) {
            mCreated.accept(this);
        }
    }

    public abstract void onDefault();

    public void onReset(T binding) {

    }

    /**
     * Starts this fragment and each include again, but only after start has already been called
     * once.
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

    /**
     * Delivers data to the return listener immediately.
     */
    public void onReturn(Object data) {

        if (mReturnListener != null) {
            mReturnListener.onReturn(this, data);
        }
    }

    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackOwn(this);
    }

    /**
     * Registers a one-shot listener that hands object to the return listener on the next
     * back-stack change, then removes itself, and afterwards runs the normal back handling.
     */
    public synchronized boolean onBackPressed(Object object) {
        if (OnBackListener == null) {
            // The manager it is added to; once popped, getFragmentManager() is null.
            FragmentManager manager = getFragmentManager();
            // The field must hold the listener by the time it runs, since the lambda removes it
            // through the field and then clears it.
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
     * Like the other message methods, this delegates to the hosting BaseAct and does nothing when
     * detached.
     */
    public void showMessageForce(String text) {
        if (getBaseAct() != null) {
            getBaseAct().showMessageForce(text);
        }
    }

    public void showMessage(String text) {
        if (getBaseAct() != null) {
            getBaseAct().showMessage(text);
        }
    }

    public void stopShowMessage() {
        if (getBaseAct() != null) {
            getBaseAct().stopShowMessage();
        }
    }

    @Override
    public void setReturnListener(IReturnListener returnListener) {
        mReturnListener = returnListener;

    }

    /**
     * Removes nothing right away; it passes the activity task a final step, through setLast, that
     * removes this fragment when it runs.
     */
    @Override
    public void close() {
        if (getBaseAct() != null) {
            getBaseAct().getTask().setLast(() -> {
                close(IFrag.HideFlag.REMOVE);
            });
        }
    }

    /**
     * Hides or removes this fragment in its current manager and commits allowing state loss;
     * skipped when there is no manager.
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
     * The first start also starts each include, running their one-time init, and then clears
     * isFirst.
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
     * Routes permission results to the shared CheckPermissionsFactory handler before the default
     * handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CheckPermissionsFactory.getDefault().requestPermission(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
