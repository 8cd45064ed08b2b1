/*
 * Keeps one shared registry that maps integer service-type constants to lists of base URLs.
 * Callers get the instance from getInstance and pass one of the constants to getPaths. The
 * constructor registers one host under each key from 1 to 7. Key 0, the cloud hosts, is filled
 * only by setCloud_links_Service, or by getPaths, which adds four default hosts whenever the
 * current cloud list is empty.
 */
package com.cydara.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicePath {

    /**
     * Keys of allPath, passed to getPaths; after construction only CLOUD_LINKS_SERVICE (0) has no
     * entry.
     */
    static final public int CLOUD_LINKS_SERVICE=0;

    static final public int DOORBELL_LINKS_SERVICE=1;
    static final public int IMAGE_LINKS_SERVICE=2;
    static final public int DEVICE_LOCATION_SERVICE=3;
    static final public int DEVICE_VERSION_UPDATE_INFO=4;

    static final public int APP_UPDATE=5;
    static final public int ADDEDVALUE_SERVICE=6;

    static final public int TEST_PAHT=7;

    static public final String VAS_BASEPATH="https://vasapi.vendor.example:10443/";

    /**
     * getPaths returns these lists themselves, not copies, so a change a caller makes to a
     * returned list shows up in later lookups.
     */
    private Map<Integer,List<String>> allPath=new HashMap<>();

    private List<String> cloud_links_Service =new ArrayList<>();
    private List<String> doorbell_links_Service=new ArrayList<>();
    private List<String> image_links_Service=new ArrayList<>();
    private List<String> device_location_service=new ArrayList<>();
    private List<String> device_version_update_info=new ArrayList<>();
    private List<String> app_update=new ArrayList<>();
    private List<String> tests=new ArrayList<>();

    private List<String> addedvalue_service_list=new ArrayList<>();

    private static ServicePath path;

    /**
     * Keys 4 and 5 get the same host but in separate lists, so changing one list leaves the other
     * as it is.
     */
    private ServicePath(){
        doorbell_links_Service.add("http://api.doorbell-dev.example/");
        allPath.put(DOORBELL_LINKS_SERVICE,doorbell_links_Service);

        image_links_Service.add("http://res.doorbell-dev.example/");
        allPath.put(IMAGE_LINKS_SERVICE,image_links_Service);


        device_location_service.add("http://collect.vendor-net.example/");
        allPath.put(DEVICE_LOCATION_SERVICE,device_location_service);


        device_version_update_info.add("http://upg1.vendor.example/");
        allPath.put(DEVICE_VERSION_UPDATE_INFO,device_version_update_info);


        app_update.add("http://upg1.vendor.example/");
        allPath.put(APP_UPDATE,app_update);



        addedvalue_service_list.add(VAS_BASEPATH);
        allPath.put(ADDEDVALUE_SERVICE,addedvalue_service_list);


        tests.add("http://203.0.113.10:8091/");
        allPath.put(TEST_PAHT,tests);

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ServicePath getInstance(){
        if(path==null){
            path = new ServicePath();
        }
        return path;
    }


    /**
     * The list passed in replaces the stored one and becomes entry 0. A different previous list is
     * emptied first, so a caller still holding it from getPaths sees it empty.
     */
    public void setCloud_links_Service(List<String> cloud_links_Service) {

        if( this.cloud_links_Service!=null && this.cloud_links_Service!=cloud_links_Service &&  this.cloud_links_Service.size()>0){
            this.cloud_links_Service.clear();
        }

        this.cloud_links_Service = cloud_links_Service;
        allPath.put(CLOUD_LINKS_SERVICE,cloud_links_Service);

    }

    /**
     * Returns the list stored for pathType, or null for a key with no entry, such as 8. The
     * default cloud hosts are appended to the current list object itself, so an empty list given
     * to setCloud_links_Service is filled in place.
     */
    public List<String> getPaths(int pathType){

        // fall back to the default cloud hosts when none were set
        if(cloud_links_Service==null || cloud_links_Service.size()==0){
            cloud_links_Service.add("https://api1.vendor.example/");
            cloud_links_Service.add("https://api2.vendor.example/");
            cloud_links_Service.add("https://api3.vendor-net.example/");
            cloud_links_Service.add("https://api4.vendor-net.example/");
            // Puts the entry again so that key 0 exists even when setCloud_links_Service was never
            // called.
            allPath.put(CLOUD_LINKS_SERVICE, cloud_links_Service);
        }

        return allPath.get(pathType);
    }

}
