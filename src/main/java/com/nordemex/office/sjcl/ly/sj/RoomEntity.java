/*
 * Room table "room" with the shape of the list RoomService.getRoomList returns.
 */
package com.nordemex.office.sjcl.ly.sj;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Only ROO_CODE is unique; the generated id is a local key, separate from ROO_ID.
 */
@Entity(tableName = "room", indices = {@Index(value = "ROO_CODE", unique = true)})
public class RoomEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String IS_ENABLE;
    @ColumnInfo(name = "ROO_ID")
    public long ROO_ID;
    public String SEQ_NO;
    @ColumnInfo(name = "ROO_CODE")
    public String ROO_CODE;
    public String ROO_NAME;
    public String ROO_INFO;
    public String SB_NUM;
}
