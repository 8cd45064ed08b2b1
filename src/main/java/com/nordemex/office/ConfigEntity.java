/*
 * Configuration record stored as JSON; App reads and writes only DevID.
 */
package com.nordemex.office;

public class ConfigEntity {
    /**
     * 房间代码
     **/
    public String RoomCode;
    /**
     * 房间名称
     **/
    public String RoomName;
    /**
     * 设备代码
     */
    public String DevID;

}
