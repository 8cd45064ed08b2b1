/*
 * Application object that keeps a static instance, the current user and a device ID. The device ID
 * is stored as JSON in a file under external storage. onCreate stores the instance, loads the ID,
 * starts logging and only then runs dependency injection. The remote log is tagged with the device
 * ID and the user's ZH value once each is known.
 */
package com.nordemex.office;

import android.app.Activity;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.soldavex.seani.comm.factory.EventBusFactory;
import com.soldavex.seani.comm.factory.ObservableFactory;
import com.soldavex.seani.comm.log.RemoteTree;
import com.soldavex.seani.utility.HelperIO;
import com.soldavex.seani.utility.HelperSocket;
import com.soldavex.seani.utility.HelperString;
import com.nordemex.office.sjcl.ly.sj.UserEntity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.util.UUID;

import javax.inject.Inject;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

public class App extends MultiDexApplication implements HasActivityInjector {
    /**
     * This is set at the start of onCreate. Until then getDefault returns null.
     */
    private static App mApp;

    private String mDevID;
    private UserEntity mUserEntity;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    /**
     * 已经检查过更新的
     **/
    public Boolean /*已经检查过更新的*/   isCheckUpdate = false;
    public Boolean /*已经启动过服务*/     isStartSer = false;

    //用于记录配置信息
    final String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/orhome/";
    String fileName = "com_nordemex_office.json";

    public void setUserEntity(UserEntity user) {
        mUserEntity = user;
        RemoteTree.getDefault().setID(user.ZH);
    }

    public UserEntity getUserEntity() {
        return mUserEntity;
    }

    public String getDevID() {
        // While no ID could be read, each call reads the file again.
        if (mDevID == null) readDevID();
        return mDevID;
    }

    public String setDevID() {
        // A random UUID with its four dashes removed leaves 32 hex characters. The file is
        // overwritten with a ConfigEntity that holds only DevID, so RoomCode and RoomName are
        // written as null.
        mDevID = UUID.randomUUID().toString().replace("-", "");
        ConfigEntity configEntity = new ConfigEntity();
        configEntity.DevID = mDevID;
        String json = HelperString.toJson(configEntity);
        HelperIO.writeFile(sdPath + fileName, json);
        RemoteTree.getDefault().setDev(mDevID);
        return mDevID;
    }

    @Override
    public void onCreate() {
        mApp = this;
        // The ID is read before initLog, so initLog can tag the remote log with it.
        readDevID();
        initLog();
        // Injection runs before super.onCreate, which fills dispatchingAndroidInjector.
        AppInjector.init(this);
        super.onCreate();
    }

    private void initLog() {
        // Two trees are planted, so every Timber call goes to both the remote logger and logcat.
        Timber.plant(RemoteTree.create(this, "http://smart.homeservice.example/", "WebLog.aspx"));
        Timber.plant(new Timber.DebugTree());
        if (mDevID != null) RemoteTree.getDefault().setDev(mDevID);
    }

    public void readDevID() {
        String json = HelperIO.readFile(sdPath + fileName);
        // An empty file or failed parsing leaves mDevID unchanged.
        if (!TextUtils.isEmpty(json)) {
            ConfigEntity configEntity = HelperString.fromJson(json, ConfigEntity.class);
            if (configEntity != null) mDevID = configEntity.DevID;
        }
    }

    @NonNull
    @Contract(pure = true)
    public static App getDefault() {
        return mApp;
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments.
        Timber.e("终止");
        HelperSocket.closeAll();
        EventBusFactory.getDefault().unRegisterAll();
        ObservableFactory.clearAll();
        RemoteTree.getDefault().stop();
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }
}
