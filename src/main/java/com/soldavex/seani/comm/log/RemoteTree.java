/*
 * Forwards WARN, ERROR and ASSERT log calls to a remote endpoint. log() turns each call into a
 * LogEntity, adds it to a capped concurrent queue and schedules one doNet() job on a QueueTask
 * that waits 60000 ms between jobs. doNet() sends the oldest queued entity as JSON through a
 * Retrofit LogWeb service. Both of its callbacks call onceRunComplete, which lets the QueueTask
 * start its next job. create() replaces the shared static tree, and getDefault() returns it or a
 * new tree with no settings.
 */
package com.soldavex.seani.comm.log;

import android.content.Context;
import android.util.Log;

import com.soldavex.seani.comm.log.remote.LogWeb;
import com.soldavex.seani.comm.task.QueueTask;
import com.soldavex.seani.utility.HelperDate;
import com.soldavex.seani.utility.HelperService;
import com.soldavex.seani.utility.HelperString;

import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RemoteTree extends Timber.Tree {
    private String ID = "noneID";
    private String Dev = "noneDev";
    private String BaseUrl;
    private String mUrl;
    private Context mContext;

    /**
     * The gap is skipped before the first job after the queue has been idle, so the first error
     * goes out at once and each later send waits 60 seconds.
     */
    private QueueTask mTask = new QueueTask(60000);
    private ConcurrentLinkedQueue<LogEntity> mEntities = new ConcurrentLinkedQueue<>();

    private RemoteTree() {

    }

    private RemoteTree(@android.support.annotation.NonNull Context _c, @android.support.annotation.NonNull String _baseUrl, String url) {
        BaseUrl = _baseUrl;
        mUrl = url;
        mContext = _c;
    }


    public void stop() {
        mTask.stop();
    }

    public void doNet() {
        // With nothing queued, no request is made.
        if (mEntities.size() <= 0) return;
        LogWeb mLogWeb = HelperService.createService(LogWeb.class, BaseUrl);
        // Each run sends exactly one entity, taking the oldest first, so a backlog drains one
        // entry per scheduled job.
        String jsonString = HelperString.toJson(mEntities.poll());
        mLogWeb.log(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonString), mUrl).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // The entity was already polled, so it is gone whatever the response; this call
                // only releases the QueueTask for its next job.
                mTask.onceRunComplete();
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // A failed send is not put back in the queue.
                mTask.onceRunComplete();
            }
        });
    }


    public void setID(@android.support.annotation.NonNull String ID) {
        this.ID = ID;
    }

    public void setDev(@android.support.annotation.NonNull String dev) {
        Dev = dev;
    }

    private static RemoteTree sTree;


    public static RemoteTree create(@android.support.annotation.NonNull Context _c, @android.support.annotation.NonNull String _baseUrl, String url) {
        sTree = new RemoteTree(_c, _baseUrl, url);
        return sTree;
    }

    public static RemoteTree getDefault() {
        // Until create() is called, each call returns a new unstored tree with no base URL or
        // context.
        return sTree == null ? new RemoteTree() : sTree;
    }

    @Override
    protected void log(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        // Lower priorities never reach the queue or the network.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) return;
        // Any priority outside the three cases below keeps the label "none".
        String prio = "none";
        switch (priority) {
            case Log.WARN:
                prio = "WARN";
                break;
            case Log.ERROR:
                prio = "ERROR";
                break;
            case Log.ASSERT:
                prio = "ASSERT";
                break;
        }
        LogEntity entity = new LogEntity();


        entity.prio = prio;
        // ID and Dev are copied when the entry is made, so setID/setDev only affect later entries.
        entity.Dev = Dev;
        entity.message = message;
        entity.tag = tag;
        entity.ID = ID;
        entity.time = HelperDate.getNowDateNoSecond();

        if (t != null) entity.error = t.toString();

        // This caps the backlog at 51: with 51 queued, one is dropped to 50 and the add brings it
        // back to 51.
        if (mEntities.size() > 50) mEntities.poll();

        mEntities.add(entity);

        // Each log call schedules one send job, and each job sends one entity.
        mTask.add(new Runnable() {
            @Override
            public void run() {
                doNet();
            }
        });

    }


}
