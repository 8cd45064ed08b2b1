package com.raltara.listener;

public interface AllarmingWitghTime {
    void onAllarmingWitghTime(String did, int alarmType, int alarmContentType, int measureids, int type, int year, String month, String day,
                              String hour, String minute, int decData);
}
