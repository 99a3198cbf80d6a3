/*
 * Starts the app's launch activity with one WiFi device in the SDK's device list and one GSM host
 * saved through GreenDao, prints the rows of both lists, then checks the first row of each and
 * which activity a click or long click on that row starts. Both hosts are put in place before the
 * launcher is built, because the lists are checked right after setup() with no further idling. The
 * launcher's shadow hands out started activities one at a time, so the clicks must stay in this
 * order.
 */
package com.gizwits.opensource.appkit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.gizwits.opensource.appkit.ChefilModule.DeviceControlActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.GsmDeviceControlActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.HostModel;
import com.gizwits.opensource.appkit.ChefilModule.SendMessageActivity;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does, with one simulated WiFi host and one stored GSM host, and
 * prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherListsBothKindsOfHostAndOpensTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Finds the launch activity through the manifest rather than by name; its class is loaded
        // by reflection below to build it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Also points utilcode at this test's application, empties its preferences and clears the
        // SDK list first, so did-1 is the only WiFi device listed.
        TestSupport.bindDevice();
        HostModel host = new HostModel();
        host.hostName = "Garage";
        host.hostNumber = "13800138000";
        host.hostPassword = "1234";
        GreenDaoHelper.getDaoSession().getHostModelDao().save(host);

        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ListView devices = (ListView) launcher.findViewById(R.id.device_list);
        ListView hosts = (ListView) launcher.findViewById(R.id.gsm_list);
        System.out.println("WiFi hosts:");
        for (TextView row : TestSupport.findAll(devices, TextView.class)) {
            System.out.println("  " + row.getText().toString().replace("\n", "  "));
        }
        System.out.println("GSM hosts:");
        for (int i = 0; i < hosts.getChildCount(); i++) {
            StringBuilder row = new StringBuilder(" ");
            for (TextView text : TestSupport.findAll(hosts.getChildAt(i), TextView.class)) {
                row.append(' ').append(text.getText());
            }
            System.out.println(row);
        }
        // Each WiFi row is a single TextView holding the name given to the device, a newline and
        // then its MAC.
        assertEquals("Alarm host\n" + TestSupport.MAC, ((TextView) devices.getChildAt(0)).getText().toString());
        assertEquals("Garage", ((TextView) hosts.getChildAt(0).findViewById(R.id.tvDeviceName)).getText().toString());

        devices.performItemClick(devices.getChildAt(0), 0, 0);
        // Removes the intent it returns, so the next call yields the activity started after this
        // one.
        Intent control = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DeviceControlActivity.class.getName(), control.getComponent().getClassName());
        // The started screen receives the clicked device as the GizWifiDevice parcelable, so its
        // did is the did-1 set by bindDevice.
        assertEquals("did-1", Robolectric.buildActivity(DeviceControlActivity.class, control).setup().get()
                .getIntent().<com.gizwits.gizwifisdk.api.GizWifiDevice>getParcelableExtra("GizWifiDevice").getDid());

        devices.getOnItemLongClickListener().onItemLongClick(devices, devices.getChildAt(0), 0, 0);
        assertEquals(SendMessageActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        hosts.performItemClick(hosts.getChildAt(0), 0, 0);
        Intent gsm = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GsmDeviceControlActivity.class.getName(), gsm.getComponent().getClassName());
        assertEquals("Garage", Robolectric.buildActivity(GsmDeviceControlActivity.class, gsm).setup().get().getActionBar().getTitle());
    }
}
