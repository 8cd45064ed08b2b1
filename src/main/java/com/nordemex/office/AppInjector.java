package com.nordemex.office;

import com.raltara.RaltaraInjector;
import com.soldavex.seani.comm.AppConfig;
import com.nordemex.office.sjcl.provide.SjInjector;
import com.nordemex.office.vmodel.factory.ViewModelFactory;

public class AppInjector {

    /**
     * Called from App.onCreate after logging is set up and before super.onCreate.
     */
    public static void init(App application) {
        AppConfig.init(application, ViewModelFactory.getDefault(), 733.0F);
        SjInjector.init(application, "office.db");
        RaltaraInjector.init(application);
    }

}
