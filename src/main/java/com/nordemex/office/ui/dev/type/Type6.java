/*
 * Type1's on/off behavior, shown with a different row icon.
 */
package com.nordemex.office.ui.dev.type;

import com.nordemex.office.R;

public class Type6 extends Type1 {
    @Override
    public int getImg() {
        return R.drawable.cj_ch;
    }
}
