/*
 * Control screen for one device passed in the intent, laid out as six tiles in a flow layout. The
 * first four tiles send SMS commands built from a per-device password to a per-device phone
 * number. Both values are stored in SPUtils under the device MAC address plus "phone" or
 * "password". Arm, unarm and home-arm also save the chosen state under MAC plus "control" and
 * write a RecordModel to the greenDAO table that the record list reads. The fifth tile launches an
 * external app, and the sixth calls the stored number. A SendStatusReceiver is registered from
 * onStart to onStop with this activity as its callback, and onSuccess and failure close the
 * progress HUD.
 */
package com.gizwits.opensource.appkit.ChefilModule;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.opensource.appkit.ChefilModule.Common.SendSMSCallback;
import com.gizwits.opensource.appkit.ChefilModule.Common.SendSMSUtils;
import com.gizwits.opensource.appkit.ChefilModule.Common.SendStatusReceiver;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo.RecordModel;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.gen.RecordModelDao;
import com.jaeger.library.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public class SendMessageActivity extends GosControlModuleBaseActivity implements SendSMSCallback {


    private String[] mData;
    /**
     * Indexed in step with mData, so icon i belongs to label i. The first three start in their
     * "_u" variants and are swapped when a state is chosen.
     */
    private int[] mImage = {R.mipmap.function_arm_u, R.mipmap.function_un_arm_u, R.mipmap.function_home_arm_u, R.mipmap.function_dhime_u, R.mipmap.function_monitor, R.mipmap.function_intercom};

    private LayoutInflater mLayoutInflater;

    private AutoFlowLayout mFlowLayout;

    private SVProgressHUD mSVProgressHUD;

    /**
     * Icons of tiles 0 to 3, captured in getView so that the click handler and onStart can swap
     * their images.
     */
    private ImageView mImageViewArm;
    private ImageView mImageViewUnArm;
    private ImageView mImageViewHomeArm;
    private ImageView mImageViewChime;

    private GizWifiDevice mDevice;

    private RecordModelDao mRecordModelDao;

    private static String TAG = "SendMessageActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_message);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color), 0);

        ButterKnife.bind(this);

        mRecordModelDao = GreenDaoHelper.getDaoSession().getRecordModelDao();

        initHUD();

        initDevice();


        setActionBar(true, true, getDeviceName());

        // The action must be on the filter before onStart registers the receiver with it.
        intentfilter.addAction("SMS_SEND_ACTION");

        receiverlistner.setSendSMSCallback(this);

        mData = new String[]{getResources().getString(R.string.function_one_arm),
                getResources().getString(R.string.function_one_un_arm),
                getResources().getString(R.string.function_one_home_arm),
                getResources().getString(R.string.function_one_chime),
                getResources().getString(R.string.function_one_monitor),
                getResources().getString(R.string.function_one_intercom)};

        mLayoutInflater = LayoutInflater.from(this);

        mFlowLayout = findViewById(R.id.afl_cotent);

        mFlowLayout.setAdapter(new FlowAdapter(Arrays.asList(mData)) {
            @Override
            public View getView(int position) {

                // Each tile is inflated from the same item layout and filled from the two arrays
                // at its index.
                View view = mLayoutInflater.inflate(R.layout.special_grid_item, null);

                ImageView icon = view.findViewById(R.id.icon);
                TextView text = view.findViewById(R.id.text);
                text.setText(mData[position]);
                icon.setImageResource(mImage[position]);

                if (position == 0) {
                    mImageViewArm = icon;
                } else if (position == 1) {
                    mImageViewUnArm = icon;
                } else if (position == 2) {
                    mImageViewHomeArm = icon;
                } else if (position == 3) {
                    mImageViewChime = icon;
                }

                return view;
            }
        });

        mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Every tile, including the app launch and the call, needs a ready SIM card;
                // otherwise only the error at the end is shown.
                if (PhoneUtils.isSimCardReady()) {
                    // Tiles 4 and 5 send no SMS, so they skip the SEND_SMS check and are handled
                    // below.
                    if (position != 4 && position != 5) {
                        if (ContextCompat.checkSelfPermission(SendMessageActivity.this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            // The tap ends after the permission request, and no command is sent
                            // for it here.
                            ActivityCompat.requestPermissions(SendMessageActivity.this, new String[]{Manifest.permission.SEND_SMS}, 1);
                        } else {

                            // check() opens the missing-value dialogs itself and returns false
                            // until phone and password are both stored.
                            if (check()) {

                                // Shown before sending; onSuccess or failure dismisses it when the
                                // send result arrives.
                                mSVProgressHUD.show();

                                if (position == 0) {
                                    // The command is the stored password followed by a code and
                                    // "#": password "1234" sends "12341#".
                                    SendSMSUtils.sendSmsSilent(getPhone(), getPassword() + "1#");

                                    // Exactly one of the three state icons is shown highlighted;
                                    // the other two are set back to their "_u" variants.
                                    mImageViewArm.setImageResource(R.mipmap.function_arm);
                                    mImageViewUnArm.setImageResource(R.mipmap.function_un_arm_u);
                                    mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm_u);

                                    // Saves 1, 2 or 3 so that onStart can highlight the same state
                                    // later.
                                    SPUtils.getInstance().put(mDevice.getMacAddress() + "control", 1);

                                    RecordModel recordModel = new RecordModel();
                                    // recordTime in epoch millis is what the record list filters
                                    // by day; recordNumber is the MAC address it filters by
                                    // device.
                                    recordModel.recordName = TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.getDefault()));
                                    recordModel.recordTime = TimeUtils.getNowMills();
                                    recordModel.recordType = "function_list_arm";
                                    recordModel.recordNumber = mDevice.getMacAddress();
                                    // Resolved by name when saving, so a missing mipmap stores 0.
                                    recordModel.imageResource = getResource("function_list_arm");
                                    mRecordModelDao.save(recordModel);

                                } else if (position == 1) {

                                    SendSMSUtils.sendSmsSilent(getPhone(), getPassword() + "2#");

                                    mImageViewArm.setImageResource(R.mipmap.function_arm_u);
                                    mImageViewUnArm.setImageResource(R.mipmap.function_un_arm);
                                    mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm_u);

                                    SPUtils.getInstance().put(mDevice.getMacAddress() + "control", 2);

                                    RecordModel recordModel = new RecordModel();
                                    recordModel.recordName = TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.getDefault()));
                                    recordModel.recordTime = TimeUtils.getNowMills();
                                    recordModel.recordType = "function_list_unarm";
                                    recordModel.recordNumber = mDevice.getMacAddress();
                                    recordModel.imageResource = getResource("function_list_unarm");
                                    mRecordModelDao.save(recordModel);

                                } else if (position == 2) {

                                    SendSMSUtils.sendSmsSilent(getPhone(), getPassword() + "3#");

                                    mImageViewArm.setImageResource(R.mipmap.function_arm_u);
                                    mImageViewUnArm.setImageResource(R.mipmap.function_un_arm_u);
                                    mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm);

                                    SPUtils.getInstance().put(mDevice.getMacAddress() + "control", 3);

                                    RecordModel recordModel = new RecordModel();
                                    recordModel.recordName = TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.getDefault()));
                                    recordModel.recordTime = TimeUtils.getNowMills();
                                    recordModel.recordType = "function_list_homearm";
                                    recordModel.recordNumber = mDevice.getMacAddress();
                                    recordModel.imageResource = getResource("function_list_homearm");
                                    mRecordModelDao.save(recordModel);

                                } else if (position == 3) {

                                    // The chime command only sends; it changes no icon, saved
                                    // state or record.
                                    SendSMSUtils.sendSmsSilent(getPhone(), getPassword() + "4#");

                                }


                            }

                        }
                    }

                    if (position == 4) {
                        PackageManager packageManager = getPackageManager();
                        String packageName = "com.yoosee";
                        //检查是否安装app
                        boolean checkPackInfo = checkPackInfo(packageName);
                        if (checkPackInfo) {
                            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                            startActivity(intent);
                        } else {
                            new SVProgressHUD(SendMessageActivity.this).showInfoWithStatus(getString(R.string.common_app_no_install));
                        }
                    }

                    if (position == 5) {
                        if (ContextCompat.checkSelfPermission(SendMessageActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SendMessageActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            // Calls only when a number is stored; otherwise it asks the user to
                            // add one.
                            if (StringUtils.isEmpty(getPhone())) {
                                new SVProgressHUD(SendMessageActivity.this).showInfoWithStatus(getString(R.string.common_pls_add_phone_number));
                            } else {
                                PhoneUtils.call(getPhone());
                            }
                        }
                    }
                } else {
                    mSVProgressHUD.showErrorWithStatus(getString(R.string.common_check_sim));
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Values other than 1, 2 and 3, including a missing key, fall into the final branch and
        // highlight unarm.
        int control = SPUtils.getInstance().getInt(mDevice.getMacAddress() + "control");

        if (control == 1) {
            mImageViewArm.setImageResource(R.mipmap.function_arm);
        } else if (control == 2) {
            mImageViewUnArm.setImageResource(R.mipmap.function_un_arm);
        } else if (control == 3) {
            mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm);
        } else {
            mImageViewUnArm.setImageResource(R.mipmap.function_un_arm);
        }

        // Registered here and unregistered in onStop, so send results reach this activity only
        // while it is started.
        registerReceiver(receiverlistner, intentfilter);
    }

    @Override
    public void onStop() {
        super.onStop();

        unregisterReceiver(receiverlistner);
    }


    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initDevice() {
        mDevice = getIntent().getParcelableExtra("GizWifiDevice");
        Log.i("Apptest", mDevice.getDid());
    }


    private String getDeviceName() {
        // Prefers the user-set alias and falls back to the product name when the alias is empty.
        if (TextUtils.isEmpty(mDevice.getAlias())) {
            return mDevice.getProductName();
        } else {
            return mDevice.getAlias();
        }
    }

    private boolean checkPackInfo(String packname) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an uninstalled package, leaving
            // packageInfo null.
            packageInfo = getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 创建额外的 right action bar item.
        getMenuInflater().inflate(R.menu.device_mo_add, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_mo) {
            Log.i("add_mo", "");
            // The menu item lets the user edit the phone number at any time, not only when check()
            // finds it empty.
            showPhoneDialog();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSuccess() {
        // The HUD is dismissed only if still showing, then replaced by a separate success message.
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
        new SVProgressHUD(this).showSuccessWithStatus(getString(R.string.common_get_operate_success));
    }

    @Override
    public void failure() {
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
        new SVProgressHUD(this).showErrorWithStatus(getString(R.string.common_get_operate_falure));
    }

    private Boolean check() {
        // Returns true only when both values are present. If both are empty, only the phone dialog
        // opens; if one is empty, only its own dialog opens.
        if (!getPhone().isEmpty() && !getPassword().isEmpty()) {
            return true;
        }
        if (getPhone().isEmpty() && getPassword().isEmpty()) {
            showPhoneDialog();
        } else {
            if (getPhone().isEmpty()) {
                showPhoneDialog();
            }
            if (getPassword().isEmpty()) {
                showPasswordDialog();
            }
        }
        return false;
    }


    private Boolean checkPhone() {
        if (!getPhone().isEmpty()) {
            return true;
        } else {
            showPhoneDialog();
            return false;
        }
    }

    private String getPhone() {
        // The key is the device MAC address plus "phone", so each device keeps its own number.
        String phone = SPUtils.getInstance().getString(mDevice.getMacAddress() + "phone");
        if (!phone.isEmpty()) {
            return phone;
        } else {
            return "";
        }
    }

    private String getPassword() {
        String password = SPUtils.getInstance().getString(mDevice.getMacAddress() + "password");
        if (!password.isEmpty()) {
            return password;
        } else {
            return "";
        }
    }

    private void showPhoneDialog() {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.function_set_phone_no))
                .input(getString(R.string.function_input_phone_no), getPhone(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        Log.i(TAG, "input = " + input.toString());
                        if (StringUtils.isEmpty(input)) {
                            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_no_empty));
                        } else {
                            mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                            // Input is trimmed before saving: " 5550100 " is stored as "5550100".
                            SPUtils.getInstance().put(mDevice.getMacAddress() + "phone", input.toString().trim());
                        }
                    }
                }).show();
    }

    private void showPasswordDialog() {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.function_connect_host_set_password))
                .show();
    }


    /**
     * Created with the activity; onCreate adds the action to the filter and hands the receiver
     * this activity as its callback before any registration.
     */
    SendStatusReceiver receiverlistner = new SendStatusReceiver();
    IntentFilter intentfilter = new IntentFilter();


    public int getResource(String resName) {
        Context ctx = getBaseContext();
        // Returns 0 when no mipmap of that name exists, which then goes into the saved record.
        int resId = getResources().getIdentifier(resName, "mipmap", ctx.getPackageName());
        return resId;
    }

}
