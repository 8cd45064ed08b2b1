package com.soldavex.seani.comm.service;

import android.os.Message;

/**
 * Receives each Message that ServiceHandler handles, which lets a lambda act as a handler.
 */
public interface IHandlerListener {
    void handleMessage(Message msg);
}
