/*
 * Shows and changes a connected device's clock settings: manual or automatic time, the order dates
 * are shown in, and the date and time itself. Each time the screen resumes, a status query is
 * written to the device. Its reply reaches didReceiveData, which fills the three rows and hides
 * the date-time row in automatic mode. Each picker's confirm callback builds a hex command string,
 * shows the progress HUD and writes it through sendCommand, and the next reply dismisses the HUD.
 * All three rows share the HUD and mDevice, which onCreate sets up before any command can be sent.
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

import com.bigkoo.pickerview.OptionsPickerView;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class SystemTimeActivity extends GosControlModuleBaseActivity {

    private static String TAG = "SystemTimeActivity";
    @BindView(R.id.auto_tv)
    TextView mAutoTv;
    @BindView(R.id.auto_ll)
    LinearLayout mAutoLl;
    @BindView(R.id.format_tv)
    TextView mFormatTv;
    @BindView(R.id.format_ll)
    LinearLayout mFormatLl;
    @BindView(R.id.time_date_tv)
    TextView mTimeDateTv;
    @BindView(R.id.time_date_ll)
    LinearLayout mTimeDateLl;
    private OptionsPickerView mPickerViewOne;
    private OptionsPickerView mPickerViewTwo;
    /**
     * Position in these lists matters. In the first list index 0 is manual and 1 is automatic; in
     * the second, 0 is year-month-day and 1 is month-day-year. The picker callbacks and
     * didReceiveData both index the lists by these positions.
     */
    private ArrayList<String> mStringArrayListOne;
    private ArrayList<String> mStringArrayListTwo;
    private TimePickerView mTimePickerView;
    private SVProgressHUD mSVProgressHUD;
    private GizWifiDevice mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_time);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color), 0);
        ButterKnife.bind(this);

        // Order matters here: the lists must be filled before initOptionPicker hands them to the
        // pickers. The HUD and device must also exist before onResume calls searchStatus.
        initActionBar();
        initHUD();
        initDevice();
        initOptionPickerData();
        initOptionPicker();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Queries the device again every time the screen returns to the foreground, so the rows
        // show the current state; the reply arrives in didReceiveData.
        searchStatus();

    }

    private void initActionBar() {
        setActionBar(true, true,
                getString(R.string.function_system_time));

    }

    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initDevice() {
        // Precondition: the launching intent carries the device under the key GizWifiDevice.
        // Without it mDevice is null and the next line throws a NullPointerException.
        mDevice = getIntent().getParcelableExtra("GizWifiDevice");
        mDevice.setListener(gizWifiDeviceListener);
        Log.i("Apptest", mDevice.getDid());
    }

    private void initOptionPickerData() {
        mStringArrayListOne = new ArrayList<>();
        mStringArrayListTwo = new ArrayList<>();
        mStringArrayListOne.add(getString(R.string.function_manually));
        mStringArrayListOne.add(getString(R.string.function_automatic));

        mStringArrayListTwo.add(getString(R.string.function_year_month_day));
        mStringArrayListTwo.add(getString(R.string.function_month_day_year));

    }

    private void initOptionPicker() {


        //条件选择器初始化
        mPickerViewOne = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mSVProgressHUD.show();
                // The label changes right away, before the device answers; only a later status
                // query reply overwrites it.
                String tx = mStringArrayListOne.get(options1);

                mAutoTv.setText(tx);

                // The command is a fixed hex prefix followed by two characters chosen by the
                // picker index. For example, choosing manual (index 0) gives 0501010000AC, which
                // HexStrUtils turns into the bytes sent under ZHILING.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("0501");
                stringBuilder.append("01");
                stringBuilder.append("0000");
                if(options1 == 0){
                    //手动
                    stringBuilder.append("AC");
                }else{
                    //自动
                    stringBuilder.append("1C");
                }

                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));

            }
        })
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))// 标题背景颜色
                .setCancelColor(Color.WHITE)// 取消按钮文字颜色
                .setSubmitColor(Color.WHITE)// 确定按钮文字颜色
                .setCancelText(getString(R.string.common_cancel))// 取消按钮文字
                .setSubmitText(getString(R.string.common_ok))// 确认按钮文字
                .build();

        mPickerViewOne.setPicker(mStringArrayListOne);//一级选择器

        //条件选择器初始化
        mPickerViewTwo = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mSVProgressHUD.show();
                String tx = mStringArrayListTwo.get(options1);

                mFormatTv.setText(tx);

                // Same layout as the first picker but with 03 in place of 01; choosing
                // month-day-year (index 1) gives 05010300001C.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("0501");
                stringBuilder.append("03");
                stringBuilder.append("0000");
                if (options1 == 0) {
                    //年月日
                    stringBuilder.append("AC");
                } else {
                    //月日年
                    stringBuilder.append("1C");
                }

                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));

            }
        })
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))// 标题背景颜色
                .setCancelColor(Color.WHITE)// 取消按钮文字颜色
                .setSubmitColor(Color.WHITE)// 确定按钮文字颜色
                .setCancelText(getString(R.string.common_cancel))// 取消按钮文字
                .setSubmitText(getString(R.string.common_ok))// 确认按钮文字
                .build();

        mPickerViewTwo.setPicker(mStringArrayListTwo);//一级选择器


        // =======================================================
        //时间选择器
        //控制时间范围(如果不设置范围,则使用默认的时间--
        //系统当前的时间)
        Calendar selectedDate = Calendar.getInstance();//系统当前的时间
        Calendar startDate = Calendar.getInstance();
        // 设置起始时间点为2013,0, 23
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        //设置终点时间点为2029,11, 28
        endDate.set(2029, 11, 28);
        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mSVProgressHUD.show();

                // Two formats of the same date. The compact yyMMddHHmmss form gives twelve digits,
                // two each for year, month, day, hour, minute and second, and goes into the
                // command. The longer form is only displayed, and both use the default locale.
                SimpleDateFormat myFmt2 = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
                SimpleDateFormat myFmtShow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String tag = TimeUtils.date2String(date, myFmt2);
                String tagShow = TimeUtils.date2String(date, myFmtShow);
                Log.i(TAG, "dateString = " + tag);

                mTimeDateTv.setText(tagShow);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("0501");
                stringBuilder.append("02");
                stringBuilder.append("0100");
                // The command is 0501020100, then the twelve date digits, then a trailing C.
                stringBuilder.append(tag + "C");

                Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
                sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                /*六个数值代表着年月日时分秒
                 * //显示为true
                 * */
                .setLabel("", "", "", "", "", "")//设置各类型的单位
                .setDate(selectedDate)//默认选中时间(拿到系统的时间用在这里)
                .setRangDate(startDate, endDate)//范围控制
                .setTitleBgColor(ContextCompat.getColor(this, R.color.status_color))// 标题背景颜色
                .setCancelColor(Color.WHITE)// 取消按钮文字颜色
                .setSubmitColor(Color.WHITE)// 确定按钮文字颜色
                .setCancelText(getString(R.string.common_cancel))// 取消按钮文字
                .setSubmitText(getString(R.string.common_ok))// 确认按钮文字
                .build();
    }

    private void searchStatus() {
        // The HUD stays up until didReceiveData dismisses it when a reply arrives.
        mSVProgressHUD.show();


        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("0502");
        stringBuilder.append("0000");

        stringBuilder.append("59C0");
        stringBuilder.append("0000000000000000");
        Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
        // didReceiveData treats a reply whose fiveMo field is 59 as the answer to this query.
        sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }

    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
        // Any reply, successful or not, closes the HUD opened by the last command; the success or
        // error HUD shown below then replaces it.
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {

            // The raw command bytes sit under ZHILING inside the nested data map. If data is
            // absent, the reply is ignored once the HUD is dismissed.
            if (dataMap.get("data") != null) {
                ConcurrentHashMap<String, Object> objectConcurrentHashMap = (ConcurrentHashMap<String, Object>) dataMap.get("data");
                byte[] rawData = (byte[]) objectConcurrentHashMap.get("ZHILING");

                String zlStr = HexStrUtils.bytesToHexString(rawData);

                Log.i(TAG, "zlStr = " + zlStr);


                String oneMo = DecodeZL.oneMo(zlStr);


                // Only replies whose first field is 05 are handled; anything else only dismisses
                // the HUD.
                if (oneMo.equals("05")) {
                    String fiveMo = DecodeZL.fiveMo(zlStr);


                    if (fiveMo.equals("59")) {
                        //查询时间指令
                        String sixMo = DecodeZL.sixMo(zlStr);//时间指令类别

                        // A reply of 01 maps to automatic (list index 1), whereas the first picker
                        // sends AC for manual and 1C for automatic. In automatic mode the
                        // date-time row is hidden, so the time picker cannot be opened.
                        if (sixMo.equals("01")) {
                            mAutoTv.setText(mStringArrayListOne.get(1));
                            mTimeDateLl.setVisibility(View.GONE);
                        } else {
                            mAutoTv.setText(mStringArrayListOne.get(0));
                            mTimeDateLl.setVisibility(View.VISIBLE);
                        }

                        String sevenMo = DecodeZL.sevenMo(zlStr);//日月年式样

                        if (sevenMo.equals("01")) {
                            mFormatTv.setText(mStringArrayListTwo.get(1));
                        } else {
                            mFormatTv.setText(mStringArrayListTwo.get(0));
                        }

                        // An empty date field leaves the previously shown text unchanged.
                        String dateMo = DecodeZL.dateMo(zlStr);//日期
                        if (!dateMo.isEmpty()) {
                            mTimeDateTv.setText(dateMo);
                        }


                    } else {
                        // Any other 05 reply counts as the acknowledgement of a set command and
                        // reports success. When threeMo is 01 it updates only the row visibility
                        // from sixMo, leaving the labels as the picker set them.
                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));

                        if (DecodeZL.threeMo(zlStr).equals("01")) {
                            String sixMo = DecodeZL.sixMo(zlStr);//时间指令类别

                            if (sixMo.equals("01")) {
                                mTimeDateLl.setVisibility(View.GONE);
                            } else {
                                mTimeDateLl.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            }

        } else {
            // A failed SDK result shows the error HUD, whichever command was sent.
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
        }
    }

    @OnClick({R.id.auto_ll, R.id.format_ll, R.id.time_date_ll})
    public void onViewClicked(View view) {
        // The null checks matter only before initOptionPicker has run; after onCreate all three
        // pickers exist.
        switch (view.getId()) {
            case R.id.auto_ll:
                if (mPickerViewOne != null) {
                    mPickerViewOne.show();
                }

                break;
            case R.id.format_ll:
                if (mPickerViewTwo != null) {
                    mPickerViewTwo.show();
                }
                break;
            case R.id.time_date_ll:
                //时间日期选择器点击出来！
                if (mTimePickerView != null) {
                    mTimePickerView.show();
                }
                break;
        }
    }

    /**
     * 下发控制命令
     *
     * @param key   -获取对应的KEY值
     * @param value -获取对应的VALUE值
     */
    private void sendCommand(String key, Object value, String key1, Object value1) {
        // If either value is null, nothing is written or logged. The HUD the caller showed then
        // stays up until some other reply arrives.
        if (value == null || value1 == null) {
            return;
        }

        ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<String, Object>();
        hashMap.put(key, value);
        hashMap.put(key1, value1);
        // Every caller passes GN set to 8 and ZHILING set to the command bytes. 5 is passed as the
        // sn argument, and didReceiveData does not compare the sn it receives.
        mDevice.write(hashMap, 5);
        Log.i("liang", "下发命令：" + hashMap.get(key1).toString());
    }
}
