/*
 * Retrofit interface that lists RoomEntity rows for a code and sends code, fj and dev to a binding
 * endpoint whose reply is read as a plain String.
 */
package com.nordemex.office.sjcl.ly.yc;

import com.nordemex.office.sjcl.ly.sj.RoomEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

/**
 * Retrofit URL-encodes path values before placing them into each segment.
 */
public interface RoomService {
    /**
     * 音乐房间信息
     **/
    @HTTP(method = "GET", hasBody = false, path = "DoRetDataset/GetJUSTROOMS/{code}/0/1/0/-1/-1/-1/-1/-1/-1/@a")
    Call<List<RoomEntity>> getRoomList(@Path("code") String code);

    /**
     * 绑定音乐房间
     **/
    @HTTP(method = "GET", hasBody = false, path = "DoRetString/BindMUSIC_ROOM/{code}/0/{fj}/0/{dev}/0/-1/-1/-1/-1")
    Call<String> bindfj(@Path("code") String code,
                        @Path("fj") String fj,
                        @Path("dev") String dev);

}
