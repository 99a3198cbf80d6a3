/*
 * Robolectric tests for the WiFi host's recording, time, timing and system setting screens. Each
 * test starts a screen, works its rows, pickers and switches, and checks the last frame written to
 * the device with TestSupport.lastFrame. It then feeds a reply frame through TestSupport.reply and
 * checks what the screen shows. A fresh bound device from setUp backs every test. pickTime and at
 * build and confirm a time in the picker dialogs, and checkTiming runs the same set-and-reply
 * sequence for each of the three timing screens.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.blankj.utilcode.util.SPUtils;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.opensource.appkit.ChefilModule.DeviceControlActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.HostModel;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Address.AddressActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Setting.SystemSettingActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Time.SystemTimeActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Time.TimeActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Time.TimingArmActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Time.TimingHomeArmActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Time.TimingUnArmActivity;
import com.gizwits.opensource.appkit.ChefilModule.FunctionOneFragment;
import com.gizwits.opensource.appkit.ChefilModule.FunctionThreeFragment;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.TestSupport;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WiFi host's recording, time and system setting screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingScreensTest {
    /**
     * Appended to a screen's four-character command prefix, this forms the query frame the screen
     * writes when it starts, for example "0501" + QUERY_TAIL for the time screen.
     */
    private static final String QUERY_TAIL = "000059C00000000000000000";

    private GizWifiDevice device;

    @Before
    public void setUp() {
        // Each test binds its own device, so counts of written frames start from that device
        // alone.
        device = TestSupport.bindDevice();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the time picker on screen to the given clock time, and the date and seconds where it
     * shows them, then confirms.
     */
    private static void pickTime(Calendar time) {
        Dialog picker = TestSupport.latestDialog();
        View root = picker.getWindow().getDecorView();
        // Only dialogs that contain a DatePicker get a date; pickers for a bare time skip this
        // loop.
        for (DatePicker date : TestSupport.findAll(root, DatePicker.class)) {
            date.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        }
        TimePicker clock = TestSupport.findAll(root, TimePicker.class).get(0);
        clock.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
        clock.setCurrentMinute(time.get(Calendar.MINUTE));
        // The seconds picker, when the dialog has one, is taken to be the last child of the
        // clock's parent. Any other kind of view there is left alone.
        ViewGroup content = (ViewGroup) clock.getParent();
        View seconds = content.getChildAt(content.getChildCount() - 1);
        if (seconds instanceof NumberPicker) {
            ((NumberPicker) seconds).setValue(time.get(Calendar.SECOND));
        }
        // The dialog is confirmed by finding its button by the text "OK".
        TestSupport.click(TestSupport.findText(root, "OK"));
    }

    /**
     * The day is fixed so the date digits in the sent frame are the same on every run; only hour,
     * minute and second vary.
     */
    private static Calendar at(int hour, int minute, int second) {
        Calendar time = Calendar.getInstance();
        time.set(2026, Calendar.DECEMBER, 17, hour, minute, second);
        return time;
    }

    @Test
    public void recordingActionsSendTheirFramesAfterConfirming() {
        ActivityController<DeviceControlActivity> control = TestSupport.open(DeviceControlActivity.class, device, null, null);
        // TestSupport.report is called with 2 and false before the pager is moved.
        TestSupport.report(device, 2, false);
        ViewPager pager = (ViewPager) control.get().findViewById(R.id.viewPager);
        pager.setCurrentItem(2, false);
        TestSupport.idle();
        // Tile 3 on the third page opens the recording screen, which openFrom then starts from the
        // control activity.
        TestSupport.click(TestSupport.tiles(control.get(), FunctionThreeFragment.class).getChildAt(3));
        ActivityController<AddressActivity> recording = TestSupport.openFrom(control, AddressActivity.class);
        AddressActivity screen = recording.get();
        int[] rows = {R.id.record_ll, R.id.play_ll, R.id.delete_ll};
        // Each action asks for confirmation before it writes. Action n sends "040" + n +
        // "000000C0" followed by zeros, for example "0403000000C0…" for delete.
        for (int action = 1; action <= 3; action++) {
            TestSupport.click(screen.findViewById(rows[action - 1]));
            TestSupport.confirm(null);
            assertEquals("040" + action + "000000C00000000000000000", TestSupport.lastFrame(device));
        }
        // A reply with the delete frame's prefix yields the success toast.
        TestSupport.reply(device, "0403000000C0");
        assertEquals(screen.getString(R.string.common_get_operate_success), ShadowToast.getTextOfLatestToast());

        // Back on page one, the status replayed is the host's whole state, not the last reply.
        TestSupport.back(recording, control);
        pager.setCurrentItem(0, false);
        TestSupport.idle();
        View disarm = TestSupport.tiles(control.get(), FunctionOneFragment.class).getChildAt(1).findViewById(R.id.icon);
        assertEquals(R.mipmap.function_un_arm, TestSupport.imageOf(disarm));
    }

    @Test
    public void timeScreenSendsThePickedValuesShowsTheReplyAndOpensItsSubScreens() {
        TimeActivity screen = TestSupport.start(TimeActivity.class, device, null, null);
        // The screen queries its values with "0501" on start.
        assertEquals("0501" + QUERY_TAIL, TestSupport.lastFrame(device));
        int[] rows = {R.id.alarm_time_ll, R.id.delay_arm_ll, R.id.delay_alarm_ll, R.id.old_ll};
        for (int i = 0; i < rows.length; i++) {
            TestSupport.click(screen.findViewById(rows[i]));
            // Option 29 is sent as 1E, that is 30, matching the "30 hours" shown after the loop.
            // The rows i = 0..3 use command bytes 0505 to 0508.
            TestSupport.pickOption(29);
            assertEquals("050" + (5 + i) + "0100001EC0", TestSupport.lastFrame(device));
        }
        assertEquals("30 hours", text(screen, R.id.old_tv));

        // The four timing bytes 0A, 14, 1E and 18 are shown as 10, 20 and 30 seconds and 24 hours.
        TestSupport.reply(device, "05010000590A141E18");
        assertEquals("10 seconds", text(screen, R.id.alarm_time_tv));
        assertEquals("20 seconds", text(screen, R.id.delay_arm_tv));
        assertEquals("30 seconds", text(screen, R.id.delay_alarm_tv));
        assertEquals("24 hours", text(screen, R.id.old_tv));
        // An unset timing, or one past its list, leaves its row as it was.
        TestSupport.reply(device, "050100005900281E31");
        assertEquals("10 seconds", text(screen, R.id.alarm_time_tv));
        assertEquals("40 seconds", text(screen, R.id.delay_arm_tv));
        assertEquals("24 hours", text(screen, R.id.old_tv));

        int[] links = {R.id.system_time_ll, R.id.timing_arm_ll, R.id.timing_un_arm_ll, R.id.timing_home_arm_ll};
        Class<?>[] screens = {SystemTimeActivity.class, TimingArmActivity.class, TimingUnArmActivity.class, TimingHomeArmActivity.class};
        for (int i = 0; i < links.length; i++) {
            // Each link row starts its own sub-screen. The started intents are read in click
            // order.
            TestSupport.click(screen.findViewById(links[i]));
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void systemTimeSendsModeFormatAndClockAndShowsTheReply() {
        SystemTimeActivity screen = TestSupport.start(SystemTimeActivity.class, device, null, null);
        // This screen queries with "0502" but sets with "0501", as the following frames show.
        assertEquals("0502000059C00000000000000000", TestSupport.lastFrame(device));
        TestSupport.click(screen.findViewById(R.id.auto_ll));
        // On this screen option 1 is sent as 1C and option 0 as AC, as the two format picks below
        // show.
        TestSupport.pickOption(1);
        assertEquals("05010100001C", TestSupport.lastFrame(device));
        TestSupport.click(screen.findViewById(R.id.format_ll));
        TestSupport.pickOption(0);
        assertEquals("0501030000AC", TestSupport.lastFrame(device));
        TestSupport.click(screen.findViewById(R.id.format_ll));
        TestSupport.pickOption(1);
        assertEquals("05010300001C", TestSupport.lastFrame(device));
        TestSupport.click(screen.findViewById(R.id.time_date_ll));
        pickTime(at(8, 30, 15));
        // The picked date and time appear as decimal digit pairs: two-digit year, month, day,
        // hour, minute and second.
        assertEquals("0501020100261217083015C0", TestSupport.lastFrame(device));

        // Mode byte 01 shows automatic, and format byte 00 shows year-month-day. Automatic mode
        // also hides the manual time row.
        TestSupport.reply(device, "050200005901" + "00" + "261217083015");
        assertEquals(screen.getString(R.string.function_automatic), text(screen, R.id.auto_tv));
        assertEquals(screen.getString(R.string.function_year_month_day), text(screen, R.id.format_tv));
        assertEquals("2026-12-17 08:30:15", text(screen, R.id.time_date_tv));
        assertEquals(View.GONE, screen.findViewById(R.id.time_date_ll).getVisibility());

        // Mode 00 with format 01 shows manual and month-day-year, and the time row comes back.
        TestSupport.reply(device, "050200005900" + "01" + "261217093000");
        assertEquals(screen.getString(R.string.function_manually), text(screen, R.id.auto_tv));
        assertEquals(screen.getString(R.string.function_month_day_year), text(screen, R.id.format_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.time_date_ll).getVisibility());
    }

    /**
     * One timing screen: both pickers send their group with the picked HHmm, and a status reply
     * fills both rows.
     */
    private void checkTiming(Class<? extends Activity> type, String set, String query, int one, int two, int oneText, int twoText) {
        // The query frame uses the query prefix, which on each timing screen is one step above its
        // set prefix (0503 against 0502 for timed arm).
        Activity screen = TestSupport.start(type, device, null, null);
        assertEquals(query + QUERY_TAIL, TestSupport.lastFrame(device));
        TestSupport.click(screen.findViewById(one));
        pickTime(at(21, 30, 0));
        // Group 01 gets the picked hour and minute as "2130". Group 02 below shows zero padding:
        // 06:05 becomes "0605".
        assertEquals(set + "0101002130C0", TestSupport.lastFrame(device));
        TestSupport.click(screen.findViewById(two));
        pickTime(at(6, 5, 0));
        assertEquals(set + "0201000605C0", TestSupport.lastFrame(device));
        // The reply carries 0745 and 0830, which fill the first and second rows as "07:45" and
        // "08:30".
        TestSupport.reply(device, query + "00005907450830");
        assertEquals("07:45", text(screen, oneText));
        assertEquals("08:30", text(screen, twoText));
    }

    @Test
    public void timedArmDisarmAndHomeArmSendBothTimesAndShowTheReply() {
        checkTiming(TimingArmActivity.class, "0502", "0503", R.id.timing_arm_one_ll, R.id.timing_arm_two_ll,
                R.id.timing_arm_one_tv, R.id.timing_arm_two_tv);
        checkTiming(TimingUnArmActivity.class, "0503", "0504", R.id.timing_un_arm_one_ll, R.id.timing_un_arm_two_ll,
                R.id.timing_un_arm_one_tv, R.id.timing_un_arm_two_tv);
        checkTiming(TimingHomeArmActivity.class, "0504", "0505", R.id.timing_home_arm_one_ll, R.id.timing_home_arm_two_ll,
                R.id.timing_home_arm_one_tv, R.id.timing_home_arm_two_tv);
    }

    @Test
    public void systemSettingsSendSwitchesAndShowTheReply() {
        SystemSettingActivity screen = TestSupport.start(SystemSettingActivity.class, device, null, null);
        // The settings screen queries with "0600" on start.
        assertEquals("0600" + QUERY_TAIL, TestSupport.lastFrame(device));
        int[] switches = {R.id.power_cut_switch_button, R.id.arm_notification_button, R.id.power_low_button,
                R.id.wireless_button, R.id.gsm_button};
        for (int i = 0; i < switches.length; i++) {
            ((SwitchButton) screen.findViewById(switches[i])).setChecked(true);
            // Switch i sends "06020" + (i+1) + "00001C". For example, the GSM switch, i = 4, sends
            // "060205" followed by "00001C".
            assertEquals("06020" + (i + 1) + "00001C", TestSupport.lastFrame(device));
        }

        // Counting writes before the reply proves that setting the switches from a reply writes no
        // frames back.
        int writes = device.getWrittenData().size();
        TestSupport.reply(device, "06000000590110" + "10" + "1234" + "32");
        assertFalse(((SwitchButton) screen.findViewById(R.id.power_cut_switch_button)).isChecked());
        assertTrue(((SwitchButton) screen.findViewById(R.id.arm_notification_button)).isChecked());
        assertTrue(((SwitchButton) screen.findViewById(R.id.power_low_button)).isChecked());
        assertFalse(((SwitchButton) screen.findViewById(R.id.wireless_button)).isChecked());
        assertTrue(((SwitchButton) screen.findViewById(R.id.gsm_button)).isChecked());
        assertEquals("1234", text(screen, R.id.password_tv));
        // The password from the reply is also stored under MAC + "password", the key the SMS
        // control screen reads.
        assertEquals("1234", SPUtils.getInstance().getString(TestSupport.MAC + "password"));
        // The last reply byte, 32, is shown as volume "50".
        assertEquals("50", text(screen, R.id.volume_tv));
        assertEquals(writes, device.getWrittenData().size());

        TestSupport.click(screen.findViewById(R.id.volume_ll));
        TestSupport.pickOption(79);
        assertEquals("060501000050C0", TestSupport.lastFrame(device));
    }

    @Test
    public void passwordMustHaveFourDigits() {
        SystemSettingActivity screen = TestSupport.start(SystemSettingActivity.class, device, null, null);
        int writes = device.getWrittenData().size();
        // A three-digit password gets a toast and writes nothing.
        TestSupport.click(screen.findViewById(R.id.password_ll));
        TestSupport.confirm("123");
        assertEquals(screen.getString(R.string.function_password_in_four), ShadowToast.getTextOfLatestToast());
        assertEquals(writes, device.getWrittenData().size());

        TestSupport.click(screen.findViewById(R.id.password_ll));
        TestSupport.confirm("4321");
        // A four-digit password is sent as its digits inside the frame, and the echoed reply
        // updates both the row and the stored password.
        assertEquals("06040100004321C0", TestSupport.lastFrame(device));
        TestSupport.reply(device, "06040100004321C0");
        assertEquals("4321", text(screen, R.id.password_tv));
        assertEquals("4321", SPUtils.getInstance().getString(TestSupport.MAC + "password"));
    }

    @Test
    public void hostPhoneOfAStoredGsmHostRemovesThatHostAfterAsking() {
        HostModel host = new HostModel();
        host.hostName = "Garage";
        host.hostNumber = "13800138000";
        host.hostPassword = "1234";
        // A GSM host whose number will be typed as the WiFi host's phone.
        GreenDaoHelper.getDaoSession().getHostModelDao().save(host);
        SystemSettingActivity screen = TestSupport.start(SystemSettingActivity.class, device, null, null);

        TestSupport.click(screen.findViewById(R.id.phone_ll));
        // Typing the stored host's number asks a second question, and the host survives until it
        // is confirmed.
        TestSupport.confirm("13800138000");
        assertEquals(1, GreenDaoHelper.getDaoSession().getHostModelDao().count());
        // Confirming removes the host and keeps the number as the phone, both on screen and in
        // SPUtils.
        TestSupport.confirm(null);
        assertEquals(0, GreenDaoHelper.getDaoSession().getHostModelDao().count());
        assertEquals("13800138000", text(screen, R.id.phone_tv));
        assertEquals("13800138000", SPUtils.getInstance().getString(TestSupport.MAC + "phone"));

        TestSupport.click(screen.findViewById(R.id.phone_ll));
        // A number with no matching host is stored after a single confirm.
        TestSupport.confirm("13900139000");
        assertEquals("13900139000", SPUtils.getInstance().getString(TestSupport.MAC + "phone"));
    }
}
