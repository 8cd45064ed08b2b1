/*
 * Carries RoomCode, DevCode and GusCode together as one IArg argument; unset fields stay null.
 */
package com.nordemex.office.sjcl.args;

import com.soldavex.seani.comm.dal.IArg;

public class BindRoomArgs implements IArg {
    public String RoomCode;
    public String DevCode;
    public String GusCode;
}
