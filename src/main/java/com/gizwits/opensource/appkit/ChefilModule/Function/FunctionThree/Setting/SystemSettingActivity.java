/*
 * Shows and changes the alarm host's system settings: five on/off switches, a four-digit password,
 * a volume from 1 to 100 and a locally kept host phone number. Each change is built as a hex
 * string, turned into bytes and written to the device under the "ZHILING" key by sendCommand.
 * Device replies arrive in didReceiveData, which updates the views without firing the switch
 * listener again. A full-status query is sent on every onResume. The password and phone number are
 * also kept in SPUtils under keys made from the device MAC address.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Setting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.opensource.appkit.ChefilModule.Common.DecodeZL;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.HostModel;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.gen.HostModelDao;
import com.gizwits.opensource.appkit.utils.HexStrUtils;
import com.jaeger.library.StatusBarUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Function: 系统设置界面
 */
public class SystemSettingActivity extends GosControlModuleBaseActivity implements CompoundButton.OnCheckedChangeListener {
    private static String TAG = "SystemSettingActivity";
    @BindView(R.id.power_cut_switch_button)
    SwitchButton mPowerCutSwitchButton;
    @BindView(R.id.arm_notification_button)
    SwitchButton mArmNotificationButton;
    @BindView(R.id.power_low_button)
    SwitchButton mPowerLowButton;
    @BindView(R.id.wireless_button)
    SwitchButton mWirelessButton;
    @BindView(R.id.gsm_button)
    SwitchButton mGsmButton;
    @BindView(R.id.phone_ll)
    LinearLayout mPhoneLl;
    @BindView(R.id.password_tv)
    TextView mPasswordTv;
    @BindView(R.id.password_ll)
    LinearLayout mPasswordLl;
    @BindView(R.id.volume_tv)
    TextView mVolumeTv;
    @BindView(R.id.volume_ll)
    LinearLayout mVolumeLl;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    /**
     * Device taken from the launching intent. Every command is written through it, and replies
     * reach didReceiveData once initDevice has set the listener.
     */
    private  GizWifiDevice mDevice;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Host-record table, used only when the phone number changes, to find and delete a record that
     * already holds the new number.
     */
    private  HostModelDao mHostModelDao;
    /**
     * Volume picker built once in initOptionPicker. Selecting a value sends the volume command
     * straight away.
     */
    private  OptionsPickerView mPickerView;
    /**
     * Holds the strings "1" to "100" in order, so picker index n stands for volume n+1.
     */
    private  ArrayList<String> mStringArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.status_color),0);
        // Must run before initListener and any other use of the bound views, because the fields
        // stay null until this binds them.
        ButterKnife.bind(this);
        mHostModelDao = GreenDaoHelper.getDaoSession().getHostModelDao();
        initActionBar();
        initListener();
        initHUD();
        initDevice();
        // The list must be filled before initOptionPicker, because setPicker takes its entries
        // from it.
        initOptionPickerData();
        initOptionPicker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries the full status each time the screen returns to the front, so the switches and
        // values match the device. This relies on the HUD and device set up in onCreate.
        searchStatus();
    }

    private void initActionBar() {
        setActionBar(true, true, getString(R.string.function_system_setting));
    }

    private void initListener() {
        // One listener serves all five switches. onCheckedChanged tells them apart by view id.
        mPowerCutSwitchButton.setOnCheckedChangeListener(this);
        mArmNotificationButton.setOnCheckedChangeListener(this);
        mPowerLowButton.setOnCheckedChangeListener(this);
        mWirelessButton.setOnCheckedChangeListener(this);
        mGsmButton.setOnCheckedChangeListener(this);
    }

    //加载进度条
    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    // 初始化数据
    private void initDevice() {
        // The intent must carry the device under "GizWifiDevice", because the next two lines
        // dereference it straight away.
        mDevice = getIntent().getParcelableExtra("GizWifiDevice");
        mDevice.setListener(gizWifiDeviceListener);
        Log.i("Apptest", mDevice.getDid());
    }

    // 初始化选择器数据
    private void initOptionPickerData() {
        // Fills the picker entries "1" through "100", which is also the range of volumes the user
        // can send.
        for (int i = 1; i <= 100 ; i++) {
            String i18nTmp = i + "";
            mStringArrayList.add(i18nTmp);
        }
    }

    // 初始化选择器
    private void initOptionPicker() {
        mPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // The HUD stays up until didReceiveData dismisses it on the device reply.
                mSVProgressHUD.show();
                //返回的分别是三个级别的选中位置
                String volume = mStringArrayList.get(options1);
                mVolumeTv.setText(volume);

                StringBuilder stringBuilder=new StringBuilder();
                stringBuilder.append("0605");//固定命令 第三位终端命令
                stringBuilder.append("010000");
                // The volume is written as two uppercase hex digits and then "C", e.g. "50"
                // becomes "32C" and the full string is "060501000032C".
                stringBuilder.append(String.format("%02X", Integer.parseInt(volume)) + "C");
                Log.i(TAG,"stringBuilder = "+stringBuilder.toString().trim());
                sendCommand( "GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));

            }
        })
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();

        // Only one level of options is given, so only options1 in the select callback is
        // meaningful.
        mPickerView.setPicker(mStringArrayList);
    }

    /**
     * Sends the status query marked type 59. Its reply is the only one for which didReceiveData
     * fills in every switch, the password and the volume.
     */
    private void searchStatus() {
        mSVProgressHUD.show();
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("0600");//固定命令 第三位终端命令
        stringBuilder.append("0000");
        stringBuilder.append("59C00000000000000000");//  type 59 获取全部数据
        Log.i(TAG,"stringBuilder = "+stringBuilder.toString().trim());
        sendCommand( "GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }

    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
        // The HUD is dismissed first on every reply, including failures, so a pending show() from
        // any command never stays on screen.
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            // Replies without a "data" map are ignored apart from the HUD dismissal above.
            if (dataMap.get("data") != null) {
                ConcurrentHashMap<String, Object> cd = (ConcurrentHashMap<String, Object>) dataMap.get("data");
                byte[] byte_z = (byte[]) cd.get("ZHILING");
                // The raw "ZHILING" bytes are turned back into a hex string, so the DecodeZL
                // helpers can pick fields out of it as substrings.
                String zlStr = HexStrUtils.bytesToHexString(byte_z);
                Log.i(TAG,"zlStr = "+zlStr);
                String oneFourStr = DecodeZL.oneMo(zlStr);
                // Only replies whose first field reads "06" are handled. Anything else is dropped
                // silently.
                if (oneFourStr.equals("06")) {
                    String twoFourStr = DecodeZL.twoMo(zlStr);
                    // A reply whose second field is "04" carries the password, matching the "0604"
                    // prefix that the password command sends.
                    if (twoFourStr.equals("04")){
                        String passwordStr = DecodeZL.settingPasswordMo(zlStr);
                        // 密码
                        if (!StringUtils.isEmpty(passwordStr)) {
                            mPasswordTv.setText(passwordStr);
                            // The password is cached per device under MAC + "password", the same
                            // key the full-status branch writes.
                            SPUtils.getInstance().put(mDevice.getMacAddress()+"password",passwordStr);
                        }
                    }

                    String twoFiveStr = DecodeZL.fiveMo(zlStr);
                    // Only the "59" reply to searchStatus refreshes every field. Any other "06"
                    // reply just shows a success message.
                    if (twoFiveStr.equals("59")) {
                        // 全字段
                        // 断电开关
                        String powerCutSwitchStr = DecodeZL.sixMo(zlStr);
                        // The first character of this field drives the power-cut switch, and the
                        // rest of the string drives arm notification.
                        if (powerCutSwitchStr.substring(0,1).equals("1")) {
                            // setCheckedNoEvent changes the switch without calling
                            // onCheckedChanged, so showing the device state does not send the
                            // change back as a new command.
                            mPowerCutSwitchButton.setCheckedNoEvent(true);
                        } else {
                            mPowerCutSwitchButton.setCheckedNoEvent(false);
                        }
                        // 布防通知
                        if (powerCutSwitchStr.substring(1).equals("1")) {
                            mArmNotificationButton.setCheckedNoEvent(true);
                        } else {
                            mArmNotificationButton.setCheckedNoEvent(false);
                        }
                        // 电池电量低
                        String powerLowStr = DecodeZL.sevenMo(zlStr);
                        if (powerLowStr.substring(0,1).equals("1")) {
                            mPowerLowButton.setCheckedNoEvent(true);
                        } else {
                            mPowerLowButton.setCheckedNoEvent(false);
                        }
                        // 无线屏蔽
                        if (powerLowStr.substring(1).equals("1")) {
                            mWirelessButton.setCheckedNoEvent(true);
                        } else {
                            mWirelessButton.setCheckedNoEvent(false);
                        }
                        // GSM开关
                        String gsmLowStr = DecodeZL.eightMo(zlStr);
                        // Only the first character of this field is read, for the single GSM
                        // switch.
                        if (gsmLowStr.substring(0,1).equals("1")) {
                            mGsmButton.setCheckedNoEvent(true);
                        } else {
                            mGsmButton.setCheckedNoEvent(false);
                        }
                        // 密码
                        String passwordStr = DecodeZL.passwordMo(zlStr);
                        if (!StringUtils.isEmpty(passwordStr)) {
                            mPasswordTv.setText(passwordStr);
                            SPUtils.getInstance().put(mDevice.getMacAddress()+"password",passwordStr);
                        }
                        // 系统音量
                        String resultV = DecodeZL.systemVolumeMo(zlStr);
                        if (!StringUtils.isEmpty(resultV)) {
                            Log.i(TAG,"hexStr2Str = "+ DecodeZL.toD(resultV,16));
                            Log.i(TAG,"hexStr2Str2 = "+ DecodeZL.hexStr2Str(resultV));
                            mVolumeTv.setText(DecodeZL.toD(resultV,16));
                        }

                        // 主机号码
                        String zhunjiNumberStr = SPUtils.getInstance().getString(mDevice.getMacAddress()+"phone");
                        if (!StringUtils.isEmpty(zhunjiNumberStr)) {
                            mPhoneTv.setText(zhunjiNumberStr);
                        }

                    }else{
                        // Acknowledgement of a command other than the status query, such as a
                        // switch, password or volume change.
                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                    }
                }
            }
        } else {
            // Any non-success code reports failure and skips every parse step.
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
        }
    }

    /**
     * Handles taps on the three setting rows. The phone row changes only local storage, while the
     * password and volume rows send commands to the device.
     */
    @OnClick({R.id.phone_ll, R.id.password_ll, R.id.volume_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_ll: {
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_change_host_phone_no))
                        .input(getString(R.string.function_input_host_phone_no), mPhoneTv.getText().toString().trim(), new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                Log.i(TAG, "input = " + input.toString());
                                // Empty input is rejected with a message and nothing is stored.
                                if (StringUtils.isEmpty(input)) {
                                    mSVProgressHUD.showErrorWithStatus(getString(R.string.common_no_empty));
                                } else {
                                    // Looks for a host record with the same trimmed number.
                                    // unique() expects at most one match.
                                    HostModel hostModel = mHostModelDao.queryBuilder()
                                            .where(HostModelDao.Properties.HostNumber.eq(input.toString().trim()))
                                            .unique();
                                    if (ObjectUtils.isNotEmpty(hostModel)) {
                                        new MaterialDialog.Builder(SystemSettingActivity.this)
                                                .title(getString(R.string.function_phone_no_been_used))
                                                .positiveText(getString(R.string.common_ok))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        Log.i(TAG, "onPositive");
                                                        // The old record holding this number is deleted only
                                                        // if the user confirms. Dismissing the dialog leaves
                                                        // both the record and the old number unchanged.
                                                        mHostModelDao.delete(hostModel);
                                                        mPhoneTv.setText(input.toString());
                                                        SPUtils.getInstance().put(mDevice.getMacAddress()+"phone",input.toString());
                                                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                                                    }
                                                })
                                                .show();
                                    } else {
                                        // With no clash the number is shown and saved at once
                                        // under MAC + "phone", and nothing is sent to the device.
                                        mPhoneTv.setText(input.toString());
                                        SPUtils.getInstance().put(mDevice.getMacAddress()+"phone",input.toString());
                                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                                    }

                                }
                            }
                        })
                        .show();
                break;
            }
            case R.id.password_ll: {
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_change_password))
                        .input(getString(R.string.function_input_password), mPasswordTv.getText().toString().trim(), new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Log.i(TAG, "input length = " + input.length());
                                if (StringUtils.isEmpty(input)) {
                                    mSVProgressHUD.showErrorWithStatus(getString(R.string.common_no_empty));
                                } else {
                                    // The length check runs on the untrimmed input, so only
                                    // exactly four characters are accepted.
                                    if (input.length() != 4) {
                                        mSVProgressHUD.showErrorWithStatus(getString(R.string.function_password_in_four));
                                        return;
                                    }
                                    mSVProgressHUD.show();
                                    String password = input.toString().trim();
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("0604");//固定命令 第三位终端命令
                                    stringBuilder.append("010000");
                                    // The password characters are put directly into the hex
                                    // string, e.g. "1234" gives "06040100001234C".
                                    stringBuilder.append(password+"C");
                                    sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
                                }

                            }
                        }).show();
                break;
            }
            case R.id.volume_ll: {
                // The picker is built in onCreate, so this check only guards a tap made before
                // that.
                if (mPickerView != null) {
                    mPickerView.show();
                }
                break;
            }
        }
    }

    /**
     * Runs only on user toggles, because didReceiveData sets switches with setCheckedNoEvent. The
     * command is "0602", then a two-digit switch code from "01" to "05" in listener order, then
     * "0000", then the state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mSVProgressHUD.show();
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("0602");//固定命令 第三位终端命令
        switch (buttonView.getId()) {
            case R.id.power_cut_switch_button: {
                Log.i(TAG, "power_cut_switch_button");
                stringBuilder.append("01");
                stringBuilder.append("0000");
                break;
            }
            case R.id.arm_notification_button: {
                Log.i(TAG, "arm_notification_button");
                stringBuilder.append("02");
                stringBuilder.append("0000");
                break;
            }
            case R.id.power_low_button: {
                Log.i(TAG, "power_low_button");
                stringBuilder.append("03");
                stringBuilder.append("0000");
                break;
            }
            case R.id.wireless_button: {
                Log.i(TAG, "wireless_button");
                stringBuilder.append("04");
                stringBuilder.append("0000");
                break;
            }
            case R.id.gsm_button: {
                Log.i(TAG, "gsm_button");
                stringBuilder.append("05");
                stringBuilder.append("0000");
                break;
            }
        }

        // On becomes "1C" and off becomes "AC", e.g. turning GSM on sends "06020500001C".
        if (isChecked) {
            stringBuilder.append("1C");
        } else {
            stringBuilder.append("AC");
        }
        Log.i(TAG,"stringBuilder = "+stringBuilder.toString().trim());
        sendCommand( "GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }

    /**
     * 下发命令
     * Send command
     *
     * @param key   Entity class properties
     * @param value value
     */
    private void sendCommand(String key0, Object value0, String key, Object value) {
        if (value0 == null || value == null) {
            return;
        }

        ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<>();
        hashMap.put(key0, value0);
        hashMap.put(key, value);
        mDevice.write(hashMap, 5);
        // Logs the value stored under key, which here is the command byte array.
        Log.i("liang", "下发命令：" + hashMap.get(key).toString());

    }

}
