/*
 * Room table "place" with the same shape as the list IPlaceService.getTypeList returns.
 */
package com.nordemex.office.sjcl.ly.sj;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Uniqueness is on PLA_CODE; PLA_ID carries no constraint.
 */
@Entity(tableName = "place", indices = {@Index(value = "PLA_CODE", unique = true)})
public class PlaceEntity {

    // Room assigns a value when a row is inserted with 0.
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String IS_ENABLE;
    @ColumnInfo(name = "PLA_ID")
    public long PLA_ID;
    public String PLA_TXT;
    public String SEQ_NO;
    @ColumnInfo(name = "PLA_CODE")
    public String PLA_CODE;
    public String PLA_TYPE;
    public String PLA_NAME;
    public String PLA_IMG;
    public String T2;
}
