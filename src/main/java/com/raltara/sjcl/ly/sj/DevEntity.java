/*
 * Plain holder for one device row with code, name and MAC fields, as returned by RaltaraNet calls.
 */
package com.raltara.sjcl.ly.sj;

public class DevEntity {
    public String SBZ_CODE;
    public String SBZ_NAME;
    public String SBZ_MAC;
}
