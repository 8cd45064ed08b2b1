/*
 * Room table "DEV" with one row per device record, all columns text except the numeric key.
 */
package com.nordemex.office.sjcl.ly.sj;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "DEV")
public class DevEntity {

    public String SBW_CODE;
    /**
     * The key is not generated, so ROZ_ID must be set before insert, and a repeated value collides
     * with the existing row.
     */
    @PrimaryKey
    @ColumnInfo( name = "ROZ_ID")
    public long ROZ_ID;
    public String IS_ENABLE;
    public String UPDATE_TIME;
    public String SEQ_NO;
    public String SBZ_STATE;
    public String SBZ_MAC;
    public String SBZ_TYPE;
    public String SBZ_ADDR;
    public String SBZ_NAME;
    public String SBZ_IEEE;
    public String IS_ONLINE;
    public String REMARK;
    public String SBZ_CODE;
    public String ZONETYPE;
    public String SBZ_EP;
    public String ROO_CODE;
    public String DEVICEID;
    public String SYDL;

}
