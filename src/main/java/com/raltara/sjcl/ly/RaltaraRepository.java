/*
 * Turns each request into a Resource: every method builds an anonymous OnlyNetBoundResource whose
 * getNetResult maps the argument onto one RaltaraNet call, then returns asResource(). All three
 * methods share the single service obtained from RaltaraSjInjector in the constructor.
 */
package com.raltara.sjcl.ly;

import com.raltara.sjcl.args.SetArg;
import com.raltara.sjcl.ly.sj.DevEntity;
import com.raltara.sjcl.ly.yc.RaltaraNet;
import com.raltara.sjcl.provide.RaltaraSjInjector;
import com.soldavex.seani.comm.dal.Arg;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.remote.OnlyNetBoundResource;

import java.util.List;

import retrofit2.Call;

public class RaltaraRepository {
    private RaltaraNet webservice;

    public RaltaraRepository() {
        super();
        this.webservice = RaltaraSjInjector.prvRaltaraSev();
    }

    /**
     * The wrapped entity string becomes the code path segment of the GetKSML request.
     */
    public Resource<Arg<String>, List<DevEntity>> getDevs(final Arg<String> args) {
        return new OnlyNetBoundResource<Arg<String>, List<DevEntity>>(args) {

            @Override
            protected Call<List<DevEntity>> getNetResult(Arg<String> args) {
                return webservice.getDevs(args.getEntity());
            }
        }.asResource();

    }

    /**
     * The three SetArg fields fill the code, DevID and lx path segments in that order.
     */
    public Resource<SetArg, String> setBj(SetArg args) {
        return new OnlyNetBoundResource<SetArg, String>(args) {
            @Override
            protected Call<String> getNetResult(SetArg args) {
                return webservice.setBj(args.userCode, args.devID, args.type);
            }
        }.asResource();
    }

    /**
     * Same shape as getDevs, but it targets the GetKSML_BJ endpoint.
     */
    public Resource<Arg<String>, List<DevEntity>> getBj(Arg<String> args) {
        return new OnlyNetBoundResource<Arg<String>, List<DevEntity>>(args) {

            @Override
            protected Call<List<DevEntity>> getNetResult(Arg<String> args) {
                return webservice.getBj(args.getEntity());
            }
        }.asResource();
    }
}
