/*
 * Room table "users" whose shape is also the login response from WebService.getLoginUser.
 */
package com.nordemex.office.sjcl.ly.sj;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * GUS_ID is the caller-set key and GUS_CODE must also be unique, so either constraint can reject
 * an insert.
 */
@Entity(tableName = "users", indices = {@Index(value = "GUS_CODE", unique = true)})
public class UserEntity {

    @PrimaryKey
    public long GUS_ID;
    @ColumnInfo(name = "GUS_CODE")
    public String GUS_CODE;
    public String RoomCode;
    public String RoomName;
    public String Pwd;
    public String GUL;
    public String CHK;
    public String XM;
    public String ZH;
    public String SER_IP;
    public String MUSIC_TYPE;
}
