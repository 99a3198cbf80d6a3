/*
 * Stand-in for the device SDK's WiFi device (the SDK is not served and no device is rebuilt). The
 * app's side: listener, subscription, writes and status requests. The device's side, played by a
 * test: getWrittenData() reads what the app wrote, report() sends data up and setNetStatus()
 * changes the net state.
 */
package com.gizwits.gizwifisdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GizWifiDevice implements Parcelable {
    private final String did;
    private final String macAddress;
    private final String productName;
    private GizWifiDeviceNetStatus netStatus = GizWifiDeviceNetStatus.GizDeviceControlled;
    private GizWifiDeviceListener listener;
    private final ConcurrentHashMap<String, Object> dataPoints = new ConcurrentHashMap<>();
    private final List<ConcurrentHashMap<String, Object>> writtenData = new ArrayList<>();

    public GizWifiDevice(String did, String macAddress, String productName) {
        this.did = did;
        this.macAddress = macAddress;
        this.productName = productName;
    }

    public String getDid() {
        return did;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * No alias is set on a simulated device.
     */
    public String getAlias() {
        return "";
    }

    public String getProductName() {
        return productName;
    }

    /**
     * A simulated device has no network address.
     */
    public String getIPAddress() {
        return "";
    }

    public boolean isLAN() {
        return true;
    }

    public GizWifiDeviceNetStatus getNetStatus() {
        return netStatus;
    }

    public void setListener(GizWifiDeviceListener listener) {
        this.listener = listener;
    }

    public void setSubscribe(boolean subscribed) {
        if (listener != null) {
            listener.didSetSubscribe(GizWifiErrorCode.GIZ_SDK_SUCCESS, this, subscribed);
        }
    }

    public void write(ConcurrentHashMap<String, Object> data, int sn) {
        writtenData.add(data);
    }

    /**
     * Reports all the device's data points, as a device answers a status request.
     */
    public void getDeviceStatus() {
        if (!dataPoints.isEmpty()) {
            report(new ConcurrentHashMap<String, Object>());
        }
    }

    /**
     * Device side: every map the app has written, oldest first.
     */
    public List<ConcurrentHashMap<String, Object>> getWrittenData() {
        return writtenData;
    }

    /**
     * Device side: sets the given data points and, as a device does, sends all of its data points
     * up to the listener as {"data": points}.
     */
    public void report(ConcurrentHashMap<String, Object> data) {
        dataPoints.putAll(data);
        if (listener != null) {
            ConcurrentHashMap<String, Object> dataMap = new ConcurrentHashMap<>();
            dataMap.put("data", new ConcurrentHashMap<>(dataPoints));
            listener.didReceiveData(GizWifiErrorCode.GIZ_SDK_SUCCESS, this, dataMap, 0);
        }
    }

    /**
     * Device side: changes the net state and tells the listener.
     */
    public void setNetStatus(GizWifiDeviceNetStatus netStatus) {
        this.netStatus = netStatus;
        if (listener != null) {
            listener.didUpdateNetStatus(this, netStatus);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(did);
        dest.writeString(macAddress);
        dest.writeString(productName);
    }

    /**
     * Unparcelling hands back the SDK's own device with the same did, as the SDK does, so every
     * screen talks to one device.
     */
    public static final Creator<GizWifiDevice> CREATOR = new Creator<GizWifiDevice>() {
        @Override
        public GizWifiDevice createFromParcel(Parcel source) {
            GizWifiDevice parcelled = new GizWifiDevice(source.readString(), source.readString(), source.readString());
            for (GizWifiDevice device : GizWifiSDK.sharedInstance().getDeviceList()) {
                if (device.did.equals(parcelled.did)) {
                    return device;
                }
            }
            return parcelled;
        }

        @Override
        public GizWifiDevice[] newArray(int size) {
            return new GizWifiDevice[size];
        }
    };
}
