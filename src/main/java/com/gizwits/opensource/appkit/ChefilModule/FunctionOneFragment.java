/*
 * Shows a six-tile grid of alarm-panel actions for one Gizwits device taken from the host
 * activity's intent. It sends the tapped mode to the device as a GN data point and repaints the
 * tiles from the status the device reports back. The SDK listener forwards every device callback
 * to the fragment's protected did* methods. didReceiveData highlights the active mode, stores it
 * under the device MAC plus "wifiControl" for FunctionThreeFragment to read, and saves one history
 * record per user-initiated change. If the connection drops, or the device is still not
 * controllable after a 10 or 20 second wait, the fragment shows a toast and finishes the activity.
 */
package com.gizwits.opensource.appkit.ChefilModule;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo.RecordModel;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.gen.RecordModelDao;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class FunctionOneFragment extends Fragment {

    private static String TAG = "FunctionOneFragment";
    /**
     * Each constant's ordinal is sent as Message.what, and handleMessage maps it back with
     * values()[msg.what], so reordering the constants changes which message means what.
     */
    private enum handler_key {
        // 更新界面
        UPDATE_UI,

        // 因为设备断开连接
        DISCONNECT
    }

    /**
     * Keys looked up in the hardwareInfo map that didGetHardwareInfo receives from the SDK.
     */
    protected static final String PRODUCT_KEY = "productKey";
    protected static final String WIFI_FIRMWAREID_KEY = "wifiFirmwareId";
    protected static final String WIFI_FIRMWAREVER_KEY = "wifiFirmwareVer";
    protected static final String MCU_HARDVER_KEY = "mcuHardVersion";
    protected static final String MCU_SOFTVER_KEY = "mcuSoftVersion";
    protected static final String WIFI_HARDVER_KEY = "wifiHardVersion";
    protected static final String WIFI_SOFTVER_KEY = "wifiSoftVersion";
    /**
     * Read from the activity intent in onCreateView and used by every command and callback
     * afterwards; onDestroy unsubscribes it and clears its listener.
     */
    private GizWifiDevice mDevice;

    private LayoutInflater mLayoutInflater;
    private AutoFlowLayout mFlowLayout;
    private String[] mData;
    private String mTargetId;
    private String mPassword;
    private String mUserId;
    /**
     * Icons index-aligned with mData, so the tile at position n gets mImage[n]; entries 0–3 are
     * the unhighlighted "_u" variants that didReceiveData swaps for highlighted ones.
     */
    private int[] mImage = {
            R.mipmap.function_arm_u,
            R.mipmap.function_un_arm_u,
            R.mipmap.function_home_arm_u,
            R.mipmap.function_dhime_u,
            R.mipmap.function_monitor,
            R.mipmap.function_intercom
    };

    /**
     * Captured by the adapter's getView for tiles 0–3 so didReceiveData can repaint them later;
     * they stay null until the flow layout has built those tiles.
     */
    private ImageView mImageViewArm;
    private ImageView mImageViewUnArm;
    private ImageView mImageViewHomeArm;
    private ImageView mImageViewChime;

    private RecordModelDao mRecordModelDao;
    /**
     * Set true by a tap on one of the three mode tiles, and false on resume and after a record is
     * saved, so only the first mode report after a user tap is logged as history.
     */
    private Boolean isFlag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, null);
        // Must run before anything touches mDevice, including onResume, which sets the listener
        // again and asks for status.
        initDevice();
        mRecordModelDao = GreenDaoHelper.getDaoSession().getRecordModelDao();
        mData = new String[] {
                getActivity().getResources().getString(R.string.function_one_arm),
                getActivity().getResources().getString(R.string.function_one_un_arm),
                getActivity().getResources().getString(R.string.function_one_home_arm),
                getActivity().getResources().getString(R.string.function_one_chime),
                getActivity().getResources().getString(R.string.function_one_monitor),
                getActivity().getResources().getString(R.string.function_one_intercom)
        };
        mLayoutInflater = LayoutInflater.from(getActivity());
        mFlowLayout = view.findViewById(R.id.afl_cotent);
        // The adapter builds one tile per label; AutoFlowLayout calls getView with positions 0–5
        // matching the order of mData and mImage.
        mFlowLayout.setAdapter(new FlowAdapter(Arrays.asList(mData)) {
            @Override
            public View getView(int position) {
                View layout = mLayoutInflater.inflate(R.layout.special_grid_item, null);
                ImageView icon = layout.findViewById(R.id.icon);
                TextView text = layout.findViewById(R.id.text);
                text.setText(mData[position]);
                icon.setImageResource(mImage[position]);
                // Keeping these views lets status updates change icons directly, without
                // rebuilding the layout.
                if(position == 0) {
                    mImageViewArm = icon;
                } else if(position == 1) {
                    mImageViewUnArm = icon;
                } else if(position == 2) {
                    mImageViewHomeArm = icon;
                } else if(position == 3) {
                    mImageViewChime = icon;
                }
                return layout;
            }
        });
        mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Tiles 0, 1 and 2 send GN values 1, 2 and 3 and arm isFlag, so the confirming
                // report is recorded; tile 3 sends GN 4 without arming it, so chime taps leave no
                // record.
                if(position == 0) {
                    isFlag = true;
                    sendCommand("GN", 1);
                } else if(position == 1) {
                    isFlag = true;
                    sendCommand("GN", 2);
                } else if(position == 2) {
                    isFlag = true;
                    sendCommand("GN", 3);
                } else if(position == 3) { // 门铃
                    sendCommand("GN", 4);
                } else if(position == 4) { // 跳转到 com.yoosee 摄像头应用
                    PackageManager packageManager = getActivity().getPackageManager();
                    // getLaunchIntentForPackage gives null for an app that is not installed, so
                    // installation is checked first and a notice is shown instead.
                    if(checkPackInfo("com.yoosee")) {
                        Intent intent = packageManager.getLaunchIntentForPackage("com.yoosee");
                        startActivity(intent);
                    } else {
                        SVProgressHUD mSVProgressHUD = new SVProgressHUD(getActivity());
                        mSVProgressHUD.showInfoWithStatus(getString(R.string.common_app_no_install));
                    }
                } else if(position == 5) { // 拨打电话
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Asking for the permission does not place the call in this tap; once the
                        // permission is granted, a later tap reaches the dialling branch.
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CALL_PHONE},
                                1);
                    } else {
                        // The number is read from preferences under the device MAC plus "phone";
                        // an empty value shows a prompt to add one.
                        if (StringUtils.isEmpty(getPhone())) {
                            SVProgressHUD mSVProgressHUD = new SVProgressHUD(getActivity());
                            mSVProgressHUD.showInfoWithStatus(getString(R.string.common_pls_add_phone_number));
                        } else {
                            PhoneUtils.call(getPhone());
                        }
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so that a status report arriving after returning to this screen, which is not
        // caused by a tap here, does not create a record.
        isFlag = false;
        // A settings screen takes the listener over while it is open; take it back on return.
        mDevice.setListener(gizWifiDeviceListener);
        getStatusOfDevice();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending timeout stops it from finishing the activity after this fragment is
        // gone.
        mHandler.removeCallbacks(mRunnable);
        mDevice.setSubscribe(false);
        mDevice.setListener(null);
    }

    // 获取电话号码
    private String getPhone() {
        // SPUtils returns an empty string when no number has been stored for this device.
        String name = SPUtils.getInstance().getString(mDevice.getMacAddress() + "phone");
        return name.isEmpty() ? "" : name;
    }

    // 检查包信息
    private boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package; packageInfo then
            // stays null, and the result is false.
            packageInfo = getActivity().getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    //  获取设备状态信息
    private void getStatusOfDevice() {
        // When controllable, getDeviceStatus asks the device to report, and the answer arrives
        // through didReceiveData. Otherwise a timeout is scheduled: 10 s on the local network, 20
        // s otherwise. A later GizDeviceControlled status in didUpdateNetStatus cancels it.
        if(isDeviceCanBeControlled()) {
            mDevice.getDeviceStatus();
        } else {
            if(mDevice.isLAN()) {
                mHandler.postDelayed(mRunnable, 10 * 1000);
            } else {
                mHandler.postDelayed(mRunnable, 20 * 1000);
            }
        }
    }

    // 初始化设备信息
    private void initDevice() {
        // The "GizWifiDevice" extra key must match the one the launching code used;
        // FunctionThreeFragment reads the same key.
        mDevice = getActivity().getIntent().getParcelableExtra("GizWifiDevice");
        mDevice.setListener(gizWifiDeviceListener);
        Log.i("Apptest", mDevice.getDid());
    }

    /**
     * 下发命令
     * @param key
     * @param value
     */
    private void sendCommand(String key, Object value) {
        if (value == null) {
            return;
        }

        // A one-entry map such as {GN=1}, naming the data point and its new value.
        ConcurrentHashMap<String, Object> cmap = new ConcurrentHashMap<String, Object>();
        cmap.put(key, value);
        mDevice.write(cmap, 5);
        Log.i("liang", "下发命令：" + cmap.toString());
    }

    // 检查设备能否操作
    private boolean isDeviceCanBeControlled() {
        if(mDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceControlled) {
            return true;
        }
        return false;
    }

    private void toastDeviceNoReadyAndExit() {
        Toast.makeText(getActivity(), getString(R.string.common_no_response), Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    private void toastDeviceDisconnectAndExit() {
        Toast.makeText(getActivity(), getString(R.string.function_disconnect_device), Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * 接收到设备上传得数据
     */
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device,
                                  ConcurrentHashMap<String, Object> dataMap, int sn) {
        // The reported values sit in a nested map under "data", keyed by data point name.
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS && dataMap.get("data") != null) {

            ConcurrentHashMap<String, Object> map = (ConcurrentHashMap<String, Object>) dataMap.get("data");
            // Appending "" turns the value into text, so a number 1 compares as "1"; a missing GN
            // becomes "null" and matches none of the branches.
            String GN = map.get("GN") + "";
            // BEIYONG_KG2 drives only the chime icon below.
            Boolean BEEP = (Boolean) map.get("BEIYONG_KG2");

            // GN数据点设置为1，则SPUtils存储一个数值1。
            if(GN.equals("1")) {
                mImageViewArm.setImageResource(R.mipmap.function_arm);
                mImageViewUnArm.setImageResource(R.mipmap.function_un_arm_u);
                mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm_u);
                // The stored mode is what FunctionThreeFragment checks before opening settings;
                // only 2 lets it through.
                SPUtils.getInstance().put(mDevice.getMacAddress() + "wifiControl", 1);
                if (isFlag) {
                    RecordModel recordModel = new RecordModel();
                    // For example, a change at 14:05 saves the name "14:05", the current epoch
                    // milliseconds, the type string, and the device MAC as the record number.
                    recordModel.recordName = TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.getDefault()));
                    recordModel.recordTime = TimeUtils.getNowMills();
                    recordModel.recordType = "function_list_arm";
                    recordModel.recordNumber = mDevice.getMacAddress();
                    // The record type string doubles as a mipmap name, resolved to a resource id
                    // by getResource.
                    recordModel.imageResource = getResource("function_list_arm");
                    mRecordModelDao.save(recordModel);
                    isFlag = false;
                }
            } else if(GN.equals("2")){ // GN数据点设置为2，则SPUtils存储一个数值2
                mImageViewArm.setImageResource(R.mipmap.function_arm_u);
                mImageViewUnArm.setImageResource(R.mipmap.function_un_arm);
                mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm_u);
                SPUtils.getInstance().put(mDevice.getMacAddress() + "wifiControl", 2);
                if (isFlag) {
                    RecordModel recordModel = new RecordModel();
                    recordModel.recordName = TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.getDefault()));
                    recordModel.recordTime = TimeUtils.getNowMills();
                    recordModel.recordType = "function_list_unarm";
                    recordModel.recordNumber = mDevice.getMacAddress();
                    recordModel.imageResource = getResource("function_list_unarm");
                    mRecordModelDao.save(recordModel);
                    isFlag = false;
                }
            } else if(GN.equals("3")) {
                mImageViewArm.setImageResource(R.mipmap.function_arm_u);
                mImageViewUnArm.setImageResource(R.mipmap.function_un_arm_u);
                mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm);
                SPUtils.getInstance().put(mDevice.getMacAddress() + "wifiControl", 3);
                if (isFlag) {
                    RecordModel recordModel = new RecordModel();
                    recordModel.recordName = TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.getDefault()));
                    recordModel.recordTime = TimeUtils.getNowMills();
                    recordModel.recordType = "function_list_homearm";
                    recordModel.recordNumber = mDevice.getMacAddress();
                    recordModel.imageResource = getResource("function_list_homearm");
                    mRecordModelDao.save(recordModel);
                    isFlag = false;
                }
            }

            // true shows the highlighted chime icon; false shows the "_u" variant.
            if(BEEP) {
                mImageViewChime.setImageResource(R.mipmap.function_dhime);
            } else {
                mImageViewChime.setImageResource(R.mipmap.function_dhime_u);
            }

        }
    }

    /**
     * 获取硬件信息回调
     */
    protected void didGetHardwareInfo(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, String> hardwareInfo) {

        // On failure the buffer stays empty, so the toast appears and the dialog below still opens
        // with an empty message.
        StringBuffer sb = new StringBuffer();
        if (GizWifiErrorCode.GIZ_SDK_SUCCESS != result) {
            Toast.makeText(getActivity(), getString(R.string.common_get_hard_info_falure) + result.name(), Toast.LENGTH_SHORT).show();
        } else {
            sb.append("Wifi Hardware Version:" + hardwareInfo.get(WIFI_HARDVER_KEY) + "\r\n");
            sb.append("Wifi Software Version:" + hardwareInfo.get(WIFI_SOFTVER_KEY) + "\r\n");
            sb.append("MCU Hardware Version:" + hardwareInfo.get(MCU_HARDVER_KEY) + "\r\n");
            sb.append("MCU Software Version:" + hardwareInfo.get(MCU_SOFTVER_KEY) + "\r\n");
            sb.append("Device ID:" + "\r\n" + mDevice.getDid() + "\r\n");
            sb.append("Device IP:" + mDevice.getIPAddress() + "\r\n");
            sb.append("Device MAC:" + mDevice.getMacAddress() + "\r\n");
        }

        showHardwareInfo(sb.toString());
    }

    /**
     * show device hardware info
     *
     * @param info
     */
    private void showHardwareInfo(String info) {
        String dialogTitle = getString(R.string.common_device_hard_info);
        // The positive button has a null listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(getActivity()).setTitle(dialogTitle).setMessage(info)
                .setPositiveButton(R.string.besure, null).show();
    }

    /**
     * 设置云端数据回调
     */
    protected void didSetCustomInfo(GizWifiErrorCode result,
                                    GizWifiDevice mDevice) {
        // A successful write closes the whole host activity; a failure leaves it open and shows
        // the SDK error name.
        if (GizWifiErrorCode.GIZ_SDK_SUCCESS == result) {
            Toast.makeText(getActivity(), getString(R.string.function_set_success), Toast.LENGTH_SHORT).show();
            getActivity().finish();
        } else {
            Toast.makeText(getActivity(), getString(R.string.function_set_un_success) + result.name(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 设备状态改变回调
     */
    protected void didUpdateNetStatus(GizWifiDevice device,
                                      GizWifiDeviceNetStatus netStatus) {

        // Reaching GizDeviceControlled cancels the pending timeout from getStatusOfDevice; any
        // other status goes through mHandler as DISCONNECT, which finishes the activity.
        if(netStatus == GizWifiDeviceNetStatus.GizDeviceControlled){
            mHandler.removeCallbacks(mRunnable);
        }else{
            mHandler.sendEmptyMessage(handler_key.DISCONNECT.ordinal());
        }
    }

    /**
     * Subscription results are received but cause no action here.
     */
    protected void didSetSubscribe(GizWifiErrorCode result,
                                   GizWifiDevice device, boolean isSubscribed) {

    }

    /**
     * Each SDK callback is forwarded unchanged to the fragment's method of the same name, so
     * behaviour is changed in those methods rather than here.
     */
    GizWifiDeviceListener gizWifiDeviceListener = new GizWifiDeviceListener() {

        /** 用于设备订阅 */
        public void didSetSubscribe(GizWifiErrorCode result,
                                    GizWifiDevice device, boolean isSubscribed) {
            FunctionOneFragment.this.didSetSubscribe(result, device, isSubscribed);
        }

        /** 用于获取设备状态 */
        public void didReceiveData(GizWifiErrorCode result,
                                   GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
            FunctionOneFragment.this.didReceiveData(result, device, dataMap, sn);
        }

        /** 用于获取硬件信息 */
        public void didGetHardwareInfo(GizWifiErrorCode result,
                                       GizWifiDevice device, ConcurrentHashMap<String, String> hardwareInfo) {
            FunctionOneFragment.this.didGetHardwareInfo(result, device, hardwareInfo);
        }

        /** 用于设置云端数据 */
        public void didSetCustomInfo(GizWifiErrorCode result,
                                     GizWifiDevice device) {
            FunctionOneFragment.this.didSetCustomInfo(result, device);
        }

        /** 用于监听设备状态改变 */
        public void didUpdateNetStatus(GizWifiDevice device,GizWifiDeviceNetStatus netStatus) {
            FunctionOneFragment.this.didUpdateNetStatus(device, netStatus);
        }


    };

    /**
     * 通过消息处理设备断开
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what holds an ordinal of handler_key; only DISCONNECT has a case here.
            handler_key key = handler_key.values()[msg.what];

            switch (key) {
                case DISCONNECT:// 因为设备断开
                    toastDeviceDisconnectAndExit();
                    break;
            }
        }
    };

    /**
     * Runs after the delay set in getStatusOfDevice and closes the screen only if the device is
     * still not controllable at that moment.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            if (!isDeviceCanBeControlled()) {
                toastDeviceNoReadyAndExit();
            }
        }
    };

    // 获取mipmap资源动态方法
    public int getResource(String imageName) {
        Context ctx = getActivity().getBaseContext();
        // getIdentifier returns 0 when no mipmap of that name exists, so a misspelled record type
        // yields image id 0.
        int resId = getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());
        return resId;
    }

}
