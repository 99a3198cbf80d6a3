/*
 * Lets the user set two scheduled times on the device and shows the times the device reports.
 * onCreate binds the views, reads the device from the intent and builds two pickers that show only
 * hours and minutes. onResume sends a query command, and confirming either picker sends a set
 * command for that picker's slot. Every command goes through sendCommand, which writes a two-entry
 * map to mDevice, and replies arrive in didReceiveData, which fills the two labels. The progress
 * HUD is shown before each write and dismissed on the next reply, so the send and receive paths
 * share it.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Time;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.TimeUtils;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.opensource.appkit.ChefilModule.Common.DecodeZL;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.utils.HexStrUtils;
import com.jaeger.library.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class TimingUnArmActivity extends GosControlModuleBaseActivity {

    @BindView(R.id.timing_un_arm_one_tv)
    TextView mTimingUnArmOneTv;
    @BindView(R.id.timing_un_arm_one_ll)
    LinearLayout mTimingUnArmOneLl;
    @BindView(R.id.timing_un_arm_two_tv)
    TextView mTimingUnArmTwoTv;
    @BindView(R.id.timing_un_arm_two_ll)
    LinearLayout mTimingUnArmTwoLl;
    private SVProgressHUD mSVProgressHUD;
    private GizWifiDevice mDevice;
    private TimePickerView mTimePickerViewOne;
    private TimePickerView mTimePickerViewTwo;
    /**
     * Log tag for this screen; sendCommand logs under a different tag.
     */
    private static String TAG = "TimingUnArmActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_un_arm);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color), 0);
        // Must follow setContentView so the bound views exist; the picker callbacks and
        // didReceiveData both write to those views.
        ButterKnife.bind(this);
        initActionBar();
        // Runs before initOptionPicker and before onResume, because the picker callbacks and
        // searchStatus both show this HUD.
        initHUD();
        initDevice();
        initOptionPicker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries the device each time the screen returns to the foreground, so the shown times
        // come from the device and are not kept from an earlier visit.
        searchStatus();
    }

    private void initActionBar() {
        setActionBar(true, true, getString(R.string.function_schedule_un_arm));
    }

    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initDevice() {
        // A missing "GizWifiDevice" extra leaves mDevice null and the next line throws, so this
        // screen can only be opened with that extra.
        mDevice = getIntent().getParcelableExtra("GizWifiDevice");
        // Registers the inherited listener field on the device so device callbacks reach this
        // activity.
        mDevice.setListener(gizWifiDeviceListener);
        Log.i("Apptest", mDevice.getDid());
    }

    private void initOptionPicker() {
        // Picker for the first slot: the type array shows only the hour and minute columns, the
        // labels are blank and the title bar uses the status colour.
        mTimePickerViewOne = new TimePickerView.Builder(TimingUnArmActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The HUD stays up until didReceiveData dismisses it on the next reply.
                mSVProgressHUD.show();
                // The same time in two formats: the compact form goes into the command, and the
                // colon form is shown to the user.
                String dateString24 = TimeUtils.date2String(date, new SimpleDateFormat("HHmm", Locale.getDefault()));
                String dateString60 = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                Log.i(TAG, "dateString = " + dateString24);
                // The label changes at once, before any reply, and a later status reply may
                // overwrite it.
                mTimingUnArmOneTv.setText(dateString60);
                StringBuilder stringBuilder = new StringBuilder();
                // Fixed prefix for slot one, then the time and a trailing C; for 07:30 the text is
                // 0503010100 followed by 0730C.
                stringBuilder.append("0503010100");
                stringBuilder.append(dateString24 + "C");
                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setTitleBgColor(ContextCompat.getColor(this, (R.color.status_color)))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();
        // Same as the first picker, except that it updates the second label and its prefix
        // 0503020100 differs from slot one's only in the third byte pair.
        mTimePickerViewTwo = new TimePickerView.Builder(TimingUnArmActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mSVProgressHUD.show();
                String dateString24 = TimeUtils.date2String(date, new SimpleDateFormat("HHmm", Locale.getDefault()));
                String dateString60 = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                Log.i(TAG, "dateString = " + dateString24);
                mTimingUnArmTwoTv.setText(dateString60);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("0503020100");
                stringBuilder.append(dateString24 + "C");
                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setTitleBgColor(ContextCompat.getColor(this, (R.color.status_color)))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();
    }

    private void searchStatus() {
        mSVProgressHUD.show();
        StringBuilder stringBuilder = new StringBuilder();
        // The query is built from three fixed hex pieces; didReceiveData treats a reply whose
        // DecodeZL.fiveMo value is 59 as the answer to this query.
        stringBuilder.append("0504");
        stringBuilder.append("0000");
        stringBuilder.append("59C00000000000000000");
        Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
        sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }

    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
        // Any reply, success or failure, closes the HUD opened by a send.
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            // Replies with no "data" entry, or whose DecodeZL.oneMo value is not 05, are ignored
            // silently.
            if (dataMap.get("data") != null) {
                // Unchecked cast: the data entry is taken as a map from names to byte arrays, and
                // its ZHILING entry is turned back into a hex string.
                ConcurrentHashMap<String, byte[]> cmdzl = (ConcurrentHashMap<String, byte[]>) dataMap.get("data");
                String zlStr = HexStrUtils.bytesToHexString(cmdzl.get("ZHILING"));
                Log.i(TAG, "zlStr = " + zlStr);
                if (DecodeZL.oneMo(zlStr).equals("05")) {
                    if (DecodeZL.fiveMo(zlStr).equals("59")) {
                        // An empty decoded time leaves the current label unchanged, so a slot that
                        // decodes as blank keeps whatever is shown.
                        if (!DecodeZL.timeOneMo(zlStr).isEmpty()) {
                            mTimingUnArmOneTv.setText(DecodeZL.timeOneMo(zlStr));
                        }
                        if (!DecodeZL.timeTwoMo(zlStr).isEmpty()) {
                            mTimingUnArmTwoTv.setText(DecodeZL.timeTwoMo(zlStr));
                        }
                    } else {
                        // Any other 05 reply, such as the one that follows a set command, shows a
                        // success message.
                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                    }
                }
            }
        } else {
            // A non-success error code shows the failure message, and the labels keep whatever the
            // picker set.
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
        }
    }

    @OnClick({R.id.timing_un_arm_one_ll, R.id.timing_un_arm_two_ll})
    public void onViewClicked(View view) {
        // Each row opens its own picker; the null checks matter only if a click arrives before
        // initOptionPicker has run.
        switch (view.getId()) {
            case R.id.timing_un_arm_one_ll:
                if (mTimePickerViewOne != null) {
                    mTimePickerViewOne.show();
                }
                break;
            case R.id.timing_un_arm_two_ll:
                if (mTimePickerViewTwo != null) {
                    mTimePickerViewTwo.show();
                }
                break;
        }
    }

    /**
     * Builds a fresh map that holds both key/value pairs and writes it to the device; every
     * command on this screen passes "GN" with 8 and the hex bytes under ZHILING.
     */
    private void sendCommand(String cmd1, Object value1, String cmd2, Object value2) {
        // If either value is null, the command is dropped silently and the HUD shown by the caller
        // stays up until some other reply arrives.
        if (value1 == null || value2 == null) {
            return;
        }
        ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<String, Object>();
        hashMap.put(cmd1, value1);
        hashMap.put(cmd2, value2);
        mDevice.write(hashMap, 5);
        Log.i("liang", "下发命令：" + hashMap.get(cmd2).toString());
    }
}
