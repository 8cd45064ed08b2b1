package com.soldavex.seani.comm.ui.act;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.soldavex.seani.comm.factory.CheckPermissionsFactory;
import com.soldavex.seani.comm.task.QueueTask;

/**
 * Base class for activities: inflates its layout into mViewBinding in onCreate, calls start()
 * once the subclass's onCreate is done, shows messages one after another, and owns the task queue
 * that paces them and that its fragments close through.
 */
public abstract class BaseAct<T extends ViewDataBinding> extends AppCompatActivity {
    private final int mLayout;
    private final int mContainerId;
    protected T mViewBinding;
    private final QueueTask mTask = new QueueTask();
    /** How long a queued message stays before the next one, in ms. */
    private static final int MESSAGE_TIME = 3500;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Toast mToast;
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
     * Queues the text: each message shows once the one before it has had its time on screen.
     */
    public void showMessage(String text) {
        mTask.add(() -> {
            show(text);
            mHandler.postDelayed(mTask::onceRunComplete, MESSAGE_TIME);
        });
    }

    /**
     * Shows the text at once, in place of the message on screen and the ones queued.
     */
    public void showMessageForce(String text) {
        stopShowMessage();
        show(text);
    }

    public void stopShowMessage() {
        mTask.stop();
        mHandler.removeCallbacksAndMessages(null);
        if (mToast != null) mToast.cancel();
        mToast = null;
    }

    private void show(String text) {
        mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Runs once, when this activity is destroyed.
     */
    public void setOnFinishListener(Runnable onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    @Override
    protected void onDestroy() {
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
