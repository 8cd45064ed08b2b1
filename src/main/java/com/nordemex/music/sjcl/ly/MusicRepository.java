/*
 * Wraps each of the two web calls in an OnlyNetBoundResource and returns its asResource(). Reading
 * the orders sends the string held by the Arg, and writing an order sends the four ArgsOrder
 * fields.
 */
package com.nordemex.music.sjcl.ly;

import com.soldavex.seani.comm.dal.Arg;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.remote.OnlyNetBoundResource;
import com.nordemex.music.sjcl.args.ArgsOrder;
import com.nordemex.music.sjcl.ly.sj.EntityOrder;
import com.nordemex.music.sjcl.ly.yc.MusicWeb;
import com.nordemex.music.sjcl.provide.MusicSjInjector;

import java.util.List;

import retrofit2.Call;

public class MusicRepository {
    private MusicWeb webservice;

    public MusicRepository() {
        webservice = MusicSjInjector.prvMusicSev();
    }

    public Resource<Arg<String>, List<EntityOrder>> getOrder(Arg<String> args) {
        return new OnlyNetBoundResource<Arg<String>, List<EntityOrder>>(args) {
            @Override
            protected Call<List<EntityOrder>> getNetResult(Arg<String> args) {
                // The entity string becomes the {code} path segment.
                return webservice.getOrder(args.getEntity());
            }
        }.asResource();
    }

    public Resource<ArgsOrder, Boolean> setOrder(ArgsOrder args) {
        return new OnlyNetBoundResource<ArgsOrder, Boolean>(args) {
            @Override
            protected Call<Boolean> getNetResult(ArgsOrder argsOrder) {
                // The request is built from the args captured by setOrder, not from the callback
                // parameter. DevID, State, Loop and Name fill the four path segments in that
                // order.
                return webservice.setOrder(args.DevID, args.State, args.Loop, args.Name);
            }
        }.asResource();
    }
}
