package com.gizwits.opensource.appkit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.opensource.appkit.utils.HexStrUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays the user and the device for the screen tests.
 */
public class TestSupport {
    public static final String MAC = "ACCF23B0A1C2";

    /**
     * One bound device in the SDK's list, as the launcher finds it.
     */
    public static GizWifiDevice bindDevice() {
        GizWifiSDK.sharedInstance().getDeviceList().clear();
        GizWifiDevice device = new GizWifiDevice("did-1", MAC, "Alarm host");
        GizWifiSDK.sharedInstance().getDeviceList().add(device);
        return device;
    }

    public static <T extends Activity> T start(Class<T> screen, GizWifiDevice device, String key, java.io.Serializable extra) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GizWifiDevice", device);
        intent.putExtras(bundle);
        if (key != null) {
            intent.putExtra(key, extra);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller.get();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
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
}
