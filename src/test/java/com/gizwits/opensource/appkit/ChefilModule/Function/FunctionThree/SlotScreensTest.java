/*
 * Robolectric tests for a WiFi host's three slot lists (remotes, detectors and phone numbers) and
 * the manager screen of each slot. A list screen sends its query frame on start. Its reply seeds
 * the matching GreenDao table with one model per slot and marks the slots present. The managers
 * are started with a model loaded from that table, so the list must run first in each test. Each
 * manager test checks the frames its controls write, what a reply shows, and that a confirmed name
 * is persisted. The persisted name is read back after detachAll so the value comes from the
 * database, not a cached entity.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector.DetectorListActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector.DetectorManagerActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector.DetectorModel;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber.PhoneNumberActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber.PhoneNumberListActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber.PhoneNumberModel;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl.RemoteListActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl.RemoteManagerActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl.RemoteModel;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.TestSupport;
import com.gizwits.opensource.appkit.gen.DaoSession;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The slot lists of a WiFi host and their managers: remotes, detectors and phone numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotScreensTest {
    /**
     * Appended to a slot's command prefix, this forms the query frame sent when a list or manager
     * screen starts.
     */
    private static final String QUERY_TAIL = "000059C00000000000000000";

    private GizWifiDevice device;
    /**
     * Every test reads the seeded slot models from this session's DAOs.
     */
    private DaoSession session;

    @Before
    public void setUp() {
        device = TestSupport.bindDevice();
        session = GreenDaoHelper.getDaoSession();
    }

    private static boolean checked(android.app.Activity activity, int id) {
        return ((SwitchButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void remoteListSeedsEightSlotsAndMarksThePresentOnes() {
        RemoteListActivity list = TestSupport.start(RemoteListActivity.class, device, null, null);
        // The remote list queries with "0109" on start.
        assertEquals("0109" + QUERY_TAIL, TestSupport.lastFrame(device));
        // Remotes 1 and 3 are present.
        TestSupport.reply(device, "0109000059A0");
        List<RemoteModel> remotes = session.getRemoteModelDao().loadAll();
        assertEquals(8, remotes.size());
        for (RemoteModel remote : remotes) {
            boolean present = remote.remoteIndex.equals("1") || remote.remoteIndex.equals("3");
            // Presence also picks the icon: selected for present remotes, plain for the rest.
            assertEquals(present, remote.remoteIsHave);
            assertEquals(present ? R.mipmap.delete_fitting_select : R.mipmap.delete_fitting, remote.remoteImageResource);
        }
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list);
        assertEquals(8, TestSupport.rows(rows).size());
        // Child 2 is the third row, so the manager opens with remote "3".
        TestSupport.click(rows.getChildAt(2));
        Intent manager = shadowOf(list).getNextStartedActivity();
        assertEquals(RemoteManagerActivity.class.getName(), manager.getComponent().getClassName());
        assertEquals("3", ((RemoteModel) manager.getSerializableExtra("remoteModel")).remoteIndex);
    }

    @Test
    public void remoteManagerSendsItsFramesAndShowsTheReply() {
        TestSupport.start(RemoteListActivity.class, device, null, null);
        // The remote list is started only to seed the table. The first slot is remote 1, and its
        // manager frames begin "0101".
        RemoteModel remote = session.getRemoteModelDao().loadAll().get(0);
        RemoteManagerActivity manager = TestSupport.start(RemoteManagerActivity.class, device, "remoteModel", remote);
        assertEquals("0101" + QUERY_TAIL, TestSupport.lastFrame(device));

        int writes = device.getWrittenData().size();
        // A status reply sets the three switches and writes nothing back, as the unchanged count
        // shows.
        TestSupport.reply(device, "0101000059010001");
        assertTrue(checked(manager, R.id.delay_arm_switch_button));
        assertFalse(checked(manager, R.id.alarm_switch_button));
        assertTrue(checked(manager, R.id.arm_un_arm_button));
        assertEquals(writes, device.getWrittenData().size());

        ((SwitchButton) manager.findViewById(R.id.alarm_switch_button)).setChecked(true);
        // A switch turned on ends its frame in 1C and one turned off ends in AC. Alarm uses item
        // 02 and arm/unarm uses item 03.
        assertEquals("01010202001C", TestSupport.lastFrame(device));
        ((SwitchButton) manager.findViewById(R.id.arm_un_arm_button)).setChecked(false);
        assertEquals("0101020300AC", TestSupport.lastFrame(device));

        TestSupport.click(manager.findViewById(R.id.add_ll));
        TestSupport.confirm(null);
        // Add and delete each need a confirmation, and send action 01 or 03 padded with zeros.
        assertEquals("0101010000C00000000000000000", TestSupport.lastFrame(device));
        TestSupport.click(manager.findViewById(R.id.delete_ll));
        TestSupport.confirm(null);
        assertEquals("0101030000C00000000000000000", TestSupport.lastFrame(device));
        // A reply with the delete prefix gives the success toast.
        TestSupport.reply(device, "01010300");
        assertEquals(manager.getString(R.string.common_get_operate_success), ShadowToast.getTextOfLatestToast());

        TestSupport.click(manager.findViewById(R.id.name_ll));
        // An empty name is refused with a toast.
        TestSupport.confirm("");
        assertEquals(manager.getString(R.string.common_no_empty), ShadowToast.getTextOfLatestToast());
        TestSupport.click(manager.findViewById(R.id.name_ll));
        TestSupport.confirm("Front door");
        assertEquals("Front door", ((TextView) manager.findViewById(R.id.name_tv)).getText().toString());
        // A confirmed name updates both the row and the action bar title.
        assertEquals("Front door", manager.getActionBar().getTitle());
        // detachAll clears the DAO's cached entities, so load reads the stored name.
        session.getRemoteModelDao().detachAll();
        assertEquals("Front door", session.getRemoteModelDao().load(remote.id).remoteName);
    }

    @Test
    public void detectorListSeeds45SlotsAndMarksThePresentOnes() {
        TestSupport.start(DetectorListActivity.class, device, null, null);
        // The detector list queries with "0264" on start.
        assertEquals("0264" + QUERY_TAIL, TestSupport.lastFrame(device));
        // Detectors 1 and 45 are present.
        TestSupport.reply(device, "0264000059800000000008");
        List<DetectorModel> detectors = session.getDetectorModelDao().loadAll();
        assertEquals(45, detectors.size());
        for (DetectorModel detector : detectors) {
            boolean present = detector.detectorIndex.equals("1") || detector.detectorIndex.equals("45");
            // The detector index is the failure message, so a wrong slot is named when the check
            // fails.
            assertEquals(detector.detectorIndex, present, detector.detectorIsHave);
            assertEquals(present ? R.mipmap.delete_detector_select : R.mipmap.delete_detector, detector.detectorImageResource);
        }
    }

    @Test
    public void detectorManagerSendsTypeLocationSwitchesAndShowsTheReply() {
        TestSupport.start(DetectorListActivity.class, device, null, null);
        // Detector "12" is chosen so the frame prefix shows the slot number in hex: 12 is 0C,
        // giving "020C".
        DetectorModel detector = session.getDetectorModelDao().queryBuilder().where(
                com.gizwits.opensource.appkit.gen.DetectorModelDao.Properties.DetectorIndex.eq("12")).unique();
        DetectorManagerActivity manager = TestSupport.start(DetectorManagerActivity.class, device, "detectorModel", detector);
        assertEquals("020C" + QUERY_TAIL, TestSupport.lastFrame(device));

        TestSupport.click(manager.findViewById(R.id.type_ll));
        // Option n is sent as n+1 before C: option 2 sends 3C and option 7 sends 8C.
        TestSupport.pickOption(2);
        assertEquals("020C0201003C", TestSupport.lastFrame(device));
        TestSupport.click(manager.findViewById(R.id.location_ll));
        TestSupport.pickOption(7);
        assertEquals("020C0202008C", TestSupport.lastFrame(device));
        ((SwitchButton) manager.findViewById(R.id.delay_alarm_switch_button)).setChecked(true);
        assertEquals("020C0203001C", TestSupport.lastFrame(device));

        // This reply shows doorbell as the type, fire alarm as the location, and delay alarm on
        // with alarm off.
        TestSupport.reply(device, "020C00005905020100");
        assertEquals(manager.getString(R.string.function_doorbell), ((TextView) manager.findViewById(R.id.type_tv)).getText().toString());
        assertEquals(manager.getString(R.string.function_fire_alarm), ((TextView) manager.findViewById(R.id.location_tv)).getText().toString());
        assertTrue(checked(manager, R.id.delay_alarm_switch_button));
        assertFalse(checked(manager, R.id.alarm_switch_button));

        // As on the remote manager, add and delete each need a confirm and send action 01 or 03
        // padded with zeros.
        TestSupport.click(manager.findViewById(R.id.add_ll));
        TestSupport.confirm(null);
        assertEquals("020C010000C00000000000000000", TestSupport.lastFrame(device));
        TestSupport.click(manager.findViewById(R.id.delete_ll));
        TestSupport.confirm(null);
        assertEquals("020C030000C00000000000000000", TestSupport.lastFrame(device));

        TestSupport.click(manager.findViewById(R.id.name_ll));
        TestSupport.confirm("Kitchen");
        // The name is read back from the database after detachAll.
        session.getDetectorModelDao().detachAll();
        assertEquals("Kitchen", session.getDetectorModelDao().load(detector.id).detectorName);
    }

    @Test
    public void phoneListFillsEachSlotFromItsReplyAndRebuildsAfterTheLast() {
        PhoneNumberListActivity list = TestSupport.start(PhoneNumberListActivity.class, device, null, null);
        // The phone list queries with "0300" on start, and then takes one reply per slot from 1 to
        // 9.
        assertEquals("0300" + QUERY_TAIL, TestSupport.lastFrame(device));
        // Slot 1 carries a number, shown as alias "13800138000". In these frames each 0 digit
        // appears as A, as "13800" becoming 138AA in the editor test.
        TestSupport.reply(device, "030100005913800138AAAC");
        for (int slot = 2; slot <= 9; slot++) {
            // Only slot 7 carries a number. The others reply with a bare C and end up with an
            // empty alias.
            TestSupport.reply(device, "030" + slot + "000059" + (slot == 7 ? "5551234C" : "C"));
        }
        List<PhoneNumberModel> slots = session.getPhoneNumberModelDao().loadAll();
        // After the reply for the last slot there are nine models. The icon tells a filled slot
        // from an empty one, and slots 7 and 8 use the message-list icons.
        assertEquals(9, slots.size());
        assertEquals("13800138000", slots.get(0).phoneNumberAlias);
        assertEquals(R.mipmap.function_three_phonelist_select, slots.get(0).phoneNumberImageResource);
        assertEquals("", slots.get(1).phoneNumberAlias);
        assertEquals(R.mipmap.function_three_phonelist, slots.get(1).phoneNumberImageResource);
        assertEquals(R.mipmap.function_three_messagelist_select, slots.get(6).phoneNumberImageResource);
        assertEquals(R.mipmap.function_three_messagelist, slots.get(7).phoneNumberImageResource);

        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list);
        // The rows are read after idle, once the list has rebuilt from the seeded table.
        TestSupport.idle();
        assertEquals("13800138000", ((TextView) rows.getChildAt(0).findViewById(R.id.text_number)).getText().toString());
        assertEquals(R.mipmap.function_three_phonelist_select, TestSupport.imageOf(rows.getChildAt(0).findViewById(R.id.icon)));
    }

    @Test
    public void phoneEditorSendsTheNumberAndStoresTheConfirmedAlias() {
        TestSupport.start(PhoneNumberListActivity.class, device, null, null);
        // Model index 1 is slot 2, so its frames begin "0302".
        PhoneNumberModel slot = session.getPhoneNumberModelDao().loadAll().get(1);
        PhoneNumberActivity editor = TestSupport.start(PhoneNumberActivity.class, device, "phoneNumberModel", slot);

        TestSupport.click(editor.findViewById(R.id.add_ll));
        // The confirmed number "13800" is sent as 138AA followed by C.
        TestSupport.confirm("13800");
        assertEquals("0302010100138AAC", TestSupport.lastFrame(device));
        // The alias is stored only when the echoed reply arrives, and it is read back after
        // detachAll.
        TestSupport.reply(device, "0302010100138AAC");
        session.getPhoneNumberModelDao().detachAll();
        assertEquals("13800", session.getPhoneNumberModelDao().load(slot.id).phoneNumberAlias);

        TestSupport.click(editor.findViewById(R.id.delete_ll));
        // Delete needs a confirm and sends action 02 padded with zeros.
        TestSupport.confirm(null);
        assertEquals("0302020000C00000000000000000", TestSupport.lastFrame(device));

        TestSupport.click(editor.findViewById(R.id.name_ll));
        // The name is stored apart from the alias, in phoneNumberName, and shown in name_tv.
        TestSupport.confirm("Mum");
        session.getPhoneNumberModelDao().detachAll();
        assertEquals("Mum", session.getPhoneNumberModelDao().load(slot.id).phoneNumberName);
        assertEquals("Mum", ((TextView) editor.findViewById(R.id.name_tv)).getText().toString());
    }
}
