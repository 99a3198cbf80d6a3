/*
 * Manages one detector of a connected Gizwits device: it shows and edits the detector's type and
 * location, toggles its alarm and delay-alarm switches, renames it locally, and asks the device to
 * add or delete it. Every device action builds a hex string that starts with "02" and the
 * detector's index byte, converts it to bytes, and writes it under the "ZHILING" key with a "GN"
 * header of 8 through sendCommand. Replies arrive in didReceiveData, which fills the type,
 * location and switch views from the decoded reply. The progress HUD is shown before each command
 * and dismissed when the next data callback arrives.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector;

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
import com.blankj.utilcode.util.StringUtils;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.opensource.appkit.ChefilModule.Common.DecodeZL;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.gen.DetectorModelDao;
import com.gizwits.opensource.appkit.utils.HexStrUtils;
import com.jaeger.library.StatusBarUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class DetectorManagerActivity extends GosControlModuleBaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Log tag for this screen; sendCommand logs under a separate fixed tag instead.
     */
    private static String TAG = DetectorManagerActivity.class.getSimpleName();

    @BindView(R.id.location_ll)
    LinearLayout mLocationLl;
    @BindView(R.id.location_tv)
    TextView mLocationTv;
    @BindView(R.id.type_ll)
    LinearLayout mTypeLl;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.alarm_switch_button)
    SwitchButton mAlarmSwitchButton;
    @BindView(R.id.delay_alarm_switch_button)
    SwitchButton mDelayAlarmSwitchButton;
    @BindView(R.id.add_ll)
    LinearLayout mAddLl;
    @BindView(R.id.delete_ll)
    LinearLayout mDeleteLl;


    private OptionsPickerView mPickerViewLocation;
    private OptionsPickerView mPickerViewType;
    /**
     * Picker labels for detector type, in protocol order: list position p is sent as command
     * (p+1)C and reported back as code 0(p+1).
     */
    private ArrayList<String> mStringArrayListType;
    /**
     * Picker labels for detector location, same position-to-code rule as the type list but with
     * eight entries (codes 01 to 08).
     */
    private ArrayList<String> mStringArrayListLocation;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Device received through the intent; every command goes through its write call, and its
     * listener delivers replies to didReceiveData.
     */
    private GizWifiDevice mDevice;
    private DetectorModelDao mDetectorModelDao;
    /**
     * Detector passed in by the caller; its index goes into every command frame and its name is
     * the only field this screen persists.
     */
    private DetectorModel mDetectorModel;

    /**
     * Order matters: views must be bound before the listeners and pickers use them, and
     * mDetectorModel must be read from the extras before initActionBar reads its name. A missing
     * "detectorModel" or "GizWifiDevice" extra makes startup fail with a null dereference.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detector_manager);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color), 0);
        ButterKnife.bind(this);
        // The DAO is kept so a rename can be written straight back to the local database.
        mDetectorModelDao = GreenDaoHelper.getDaoSession().getDetectorModelDao();
        mDetectorModel = (DetectorModel) getIntent().getExtras().get("detectorModel");

        initActionBar();
        initListener();
        initHUD();
        initDevice();
        initOptionPickerData();
        initOptionPicker();
    }

    /**
     * Runs on every return to the foreground, so the name is refreshed and the device is queried
     * again each time, not only on first launch.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mNameTv.setText(mDetectorModel.getDetectorName());

        searchStatus();
    }

    private void initActionBar() {
        setActionBar(true, true, mDetectorModel.getDetectorName());
    }


    private void initListener() {
        mDelayAlarmSwitchButton.setOnCheckedChangeListener(this);
        mAlarmSwitchButton.setOnCheckedChangeListener(this);
    }

    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initDevice() {
        mDevice = getIntent().getParcelableExtra("GizWifiDevice");
        // Without this listener the device's replies would never reach didReceiveData on this
        // screen.
        mDevice.setListener(gizWifiDeviceListener);
        Log.i("Apptest", mDevice.getDid());
    }

    //初始化数据
    private void initOptionPickerData() {
        mStringArrayListType = new ArrayList<>();
        mStringArrayListLocation = new ArrayList<>();

        // The order of these seven adds fixes the mapping used by both the type picker callback
        // and didReceiveData; reordering them changes which command is sent for each label.
        mStringArrayListType.add(getString(R.string.function_arm_validly));
        mStringArrayListType.add(getString(R.string.function_arm_home_defence_validly));
        mStringArrayListType.add(getString(R.string.function_valied_24_hours));
        mStringArrayListType.add(getString(R.string.function_bypass_invalid));
        mStringArrayListType.add(getString(R.string.function_doorbell));
        mStringArrayListType.add(getString(R.string.function_elderly_zone));
        mStringArrayListType.add(getString(R.string.function_welcome_zone));

        // Same rule for locations: the eighth entry is the only one that maps to code 08 / command
        // 8C.
        mStringArrayListLocation.add(getString(R.string.function_sos));
        mStringArrayListLocation.add(getString(R.string.function_fire_alarm));
        mStringArrayListLocation.add(getString(R.string.function_gas_leak));
        mStringArrayListLocation.add(getString(R.string.function_door_lock_alarm));
        mStringArrayListLocation.add(getString(R.string.function_hall_alarm));
        mStringArrayListLocation.add(getString(R.string.function_window_alarm));
        mStringArrayListLocation.add(getString(R.string.function_balcony_alarm));
        mStringArrayListLocation.add(getString(R.string.function_perimeter_alarm));
    }

    /**
     * Builds two single-column pickers whose confirm callbacks update the label at once and send a
     * set command; the label is changed before any reply, and a later status reply overwrites it.
     */
    private void initOptionPicker() {

        //类型选择
        mPickerViewType = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The HUD stays up until the next didReceiveData call dismisses it.
                mSVProgressHUD.show();

                String tx = mStringArrayListType.get(options1);
                mTypeTv.setText(tx);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("02");

                // The index is a decimal string turned into one hex byte of two digits: "7" gives
                // "07", "12" gives "0c", "20" gives "14". Below 10 the decimal text already equals
                // the hex digit, so it is only padded. Integer.toHexString yields lowercase, which
                // the hex parser must accept.
                if (Integer.parseInt(mDetectorModel.getDetectorIndex()) < 10) {
                    stringBuilder.append("0" + mDetectorModel.getDetectorIndex());
                } else if (Integer.parseInt(mDetectorModel.getDetectorIndex()) >= 10 && Integer.parseInt(mDetectorModel.getDetectorIndex()) < 16) {
                    stringBuilder.append("0" + Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
                } else {
                    stringBuilder.append(Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
                }
                // Fixed bytes marking a type change; the location picker uses 020200 in the same
                // place.
                stringBuilder.append("020100");

                String command;
                // Picker position p maps to command (p+1)C; any position beyond the seven handled
                // falls back to 1C. Example: detector "3", third entry (options1 = 2) gives
                // "0203020100" + "3C" = "02030201003C", six bytes.
                if (options1 == 0) {
                    command = "1C";
                } else if (options1 == 1) {
                    command = "2C";
                } else if (options1 == 2) {
                    command = "3C";
                } else if (options1 == 3) {
                    command = "4C";
                } else if (options1 == 4) {
                    command = "5C";
                } else if (options1 == 5) {
                    command = "6C";
                } else if (options1 == 6) {
                    command = "7C";
                } else {
                    command = "1C";
                }
                stringBuilder.append(command);
                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                // The trimmed hex string is converted to raw bytes before writing; header key "GN"
                // carries 8 and the bytes travel under "ZHILING".
                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
            }
        })
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))//标题栏背景颜色
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();

        mPickerViewType.setPicker(mStringArrayListType);


        //位置选择
        mPickerViewLocation = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mSVProgressHUD.show();


                String tx = mStringArrayListLocation.get(options1);
                mLocationTv.setText(tx);

                StringBuilder stringBuilder = new StringBuilder();
                // Frame prefix and index encoding are identical to the type picker, so both must
                // change together if the index format changes.
                stringBuilder.append("02");
                if (Integer.parseInt(mDetectorModel.getDetectorIndex()) < 10) {
                    stringBuilder.append("0" + mDetectorModel.getDetectorIndex());
                } else if (Integer.parseInt(mDetectorModel.getDetectorIndex()) >= 10 && Integer.parseInt(mDetectorModel.getDetectorIndex()) < 16) {
                    stringBuilder.append("0" + Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
                } else {
                    stringBuilder.append(Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
                }
                // Fixed bytes marking a location change, followed by a one-byte location command.
                stringBuilder.append("020200");
                String command;
                // Location position p maps to command (p+1)C, up to 8C for the eighth entry;
                // others fall back to 1C. Example: detector "12", last entry gives "020c020200" +
                // "8C".
                if (options1 == 0) {
                    command = "1C";
                } else if (options1 == 1) {
                    command = "2C";
                } else if (options1 == 2) {
                    command = "3C";
                } else if (options1 == 3) {
                    command = "4C";
                } else if (options1 == 4) {
                    command = "5C";
                } else if (options1 == 5) {
                    command = "6C";
                } else if (options1 == 6) {
                    command = "7C";
                } else if (options1 == 7) {
                    command = "8C";
                } else {
                    command = "1C";
                }

                stringBuilder.append(command);
                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
            }
        })
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))//标题栏背景颜色
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();
        mPickerViewLocation.setPicker(mStringArrayListLocation);
    }


    /**
     * Asks the device for this detector's current settings; the reply is decoded in
     * didReceiveData. Example for detector "5": "02" + "05" + "0000" + "59C00000000000000000" = 28
     * hex digits, fourteen bytes.
     */
    private void searchStatus() {
        mSVProgressHUD.show();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("02");

        if (Integer.parseInt(mDetectorModel.getDetectorIndex()) < 10) {
            stringBuilder.append("0" + mDetectorModel.getDetectorIndex());
        } else if (Integer.parseInt(mDetectorModel.getDetectorIndex()) >= 10 && Integer.parseInt(mDetectorModel.getDetectorIndex()) < 16) {
            stringBuilder.append("0" + Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
        } else {
            stringBuilder.append(Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
        }
        stringBuilder.append("0000");
        // The 59 byte here is the same value didReceiveData checks with fiveMo to tell a status
        // reply from other replies.
        stringBuilder.append("59C00000000000000000");
        Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
        sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }

    /**
     * Handles every data callback from the device, whether or not it answers a command sent here.
     */
    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
        // Dismisses the HUD on any callback, so a reply to any earlier command ends the current
        // wait.
        if (mSVProgressHUD.isShowing())
            mSVProgressHUD.dismiss();

        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            if (dataMap.get("data") != null) {
                ConcurrentHashMap<String, Object> dataZLMap = (ConcurrentHashMap) dataMap.get("data");
                String zlStr = HexStrUtils.bytesToHexString((byte[]) dataZLMap.get("ZHILING"));
                Log.i(TAG, "zlStr = " + zlStr);
                // Only frames whose field from DecodeZL.oneMo is "02" are handled; other frames
                // are ignored apart from the HUD dismissal.
                if (DecodeZL.oneMo(zlStr).equals("02")) {
                    if (DecodeZL.fiveMo(zlStr).equals("59")) {
                        // Codes 01 to 07 select type labels 0 to 6; any other code leaves the
                        // label as it was.
                        if (DecodeZL.sixMo(zlStr).equals("01")) {
                            mTypeTv.setText(mStringArrayListType.get(0));
                        } else if (DecodeZL.sixMo(zlStr).equals("02")) {
                            mTypeTv.setText(mStringArrayListType.get(1));
                        } else if (DecodeZL.sixMo(zlStr).equals("03")) {
                            mTypeTv.setText(mStringArrayListType.get(2));
                        } else if (DecodeZL.sixMo(zlStr).equals("04")) {
                            mTypeTv.setText(mStringArrayListType.get(3));
                        } else if (DecodeZL.sixMo(zlStr).equals("05")) {
                            mTypeTv.setText(mStringArrayListType.get(4));
                        } else if (DecodeZL.sixMo(zlStr).equals("06")) {
                            mTypeTv.setText(mStringArrayListType.get(5));
                        } else if (DecodeZL.sixMo(zlStr).equals("07")) {
                            mTypeTv.setText(mStringArrayListType.get(6));
                        }

                        // Codes 01 to 08 select location labels 0 to 7; unmatched codes leave the
                        // label unchanged.
                        if (DecodeZL.sevenMo(zlStr).equals("01")) {
                            mLocationTv.setText(mStringArrayListLocation.get(0));
                        } else if (DecodeZL.sevenMo(zlStr).equals("02")) {
                            mLocationTv.setText(mStringArrayListLocation.get(1));
                        } else if (DecodeZL.sevenMo(zlStr).equals("03")) {
                            mLocationTv.setText(mStringArrayListLocation.get(2));
                        } else if (DecodeZL.sevenMo(zlStr).equals("04")) {
                            mLocationTv.setText(mStringArrayListLocation.get(3));
                        } else if (DecodeZL.sevenMo(zlStr).equals("05")) {
                            mLocationTv.setText(mStringArrayListLocation.get(4));
                        } else if (DecodeZL.sevenMo(zlStr).equals("06")) {
                            mLocationTv.setText(mStringArrayListLocation.get(5));
                        } else if (DecodeZL.sevenMo(zlStr).equals("07")) {
                            mLocationTv.setText(mStringArrayListLocation.get(6));
                        } else if (DecodeZL.sevenMo(zlStr).equals("08")) {
                            mLocationTv.setText(mStringArrayListLocation.get(7));
                        }

                        //延时报警开关
                        if (DecodeZL.eightMo(zlStr).equals("01")) {
                            mDelayAlarmSwitchButton.setCheckedNoEvent(true);
                        } else {
                            mDelayAlarmSwitchButton.setCheckedNoEvent(false);
                        }
                        //报警开关
                        if (DecodeZL.nineMo(zlStr).equals("01")) {
                            mAlarmSwitchButton.setCheckedNoEvent(true);
                        } else {
                            mAlarmSwitchButton.setCheckedNoEvent(false);
                        }

                    } else {
                        // Frames starting with 02 but not carrying 59 are treated as
                        // acknowledgements of set, add or delete commands and only show a success
                        // message.
                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                    }
                }
            }
        } else {
            // Any SDK error code shows a failure message; data is not inspected in that case.
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
        }
    }

    /**
     * Fires when the user flips either switch and sends its new state. Example for detector "4"
     * with delay alarm turned on: "020402" + "0300" + "1C" = "02040203001C". Turning a switch off
     * sends AC instead of 1C.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        mSVProgressHUD.show();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("02");

        if (Integer.parseInt(mDetectorModel.getDetectorIndex()) < 10) {
            stringBuilder.append("0" + mDetectorModel.getDetectorIndex());
        } else if (Integer.parseInt(mDetectorModel.getDetectorIndex()) >= 10 && Integer.parseInt(mDetectorModel.getDetectorIndex()) < 16) {
            stringBuilder.append("0" + Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
        } else {
            stringBuilder.append(Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
        }
        // Shared prefix for both switches; the byte pair that follows chooses which setting is
        // changed.
        stringBuilder.append("02");


        // Only the two switches registered in initListener reach here; any other button would add
        // no setting bytes and send a shorter frame.
        switch (buttonView.getId()) {
            case R.id.delay_alarm_switch_button:
                Log.i(TAG, "power_cut_switch_button");
                stringBuilder.append("0300");
                break;

            case R.id.alarm_switch_button:
                Log.i(TAG, "arm_notification_button");
                stringBuilder.append("0400");
                break;
            default:
                break;
        }

        // The checked state comes from the event, so the frame always carries the switch's new
        // value.
        if (isChecked) {
            stringBuilder.append("1C");
        } else {
            stringBuilder.append("AC");
        }

        Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
        sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }


    /**
     * Routes taps on the five rows; pickers and dialogs only act after the user confirms.
     */
    @OnClick({R.id.location_ll, R.id.type_ll, R.id.name_ll, R.id.add_ll, R.id.delete_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_ll:
                // The null checks cover taps before initOptionPicker has run.
                if(mPickerViewLocation!=null){
                    mPickerViewLocation.show();
                }
                break;
            case R.id.type_ll:
                if(mPickerViewType!=null){
                    mPickerViewType.show();
                }
                break;
            case R.id.name_ll:
                // Renaming stays on the phone: nothing is sent to the device, only the stored
                // model and the visible title change.
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_change_detector_name))
                        .input(getString(R.string.function_input_detector_name), mDetectorModel.getDetectorName(), new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                Log.i(TAG, "input = " + input.toString());

                                // Empty input is rejected with a message and the stored name is
                                // kept.
                                if (StringUtils.isEmpty(input)) {
                                    mSVProgressHUD.showErrorWithStatus(getString(R.string.common_no_empty));
                                } else {
                                    mDetectorModel.setDetectorName(input.toString());
                                    // Updates the existing database row for this detector, so the
                                    // new name survives and onResume shows it on return.
                                    mDetectorModelDao.update(mDetectorModel);
                                    mNameTv.setText(input.toString());
                                    setActionBar(true, true, input.toString());
                                    mSVProgressHUD.showSuccessWithStatus(getString(R.string.function_revise_success));
                                }
                            }
                        }).show();
                break;
            case R.id.add_ll:
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_whether_add_detector))
                        .positiveText(getString(R.string.common_ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Log.i(TAG, "onPositive");
                                mSVProgressHUD.show();
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("02");

                                if (Integer.parseInt(mDetectorModel.getDetectorIndex()) < 10) {
                                    stringBuilder.append("0" + mDetectorModel.getDetectorIndex());
                                } else if (Integer.parseInt(mDetectorModel.getDetectorIndex()) >= 10 && Integer.parseInt(mDetectorModel.getDetectorIndex()) < 16) {
                                    stringBuilder.append("0" + Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
                                } else {
                                    stringBuilder.append(Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
                                }

                                // Add request: after the index comes 01 and a fixed tail. Example
                                // for detector "9": "0209" + "01" + "0000C00000000000000000".
                                stringBuilder.append("01").append("0000C00000000000000000");
                                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
                            }
                        })
                        .show();

                break;
            case R.id.delete_ll:
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_whether_delete_detector))
                        .positiveText(getString(R.string.common_ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Log.i(TAG, "onPositive");
                                mSVProgressHUD.show();
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("02");

                                if (Integer.parseInt(mDetectorModel.getDetectorIndex()) < 10) {
                                    stringBuilder.append("0" + mDetectorModel.getDetectorIndex());
                                } else if (Integer.parseInt(mDetectorModel.getDetectorIndex()) >= 10 && Integer.parseInt(mDetectorModel.getDetectorIndex()) < 16) {
                                    stringBuilder.append("0" + Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
                                } else {
                                    stringBuilder.append(Integer.toHexString(Integer.parseInt(mDetectorModel.getDetectorIndex())));
                                }
                                // Delete request has the same layout as add with 03 in place of
                                // 01; the local database row is not touched here.
                                stringBuilder.append("03").append("0000C00000000000000000");
                                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-entry map (header key and value, data key and value) and writes it to the
     * device with 5 as the write call's second argument. When either value is null nothing is
     * written and the HUD already shown by the caller stays up until the next callback.
     */
    private void sendCommand(String headKey, Object headValue, String dataKey, Object dataValue) {
        if (headValue != null && dataValue != null) {
            // A fresh map is built for each call, so no command data is shared between writes.
            ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<>();
            hashMap.put(headKey, headValue);
            hashMap.put(dataKey, dataValue);
            /** 下发控制命令 */
            mDevice.write(hashMap, 5);
            Log.i("liang", "下发命令：" + hashMap.get(dataKey).toString());
        }
    }

}
