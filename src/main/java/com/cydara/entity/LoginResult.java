package com.cydara.entity;

import java.io.Serializable;

/**
 * Answer of the sign-in: the user and the session with the two P2P verify codes the link needs.
 */
public class LoginResult extends HttpResult implements Serializable {
    private String P2PVerifyCode1;
    private String P2PVerifyCode2;
    private String SessionID;
    private String SessionID2;
    private String UserID;

    public String getP2PVerifyCode1() {
        return P2PVerifyCode1;
    }

    public String getP2PVerifyCode2() {
        return P2PVerifyCode2;
    }

    public String getSessionID() {
        return SessionID;
    }

    public String getSessionID2() {
        return SessionID2;
    }

    public String getUserID() {
        return UserID;
    }

    @Override
    public String toString() {
        return "LoginResult{" +
                super.toString() +
                "UserID='" + UserID + '\'' +
                ", SessionID='" + SessionID + '\'' +
                '}';
    }
}
