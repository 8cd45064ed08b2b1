/*
 * Holds a guest-list response: the guest count and maximum arrive as strings, the guests as
 * GuestListBean items, and the getters turn them into ints. getGuestCount prefers the list size
 * when a list is present and only falls back to parsing GuestCount, so getCanShareCount reflects
 * removals made through removeGuest. A GuestListBean is identified by its GuestID, which is what
 * removeGuest relies on to find an entry.
 */
package com.cydara.entity;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

public class GetGuestListResult extends HttpResult implements Serializable {




    /**
     * Count as sent by the server; it is read only while GuestList is null.
     */
    private String GuestCount = "0";




    private ArrayList<GuestListBean> GuestList;

    /**
     * 最大客人数
     */
    private String GuestMax = "10";//最大10个

    /**
     * 最大可添加的客人数，是根据最大数和已有的客人数算出的数据,非接口返回值
     */
    private int CanShareCount;


    /**
     * Returns the list size when a list exists, otherwise parses GuestCount. Non-numeric text such
     * as "abc" is logged and counted as 0, and a null string also ends in 0 because parseInt
     * throws NumberFormatException for null.
     */
    public int getGuestCount() {


        if (GuestList != null){
            return GuestList.size();
        }

        int count ;
        try {
            count = Integer.parseInt(GuestCount);
        }catch (NumberFormatException e){
            Log.e("cydara","NumberFormatException getGuestCount error :"+GuestCount);
            count = 0;
        }
        return count;
    }

    public void setGuestCount(String guestCount) {
        GuestCount = guestCount;
    }

    public ArrayList<GuestListBean> getGuestList() {
        return GuestList;
    }

    public void setGuestList(ArrayList<GuestListBean> guestList) {
        GuestList = guestList;
    }

    /**
     * Parses GuestMax with the same fallback: unparseable text gives 0, which in turn makes
     * getCanShareCount 0.
     */
    public int getGuestMax() {
        int count;
        try {
            count = Integer.parseInt(GuestMax);
        }catch (NumberFormatException e){
            Log.e("cydara","NumberFormatException getGuestMax error :"+GuestMax);
            count = 0;
        }
        return count;
    }

    public void setGuestMax(String guestMax) {
        GuestMax = guestMax;
    }

    /**
     * Computed on each call rather than read from CanShareCount, and clamped at zero: with
     * GuestMax "10" and 3 guests it returns 7, and with 12 guests it returns 0 instead of -2.
     */
    public int getCanShareCount() {
        return Math.max(getGuestMax() - getGuestCount(), 0);
    }

    public void setCanShareCount(int canShareCount) {
        CanShareCount = canShareCount;
    }

    /**
     * Removes the first list entry whose GuestID matches the bean's. A bean with an empty or null
     * GuestID matches nothing, because equals rejects it.
     */
    public void removeGuest(GuestListBean bean){//根据对象来删除

        if (GuestList != null && GuestList.size() > 0) {
            GuestList.remove(bean);
        }
    }



    @Override
    public String toString() {
        return "GetGuestListResult{" +
            super.toString() +
                "GuestCount='" + GuestCount + '\'' +
                ", GuestList=" + GuestList +
                '}';
    }





    public static class GuestListBean implements Serializable {

        //以下是Http返回值
        private String GuestID;


        private String ImageID;


        private String ImageURL;


        private   String Permission;


        private  String Name;

        private  String CreateTime;





        public String getGuestID() {
            return GuestID;
        }

        public void setGuestID(String guestID) {
            GuestID = guestID;
        }


        public String getImageID() {
            return ImageID;
        }

        public void setImageID(String imageID) {
            ImageID = imageID;
        }

        public String getImageURL() {
            return ImageURL;
        }

        public void setImageURL(String imageURL) {
            ImageURL = imageURL;
        }

        public String getPermission() {
            return Permission;
        }

        public void setPermission(String permission) {
            Permission = permission;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }


        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        /**
         * 按 GuestID 比较
         */
        @Override
        public boolean equals (Object obj){
            if (obj == null){
                return false;
            }
            if (obj instanceof GuestListBean){
                GuestListBean item = (GuestListBean) obj;
                // Two beans are equal only when both GuestIDs are non-empty and identical, so a
                // bean without a GuestID is not even equal to itself. hashCode returns 0 for that
                // case, which keeps equal beans on equal hashes.
                if (TextUtils.isEmpty(GuestID)||TextUtils.isEmpty(item.GuestID)){
                    return false;
                }
                return GuestID.equals(item.getGuestID());
            } else {
                return false;
            }
        }

        @Override
        public int hashCode () {
            if (TextUtils.isEmpty(GuestID)){
                return 0;
            }
            return GuestID.hashCode();
        }

        @Override
        public String toString() {
            return "GuestListBean{" +
                    "GuestID='" + GuestID + '\'' +
                    ", ImageID='" + ImageID + '\'' +
                    ", ImageURL='" + ImageURL + '\'' +
                    ", Permission='" + Permission + '\'' +
                    ", Name='" + Name + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    '}';
        }
    }
}
