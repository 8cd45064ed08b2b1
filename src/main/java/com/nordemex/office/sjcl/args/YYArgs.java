/*
 * Carries the room, user and name strings together as one IArg argument.
 */
package com.nordemex.office.sjcl.args;

import com.soldavex.seani.comm.dal.IArg;

public class YYArgs implements IArg {
    public String room;
    public String user;
    public String name;
}
