/*
 * Stores the credentials from a successful LoginResult in the service's private "Account"
 * preferences and later reads them back to open a P2P connection, so saveAuthor must run before
 * connectP2P can use real values.
 */
package com.raltara;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydara.entity.LoginResult;
import com.p2p.core.P2PHandler;

public class RaltaraHelper {

    RaltaraService mService;
    public RaltaraHelper(RaltaraService mService){
        this.mService = mService;
    }


    void saveAuthor(LoginResult loginResult){
        // A non-numeric verify code throws NumberFormatException here, which the caller's catch in
        // RaltaraService reports as an error.
        int tp2PVerifyCode1 = Integer.parseInt(loginResult.getP2PVerifyCode1());
        int tp2PVerifyCode2 = Integer.parseInt(loginResult.getP2PVerifyCode2());
        String tSessionID = loginResult.getSessionID();
        String tSessionID2 = loginResult.getSessionID2();
        String tUserID = loginResult.getUserID();

        SharedPreferences sp = mService.getSharedPreferences("Account", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("code1",tp2PVerifyCode1);
        ed.putInt("code2",tp2PVerifyCode2);
        ed.putString("sessionId", tSessionID);
        ed.putString("sessionId2", tSessionID2);
        ed.putString("userId", tUserID);
        ed.apply();
    }

    Boolean connectP2P(){
        SharedPreferences sp = mService.getSharedPreferences("Account", Context.MODE_PRIVATE);
        // With nothing saved the codes default to -1 and the session IDs to "-1", which parse to
        // -1.
        int pp2PVerifyCode1 = sp.getInt("code1",-1);
        int pp2PVerifyCode2 = sp.getInt("code2",-1);
        String pSessionID = sp.getString("sessionId","-1");
        String pSessionID2 = sp.getString("sessionId2","-1");
        // Session IDs are parsed as long and narrowed to int, keeping the low 32 bits:
        // "4294967297" becomes 1.
        int sessionID = (int) Long.parseLong(pSessionID);
        int sessionID2 = (int) Long.parseLong(pSessionID2);
        String userId = sp.getString("userId","");

        return P2PHandler.getInstance().p2pConnect(userId, sessionID, sessionID2, pp2PVerifyCode1, pp2PVerifyCode2, 0);
    }


}
