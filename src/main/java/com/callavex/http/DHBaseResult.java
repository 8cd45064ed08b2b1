package com.callavex.http;

import java.io.Serializable;

/**
 * The answer of a DH cloud request that returns no data: its error code, "0" on success, and the
 * message that goes with it.
 */
public class DHBaseResult implements Serializable {
    private String error_code;
    private String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    @Override
    public String toString() {
        return "DHBaseResult{" +
                "error_code='" + error_code + '\'' +
                ", error_msg='" + error_msg + '\'' +
                '}';
    }
}
