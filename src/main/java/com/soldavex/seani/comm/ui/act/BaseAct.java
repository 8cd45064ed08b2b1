package com.soldavex.seani.comm.ui.act;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.soldavex.seani.comm.factory.CheckPermissionsFactory;
import com.soldavex.seani.comm.task.QueueTask;

/**
 * Base class for activities: inflates its layout into mViewBinding in onCreate, calls start()
 * once the subclass's onCreate is done, shows messages and owns the task queue its fragments
 * close through.
 */
public abstract class BaseAct<T extends ViewDataBinding> extends AppCompatActivity {
    private final int mLayout;
    private final int mContainerId;
    protected T mViewBinding;
    private final QueueTask mTask = new QueueTask();
    private Toast mToast;
    private String mMessage;
    private Runnable mOnFinishListener;

    /**
     * @param containerId the view that hosts this activity's fragments, -1 for none
     */
    public BaseAct(@LayoutRes int layout, int containerId) {
        mLayout = layout;
        mContainerId = containerId;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, mLayout);
        mViewBinding.setLifecycleOwner(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        start();
    }

    protected abstract void start();

    public int getContainerId() {
        return mContainerId;
    }

    public QueueTask getTask() {
        return mTask;
    }

    /**
     * Shows the text, unless the same text is on screen already.
     */
    public void showMessage(String text) {
        if (mToast != null && mToast.getView() != null && mToast.getView().isShown() && text != null && text.equals(mMessage)) {
            return;
        }
        showMessageForce(text);
    }

    /**
     * Shows the text in place of any message on screen.
     */
    public void showMessageForce(String text) {
        stopShowMessage();
        mMessage = text;
        mToast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        mToast.show();
    }

    public void stopShowMessage() {
        if (mToast != null) mToast.cancel();
        mToast = null;
        mMessage = null;
    }

    /**
     * Runs once, when this activity is destroyed.
     */
    public void setOnFinishListener(Runnable onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    @Override
    protected void onDestroy() {
        mTask.stop();
        super.onDestroy();
        if (mOnFinishListener != null) {
            Runnable listener = mOnFinishListener;
            mOnFinishListener = null;
            listener.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to the shared permission checker before the default handling.
        CheckPermissionsFactory.getDefault().requestPermission(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
