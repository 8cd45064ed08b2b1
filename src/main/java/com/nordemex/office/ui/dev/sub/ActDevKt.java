/*
 * Full-screen control screen for one air-conditioner device: start(dev) loads its state through
 * getKtInfoData, and the buttons send power, mode, fan and temperature commands through setKTData.
 * Both tasks report into ktInfo, which updateUI draws and whose power state it copies into
 * mDevEntity. Each request is stored in doNet before it runs, so the retry callback repeats the
 * last one. start(dev) must be called before any button press or response, because every handler
 * reads mDevEntity.
 */
package com.nordemex.office.ui.dev.sub;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;

import com.soldavex.seani.comm.AppLifeCycle;
import com.soldavex.seani.comm.ui.act.BaseAct;
import com.soldavex.seani.utility.HelperMachine;
import com.nordemex.office.App;
import com.nordemex.office.R;
import com.nordemex.office.databinding.ActDevKtBinding;
import com.nordemex.office.sjcl.args.Dev_KTArgs;
import com.nordemex.office.sjcl.ly.sj.DevEntity;
import com.nordemex.office.sjcl.ly.sj.KtEntity;
import com.nordemex.office.vmodel.ViewModelDev;

public class ActDevKt extends BaseAct<ActDevKtBinding> {

    /**
     * A fresh ViewModelDev for each activity instance, so its tasks and observers belong to this
     * screen alone.
     */
    ViewModelDev mViewModelDev = new ViewModelDev();
    DevEntity mDevEntity;

    public ActDevKt() {
        super(R.layout.act_dev_kt, -1);
    }

    /**
     * Last known air-conditioner state; a load replaces it whole, and each accepted command
     * patches one field of it.
     */
    public KtEntity ktInfo = new KtEntity();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLifeCycle.getDefault().closeOld(this);
        HelperMachine.hidePhoneBottomMenu(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initViewModel();
        initListener();
    }

    @Override
    protected void start() {

    }

    private void initViewModel() {
        // Only a result with a non-empty UPDATE_TIME replaces ktInfo; any other result leaves the
        // current display as it is.
        mViewModelDev.getKtInfoData.observe(this, rdata -> {
            if (rdata != null && rdata.getResult() != null && !TextUtils.isEmpty(rdata.getResult().UPDATE_TIME)) {
                //使用返回数据刷新界面
                ktInfo = rdata.getResult();
                updateUI();
            }
        });

        // Both tasks write the same binding state, so it shows whichever request reported last.
        mViewModelDev.getKtInfoData.netStateObserve(this, state -> {
            mViewBinding.setState(state);
        });

        mViewModelDev.setKTData.netStateObserve(this, netState -> {
            mViewBinding.setState(netState);
        });

        // On a true result the command from the request's ml is applied to ktInfo locally instead
        // of reloading; for example ml "中档" sets SDFS to "中档". A command not listed changes
        // nothing but still redraws.
        mViewModelDev.setKTData.observe(this, rdata -> {
            if (rdata != null && rdata.getResult() != null && rdata.getResult()) {
                switch (rdata.getArg().ml) {
                    case "开机":
                        ktInfo.SBZ_STATE = "1";
                        break;
                    case "关机":
                        ktInfo.SBZ_STATE = "0";
                        break;
                    case "自动":
                        ktInfo.SDFS = "自动";
                        break;
                    case "低档":
                        ktInfo.SDFS = "低档";
                        break;
                    case "中档":
                        ktInfo.SDFS = "中档";
                        break;
                    case "高档":
                        ktInfo.SDFS = "高档";
                        break;
                    case "制冷":
                        ktInfo.YXMS = "制冷";
                        break;
                    case "制热":
                        ktInfo.YXMS = "制热";
                        break;
                    case "设定温度":
                        ktInfo.SDWD = rdata.getArg().wd;
                        break;

                }
                updateUI();
            }

        });
    }

    /**
     * Copies the power state into mDevEntity, so it needs start(dev) to have set that entity
     * first.
     */
    private void updateUI() {
        mDevEntity.SBZ_STATE = ktInfo.SBZ_STATE;

        // Only "1" counts as on; any other value, null included, gets the second background.
        if ("1".equals(ktInfo.SBZ_STATE)) {
            mViewBinding.layconAll.setBackgroundColor(Color.parseColor("#0C62B8"));
        } else {
            mViewBinding.layconAll.setBackgroundColor(Color.parseColor("#24292F"));
        }

        mViewBinding.tvFs.setText("" + ktInfo.SDFS);
        mViewBinding.tvMs.setText("" + ktInfo.YXMS);
        mViewBinding.tvWd.setText(ktInfo.SDWD + "℃");
    }

    private void initListener() {
        // Retry re-runs doNet, which every request below sets just before running it.
        mViewBinding.setRetryCallback(() -> doNet.run());
        mViewBinding.imgBack.setOnClickListener(v -> finish());

        // Toggles power: sends "关机" when SBZ_STATE is "1", otherwise "开机".
        mViewBinding.imgKg.setOnClickListener(v -> {
            String lx = "开机";
            if ("1".equals(ktInfo.SBZ_STATE)) {
                lx = "关机";
            }

            Dev_KTArgs args = new Dev_KTArgs();
            args.dev = mDevEntity;
            args.user = App.getDefault().getUserEntity().GUS_CODE;
            args.ml = lx;
            doNet = () -> mViewModelDev.setKTData.startTask(args);
            doNet.run();
        });

        // Flips between the two modes; any value other than "制冷", null included, sends "制冷".
        mViewBinding.imgMs.setOnClickListener(v -> {
            String lx = "制冷";
            if ("制冷".equals(ktInfo.YXMS)) {
                lx = "制热";
            }

            Dev_KTArgs args = new Dev_KTArgs();
            args.dev = mDevEntity;
            args.user = App.getDefault().getUserEntity().GUS_CODE;
            args.ml = lx;
            doNet = () -> mViewModelDev.setKTData.startTask(args);
            doNet.run();
        });

        // Fan speed cycles 自动, 低档, 中档, 高档 and back to 自动. Each test reads SDFS rather than lx, so
        // at most one matches; an unknown value sends 自动.
        mViewBinding.imgFl.setOnClickListener(v -> {
            String lx = "自动";

            if ("自动".equals(ktInfo.SDFS)) {
                lx = "低档";
            }
            if ("低档".equals(ktInfo.SDFS)) {
                lx = "中档";
            }
            if ("中档".equals(ktInfo.SDFS)) {
                lx = "高档";
            }
            if ("高档".equals(ktInfo.SDFS)) {
                lx = "自动";
            }

            Dev_KTArgs args = new Dev_KTArgs();
            args.dev = mDevEntity;
            args.user = App.getDefault().getUserEntity().GUS_CODE;
            args.ml = lx;
            doNet = () -> mViewModelDev.setKTData.startTask(args);
            doNet.run();
        });

        mViewBinding.imgJia.setOnClickListener(v -> {
            // The "0" prefix lets an empty SDWD parse as 0; for example "26" becomes "026", so 27
            // is sent. Anything above 35 is capped at 35.
            int wd = Integer.parseInt("0" + ktInfo.SDWD) + 1;
            if (wd >= 35) {
                wd = 35;
            }
            Dev_KTArgs args = new Dev_KTArgs();
            args.dev = mDevEntity;
            args.user = App.getDefault().getUserEntity().GUS_CODE;
            args.ml = "设定温度";
            args.wd = "" + wd;
            doNet = () -> mViewModelDev.setKTData.startTask(args);
            doNet.run();
        });

        mViewBinding.imgJian.setOnClickListener(v -> {
            // Same parse as above; a result of 0 or less is sent as 1, so "1" gives 0 and 1 is
            // sent.
            int wd = Integer.parseInt("0" + ktInfo.SDWD) - 1;
            if (wd <= 0) {
                wd = 1;
            }

            Dev_KTArgs args = new Dev_KTArgs();
            args.dev = mDevEntity;
            args.user = App.getDefault().getUserEntity().GUS_CODE;
            args.ml = "设定温度";
            args.wd = "" + wd;
            doNet = () -> mViewModelDev.setKTData.startTask(args);
            doNet.run();
        });

        // Tapping the temperature text reloads the full state for the device code.
        mViewBinding.tvWd.setOnClickListener(v -> {
            doNet = () -> mViewModelDev.getKtInfoData.startTask(mDevEntity.SBZ_CODE);
            doNet.run();
        });
    }


    /**
     * Called by the opener once the activity exists: keeps the device, shows its name and loads
     * its state.
     */
    public void start(DevEntity dev) {
        mDevEntity = dev;
        mViewBinding.txtTitle.setText(mDevEntity.SBZ_NAME);
        doNet = () -> mViewModelDev.getKtInfoData.startTask(mDevEntity.SBZ_CODE);
        doNet.run();
    }

    /**
     * Last request issued, kept with its arguments so the retry callback can repeat it unchanged.
     */
    Runnable doNet;
}
