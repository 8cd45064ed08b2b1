package com.soldavex.seani.comm.dal;

/**
 * Status of a resource that is provided to the UI.
 */
public enum Status {SUCCESS, ERROR, LOADING}
