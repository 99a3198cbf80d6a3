/*
 * Stand-in for the device SDK's result codes (the SDK is not served): the success code and one
 * failure, all the app tells apart.
 */
package com.gizwits.gizwifisdk.enumration;

public enum GizWifiErrorCode {
    GIZ_SDK_SUCCESS,
    GIZ_SDK_DEVICE_NOT_READY
}
