/*
 * Each checkUpdate call wraps the arguments in a network-only resource whose request asks the
 * update service for the newest version of args.pname.
 */
package com.nordemex.update.sjcl.ly;

import com.nordemex.update.sjcl.args.UpdateArg;
import com.nordemex.update.sjcl.ly.sj.UpdateEntity;
import com.nordemex.update.sjcl.ly.yc.UpdateWeb;
import com.nordemex.update.sjcl.provide.UpdateSjInjector;
import com.soldavex.seani.comm.dal.Resource;
import com.soldavex.seani.comm.dal.remote.OnlyNetBoundResource;

import retrofit2.Call;

public class UpdateRepository {
    private UpdateWeb webservice;

    public UpdateRepository() {
        super();
        // Each repository gets its service from the injector once, at construction.
        this.webservice = UpdateSjInjector.prvUpdateSev();
    }

    public Resource<UpdateArg, UpdateEntity> checkUpdate(UpdateArg args) {
        return new OnlyNetBoundResource<UpdateArg, UpdateEntity>(args) {
            @Override
            protected Call<UpdateEntity> getNetResult(UpdateArg args) {
                // Only pname goes into the request; version is not sent.
                return webservice.getVersion(args.pname);
            }
        }.asResource();
    }
}
