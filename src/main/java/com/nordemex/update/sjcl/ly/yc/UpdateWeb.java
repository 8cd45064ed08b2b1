/*
 * Retrofit service for the update check: the package name fills the {pname} path segment and the
 * other segments stay fixed.
 */
package com.nordemex.update.sjcl.ly.yc;

import com.nordemex.update.sjcl.ly.sj.UpdateEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UpdateWeb {
    /**
     * 获取应用的最新版本
     */
    @GET("DoRetDataSet/GetAPP_VERSION/{pname}/0/-1/-1/-1/-1/-1/-1/-1/-1")
    Call<UpdateEntity> getVersion(@Path("pname") String pname);
}
