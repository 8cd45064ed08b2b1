/*
 * Callback with a single method that delivers one timed alarm entry for a device, along with its
 * date strings and an enabled flag.
 */
package com.raltara.listener;

public interface AllarmingWitghTime {
    void onAllarmingWitghTime(String sDevID, int gwAlarmType, int nIndex, int nAlarmHour, int nAlarmMin, int nAlarmDuration,
                              String start_date, String end_date, String sDveDateWeek, String sDveDateExpand, int enabled);
}
