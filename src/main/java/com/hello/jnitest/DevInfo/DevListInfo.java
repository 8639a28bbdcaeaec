/*
 * Plain holder of one device entry's fields, with no behavior; macAddr and mac_Address both start
 * as "test".
 */
package com.hello.jnitest.DevInfo;

public class DevListInfo {
    public int isActivate;
    public int index;
    public String macAddr = "test";
    public String ipAddr;
    public String deviceID;
    public String deviceName;
    public String GateWayAddr;
    public String SubMaskAddr;
    public String devInfo;

    public String mac_Address = "test";
}
