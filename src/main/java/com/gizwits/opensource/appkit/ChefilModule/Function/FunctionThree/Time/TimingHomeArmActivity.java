/*
 * Lets the user view and set two home-arming times on a Gizwits device through hex-encoded command
 * frames. searchStatus runs on every resume and sends a query whose second byte is 05. The reply
 * reaches didReceiveData, which hex-encodes the ZHILING bytes, checks the type and status through
 * DecodeZL, and fills both labels. Each row opens its own hour-minute picker, and that picker
 * sends a set frame with type 04 and its slot number. All writes go through sendCommand, and the
 * next data callback dismisses the progress HUD shown before each write.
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

public class TimingHomeArmActivity extends GosControlModuleBaseActivity {


    /**
     * Labels show the slot times as HH:mm; the rows are the tap targets handled by onViewClicked.
     */
    @BindView(R.id.timing_home_arm_one_tv)
    TextView mTimingHomeArmOneTv;
    @BindView(R.id.timing_home_arm_one_ll)
    LinearLayout mTimingHomeArmOneLl;
    @BindView(R.id.timing_home_arm_two_tv)
    TextView mTimingHomeArmTwoTv;
    @BindView(R.id.timing_home_arm_two_ll)
    LinearLayout mTimingHomeArmTwoLl;


    /**
     * A single HUD serves the query and both set paths, and the next data callback of any kind
     * dismisses it.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Both pickers are created in initOptionPicker and differ only in slot number and target
     * label.
     */
    private TimePickerView mTimePickerViewOne;
    private TimePickerView mTimePickerViewTwo;
    /**
     * Comes from the launching Intent and is written to by sendCommand, so it must be set before
     * onResume triggers searchStatus.
     */
    private GizWifiDevice mDevice;

    private static String TAG = TimingHomeArmActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_home_arm);
        StatusBarUtil.setColor(TimingHomeArmActivity.this, getResources().getColor(R.color.status_color), 0);

        // Views are bound through TimingHomeArmActivity_ViewBinding before any callback can write
        // to the labels.
        ButterKnife.bind(this);

        // The HUD and the device are prepared here because onResume, which runs after onCreate,
        // immediately shows the HUD and writes to mDevice.
        initActionBar();
        initHUD();
        initDevice();
        initOptionPicker();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Querying on every resume refreshes both labels from the device each time the screen
        // comes back into view.
        searchStatus();
    }

    private void initActionBar() {
        setActionBar(true,true, getString(R.string.function_schedule_home_arm));
    }

    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initDevice() {
        Intent intent = getIntent();
        // The Intent must carry the device under the key GizWifiDevice, since the next line calls
        // a method on it.
        mDevice = intent.getParcelableExtra("GizWifiDevice");

        mDevice.setListener(gizWifiDeviceListener);

        Log.i("Apptest", mDevice.getDid());
    }

    private void initOptionPicker() {
        mTimePickerViewOne = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mSVProgressHUD.show();

                // The HHmm form is sent and the HH:mm form is displayed; 22:15 becomes 2215 and
                // 22:15.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("HHmm", Locale.getDefault());
                String dateString = TimeUtils.date2String(date, sDateFormat);
                SimpleDateFormat sDateFormat1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String dateString1 = TimeUtils.date2String(date, sDateFormat1);
                Log.i(TAG, "dateString = " + dateString);

                mTimingHomeArmOneTv.setText(dateString1);

                // Slot-one frame: 05, 04, slot 01, flag 01, a 00 byte, then the time digits and a
                // trailing C. Picking 22:15 gives 05040101002215C before the conversion to bytes.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("05");
                // 回家布防时间
                stringBuilder.append("04");
                // 回家布防时间第一组
                stringBuilder.append("01");
                // 第一组时间是否启用
                stringBuilder.append("01");
                stringBuilder.append("00");

                // App设置时间
                stringBuilder.append(dateString + "C");

                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                // GN carries 8 and ZHILING carries the frame; the HUD shown above waits for the
                // next data callback.
                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setLabel("", "", "", "", "","")
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();

        // Mirrors picker one with slot byte 02 and mTimingHomeArmTwoTv as the label, so any change
        // to the frame must be copied to both callbacks.
        mTimePickerViewTwo = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mSVProgressHUD.show();

                SimpleDateFormat sDateFormat = new SimpleDateFormat("HHmm", Locale.getDefault());
                String dateString = TimeUtils.date2String(date, sDateFormat);
                SimpleDateFormat sDateFormat1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String dateString1 = TimeUtils.date2String(date, sDateFormat1);
                Log.i(TAG, "dateString = " + dateString);

                mTimingHomeArmTwoTv.setText(dateString1);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("05");
                // 回家布防时间
                stringBuilder.append("04");
                // 回家布防时间第二组
                stringBuilder.append("02");
                // 第二组时间是否启用
                stringBuilder.append("01");
                stringBuilder.append("00");

                // App设置时间
                stringBuilder.append(dateString + "C");

                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setLabel("", "", "", "", "","")
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();
    }

    /**
     * 查询回家布防1，2的状态
     */
    private void searchStatus() {
        // Paired with the unconditional dismissal at the start of didReceiveData.
        mSVProgressHUD.show();

        // Query frame: 05, 05, sensor 0000, request 59, C0, then eight 00 bytes, which is 28 hex
        // digits or 14 bytes. Only the second byte differs from the arming query.
        StringBuilder stringBuilder = new StringBuilder();
        // 标识符
        stringBuilder.append("05");
        // 第二协议类型
        stringBuilder.append("05");
        // 传感器编号
        stringBuilder.append("0000");
        // 数据请求
        stringBuilder.append("59");

        // 内容放置位
        stringBuilder.append("C0");
        // These eight zero bytes fill the content area of the fixed-length query.
        stringBuilder.append("00");
        stringBuilder.append("00");
        stringBuilder.append("00");
        stringBuilder.append("00");
        stringBuilder.append("00");
        stringBuilder.append("00");
        stringBuilder.append("00");
        stringBuilder.append("00");

        Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
        sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }

    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {

        // Dismissed on every callback, because the reply is not matched to the write that caused
        // it.
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }

        // On failure the error message is shown. On success, a map without data only dismisses the
        // HUD.
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS ) {

            if (dataMap.get("data") != null) {
                // byte[] 转16进制
                String zlStr = HexStrUtils.bytesToHexString((byte[]) ((ConcurrentHashMap) dataMap.get("data")).get("ZHILING"));
                Log.i(TAG, "zlStr = " + zlStr);

                // 取到第一位，即标识符，05是传感器信息
                String messageType = DecodeZL.oneMo(zlStr);

                // Replies of any other type end here with no message.
                if (messageType.equals("05")) {
                    // 取到第五位，即传感器状态，59为查询布防时间信息
                    String sensorStatus = DecodeZL.fiveMo(zlStr);
                    if (sensorStatus.equals("59")) {
                        // An empty time keeps the current label text. Each DecodeZL call is made
                        // twice, once to test the value and once to set it.
                        if (!DecodeZL.timeOneMo(zlStr).isEmpty()) {
                            mTimingHomeArmOneTv.setText(DecodeZL.timeOneMo(zlStr));
                        }
                        if (!DecodeZL.timeTwoMo(zlStr).isEmpty()) {
                            mTimingHomeArmTwoTv.setText(DecodeZL.timeTwoMo(zlStr));
                        }
                    } else {
                        // Any 05 reply whose status is not 59, such as an answer to a set frame,
                        // shows the success message.
                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                    }
                }
            }

        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
        }

    }

    @OnClick({R.id.timing_home_arm_one_ll, R.id.timing_home_arm_two_ll})
    public void onViewClicked(View view) {
        // Picks the picker that matches the tapped row; the null checks cover a click that comes
        // before initOptionPicker.
        switch (view.getId()) {
            case R.id.timing_home_arm_one_ll:
                if (mTimePickerViewOne != null) {
                    mTimePickerViewOne.show();
                }
                break;
            case R.id.timing_home_arm_two_ll:
                if (mTimePickerViewTwo != null) {
                    mTimePickerViewTwo.show();
                }
                break;
        }
    }

    /**
     * 控制设备
     */
    private void sendCommand(String key, Object value, String key1, Object value2) {
        // Silently skips the write when either value is null, which leaves the caller's HUD
        // showing.
        if (value == null || value2 == null) {
            return;
        }

        // A new map on each call carries GN and ZHILING together in one write.
        ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<String, Object>();
        command.put(key, value);
        command.put(key1, value2);
        // The int argument 5 is not compared with the sn received in didReceiveData.
        mDevice.write(command, 5);

        Log.i("liang", "下发命令：" + command.get(key1).toString());
    }
}
