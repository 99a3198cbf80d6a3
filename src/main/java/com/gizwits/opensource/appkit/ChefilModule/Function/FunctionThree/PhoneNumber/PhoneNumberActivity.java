/*
 * Shows one stored phone number entry and offers three actions: change its number on the device,
 * send a delete command to the device, or rename it locally. onCreate reads the PhoneNumberModel
 * and the GizWifiDevice from the starting intent, and every later step relies on both being
 * present. The add and delete rows build a hex command string from the entry's index and send it
 * as bytes under the "ZHILING" key through sendCommand. The device's reply arrives in
 * didReceiveData, which may write a new alias to the model and the database. Renaming never
 * touches the device.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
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
import com.gizwits.opensource.appkit.gen.PhoneNumberModelDao;
import com.gizwits.opensource.appkit.utils.HexStrUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.concurrent.ConcurrentHashMap;

public class PhoneNumberActivity extends GosControlModuleBaseActivity {

    private static String TAG = "PhoneNumberActivity";

    @BindView(R.id.add_ll)
    LinearLayout mAddLl;
    @BindView(R.id.delete_ll)
    LinearLayout mDeleteLl;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.name_ll)
    LinearLayout mNameLl;

    private PhoneNumberModel mPhoneNumberModel;
    private GizWifiDevice mDevice;
    private PhoneNumberModelDao mPhoneNumberModelDao;
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);
        //改变状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color), 0);
        // Must follow setContentView, since binding looks up views in the layout just set.
        ButterKnife.bind(this);
        mPhoneNumberModelDao = GreenDaoHelper.getDaoSession().getPhoneNumberModelDao();
        // getExtras() and the cast assume the caller put a PhoneNumberModel under this key, or
        // onCreate fails here. initActionBar below reads the model, so this line must run first.
        mPhoneNumberModel = (PhoneNumberModel) getIntent().getExtras().get("phoneNumberModel");
        initActionBar();
        initHUD();
        initDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the label shows the model's current name.
        mNameTv.setText(mPhoneNumberModel.getPhoneNumberName());
    }

    private void initActionBar() {
        setActionBar(true, true, mPhoneNumberModel.getPhoneNumberName());
    }

    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initDevice() {
        mDevice = getIntent().getParcelableExtra("GizWifiDevice");
        // gizWifiDeviceListener is not declared here, so it comes from the base class.
        mDevice.setListener(gizWifiDeviceListener);
        Log.i("Apptest", mDevice.getDid());
    }

    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
        // Any reply, whatever its result, ends the wait started by show() in the click handlers.
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            if (dataMap.get("data") != null) {
                // The payload sits in a nested map under "data", and the command bytes are read
                // back by the same "ZHILING" key used when sending.
                ConcurrentHashMap<String, byte[]> concurrentHashMap = (ConcurrentHashMap<String, byte[]>) dataMap.get("data");
                byte[] zlBytes = concurrentHashMap.get("ZHILING");
                String zlStr = HexStrUtils.bytesToHexString(zlBytes);
                Log.i(TAG, "zlStr = " + zlStr);
                // Only replies whose DecodeZL.oneMo field is "03" are handled, which is the same
                // prefix every command here starts with; other replies are ignored silently.
                if (DecodeZL.oneMo(zlStr).equals("03")) {
                    // The success message is skipped when fiveMo returns "59", but the alias
                    // update below still runs in that case.
                    if (!DecodeZL.fiveMo(zlStr).equals("59")) {
                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                    }
                    // This is the only place the alias is stored. The add dialog never writes it
                    // locally, so the entry changes only when a reply's threeMo gives "01".
                    if (DecodeZL.threeMo(zlStr).equals("01")) {
                        String n_phoneAlias = DecodeZL.phoneMo(zlStr);
                        mPhoneNumberModel.setPhoneNumberAlias(n_phoneAlias);
                        mPhoneNumberModelDao.update(mPhoneNumberModel);
                    }
                }
            }
        } else {
            // Any non-success code shows the error and skips decoding.
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
            return;
        }
    }

    @OnClick({R.id.add_ll, R.id.delete_ll, R.id.name_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_ll:
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_input_modifying_phone_no))
                        .input(getString(R.string.function_input_phone_no), mPhoneNumberModel.getPhoneNumberAlias(), new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                Log.i(TAG, "input = " + input.toString());
                                // Empty input shows an error and sends nothing.
                                if (StringUtils.isEmpty(input)) {
                                    mSVProgressHUD.showErrorWithStatus(getString(R.string.common_no_empty));
                                    return;
                                } else {
                                    mSVProgressHUD.show();
                                    // Prefixes "0" to the index, so an index of "1" becomes "01".
                                    String n_phoneIndex = "0" + mPhoneNumberModel.getPhoneNumberIndex();
                                    // Trims the input and turns every '0' into 'A' before it goes
                                    // into the hex string, so "13800" becomes "138AA".
                                    String n_phoneAlias = input.toString().trim().replace("0", "A");//特殊处理
                                    // With index "1" and input "13800" the string becomes "03" +
                                    // "01" + "010100" + "138AA" + "C" = "0301010100138AAC".
                                    String zl = "03" + n_phoneIndex + "010100" + n_phoneAlias + "C";
                                    // The "GN" value 8 and the command bytes go out together in
                                    // one write.
                                    sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(zl.trim()));
                                }
                            }
                        }).show();
                break;
            case R.id.delete_ll:
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_whether_delete_phone_no))
                        .positiveText(getString(R.string.common_ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Log.i(TAG, "onPositive");
                                mSVProgressHUD.show();
                                // Builds the index the same way as the add case.
                                String n_phoneIndex = "0" + mPhoneNumberModel.getPhoneNumberIndex();
                                // A fixed body with no user input; for index "1" the string is
                                // "0301020000C00000000000000000". The local entry is not changed
                                // here.
                                String zl = "03" + n_phoneIndex + "020000C00000000000000000";


                                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(zl.trim()));
                            }
                        }).show();
                break;
            case R.id.name_ll:
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_whether_change_phone_no))
                        .input(getString(R.string.function_input_phone_no_name), mPhoneNumberModel.getPhoneNumberName(), new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                Log.i(TAG, "input = " + input.toString());
                                if (StringUtils.isEmpty(input)) {
                                    mSVProgressHUD.showErrorWithStatus(getString(R.string.common_no_empty));
                                    return;
                                } else {
                                    // Unlike the other two cases, this sends nothing to the
                                    // device. It saves the name through the DAO and shows it at
                                    // once in both the label and the action bar.
                                    mPhoneNumberModel.setPhoneNumberName(input.toString());
                                    mPhoneNumberModelDao.update(mPhoneNumberModel);
                                    mNameTv.setText(input.toString());
                                    setActionBar(true, true, input.toString());
                                    mSVProgressHUD.showSuccessWithStatus(getString(R.string.function_revise_success));
                                }
                            }
                        }).show();
                break;
        }
    }


    /**
     * Writes both key/value pairs to the device in one call, and returns without sending if either
     * value is null.
     */
    private void sendCommand(String command_string, Object command_string_value, String command_bytes, Object command_bytes_value) {
        if (command_string_value == null || command_bytes_value == null) {
            return;
        }
        ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<String, Object>();
        hashMap.put(command_string, command_string_value);
        hashMap.put(command_bytes, command_bytes_value);
        // 5 is passed as the write's sequence number argument.
        mDevice.write(hashMap, 5);
        Log.i("liang", "下发命令：" + hashMap.get(command_bytes).toString());
    }


}
