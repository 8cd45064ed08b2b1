/*
 * Room table "Set" holding a title and an enable flag.
 */
package com.nordemex.office.sjcl.ly.sj;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "Set")
public class SetEntity {
    @PrimaryKey
    public long id;

    public int isEnable = 0;

    /**
     * Each new instance takes key 0 unless the caller sets id.
     */
    public SetEntity() {
        this.id = 0;
    }

    public String Title;
}
