package com.gizwits.opensource.appkit.ControlModule;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the control screens: the action bar with its back arrow, and the device listener that
 * hands device data to {@link #didReceiveData}.
 */
public class GosControlModuleBaseActivity extends FragmentActivity {

    /**
     * Screens set this on their device to receive its data in didReceiveData.
     */
    protected GizWifiDeviceListener gizWifiDeviceListener = new GizWifiDeviceListener() {
        @Override
        public void didReceiveData(GizWifiErrorCode result, GizWifiDevice device,
                                   ConcurrentHashMap<String, Object> dataMap, int sn) {
            GosControlModuleBaseActivity.this.didReceiveData(result, device, dataMap, sn);
        }
    };

    /**
     * @param HBE   whether the home button is enabled
     * @param DSHE  whether the back arrow is shown
     * @param Title the title
     */
    public void setActionBar(Boolean HBE, Boolean DSHE, String Title) {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(HBE);
        actionBar.setDisplayHomeAsUpEnabled(DSHE);
        actionBar.setTitle(Title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Data reported by the device; the screens override it.
     */
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device,
                                  ConcurrentHashMap<String, Object> dataMap, int sn) {
    }
}
