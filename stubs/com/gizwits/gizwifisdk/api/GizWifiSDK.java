/*
 * Stand-in for the device SDK's entry point (the SDK is not served and no cloud is reached): it
 * holds the list of bound devices, which the launcher shows and a test or a run fills.
 */
package com.gizwits.gizwifisdk.api;

import java.util.ArrayList;
import java.util.List;

public class GizWifiSDK {
    private static final GizWifiSDK INSTANCE = new GizWifiSDK();

    private final List<GizWifiDevice> deviceList = new ArrayList<>();

    public static GizWifiSDK sharedInstance() {
        return INSTANCE;
    }

    public List<GizWifiDevice> getDeviceList() {
        return deviceList;
    }
}
