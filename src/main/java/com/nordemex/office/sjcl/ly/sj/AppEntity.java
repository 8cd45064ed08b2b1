/*
 * Room table "App" holding user-and-app pairs under a generated id.
 */
package com.nordemex.office.sjcl.ly.sj;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Duplicate UserCode and AppName pairs break this unique index.
 */
@Entity(tableName = "App", indices = {@Index(value = {"UserCode", "AppName"}, unique = true)})
public class AppEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String UserCode;
    public String AppName;
}
