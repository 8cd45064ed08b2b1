/*
 * Checks whether a newer build of a package exists, then downloads and installs it. start stores a
 * callback and hands the package name and version code to the view model's doCheckUpdate task. The
 * observer registered in onStart judges the result and, for a newer build, enqueues a
 * DownloadManager request whose id goes to an inner receiver. That receiver waits for the
 * completion broadcast for that id, turns the saved file into a file URI, opens the installer and
 * stops the service. Status messages go to the callback when one was given.
 */
package com.nordemex.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.soldavex.seani.comm.service.BaseService;
import com.soldavex.seani.comm.worker.IWorkerPost;
import com.soldavex.seani.comm.worker.WorkerState;
import com.soldavex.seani.utility.HelperUI;
import com.nordemex.update.sjcl.args.UpdateArg;
import com.nordemex.update.vModel.ViewModelUpdate;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class UpdateService extends BaseService {

    /**
     * Built in the constructor, so it is non-null before onStart and start use it.
     */
    private ViewModelUpdate mViewModel;
    /**
     * Assigned in initDownManager; the receiver later uses it to resolve the finished file.
     */
    DownloadManager manager;
    DownloadCompleteReceiver receiver;
    /**
     * Optional callback from start; when it is null, the download message becomes a UI alert and
     * the latest-version message is dropped.
     */
    IWorkerPost<String> mServicePost;

    public UpdateService(){
        super();
        mViewModel =new ViewModelUpdate();
    }
    @Override
    protected void onStart(Intent intent) {
        initViewModel();
    }

    /**
     * The request allows both mobile and Wi-Fi, shows a notification while it runs and appears in
     * the downloads UI. The download id is stored on the receiver before the receiver is
     * registered, so the first completion broadcast can already be matched.
     */
    private void initDownManager(String url) {
        manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        receiver = new DownloadCompleteReceiver();

        //设置下载地址
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 下载时，通知栏显示途中
        down.setTitle("下载更新");
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // 显示下载界面
        down.setVisibleInDownloadsUi(true);
        // A null type places the file at the root of this app's external files directory, named
        // hysmb.apk.
        down.setDestinationInExternalFilesDir(this,
                null, "hysmb.apk");

        // 将下载请求加入下载队列
        receiver.mDownId = manager.enqueue(down);

        // 注册广播接收者，监听下载状态
        registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Reports state 0 to the callback, or shows an alert when no callback was set.
        if (mServicePost!=null) {
            mServicePost.onPost(WorkerState.create(0, "正在下载升级"));
        }else {
            HelperUI.alert(this,"正在下载升级");
        }
    }

    /**
     * An update is taken only when the returned BM equals the requested package name and the
     * returned BBH, read as an integer, is greater than the installed version code. A null result
     * does nothing, and an empty URL skips the download without any message.
     */
    void initViewModel() {
        mViewModel.doCheckUpdate.observe(this, data -> {
            if (data != null ) {
                // The leading "0" lets an empty BBH parse as 0 instead of throwing. For example,
                // BBH "12" becomes "012", which is 12; with version 11 the download starts, and
                // with version 12 it does not.
                if (Objects.equals(data.getResult().BM, data.getArg().pname) && Integer.parseInt("0"+data.getResult().BBH) > data.getArg().version) {
                    if (!TextUtils.isEmpty(data.getResult().URL)) {
                        initDownManager(data.getResult().URL);
                    }
                } else if (mServicePost != null) {
                    mServicePost.onPost(WorkerState.create(3, "版本号"+data.getArg().version+",已是最新版本"));
                }
            }
        });
    }

    /**
     * The callback is stored before the task starts, so the observer's messages can reach it.
     */
    public void start(String packageName, int versionCode, IWorkerPost<String> iPost) {
        mServicePost =iPost;
        UpdateArg updateArg = new UpdateArg();
        updateArg.pname = packageName;
        updateArg.version = versionCode;
        mViewModel.doCheckUpdate.startTask(updateArg);
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onInitListener() {

    }

    /**
     * Reacts only to the download it was handed; mDownId stays -1 until initDownManager assigns
     * the enqueued id.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        long mDownId = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            //判断是否下载完成广播
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                //获取下载的文件id
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Broadcasts for other downloads leave the receiver registered; a broadcast
                // without the id extra reads as -1.
                if (downId != mDownId) return;
                // Unregistered on the first matching broadcast, so each registration handles one
                // download.
                unregisterReceiver(this);
                //自动安装apk
                Uri uri = manager.getUriForDownloadedFile(downId);
                Log.d("kodulf", "uri=" + uri);
                // Returns the original uri unless the query reports success with a local path, so
                // a null here means no usable file.
                Uri new_uri=getApkFilePathUri(uri,downId,manager);
                if (new_uri == null) {
                    // 下载失败或已取消
                    stopSelf();
                    return;
                }
                // chmod 644 makes the file readable to other processes such as the installer. The
                // process is not waited for, and a failure to launch it is only logged before the
                // install goes ahead.
                try {
                    //"644"是安装包的读写权限
                    new ProcessBuilder("chmod", "644", new_uri.getPath()).start();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                installApkNew(new_uri);
                stopSelf();
            }
        }

        private void installApk(Context context, long downId, DownloadManager manager) {

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downId);//筛选下载任务，传入任务ID，可变参数
            Cursor c = manager.query(query);
            if (c != null) {
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                            break;
                        case DownloadManager.STATUS_PENDING:
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            //下载完成安装APK
                            String address = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            startInstall(context, Uri.parse(address));
                            break;
                        case DownloadManager.STATUS_FAILED:
                            break;
                    }
                }
                c.close();
            }
        }

        private boolean startInstall(Context context, Uri path) {
            if (!new File(path.getPath()).exists()) {
                System.out.println(" local file has been deleted! ");
                return false;
            }
            Intent install = new Intent();
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setAction(Intent.ACTION_VIEW);
            install.setDataAndType(path, "application/vnd.android.package-archive");

            context.startActivity(install);
            return true;
        }

        /**
         * 安装应用
         */
        protected void installApkNew(Uri uri) {
            // FLAG_ACTIVITY_NEW_TASK is required because a service has no activity task to launch
            // into.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // 通过Intent安装APK文件
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
            startActivity(intent);
        }

        /**
         * Uri路径转换
         *
         * @param uri
         * @param downId
         * @param manager
         * @return
         */
        private Uri getApkFilePathUri(Uri uri, long downId, DownloadManager manager) {
            DownloadManager.Query query = new DownloadManager.Query();
            //设置要查询的下载Id
            query.setFilterById(downId);
            try (Cursor cursor = manager.query(query)) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex)) {
                        String downloadPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (downloadPath != null) {
                            return Uri.parse("file://" + new File(Uri.parse(downloadPath).getPath()).getAbsolutePath());
                        }
                    }
                }
            }
            // Reached for any other status, an empty cursor or a null path, and hands back the
            // caller's uri unchanged.
            return uri;
        }
    }

}
