/*
 * Holds permission arrays; STORAGE pairs the read and write external storage permissions so that
 * one request covers both.
 */
package com.soldavex.seani.comm;

import android.Manifest;

/**
 * Runtime permissions asked together.
 */
public class Permission {
    public static class Group {
        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
