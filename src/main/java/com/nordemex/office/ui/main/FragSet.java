/*
 * Empty fragment that only passes onActivityCreated to its superclass; subscribeToModel has no
 * body and no caller.
 */
package com.nordemex.office.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class FragSet extends Fragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void subscribeToModel() {
    }

}
