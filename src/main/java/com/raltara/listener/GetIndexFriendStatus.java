/*
 * Callback that delivers a count, parallel arrays of names, ids and status values, one state byte
 * and energy levels.
 */
package com.raltara.listener;

public interface GetIndexFriendStatus {

    abstract public void onGetIndexFriendStatus(int count, String[] namelist, int[] idlist, int[] standbyList, int[] onlineList, int[] typelist, int[] idsensitivelist,
                                                byte state, long[] energylevelList);
}
