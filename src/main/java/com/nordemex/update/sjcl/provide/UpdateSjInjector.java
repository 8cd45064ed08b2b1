/*
 * Supplies the update service, built by HelperService against the fixed base address below; each
 * call asks HelperService for it again.
 */
package com.nordemex.update.sjcl.provide;

import com.nordemex.update.sjcl.ly.yc.UpdateWeb;
import com.soldavex.seani.utility.HelperService;

public class UpdateSjInjector {
    private static final String mainUrl = "http://sv.service.example/SocketService.svc/";

    public static UpdateWeb prvUpdateSev() {
        return HelperService.createService(UpdateWeb.class, mainUrl);
    }
}
