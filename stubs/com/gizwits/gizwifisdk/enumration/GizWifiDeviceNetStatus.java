/*
 * Stand-in for the device SDK's net states (the SDK is not served).
 */
package com.gizwits.gizwifisdk.enumration;

public enum GizWifiDeviceNetStatus {
    GizDeviceOffline,
    GizDeviceControlled
}
