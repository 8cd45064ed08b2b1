package com.cydara.entity;

import java.io.Serializable;

/**
 * Common part of every answer of the doorbell cloud: the error code, "0" on success.
 */
public class HttpResult implements Serializable {
    private String error_code;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "error_code='" + error_code + '\'' +
                '}';
    }
}
