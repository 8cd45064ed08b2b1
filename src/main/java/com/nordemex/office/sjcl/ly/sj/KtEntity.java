/*
 * Room table "KT_INFO" with one row per SBZ_CODE; IDevService.getKtInfo also returns this type.
 */
package com.nordemex.office.sjcl.ly.sj;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "KT_INFO")
public class KtEntity {

    /**
     * Text key set by the caller, not generated.
     */
    @PrimaryKey
    public String SBZ_CODE;
    public String SDFS;
    public String SNWD;
    public String SDWD;
    public String YXMS;
    public String UPDATE_TIME;
    public String SBZ_STATE;

    public KtEntity() {
        super();
    }
}
