package com.soldavex.seani.comm.service;

/**
 * Receives the typed service once BaseServiceConnection has unwrapped its binder.
 */
public interface IConnectedListener<S extends BaseService> {
    void onConnected(S _serviceBase);
}
