/*
 * Row behavior for air conditioners. A click toggles power through the fragment's setKTData task
 * with a power-on or power-off command. A long press opens ActDevKt for full control. Observers on
 * that task, registered once per fragment, stop the refresh spinner and report success or the
 * error message.
 */
package com.nordemex.office.ui.dev.type;

import com.soldavex.seani.comm.AppConnection;
import com.nordemex.office.App;
import com.nordemex.office.R;
import com.nordemex.office.sjcl.args.Dev_KTArgs;
import com.nordemex.office.ui.dev.FragDev;
import com.nordemex.office.ui.dev.sub.ActDevKt;

public class Type17 extends DevType {
    /**
     * This is kept apart from Type1's static field, so air-conditioner rows get their own
     * observers on setKTData, once for each devices fragment.
     */
    private static FragDev sFragDev;

    @Override
    public void init() {
        if (sFragDev != mDevRow.mFragDev) {
            sFragDev = mDevRow.mFragDev;

            // Any non-null result counts as done here, whereas ActDevKt also requires the result
            // to be true.
            sFragDev.getViewModel().setKTData.observe(sFragDev, rdata -> {
                if (rdata != null && rdata.getResult() != null) {
                    sFragDev.getViewBinding().laySwipe.setRefreshing(false);
                    //请求成功后提示
                    sFragDev.showMessage("命令执行成功");
                }
            });

            sFragDev.getViewModel().setKTData.netStateObserve(sFragDev, netState -> {
                // Failures are recognised by a throwable; they end the spinner and show the
                // state's message.
                if (netState != null && netState.getThrowable() != null) {
                    sFragDev.getViewBinding().laySwipe.setRefreshing(false);
                    sFragDev.showMessage(netState.getMsg());
                }
            });
        }
    }

    @Override
    public void show() {
        if (mDevRow.getDev().SBZ_STATE.equals("1")) {
            mDevRow.img_dev.setBackgroundResource(R.drawable.cj_item_bgcolor3);
        } else {
            mDevRow.img_dev.setBackgroundResource(R.drawable.cj_item_bgcolor4);
        }
    }

    @Override
    public void click() {
        mDevRow.mFragDev.getViewBinding().laySwipe.setRefreshing(true);


        String lx;
        // The command follows the flipped state: "1" becomes "0" and sends "关机", anything else
        // becomes "1" and sends "开机".
        if (mDevRow.getDev().SBZ_STATE.equals("1")) {
            mDevRow.getDev().SBZ_STATE = "0";
            lx = "关机";
        } else {
            mDevRow.getDev().SBZ_STATE = "1";
            lx = "开机";
        }
        show();

        Dev_KTArgs args = new Dev_KTArgs();
        args.dev = mDevRow.getDev();
        args.user = App.getDefault().getUserEntity().GUS_CODE;
        args.ml = lx;
        mDevRow.mFragDev.getViewModel().setKTData.startTask(args);
    }

    @Override
    public void longClick() {
        // Hands the row's device to ActDevKt.start; when that screen finishes, the row background
        // is reapplied from SBZ_STATE with the same two drawables as show().
        AppConnection.withAct(mDevRow.mFragDev.getContext(), ActDevKt.class).startConnect(ctrl -> {
            ctrl.start(mDevRow.getDev());
            ctrl.setOnFinishListener(() -> {
                if ("1".equals(mDevRow.getDev().SBZ_STATE)) {
                    mDevRow.img_dev.setBackgroundResource(R.drawable.cj_item_bgcolor3);
                } else {
                    mDevRow.img_dev.setBackgroundResource(R.drawable.cj_item_bgcolor4);
                }
            });
        });
    }

    @Override
    public int getImg() {
        return R.drawable.kt;
    }
}
