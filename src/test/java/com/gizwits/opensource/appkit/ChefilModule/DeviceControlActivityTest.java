/*
 * Robolectric tests for DeviceControlActivity, which is opened in setUp on a test device from
 * TestSupport. Each test drives the screen through TestSupport: status reports with a GN value and
 * a chime flag, tile clicks, network status changes and idling of the main looper. The tests then
 * check the data written to the device, tile icons, the mode saved in SPUtils under the device
 * MAC, RecordModel rows stored through the greenDAO session, toasts and the intents of started
 * activities. Together they cover the mode tiles, the monitor and call tiles, closing when the
 * device goes offline, the records page, and the rule that settings screens open only while the
 * mode is 2.
 */
package com.gizwits.opensource.appkit.ChefilModule;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Address.AddressActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector.DetectorListActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber.PhoneNumberListActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl.RemoteListActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Setting.SystemSettingActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Time.TimeActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo.RecordModel;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WiFi host's control screen: mode tiles, records page and the settings gate.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlActivityTest {
    /**
     * The test device that the activity talks to; writes made by taps are read back from it, and
     * reports are pushed through it.
     */
    private GizWifiDevice device;
    /**
     * The controller is kept so that the settings test can open a child screen from this activity
     * and come back to it.
     */
    private ActivityController<DeviceControlActivity> control;
    private DeviceControlActivity activity;

    /**
     * The device is bound before the activity opens, so the screen starts attached to it.
     */
    @Before
    public void setUp() {
        device = TestSupport.bindDevice();
        control = TestSupport.open(DeviceControlActivity.class, device, null, null);
        activity = control.get();
    }

    /**
     * Returns the tile container of the page shown by the given fragment class; child indexes are
     * tile positions.
     */
    private ViewGroup tiles(Class<? extends Fragment> page) {
        return TestSupport.tiles(activity, page);
    }

    /**
     * gn is the mode value sent in the report, and chime is the flag sent with it; the mode test
     * treats a report carrying true as the answer to a tap.
     */
    private void report(Object gn, boolean chime) {
        TestSupport.report(device, gn, chime);
    }

    /**
     * Loads every RecordModel row through the shared DAO session, so the assertions see what the
     * activity saved.
     */
    private List<RecordModel> records() {
        return GreenDaoHelper.getDaoSession().getRecordModelDao().loadAll();
    }

    @Test
    public void modeTilesWriteTheModeAndRecordOnlyWhatTheUserTapped() {
        // The action bar title is the literal "Alarm host".
        assertEquals("Alarm host", activity.getActionBar().getTitle());
        ViewGroup tiles = tiles(FunctionOneFragment.class);
        // The status that arrives on its own highlights the mode but is no user action.
        report(2, false);
        // Mode 2 highlights tile 1 and is saved as 2 under the MAC plus "wifiControl", yet no
        // record is written because no tap caused it.
        assertEquals(R.mipmap.function_un_arm, TestSupport.imageOf(tiles.getChildAt(1).findViewById(R.id.icon)));
        assertEquals(2, SPUtils.getInstance().getInt(TestSupport.MAC + "wifiControl"));
        assertTrue(records().isEmpty());

        // Tap i writes GN value i+1, so the four tiles send modes 1 to 4, in order, as the first
        // four writes.
        for (int tile = 0; tile < 4; tile++) {
            TestSupport.click(tiles.getChildAt(tile));
            assertEquals(tile + 1, device.getWrittenData().get(tile).get("GN"));
        }
        report(1, true);
        // After report 1 with chime, tile 0 shows the arm icon, tile 1 a different un-arm icon and
        // tile 3 its chime icon.
        assertEquals(R.mipmap.function_arm, TestSupport.imageOf(tiles.getChildAt(0).findViewById(R.id.icon)));
        assertEquals(R.mipmap.function_un_arm_u, TestSupport.imageOf(tiles.getChildAt(1).findViewById(R.id.icon)));
        assertEquals(R.mipmap.function_dhime, TestSupport.imageOf(tiles.getChildAt(3).findViewById(R.id.icon)));
        assertEquals(1, SPUtils.getInstance().getInt(TestSupport.MAC + "wifiControl"));
        // Only the reply to a tap is recorded: one row of type function_list_arm, carrying the
        // device MAC and the list arm icon.
        assertEquals(1, records().size());
        assertEquals("function_list_arm", records().get(0).recordType);
        assertEquals(TestSupport.MAC, records().get(0).recordNumber);
        assertEquals(R.mipmap.function_list_arm, records().get(0).imageResource);
        // A mode changed at the host after the tapped one is recorded is no user action.
        report(2, false);
        // The later mode 2 report does not add a second row.
        assertEquals(1, records().size());
    }

    @Test
    public void monitorAndIntercomTiles() {
        ViewGroup tiles = tiles(FunctionOneFragment.class);
        // Tile 4 with no helper app installed shows the not-installed toast.
        TestSupport.click(tiles.getChildAt(4));
        assertEquals(activity.getString(R.string.common_app_no_install), ShadowToast.getTextOfLatestToast());

        // CALL_PHONE is granted first, so the missing number, not the permission, decides the
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestSupport.click(tiles.getChildAt(5));
        assertEquals(activity.getString(R.string.common_pls_add_phone_number), ShadowToast.getTextOfLatestToast());

        // The number is stored under the MAC plus "phone"; tile 5 then starts ACTION_CALL with a
        // tel: URI for it.
        SPUtils.getInstance().put(TestSupport.MAC + "phone", "13800138000");
        TestSupport.click(tiles.getChildAt(5));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800138000", call.getDataString());
    }

    @Test
    public void lostDeviceClosesTheScreen() {
        // Going offline and idling the looper makes the activity finish.
        device.setNetStatus(GizWifiDeviceNetStatus.GizDeviceOffline);
        TestSupport.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordsPageShowsThisDevicesRecordsByDayAndDeletesThem() {
        // The shared TestSupport check runs against this screen's view pager and the device MAC.
        TestSupport.checkRecordsPage(activity.findViewById(R.id.viewPager), TestSupport.MAC);
    }

    @Test
    public void settingsOpenOnlyWhenDisarmed() {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Idling lets the pager create the third page before its tiles are looked up.
        TestSupport.idle();
        ViewGroup tiles = tiles(FunctionThreeFragment.class);
        // In mode 1 the first settings tile shows the disarm toast and starts nothing.
        report(1, false);
        TestSupport.click(tiles.getChildAt(0));
        assertEquals(activity.getString(R.string.function_pls_disarm), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // In mode 2 the six tiles open their screens in order, each with the device under the
        // "GizWifiDevice" extra.
        report(2, false);
        Class<?>[] screens = {RemoteListActivity.class, DetectorListActivity.class, PhoneNumberListActivity.class,
                AddressActivity.class, TimeActivity.class, SystemSettingActivity.class};
        for (int tile = 0; tile < screens.length; tile++) {
            TestSupport.click(tiles.getChildAt(tile));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[tile].getName(), intent.getComponent().getClassName());
            assertEquals(device, intent.getParcelableExtra("GizWifiDevice"));
        }

        // Back from a settings screen, the control screen hears its host again.
        TestSupport.click(tiles.getChildAt(4));
        // Tile 4 opens TimeActivity, and the test returns from it to this activity's controller.
        TestSupport.back(TestSupport.openFrom(control, TimeActivity.class), control);
        // A mode 1 report after coming back must still block settings, which shows the screen
        // still receives reports.
        report(1, false);
        // The toast is reset so that the next assertion sees only a toast raised after the return.
        ShadowToast.reset();
        TestSupport.click(tiles.getChildAt(0));
        assertEquals(activity.getString(R.string.function_pls_disarm), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Going offline after the return still finishes the screen.
        device.setNetStatus(GizWifiDeviceNetStatus.GizDeviceOffline);
        TestSupport.idle();
        assertTrue(activity.isFinishing());
    }
}
