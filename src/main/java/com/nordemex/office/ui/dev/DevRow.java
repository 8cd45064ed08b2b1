/*
 * Controls one device row in either of the two item layouts. It takes the title and image views
 * from whichever binding class it receives. TypeHelper then loads a DevType handler named after
 * the device's SBZ_TYPE and gives it this row. Taps and long presses on the image are passed to
 * that handler, and show() lets the handler set the icon. When no handler exists, the row falls
 * back to a default icon and background.
 */
package com.nordemex.office.ui.dev;

import android.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavex.seani.comm.ui.IBaseRow;
import com.nordemex.office.R;
import com.nordemex.office.databinding.DevItemBinding;
import com.nordemex.office.databinding.DevMoreitemBinding;
import com.nordemex.office.sjcl.ly.sj.DevEntity;
import com.nordemex.office.ui.dev.type.DevType;

public class DevRow implements IBaseRow {

    public final FragDev mFragDev;

    private DevEntity mDevEntity;

    private DevType mDevType;

    public ViewDataBinding mDataBinding;

    public TextView tv_title;

    public ImageView img_dev;

    private DevRow(ViewDataBinding dataBinding, DevEntity item, FragDev dev) {
        mDataBinding = dataBinding;
        mDevEntity = item;
        mFragDev = dev;

        // Only DevMoreitemBinding and DevItemBinding are handled; any other binding leaves img_dev
        // null, and initListener would then throw.
        if (mDataBinding instanceof DevMoreitemBinding) {
            tv_title = ((DevMoreitemBinding) mDataBinding).name;
            img_dev = ((DevMoreitemBinding) mDataBinding).imgitem;
        }

        if (mDataBinding instanceof DevItemBinding) {
            tv_title = ((DevItemBinding) mDataBinding).name;
            img_dev = ((DevItemBinding) mDataBinding).imgitem;
        }

        // Runs after the views are set because the handler gets this row. It returns null when no
        // class is named after SBZ_TYPE or it can't be created.
        mDevType= TypeHelper.getType(this);
        initListener();
    }

    public DevEntity getDev() {
        return mDevEntity;
    }


    /**
     * With no handler, taps and long presses do nothing.
     */
    public void initListener() {
        img_dev.setOnClickListener(view -> {
            if (mDevType != null) {
                mDevType.click();
            }
        });

        img_dev.setOnLongClickListener(view -> {
            if (mDevType != null) {
                mDevType.longClick();
            }
            // The long press is consumed, so releasing the press does not also fire the click.
            return true;
        });

    }

    public static DevRow create(ViewDataBinding dataBinding, DevEntity item, FragDev dev) {
        return new DevRow(dataBinding, item, dev);
    }

    /**
     * Returns this so the adapters can return the row straight from bind().
     */
    public DevRow show() {
        tv_title.setText(mDevEntity.SBZ_NAME);
        if (mDevType != null) {
            img_dev.setImageResource(mDevType.getImg());
            mDevType.show();
        } else {
            img_dev.setImageResource(R.drawable.cj_deng);
            img_dev.setBackgroundResource(R.drawable.cj_item_bgcolor4);
        }

        return this;
    }

    @Override
    public void click() {
        // Runs the same tap listener set in initListener, so a click from code acts like a tap on
        // the image.
        img_dev.callOnClick();
    }
}
