/*
 * Lets the user record, play or delete a recording on a Gizwits device, each after a confirmation
 * dialog, and reports the outcome with a progress HUD. onCreate binds the views, sets the action
 * bar, creates the HUD and only then takes the device from the launching intent. That order
 * matters because didReceiveData uses the HUD. A confirmed action shows the HUD and writes a
 * fixed-format ZHILING command through sendCommand. Data reaching didReceiveData hides the HUD,
 * and it shows success only when DecodeZL.oneMo returns "04".
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Address;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.opensource.appkit.ChefilModule.Common.DecodeZL;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.utils.HexStrUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.concurrent.ConcurrentHashMap;

public class AddressActivity extends GosControlModuleBaseActivity {
    private static String TAG = AddressActivity.class.getSimpleName();

    @BindView(R.id.record_ll)
    LinearLayout mRecordLl;
    @BindView(R.id.play_ll)
    LinearLayout mPlayLl;
    @BindView(R.id.delete_ll)
    LinearLayout mDeleteLl;

    private GizWifiDevice mDevice;//设备
    private SVProgressHUD mSVProgressHUD;//转圈等待提示框
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.status_color), 0);
        // setContentView must come first, because bind looks the three panels up in the content
        // view.
        ButterKnife.bind(this);
        initActionBar();
        initHUD();
        // Last, so the HUD already exists when the device listener is set.
        initDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initActionBar() {
        setActionBar(true, true, getString(R.string.function_three_address));
    }

    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initDevice() {
        // The launching intent must carry the device under the key GizWifiDevice.
        // getParcelableExtra returns null when that extra is absent.
        mDevice = getIntent().getParcelableExtra("GizWifiDevice");
        // gizWifiDeviceListener is not declared here and is inherited from
        // GosControlModuleBaseActivity.
        mDevice.setListener(gizWifiDeviceListener);
        Log.i("Apptest",mDevice.getDid());
    }

    // 接收到数据的回调
    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
        // Any callback, success or not, first hides a HUD that is showing.
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            // Device values come nested under the data key. ZHILING holds raw bytes, which are
            // turned into hex text for DecodeZL.oneMo.
            if (dataMap.get("data") != null) {
                ConcurrentHashMap<String, Object> dataValues = (ConcurrentHashMap<String, Object>) dataMap.get("data");
                byte[] zlByte = (byte[]) dataValues.get("ZHILING");
                String zlStr = HexStrUtils.bytesToHexString(zlByte);
                Log.i(TAG, "zlStr = " + zlStr);

                String control = DecodeZL.oneMo(zlStr);
                // Only "04" counts as success. Any other value, or a missing data map, leaves the
                // HUD hidden with no message.
                if (control.equals("04")) {
                    //返回成功
                    mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                }
            }
        } else {
            // Any SDK error code shows the failure message.
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
        }
    }


    @OnClick({R.id.play_ll, R.id.record_ll, R.id.delete_ll})
    public void onViewClicked(View view) {
        // The three panels differ only in the dialog title and the second byte of the command: 01
        // for record_ll, 02 for play_ll and 03 for delete_ll.
        switch (view.getId()) {
            case R.id.play_ll://播放录音
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_whether_play_recording))
                        .positiveText(getString(R.string.common_ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Log.i(TAG, "onPositive");
                                mSVProgressHUD.show();

                                //发送返回的命令
                                StringBuilder sbSend = new StringBuilder();
                                // The command is 28 hex characters: first byte 04, second byte the
                                // action, then fixed fields as labelled, ending in four zero
                                // characters.
                                sbSend.append("04");//高位
                                sbSend.append("02");//低位
                                sbSend.append("000000");
                                sbSend.append("C0"); //默认回复操作成功
                                sbSend.append("000000");//是否连续指令
                                sbSend.append("000000");//第一条,第二条参数
                                sbSend.append("0000");//预留
                                // Sent with key GN set to 8 alongside the ZHILING bytes in the
                                // same map.
                                sendCommand("GN",8,"ZHILING", HexStrUtils.hexStringToBytes(sbSend.toString().trim()));
                            }
                        })
                        .show();
                break;
            case R.id.record_ll://开始录音
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_whether_start_recording))
                        .positiveText(getString(R.string.common_ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Log.i(TAG, "onPositive");
                                mSVProgressHUD.show();

                                //发送返回的命令
                                StringBuilder sbSend = new StringBuilder();
                                sbSend.append("04");//高位
                                // Same layout as the play command, with 01 as the second byte.
                                sbSend.append("01");//低位
                                sbSend.append("000000");
                                sbSend.append("C0"); //默认回复操作成功
                                sbSend.append("000000");//是否连续指令
                                sbSend.append("000000");//第一条,第二条参数
                                sbSend.append("0000");//预留
                                sendCommand("GN",8,"ZHILING", HexStrUtils.hexStringToBytes(sbSend.toString().trim()));
                            }
                        })
                        .show();
                break;
            case R.id.delete_ll://删除录音
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.function_whether_delete_recording))
                        .positiveText(getString(R.string.common_ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Log.i(TAG, "onPositive");
                                mSVProgressHUD.show();
                                //发送返回的命令
                                StringBuilder sbSend = new StringBuilder();
                                sbSend.append("04");//高位
                                // Same layout again, with 03 as the second byte.
                                sbSend.append("03");//低位
                                sbSend.append("000000");
                                sbSend.append("C0"); //默认回复操作成功
                                sbSend.append("000000");//是否连续指令
                                sbSend.append("000000");//第一条,第二条参数
                                sbSend.append("0000");//预留
                                sendCommand("GN",8,"ZHILING", HexStrUtils.hexStringToBytes(sbSend.toString().trim()));
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 下发命令
     * @param key
     * @param type
     * @param zhiLing
     * @param value
     */
    private void sendCommand(String key, Object type, String zhiLing, Object value) {
        // Writes nothing when type or value is null. Otherwise it puts key to type and zhiLing to
        // value in one map and writes it with sequence number 5. didReceiveData does not read sn.
        if (type != null && value != null) {
            ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<String, Object>();
            hashMap.put(key, type);
            hashMap.put(zhiLing, value);
            mDevice.write(hashMap, 5);
            Log.i("liang","下发命令：" + hashMap.get(zhiLing).toString());
        }
    }

}
