/*
 * Creates the RaltaraNet service against one fixed base URL; every call is delegated to
 * HelperService.createService.
 */
package com.raltara.sjcl.provide;

import com.raltara.sjcl.ly.yc.RaltaraNet;
import com.soldavex.seani.utility.HelperService;

public class RaltaraSjInjector {
    private static final String mainUrl = "http://sv.service.example/SocketService.svc/";

    public static RaltaraNet prvRaltaraSev() {
        return HelperService.createService(RaltaraNet.class, mainUrl);
    }
}
