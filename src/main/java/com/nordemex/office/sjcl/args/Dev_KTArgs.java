/*
 * Bundles a DevEntity with the ml, wd and user strings as one IArg argument, each null until set.
 */
package com.nordemex.office.sjcl.args;

import com.soldavex.seani.comm.dal.IArg;
import com.nordemex.office.sjcl.ly.sj.DevEntity;

/**
 * 控制 空调
 */
public class Dev_KTArgs implements IArg {
    public DevEntity dev;
    public String ml;
    public String wd;
    public String user;
}
