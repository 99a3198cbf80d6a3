/*
 * Shows and edits four device timing values, and opens the sub-screens for the other timing rows.
 * On resume it registers the device listener and writes a status query. The reply reaches
 * didReceiveData, which parses four hex fields from the ZHILING bytes and shows each one as an
 * entry from the matching option list. Picking a value in any of the four pickers updates its
 * TextView at once and writes a command whose last field is the picked 1-based value. The progress
 * HUD is shared: each write shows it and the next received data dismisses it.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Time;

import android.content.Intent;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.opensource.appkit.ChefilModule.Common.DecodeZL;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.utils.HexStrUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base control activity supplies setActionBar, gizWifiDeviceListener and the didReceiveData
 * callback that is overridden here.
 */
public class TimeActivity extends GosControlModuleBaseActivity {
    private static String TAG = "TimeActivity";
    @BindView(R.id.system_time_ll)
    LinearLayout mSystemTimeLl;
    @BindView(R.id.timing_arm_ll)
    LinearLayout mTimingArmLl;
    @BindView(R.id.timing_un_arm_ll)
    LinearLayout mTimingUnArmLl;
    @BindView(R.id.timing_home_arm_ll)//在家布防
    LinearLayout mTimingHomeArmLl;
    @BindView(R.id.alarm_time_tv)//报警延迟
    TextView mAlarmTimeTv;
    @BindView(R.id.alarm_time_ll)
    LinearLayout mAlarmTimeLl;
    @BindView(R.id.delay_arm_tv)//布防延迟
    TextView mDelayArmTv;
    @BindView(R.id.delay_arm_ll)
    LinearLayout mDelayArmLl;
    @BindView(R.id.delay_alarm_tv)//报警延时
    TextView mDelayAlarmTv;
    @BindView(R.id.delay_alarm_ll)
    LinearLayout mDelayAlarmLl;
    @BindView(R.id.old_tv)
    TextView mOldTv;
    @BindView(R.id.old_ll)
    LinearLayout mOldLl;

    /**
     * Device passed in by the caller under the "GizWifiDevice" extra; every command write and
     * every child screen uses this same instance.
     */
    private GizWifiDevice mDevice;
    /**
     * Shown before each write and dismissed by the next didReceiveData call, whatever that call
     * carries, so one reply ends the wait for any pending command.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Option lists for the three seconds pickers (1 to 180) and the hours picker (1 to 48). The
     * entry at index i reads i+1 with its unit, and both the picker callbacks and didReceiveData
     * rely on that to map between index and device value.
     */
    private ArrayList<String> mStringArrayListOne;
    private ArrayList<String> mStringArrayListTwo;
    private ArrayList<String> mStringArrayListThree;
    private ArrayList<String> mStringArrayListFour;
    /**
     * Pickers are built once in onCreate and reused; each shows its own list and writes its own
     * command.
     */
    private OptionsPickerView mPickerViewOne;
    private OptionsPickerView mPickerViewTwo;
    private OptionsPickerView mPickerViewThree;
    private OptionsPickerView mPickerViewFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        StatusBarUtil.setColor(TimeActivity.this, getResources().getColor(R.color.status_color), 0); //状态
        ButterKnife.bind(TimeActivity.this);
        initActionBar();
        initHUD();
        initDevice();
        initOptionPickerData();
        initOptionPicker();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mDevice.setListener(gizWifiDeviceListener);
        searchStatus();
    }
    private void initActionBar() {
        setActionBar(true, true,
                getString(R.string.function_three_time));
    }

    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(TimeActivity.this);
    }
    private void initDevice() {
        // Read with the same key that onViewClicked uses when it passes the device on to the child
        // screens.
        mDevice = getIntent().getParcelableExtra("GizWifiDevice");
        Log.i("Apptest", mDevice.getDid());
    }
    //可选择输入框数据初始化
    private void initOptionPickerData() {
        mStringArrayListOne = new ArrayList<>();
        mStringArrayListTwo = new ArrayList<>();
        mStringArrayListThree = new ArrayList<>();
        mStringArrayListFour = new ArrayList<>();
        // At each position the three seconds lists get the same string object; for example i = 3
        // adds "3 " plus the seconds text at index 2 of all three.
        for (int i = 1; i <= 180; i++) {
            String string = i + " " + getString(R.string.common_seconds);
            mStringArrayListOne.add(string);//报警延迟
            mStringArrayListTwo.add(string);//布防延迟
            mStringArrayListThree.add(string);//报警延时
        }
        // The hours list is shorter, so its valid device values run only from 1 to 48.
        for (int i = 1; i <= 48; i++) {
            String string = i + " " + getString(R.string.common_hours);
            mStringArrayListFour.add(string);
        }
    }
    //可选择输入框初始化
    private void initOptionPicker() {
        mPickerViewOne = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The HUD stays up until didReceiveData runs. The TextView changes before the
                // device answers, and a later status reply overwrites it with the device's value.
                mSVProgressHUD.show();
                String string = mStringArrayListOne.get(options1);
                mAlarmTimeTv.setText(string);
                // The value is appended as two hex digits followed by "C". Example: picking the
                // first entry gives 1, so the string is "050501000001C" and the frame ends 01 C0.
                Integer integer = options1 + 1;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("05");
                stringBuilder.append("05");
                stringBuilder.append("01");
                stringBuilder.append("0000");
                // %02X gives two uppercase hex digits; the last entry, options1 = 179, becomes 180
                // and "B4", so the string is "0505010000B4C".
                stringBuilder.append(String.format("%02X", integer) + "C");
                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                // Sends the key "GN" with value 8 alongside the ZHILING bytes, both in one write.
                sendCommand("GN",8,
                        "ZHILING",
                        HexStrUtils.hexStringToBytes(stringBuilder.toString().trim())
                );
            }
        })
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();
        mPickerViewOne.setPicker(mStringArrayListOne);

        mPickerViewTwo = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSVProgressHUD.show();
                String string = mStringArrayListTwo.get(options1);
                mDelayArmTv.setText(string);
                // Same frame as the first picker except that the second field is 06; picking 10
                // seconds gives options1 = 9, value 10, hex "0A".
                Integer integer = options1 + 1;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("05");
                stringBuilder.append("06");
                stringBuilder.append("01");
                stringBuilder.append("0000");
                stringBuilder.append(String.format("%02X", integer) + "C");
                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                sendCommand("GN",8,
                        "ZHILING",
                        HexStrUtils.hexStringToBytes(stringBuilder.toString().trim())
                );
            }
        })
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();
        mPickerViewTwo.setPicker(mStringArrayListTwo);

        mPickerViewThree = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSVProgressHUD.show();
                String string = mStringArrayListThree.get(options1);
                mDelayAlarmTv.setText(string);
                // Differs from the two pickers above only in its second field, 07.
                Integer integer = options1 + 1;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("05");
                stringBuilder.append("07");
                stringBuilder.append("01");
                stringBuilder.append("0000");
                stringBuilder.append(String.format("%02X", integer) + "C");
                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                sendCommand("GN",8,
                        "ZHILING",
                        HexStrUtils.hexStringToBytes(stringBuilder.toString().trim())
                );
            }
        })
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();
        mPickerViewThree.setPicker(mStringArrayListThree);

        mPickerViewFour = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSVProgressHUD.show();
                String string = mStringArrayListFour.get(options1);
                mOldTv.setText(string);
                // Hours picker with second field 08: picking 48 hours gives options1 = 47 and
                // value 48, formatted "30", so the string is "050801000030C".
                Integer integer = options1 + 1;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("05");
                stringBuilder.append("08");
                stringBuilder.append("01");
                stringBuilder.append("0000");
                stringBuilder.append(String.format("%02X", integer) + "C");
                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                sendCommand("GN",8,
                        "ZHILING",
                        HexStrUtils.hexStringToBytes(stringBuilder.toString().trim())
                );
            }
        })
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();
        mPickerViewFour.setPicker(mStringArrayListFour);
    }
    private void searchStatus() {//显示状态
        // The query carries no chosen value. didReceiveData treats a reply whose fiveMo field is
        // "59" as the answer to it.
        mSVProgressHUD.show();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("05");
        stringBuilder.append("01");
        stringBuilder.append("0000");
        stringBuilder.append("59C00000000000000000");
        Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
        sendCommand("GN",8,
                "ZHILING",
                HexStrUtils.hexStringToBytes(stringBuilder.toString().trim())
        );
    }

    /**
     * 模组回传的信息
     */
    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device,
                                  ConcurrentHashMap<String, Object> dataMap, int sn) {
        // Dismissed first on every callback, success or not, so the success and error statuses
        // below replace the plain spinner.
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            // Data with no "data" entry, or with a first field other than "05", leaves the screen
            // unchanged apart from the dismissed HUD.
            if (dataMap.get("data") != null) {
                // The nested map's ZHILING value is cast to a byte array and turned back into a
                // hex string, so that the DecodeZL helpers can read fields from it.
                String byteStr = HexStrUtils.bytesToHexString((byte[]) ((ConcurrentHashMap) dataMap.get("data")).get("ZHILING"));
                Log.i(TAG, "zlStr = " + byteStr);
                String zhLeng = DecodeZL.oneMo(byteStr);
                if (zhLeng.equals("05")) {
                    String typeAndSub = DecodeZL.fiveMo(byteStr);
                    // Only the "59" reply carries values. Any other value in that field is taken
                    // as the answer to a write and shows a success status.
                    if (typeAndSub.equals("59")) {
                        // Each field is parsed as base 16; for example "B4" gives 180, which
                        // selects index 179, the "180 " plus seconds entry.
                        Integer integer1 = Integer.parseInt(DecodeZL.sixMo(byteStr), 16);
                        Integer integer2 = Integer.parseInt(DecodeZL.sevenMo(byteStr), 16);
                        Integer integer3 = Integer.parseInt(DecodeZL.eightMo(byteStr), 16);
                        Integer integer4 = Integer.parseInt(DecodeZL.nineMo(byteStr), 16);
                        Log.i(TAG, "integer1 = " + integer1);
                        Log.i(TAG, "integer2 = " + integer2);
                        Log.i(TAG, "integer3 = " + integer3);
                        Log.i(TAG, "integer4 = " + integer4);
                        // The first three values lie in 1..180 and the fourth in 1..48. A value
                        // outside its list, such as 0 for an unset timing, leaves its row as it was.
                        if (integer1 >= 1 && integer1 <= mStringArrayListOne.size()) {
                            mAlarmTimeTv.setText(mStringArrayListOne.get(integer1-1));
                        }
                        if (integer2 >= 1 && integer2 <= mStringArrayListTwo.size()) {
                            mDelayArmTv.setText(mStringArrayListTwo.get(integer2-1));
                        }
                        if (integer3 >= 1 && integer3 <= mStringArrayListThree.size()) {
                            mDelayAlarmTv.setText(mStringArrayListThree.get(integer3-1));
                        }
                        if (integer4 >= 1 && integer4 <= mStringArrayListFour.size()) {
                            mOldTv.setText(mStringArrayListFour.get(integer4-1));
                        }
                    }else {
                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                    }
                }
            }
        } else {
            // A failed callback shows the error status and leaves all four fields as they were.
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
        }
    }
    /**
     * Four rows open child screens and the other four open pickers. The child screens get the same
     * device under the "GizWifiDevice" key, and all of them use request code 1.
     */
    @OnClick({R.id.system_time_ll, R.id.timing_arm_ll, R.id.timing_un_arm_ll, R.id.timing_home_arm_ll,R.id.alarm_time_ll,R.id.delay_arm_ll,R.id.delay_alarm_ll,R.id.old_ll})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle mBundle;
        switch (view.getId()) {
            case R.id.system_time_ll:
                intent = new Intent(TimeActivity.this, SystemTimeActivity.class);
                mBundle = new Bundle();
                mBundle.putParcelable("GizWifiDevice", mDevice);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.timing_arm_ll:
                intent = new Intent(TimeActivity.this, TimingArmActivity.class);
                mBundle = new Bundle();
                mBundle.putParcelable("GizWifiDevice", mDevice);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.timing_un_arm_ll:
                intent = new Intent(TimeActivity.this, TimingUnArmActivity.class);
                mBundle = new Bundle();
                mBundle.putParcelable("GizWifiDevice", mDevice);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.timing_home_arm_ll:
                intent = new Intent(TimeActivity.this, TimingHomeArmActivity.class);
                mBundle = new Bundle();
                mBundle.putParcelable("GizWifiDevice", mDevice);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.alarm_time_ll:
                // The null checks matter only if a click arrives before initOptionPicker has run
                // in onCreate.
                if (mPickerViewOne != null) {
                    mPickerViewOne.show();
                }
                break;
            case R.id.delay_arm_ll:
                if (mPickerViewTwo != null) {
                    mPickerViewTwo.show();
                }
                break;
            case R.id.delay_alarm_ll:
                if (mPickerViewThree != null) {
                    mPickerViewThree.show();
                }
                break;

            case R.id.old_ll:
                if (mPickerViewFour!= null) {
                    mPickerViewFour.show();
                }
                break;
        }
    }
    /**
     * 下发命令
     */
    private void sendCommand(String key1, Object value1, String key2, Object value2) {
        // Returns without writing when either value is null, for example when hexStringToBytes
        // returned null. The HUD the caller showed then stays up until some other data arrives.
        if (value1 == null || value2 == null) {
            return;
        }
        // Both entries go into one map, so the device receives them in a single write call.
        ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<String, Object>();
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        mDevice.write(hashMap, 5);
        // Logs the byte array's toString result, not its hex contents.
        Log.i("liang", "下发命令：" + hashMap.get(key2).toString());
    }
}
