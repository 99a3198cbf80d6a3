/*
 * Robolectric tests drive the GSM host screens and a WiFi host's SMS control screen through their
 * views. They check the results in the GreenDao tables, SPUtils, started intents, toasts and the
 * shadow SmsManager. Hosts are either saved straight into the HostModel DAO by storeHost or typed
 * in through add. control opens the control screen with the host under the "hostModel" extra, the
 * same extra the host list puts on the intent it starts. GSM hosts are driven through
 * messaging-app intents, while the WiFi host's screen sends through SmsManager and reads its phone
 * and password from SPUtils keys built from the device MAC.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.opensource.appkit.ChefilModule.DeviceListActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo.RecordModel;
import com.gizwits.opensource.appkit.ChefilModule.SendMessageActivity;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.TestSupport;
import com.gizwits.opensource.appkit.gen.HostModelDao;
import com.gizwits.opensource.appkit.gen.RecordModelDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import android.telephony.SmsManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * GSM hosts: adding, the list, control by SMS and its records; and SMS control of a WiFi host.
 */
@RunWith(RobolectricTestRunner.class)
public class GsmHostTest {
    private Application app;
    private HostModelDao hosts;
    private RecordModelDao records;

    @Before
    public void setUp() {
        // TestSupport.resetUtils runs before the DAOs are fetched, so both DAOs come from the
        // session as it stands afterwards.
        TestSupport.resetUtils();
        app = RuntimeEnvironment.getApplication();
        hosts = GreenDaoHelper.getDaoSession().getHostModelDao();
        records = GreenDaoHelper.getDaoSession().getRecordModelDao();
    }

    /**
     * Every stored host gets password "1234", which the control test expects as the prefix of each
     * SMS body.
     */
    private HostModel storeHost(String name, String number) {
        HostModel host = new HostModel();
        host.hostName = name;
        host.hostNumber = number;
        host.hostPassword = "1234";
        hosts.save(host);
        return host;
    }

    private GsmDeviceControlActivity control(HostModel host) {
        // The host travels as a serializable extra under "hostModel", the key the host list also
        // uses when it opens this screen.
        Intent intent = new Intent(app, GsmDeviceControlActivity.class);
        intent.putExtra("hostModel", host);
        GsmDeviceControlActivity activity = Robolectric.buildActivity(GsmDeviceControlActivity.class, intent).setup().get();
        // Drains pending work so the tiles and record pages are built before the caller inspects
        // them.
        TestSupport.idle();
        return activity;
    }

    /**
     * Types the three fields and presses add. The screen is returned so the caller can check
     * isFinishing: a finishing screen means the host was accepted.
     */
    private GsmAddActivity add(String name, String number, String password) {
        GsmAddActivity screen = Robolectric.buildActivity(GsmAddActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.name_tv)).setText(name);
        ((EditText) screen.findViewById(R.id.number_tv)).setText(number);
        ((EditText) screen.findViewById(R.id.password_tv)).setText(password);
        TestSupport.click(screen.findViewById(R.id.add_ll));
        return screen;
    }

    @Test
    public void addingAHostFromTheLauncherMenuSavesItAndRefusesEmptyOrRepeatedNumbers() {
        DeviceListActivity launcher = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        // Menu item 1 of the launcher is the one that must open GsmAddActivity.
        shadowOf(launcher).clickMenuItem(1);
        assertEquals(GsmAddActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        GsmAddActivity screen = add("Garage", " 13800138000 ", "1234");
        assertTrue(screen.isFinishing());
        List<HostModel> saved = hosts.loadAll();
        assertEquals(1, saved.size());
        assertEquals("13800138000", saved.get(0).getHostNumber());
        assertEquals("1234", saved.get(0).getHostPassword());

        // An empty number is refused with the common_no_empty toast, and the screen stays open.
        screen = add("Shed", "", "1234");
        assertEquals(app.getString(R.string.common_no_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The same number with a different password is still refused, so the duplicate check looks
        // at the number alone; the count stays at 1.
        screen = add("Shed", "13800138000", "9999");
        assertEquals(app.getString(R.string.function_phone_added_no_repeat), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(1, hosts.count());
    }

    @Test
    public void hostListShowsTheHostsAndItsDeleteControlRemovesOne() {
        storeHost("Garage", "13800138000");
        storeHost("Shed", "13900139000");
        DeviceListActivity launcher = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        ListView list = (ListView) launcher.findViewById(R.id.gsm_list);
        // The list fills its rows only after pending work runs, so children are counted after
        // idle.
        TestSupport.idle();
        assertEquals(2, list.getChildCount());
        // Rows follow insertion order here: row 1 is the second host saved.
        assertEquals("Shed", ((TextView) list.getChildAt(1).findViewById(R.id.tvDeviceName)).getText().toString());
        assertEquals("13900139000", ((TextView) list.getChildAt(1).findViewById(R.id.tvDeviceMac)).getText().toString());

        // Deleting row 0 removes "Garage" from both the table and the adapter, leaving "Shed" at
        // position 0.
        TestSupport.click(list.getChildAt(0).findViewById(R.id.delete2));
        assertEquals(1, hosts.count());
        assertEquals("Shed", hosts.loadAll().get(0).getHostName());
        assertEquals(1, list.getAdapter().getCount());

        // After the delete, position 0 is "Shed", so the opened control screen must carry Shed's
        // number.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GsmDeviceControlActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("13900139000", ((HostModel) opened.getSerializableExtra("hostModel")).getHostNumber());
    }

    @Test
    public void controlTilesOpenTheMessagingAppAndKeepTheChosenMode() {
        HostModel host = storeHost("Garage", "13800138000");
        GsmDeviceControlActivity screen = control(host);
        ViewGroup tiles = (ViewGroup) screen.findViewById(R.id.afl_cotent);
        // Before any tile is pressed, the disarm tile at index 1 shows the plain un_arm icon.
        assertEquals(R.mipmap.function_un_arm, TestSupport.imageOf(tiles.getChildAt(1).findViewById(R.id.icon)));
        // Each tile n opens SENDTO to the host's number with body password + (n+1) + "#". For
        // example, tile 2 sends "12343#".
        for (int tile = 0; tile < 4; tile++) {
            TestSupport.click(tiles.getChildAt(tile));
            Intent sms = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, sms.getAction());
            assertEquals("smsto:13800138000", sms.getDataString());
            assertEquals("1234" + (tile + 1) + "#", sms.getStringExtra("sms_body"));
        }
        // The chime sends without changing the mode, so home arm, the last mode, stays.
        assertEquals(R.mipmap.function_home_arm, TestSupport.imageOf(tiles.getChildAt(2).findViewById(R.id.icon)));
        // After the loop, tile 0 shows its arm_u icon and no longer its selected one.
        assertEquals(R.mipmap.function_arm_u, TestSupport.imageOf(tiles.getChildAt(0).findViewById(R.id.icon)));
        // The last mode sent, 3, is kept in SPUtils under the host number plus "control".
        assertEquals(3, SPUtils.getInstance().getInt("13800138000control"));
        List<RecordModel> stored = records.queryBuilder().orderAsc(RecordModelDao.Properties.Id).list();
        // Four tiles were pressed but only three records were stored, ordered by id, so the third
        // is the home-arm one.
        assertEquals(3, stored.size());
        assertEquals("function_list_homearm", stored.get(2).recordType);
        assertEquals("13800138000", stored.get(2).recordNumber);

        // Reopening the screen for the same host restores home arm from the stored mode.
        ViewGroup again = (ViewGroup) control(host).findViewById(R.id.afl_cotent);
        assertEquals(R.mipmap.function_home_arm, TestSupport.imageOf(again.getChildAt(2).findViewById(R.id.icon)));
    }

    @Test
    public void recordsPageShowsThisHostsRecordsByDayAndDeletesThem() {
        HostModel host = storeHost("Garage", "13800138000");
        // The shared records-page check runs against the control screen's pager and this host's
        // number.
        TestSupport.checkRecordsPage(control(host).findViewById(R.id.viewPager), "13800138000");
    }

    private SendMessageActivity smsControl(GizWifiDevice device) {
        // SEND_SMS and CALL_PHONE are granted up front so sending and dialing are not blocked by
        // permission checks.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE);
        // Clearing the last sent SMS lets a later null check prove that nothing was sent in this
        // test.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        return TestSupport.start(SendMessageActivity.class, device, null, null);
    }

    @Test
    public void smsControlOfAWifiHostSendsToItsPhoneAndReportsTheResult() {
        GizWifiDevice device = TestSupport.bindDevice();
        // The phone and password are read by the screen from SPUtils keys built from the device
        // MAC.
        SPUtils.getInstance().put(TestSupport.MAC + "phone", "13700137000");
        SPUtils.getInstance().put(TestSupport.MAC + "password", "4321");
        SendMessageActivity screen = smsControl(device);
        ViewGroup tiles = (ViewGroup) screen.findViewById(R.id.afl_cotent);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // Unlike GSM hosts, the message goes straight through SmsManager: tile n sends password +
        // (n+1) + "#" to the stored phone, for example "43213#" for tile 2.
        for (int tile = 0; tile < 4; tile++) {
            TestSupport.click(tiles.getChildAt(tile));
            assertEquals("13700137000", sms.getLastSentTextMessageParams().getDestinationAddress());
            assertEquals("4321" + (tile + 1) + "#", sms.getLastSentTextMessageParams().getText());
        }
        assertEquals(R.mipmap.function_home_arm, TestSupport.imageOf(tiles.getChildAt(2).findViewById(R.id.icon)));
        // Mode and records are keyed by the MAC here, not by a phone number; again only three of
        // the four presses stored a record.
        assertEquals(3, SPUtils.getInstance().getInt(TestSupport.MAC + "control"));
        assertEquals(3, records.queryBuilder().where(RecordModelDao.Properties.RecordNumber.eq(TestSupport.MAC)).count());

        // The screen listens for the "SMS_SEND_ACTION" broadcast, and the result code picks the
        // toast. RESULT_OK gives success.
        app.sendOrderedBroadcast(new Intent("SMS_SEND_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        TestSupport.idle();
        assertEquals(app.getString(R.string.common_get_operate_success), ShadowToast.getTextOfLatestToast());
        // Any failure code, here the generic one, gives the failure toast.
        app.sendOrderedBroadcast(new Intent("SMS_SEND_ACTION"), null, null, null, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null, null);
        TestSupport.idle();
        assertEquals(app.getString(R.string.common_get_operate_falure), ShadowToast.getTextOfLatestToast());

        // Tile 5 dials the stored phone. The call intent is looked up on the application, not on
        // the screen.
        TestSupport.click(tiles.getChildAt(5));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:13700137000", call.getDataString());
    }

    @Test
    public void smsControlWithoutAPhoneAsksForItFirst() {
        GizWifiDevice device = TestSupport.bindDevice();
        SPUtils.getInstance().put(TestSupport.MAC + "password", "4321");
        SendMessageActivity screen = smsControl(device);
        ViewGroup tiles = (ViewGroup) screen.findViewById(R.id.afl_cotent);
        // With no phone stored, the tile sends nothing and opens a dialog titled
        // function_set_phone_no instead.
        TestSupport.click(tiles.getChildAt(0));
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertEquals(app.getString(R.string.function_set_phone_no),
                ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        // Confirming an empty phone is refused with a toast and leaves the stored phone empty.
        TestSupport.confirm("");
        assertEquals(app.getString(R.string.common_no_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getInstance().getString(TestSupport.MAC + "phone"));

        // The add_mo menu item opens the same phone dialog again. Once a number is confirmed, tile
        // 3 sends "43214#".
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.add_mo));
        TestSupport.confirm("13700137000");
        assertEquals("13700137000", SPUtils.getInstance().getString(TestSupport.MAC + "phone"));
        TestSupport.click(tiles.getChildAt(3));
        assertEquals("43214#", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }
}
