package com.gizwits.opensource.appkit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo.RecordModel;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.utils.HexStrUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the user and the device for the screen tests.
 */
public class TestSupport {
    public static final String MAC = "ACCF23B0A1C2";

    /**
     * utilcode keeps its application and preferences in statics, which outlive the application
     * of one test: point them at this test's and start from empty preferences.
     */
    public static void resetUtils() {
        try {
            Field app = Utils.class.getDeclaredField("sApp");
            app.setAccessible(true);
            app.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SPUtils.getInstance().clear();
    }

    /**
     * One bound device in the SDK's list, as the launcher finds it.
     */
    public static GizWifiDevice bindDevice() {
        resetUtils();
        GizWifiSDK.sharedInstance().getDeviceList().clear();
        GizWifiDevice device = new GizWifiDevice("did-1", MAC, "Alarm host");
        GizWifiSDK.sharedInstance().getDeviceList().add(device);
        return device;
    }

    public static <T extends Activity> T start(Class<T> screen, GizWifiDevice device, String key, java.io.Serializable extra) {
        return open(screen, device, key, extra).get();
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> screen, GizWifiDevice device, String key, java.io.Serializable extra) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GizWifiDevice", device);
        intent.putExtras(bundle);
        if (key != null) {
            intent.putExtra(key, extra);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /**
     * Opens the screen that the one under has just started, which pauses and stops under it.
     */
    public static <T extends Activity> ActivityController<T> openFrom(ActivityController<?> under, Class<T> screen) {
        Intent intent = shadowOf(under.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        under.pause();
        ActivityController<T> top = Robolectric.buildActivity(screen, intent).setup();
        under.stop();
        idle();
        return top;
    }

    /**
     * Goes back from the top screen to the one under it.
     */
    public static void back(ActivityController<?> top, ActivityController<?> under) {
        top.get().finish();
        top.pause();
        under.restart().resume();
        top.stop().destroy();
        idle();
    }

    /**
     * The tiles of the given page of a control screen.
     */
    public static ViewGroup tiles(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (ViewGroup) fragment.getView().findViewById(R.id.afl_cotent);
            }
        }
        throw new AssertionError(page + " not shown");
    }

    /**
     * Runs what the main thread has pending, layout passes included.
     */
    public static void idle() {
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The frame of the app's last write, as hex.
     */
    public static String lastFrame(GizWifiDevice device) {
        List<ConcurrentHashMap<String, Object>> written = device.getWrittenData();
        ConcurrentHashMap<String, Object> last = written.get(written.size() - 1);
        return HexStrUtils.bytesToHexString((byte[]) last.get("ZHILING"));
    }

    /**
     * The device reports its mode (GN) and chime (BEIYONG_KG2).
     */
    public static void report(GizWifiDevice device, Object gn, boolean chime) {
        ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<>();
        data.put("GN", gn);
        data.put("BEIYONG_KG2", chime);
        device.report(data);
        idle();
    }

    /**
     * The device answers with the frame given as hex.
     */
    public static void reply(GizWifiDevice device, String frame) {
        ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<>();
        data.put("ZHILING", HexStrUtils.hexStringToBytes(frame));
        device.report(data);
        idle();
    }

    public static <V extends View> List<V> findAll(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    public static TextView findText(View root, String text) {
        for (TextView view : findAll(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Confirms the material dialog on screen, typing input first when it is not null.
     */
    public static void confirm(String input) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (input != null) {
            dialog.getInputEditText().setText(input);
        }
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Picks entry index of the option picker on screen and confirms it.
     */
    public static void pickOption(int index) {
        Dialog dialog = latestDialog();
        findAll(dialog.getWindow().getDecorView(), NumberPicker.class).get(0).setValue(index);
        click(findText(dialog.getWindow().getDecorView(), "OK"));
    }

    /**
     * The mipmap an ImageView shows.
     */
    public static int imageOf(View image) {
        return shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * The texts of R.id.text in the rows a list shows.
     */
    public static List<String> rows(RecyclerView list) {
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return rows;
    }

    public static RecordModel record(String number, String name, long time) {
        RecordModel record = new RecordModel();
        record.recordName = name;
        record.recordTime = time;
        record.recordType = "function_list_arm";
        record.recordNumber = number;
        GreenDaoHelper.getDaoSession().getRecordModelDao().save(record);
        return record;
    }

    /**
     * Drives a records page (button R.id.btn_host_type and list R.id.list) of the host with the
     * given number: all its records newest first, one day picked, then all deleted by a long press.
     */
    public static void checkRecordsPage(View page, String number) {
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 2, 9, 0, 0);
        record(number, "day 1 09:00", day.getTimeInMillis() - 24 * 3600 * 1000L);
        record(number, "day 2 09:00", day.getTimeInMillis());
        record(number, "day 2 18:00", day.getTimeInMillis() + 9 * 3600 * 1000L);
        record("another host", "other 10:00", day.getTimeInMillis());
        // The page loads when it becomes the visible one.
        ((android.support.v4.view.ViewPager) page.getRootView().findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.list);
        assertEquals(Arrays.asList("day 2 18:00", "day 2 09:00", "day 1 09:00"), rows(list));

        click(page.findViewById(R.id.btn_host_type));
        Dialog picker = latestDialog();
        findAll(picker.getWindow().getDecorView(), DatePicker.class).get(0).updateDate(2026, Calendar.MARCH, 2);
        click(findText(picker.getWindow().getDecorView(), "OK"));
        assertEquals("2026-03-02", ((TextView) page.findViewById(R.id.btn_host_type)).getText().toString());
        assertEquals(Arrays.asList("day 2 18:00", "day 2 09:00"), rows(list));

        list.getChildAt(0).performLongClick();
        idle();
        confirm(null);
        assertEquals(0, rows(list).size());
        List<RecordModel> left = GreenDaoHelper.getDaoSession().getRecordModelDao().loadAll();
        assertEquals(1, left.size());
        assertEquals("another host", left.get(0).recordNumber);

        // The page's view taken down and put back again keeps its date button working.
        FragmentManager fragments = ((FragmentActivity) page.getContext()).getSupportFragmentManager();
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment.getView() != null && fragment.getView().findViewById(R.id.btn_host_type) != null) {
                fragments.beginTransaction().detach(fragment).commitNow();
                fragments.beginTransaction().attach(fragment).commitNow();
                click(fragment.getView().findViewById(R.id.btn_host_type));
                assertNotSame(picker, latestDialog());
                fragments.beginTransaction().detach(fragment).commitNow();
            }
        }
    }
}
