/*
 * Creates the MusicWeb service. Its relative paths resolve against this base URL, which ends with
 * a slash.
 */
package com.nordemex.music.sjcl.provide;

import com.soldavex.seani.utility.HelperService;
import com.nordemex.music.sjcl.ly.yc.MusicWeb;

public class MusicSjInjector {

    private static final String mainUrl = "http://sv.homeservice.example/SocketService.svc/";


    public static MusicWeb prvMusicSev() {
        return HelperService.createService(MusicWeb.class, mainUrl);
    }
}
