/*
 * Shows one remote paired with a device and lets the user read and change its three switch
 * settings, add or delete it on the device, and rename it locally. Each device request is a hex
 * string built from the remote's index. The string is turned into bytes and written by sendCommand
 * under the "ZHILING" key, alongside "GN" set to 8. The progress HUD is shown before each write
 * and closed when didReceiveData gets any reply. Replies whose decoded fields match set the
 * switches without firing onCheckedChanged, so a refresh does not send commands back. The remote
 * record arrives as an intent extra, and renames are saved through RemoteModelDao.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.StringUtils;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.opensource.appkit.ChefilModule.Common.DecodeZL;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.gen.RemoteModelDao;
import com.gizwits.opensource.appkit.utils.HexStrUtils;
import com.jaeger.library.StatusBarUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.concurrent.ConcurrentHashMap;

public class RemoteManagerActivity extends GosControlModuleBaseActivity implements CompoundButton.OnCheckedChangeListener {


    private static String TAG = RemoteManagerActivity.class.getSimpleName();

    @BindView(R.id.add_ll)
    LinearLayout mAddLl;
    @BindView(R.id.delete_ll)
    LinearLayout mDeleteLl;

    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.delay_arm_switch_button)
    SwitchButton mDelayArmSwitchButton;
    @BindView(R.id.alarm_switch_button)
    SwitchButton mAlarmSwitchButton;
    @BindView(R.id.arm_un_arm_button)
    SwitchButton mArmUnArmButton;

    private GizWifiDevice mDevice;
    /**
     * Record passed in the "remoteModel" extra; its index goes into every command, and its name is
     * edited in place and written back to the database.
     */
    private RemoteModel mRemoteModel;
    private RemoteModelDao mRemoteModelDao;
    private SVProgressHUD mSVProgressHUD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_manager);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color), 0);
        // Binding must come before initListener, which sets listeners on the bound switches.
        ButterKnife.bind(this);

        mRemoteModelDao = GreenDaoHelper.getDaoSession().getRemoteModelDao();
        Bundle bundle = getIntent().getExtras();
        // Requires the starting intent to carry extras with a RemoteModel under "remoteModel";
        // without extras, bundle is null and this line throws.
        mRemoteModel = (RemoteModel) bundle.get("remoteModel");
        initActionBar();
        initListener();
        initHUD();
        initDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNameTv.setText(mRemoteModel.getRemoteName());
        // Queries the device on every resume, so the switches are refreshed each time the screen
        // returns to the front.
        searchStatus();
    }

    private void initActionBar() {
        setActionBar(true, true, mRemoteModel.getRemoteName());
    }

    private void initListener() {
        mDelayArmSwitchButton.setOnCheckedChangeListener(this);
        mAlarmSwitchButton.setOnCheckedChangeListener(this);
        mArmUnArmButton.setOnCheckedChangeListener(this);
    }

    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initDevice() {
        // Requires a GizWifiDevice parcelable extra; the inherited gizWifiDeviceListener is
        // attached here, before any command is written.
        mDevice = getIntent().getParcelableExtra("GizWifiDevice");
        mDevice.setListener(gizWifiDeviceListener);
        Log.i("Apptest", mDevice.getDid());
    }

    private void searchStatus() {
        mSVProgressHUD.show();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("01");
        // The "0" prefix assumes a one-character index, so the field stays two hex digits; for
        // example, index "3" makes the string start "0103".
        stringBuilder.append("0" + mRemoteModel.getRemoteIndex());
        stringBuilder.append("0000");
        stringBuilder.append("59C00000000000000000");
        Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
        // The reply to this query is handled in didReceiveData.
        sendCommand("GN", 8, "ZHILING",
                HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }

    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device,
                                  ConcurrentHashMap<String, Object> dataMap, int sn) {
        // Any reply, successful or not, ends the waiting HUD first.
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            // A successful reply without a "data" map changes nothing once the HUD is closed.
            if (dataMap.get("data") != null) {
                ConcurrentHashMap<String, byte[]> map = (ConcurrentHashMap<String, byte[]>) dataMap.get("data");
                String zlStr = HexStrUtils.bytesToHexString(map.get("ZHILING"));
                Log.i(TAG, "zlStr = " + zlStr);
                // Only replies whose first decoded field is "01" are used; any other value leaves
                // the screen unchanged.
                if (DecodeZL.oneMo(zlStr).equals("01")) {
                    if (DecodeZL.fiveMo(zlStr).equals("59")) {
                        // A field of "01" means on and anything else means off; setCheckedNoEvent
                        // updates the switch without calling onCheckedChanged, so showing the
                        // state does not send a command.
                        if (DecodeZL.sixMo(zlStr).equals("01")) {
                            mDelayArmSwitchButton.setCheckedNoEvent(true);
                        } else {
                            mDelayArmSwitchButton.setCheckedNoEvent(false);
                        }
                        if (DecodeZL.sevenMo(zlStr).equals("01")) {
                            mAlarmSwitchButton.setCheckedNoEvent(true);
                        } else {
                            mAlarmSwitchButton.setCheckedNoEvent( false);
                        }
                        if (DecodeZL.eightMo(zlStr).equals("01")) {
                            mArmUnArmButton.setCheckedNoEvent(true);
                        } else {
                            mArmUnArmButton.setCheckedNoEvent( false);
                        }
                    }else {
                        // Replies with a first field of "01" but a different fifth field only show
                        // the success status.
                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));

                    }


                }
            }

        } else {
            // On any SDK error code the switches keep their current positions, including one the
            // user just toggled.
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
        }
    }


    @OnClick({R.id.add_ll, R.id.delete_ll, R.id.name_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_ll:
                // Add and delete both ask for confirmation first, then send the same frame shape,
                // which differs only in the byte after the index: "01" here and "03" for delete.
                new MaterialDialog.Builder(this)
                        .title(
                                getString(R.string.function_whether_add_remote))
                        .positiveText(
                                getString(R.string.common_ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(
                                    @NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                                Log.i(TAG, "onPositive");
                                mSVProgressHUD.show();
                                String indexStr = "0" + mRemoteModel.getRemoteIndex();
                                sendCommand("GN", 8, "ZHILING",
                                        HexStrUtils.hexStringToBytes(("01" + indexStr + "010000C00000000000000000").trim()));
                            }
                        }).show();

                break;
            case R.id.delete_ll:
                new MaterialDialog.Builder(this)
                        .title(
                                getString(R.string.function_whether_delete_remote))
                        .positiveText(
                                getString(R.string.common_ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(
                                    @NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                                Log.i(TAG, "onPositive");
                                mSVProgressHUD.show();
                                String indexStr = "0" + mRemoteModel.getRemoteIndex();
                                sendCommand("GN", 8, "ZHILING",
                                        HexStrUtils.hexStringToBytes(("01" + indexStr + "030000C00000000000000000").trim()));
                            }
                        }).show();
                break;
            case R.id.name_ll:
                new MaterialDialog.Builder(this)
                        .title(
                                getString(R.string.function_change_remote_name))
                        .input(
                                getString(R.string.function_input_remote_name), mRemoteModel.getRemoteName(),
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        Log.i(TAG, "input = " + input.toString());
                                        // Empty names are rejected before anything is stored.
                                        if (StringUtils.isEmpty(input)) {
                                            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_no_empty));
                                            return;
                                        }
                                        // Renaming is local only: the record is updated in the
                                        // database, the label and the action bar, and nothing is
                                        // sent to the device.
                                        mRemoteModel.setRemoteName(input.toString());
                                        mRemoteModelDao.update(mRemoteModel);
                                        mNameTv.setText(input.toString());
                                        setActionBar(true, true, input.toString());
                                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.function_revise_success));
                                    }
                                }).show();
                break;
        }
    }

    /**
     * Turns a user toggle into a set command: "01", the index, "02", a two-byte code for the
     * switch, then "1C" for on or "AC" for off. For example, index "2" with the alarm switch
     * turned on gives "01020202001C".
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        mSVProgressHUD.show();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("01");
        stringBuilder.append("0" + mRemoteModel.getRemoteIndex());
        stringBuilder.append("02");
        // An id outside the three switches adds no code, so that frame is two bytes shorter.
        switch (compoundButton.getId()) {
            case R.id.delay_arm_switch_button:
                Log.i(TAG, "power_cut_switch_button");
                stringBuilder.append("0100");
                break;
            case R.id.alarm_switch_button:
                Log.i(TAG, "arm_notification_button");
                stringBuilder.append("0200");
                break;
            case R.id.arm_un_arm_button:
                Log.i(TAG, "power_low_button");
                stringBuilder.append("0300");
                break;
        }

        if (isChecked) {
            stringBuilder.append("1C");
        } else {
            stringBuilder.append("AC");
        }
        Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
        sendCommand("GN", 8, "ZHILING",
                HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }


    /**
     * 发送设备控制指令的方法
     *
     * @param key1   第一个数据点的名称
     * @param value1 第一个数据点的值
     * @param key2   第二个数据点的名称
     * @param value2 第二个数据点的值
     */
    private void sendCommand(String key1, Object value1, String key2, Object value2) {
        // Both values are needed because ConcurrentHashMap rejects null values; without this
        // check, a null would throw on put.
        if (value1 == null || value2 == null) {
            return;
        }
        ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<String, Object>();
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        // The 5 is passed as the sn argument of the write.
        mDevice.write(hashMap, 5);
        Log.i("liang", "下发命令：" + hashMap.get(key2).toString());
    }
}
