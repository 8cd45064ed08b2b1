/*
 * Callbacks for a peer's reject, accept and connection-ready responses.
 */
package com.raltara.listener;

/**
 * 对端响应事件
 */
public interface P2PPlayer {
    void onReject(String did, int requestId, int errCode, int other);

    void onAccept(int requestId, int ret);

    void onConnectReady();
}
