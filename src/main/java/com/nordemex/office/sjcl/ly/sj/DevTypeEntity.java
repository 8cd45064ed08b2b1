/*
 * Room table "DevType", whose row shape is also what IDevService.getTypeList returns.
 */
package com.nordemex.office.sjcl.ly.sj;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Rows carry both a generated id and SBT_ID, and the unique index allows only one row per SBT_ID.
 */
@Entity(tableName = "DevType", indices = {@Index(value = "SBT_ID", unique = true)})
public class DevTypeEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "DEVICEID")
    public String DEVICEID;
    @ColumnInfo( name = "SBT_ID")
    public long SBT_ID;
    public String SBT_NAME;
    public String ZONETYPE;
    public String T1;
    public String T2;
    public String SBZ_NUM;

}
