/*
 * Base for per-type device row behavior; setDevRow stores the row before calling init, so init can
 * already use mDevRow.
 */
package com.nordemex.office.ui.dev.type;

import com.nordemex.office.ui.dev.DevRow;

public abstract class DevType {
    DevRow mDevRow;

    public void setDevRow(DevRow devRow) {
        mDevRow = devRow;
        init();
    }

    public abstract void init();

    public abstract void show();

    public abstract void click();

    public abstract void longClick();

    abstract public int getImg();
}
