package com.cydara.http;

import android.content.Context;

import com.cydara.utils.HttpUtils;

/**
 * Keeps the service hub of the requests being sent: which service they go to and the servers left
 * to try. The cloud links service until another is chosen.
 */
public class HttpMethods {
    private ServiceHub serviceHub;

    private static class HttpMethodsHolder {
        private final static HttpMethods INSTANCE = new HttpMethods();
    }

    public static HttpMethods getInstance() {
        return HttpMethodsHolder.INSTANCE;
    }

    public void initContext(Context context) {
        if (serviceHub == null) {
            serviceHub = new ServiceHub(ServicePath.CLOUD_LINKS_SERVICE, HttpUtils.getLanguage(context));
        }
    }

    public ServiceHub getServiceHub() {
        return serviceHub;
    }

    public void setServiceHub(ServiceHub serviceHub) {
        this.serviceHub = serviceHub;
    }
}
