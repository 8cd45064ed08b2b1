package com.nordemex.update.sjcl.ly.sj;

/**
 * The newest version of an app: its package name BM, version number BBH and download URL.
 */
public class UpdateEntity {
    public String BM;
    public String BBH;
    public String URL;
}
