/*
 * Initialises P2PSpecial with the App and the fixed ID, token and version strings declared below;
 * nothing else is done.
 */
package com.raltara;

import com.nordemex.office.App;
import com.p2p.core.P2PSpecial.P2PSpecial;

public class RaltaraInjector {
    private static final String APPID = "YOUR_APP_ID";
    private static final String APPToken = "YOUR_APP_TOKEN";
    private static final String APPVersion = "06.30.00.01";


    public static void init(App app) {
        P2PSpecial.getInstance().init(app, APPID, APPToken, APPVersion);
    }
}
