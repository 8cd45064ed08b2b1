package com.cydara.entity;

/**
 * DEBUG sends every request to the debug host; RELEASE to the chosen cloud server.
 */
public enum HttpMode {
    DEBUG, RELEASE
}
