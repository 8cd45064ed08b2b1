/*
 * Holds one row returned by the order query.
 */
package com.nordemex.music.sjcl.ly.sj;

public class EntityOrder {
    public String HEX_MESSAGE;
    public String OPL_ID;
}
