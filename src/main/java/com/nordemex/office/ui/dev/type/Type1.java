/*
 * Row behavior for a device switched on and off through setStateData. A click flips SBZ_STATE at
 * once, recolors the row and sends the new state. Observers registered once per fragment stop the
 * refresh spinner and show the outcome.
 */
package com.nordemex.office.ui.dev.type;

import com.nordemex.office.App;
import com.nordemex.office.R;
import com.nordemex.office.sjcl.args.Dev_KGArgs;
import com.nordemex.office.ui.dev.FragDev;

public class Type1 extends DevType {
    /**
     * This field is static, so the observers below are registered once on each new devices
     * fragment and serve every Type1 and Type6 row of it.
     */
    private static FragDev sFragDev;

    @Override
    public void init() {
        // Registers only when this row's fragment differs from the last one seen, so rows of the
        // same fragment do not stack observers.
        if (sFragDev != mDevRow.mFragDev) {
            sFragDev = mDevRow.mFragDev;
            sFragDev.getViewModel().setStateData.observe(sFragDev, rdata -> {
                // Any non-null result ends the spinner that click() started and reports success.
                if (rdata != null && rdata.getResult() != null) {
                    sFragDev.getViewBinding().laySwipe.setRefreshing(false);
                    //请求成功后提示
                    sFragDev.showMessage("命令执行成功");
                }
            });

            sFragDev.getViewModel().setStateData.netStateObserve(sFragDev, netState -> {
                // Only an error with a throwable ends the spinner here, showing its message.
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

        // The state is flipped before the request is sent, so the row shows its new color while
        // the command is still pending.
        if (mDevRow.getDev().SBZ_STATE.equals("1")) {
            mDevRow.getDev().SBZ_STATE = "0";
        } else {
            mDevRow.getDev().SBZ_STATE = "1";
        }
        show();


        Dev_KGArgs args = new Dev_KGArgs();
        args.dev = mDevRow.getDev();
        args.user = App.getDefault().getUserEntity().GUS_CODE;
        mDevRow.mFragDev.getViewModel().setStateData.startTask(args);
    }

    @Override
    public void longClick() {

    }

    @Override
    public int getImg() {
        return R.drawable.cj_deng;
    }
}
