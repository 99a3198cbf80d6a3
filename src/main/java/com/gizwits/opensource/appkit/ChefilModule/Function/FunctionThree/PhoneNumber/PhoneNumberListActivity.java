/*
 * Shows nine numbered phone-number slots for one device in a three-column grid and refreshes each
 * slot from the device. Rows live in PhoneNumberModelDao, keyed by the device MAC address stored
 * in phoneNumberNumber. onCreate must set mDevice before onStart, because onStart uses it to load
 * or seed the rows and build the adapter. onResume registers the listener and sends a query over
 * the ZHILING data point. didReceiveData updates one row per reply and rebuilds the grid from the
 * database after slot 9. Tapping a slot opens PhoneNumberActivity with the device and that row.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.opensource.appkit.ChefilModule.Common.DecodeZL;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.gen.PhoneNumberModelDao;
import com.gizwits.opensource.appkit.utils.HexStrUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneNumberListActivity extends GosControlModuleBaseActivity{

    private static String TAG = PhoneNumberListActivity.class.getSimpleName();

    @BindView(R.id.list)
    RecyclerView mList;
    /**
     * Comes from the launching intent and is read by every query, command and click handler, so a
     * missing extra fails in initDevice.
     */
    private GizWifiDevice mDevice;
    private SVProgressHUD mSVProgressHUD;
    private PhoneNumberModelDao mPhoneNumberModelDao;
    /**
     * Backs the adapter; the click listener reads this field, so it follows the list reassigned in
     * didReceiveData.
     */
    private List<PhoneNumberModel> mPhoneNumberModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number_list);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color),0);
        ButterKnife.bind(this);
        // The DAO must exist before onStart, where initData uses it.
        mPhoneNumberModelDao = GreenDaoHelper.getDaoSession().getPhoneNumberModelDao();
        initActionBar();
        initHUD();
        initDevice();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mList.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the grid is reloaded from the database after
        // PhoneNumberActivity closes.
        initData();
        initAdapter();
    }


    /**
     * 设置代理，监听设备状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The listener must be set before the query goes out, or didReceiveData would miss the
        // replies.
        mDevice.setListener(gizWifiDeviceListener);
        searchStatus();
    }


    private void initActionBar(){
        setActionBar(true, true, getString(R.string.function_phone_no));
    }
    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initDevice(){
        mDevice = (GizWifiDevice) getIntent().getParcelableExtra("GizWifiDevice");
        Log.i("Apptest",mDevice.getDid());
    }

    private void initData(){
        // Loads only the rows owned by this device. An empty result means the device has no rows
        // yet.
        mPhoneNumberModelList = mPhoneNumberModelDao.queryBuilder().where(PhoneNumberModelDao.Properties.PhoneNumberNumber.eq(mDevice.getMacAddress())).list();
        if(mPhoneNumberModelList.isEmpty()){
            // Seeds slots 1 to 9 once per device; later visits find the stored rows and skip this.
            for(int i = 1 ; i <= 9 ; i ++){
                PhoneNumberModel phoneNumberModel = new PhoneNumberModel();
                phoneNumberModel.phoneNumberName =  getString(R.string.function_phone_no) + i;
                // The index is stored as text, "1" to "9", and didReceiveData matches against this
                // exact form.
                phoneNumberModel.phoneNumberIndex =  "" + i;
                phoneNumberModel.phoneNumberNumber = mDevice.getMacAddress();
                // Slots 1 to 6 get the phone-list icons and slots 7 to 9 the message-list icons;
                // didReceiveData uses the same split.
                if(i < 7){
                    phoneNumberModel.phoneNumberImageResource = getResource("function_three_phonelist");
                    phoneNumberModel.phoneNumberSelectImageResource = getResource("function_three_phonelist_select");
                } else {
                    phoneNumberModel.phoneNumberImageResource = getResource("function_three_messagelist");
                    phoneNumberModel.phoneNumberSelectImageResource = getResource("function_three_messagelist_select");
                }
                mPhoneNumberModelDao.save(phoneNumberModel);
                // Appending keeps the in-memory list matching the database without a second query.
                mPhoneNumberModelList.add(phoneNumberModel);

            }
        }
    }
    public int getResource(String imageName) {
        Context ctx = getBaseContext();
        // Looks the name up among mipmap resources; Android returns 0 when no such name exists.
        int resId = getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());
        return resId;
    }
    private void initAdapter(){
        // A new adapter is built on every call, and didReceiveData calls this again to show
        // refreshed rows.
        final  PhoneNumberAdapter phoneNumberAdapter = new PhoneNumberAdapter(R.layout.phone_number_item_view, mPhoneNumberModelList);
        phoneNumberAdapter.openLoadAnimation();
        mList.setAdapter(phoneNumberAdapter);

        phoneNumberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, position + "Click");
                // The position is a grid index into mPhoneNumberModelList, which is in the order
                // the query returned.
                PhoneNumberModel phoneNumberModel = mPhoneNumberModelList.get(position);
                Intent intent = new Intent(PhoneNumberListActivity.this, PhoneNumberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("GizWifiDevice",  mDevice);
                intent.putExtras(bundle);
                intent.putExtra("phoneNumberModel",  phoneNumberModel);
                // PhoneNumberModel is Serializable, which lets the row travel as an extra.
                startActivityForResult(intent, 1);
            }
        });
    }


    private void searchStatus(){
        // The HUD stays up until the reply for slot 9, a failed result or a reply that shows
        // success.
        mSVProgressHUD.show();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("0300");
        stringBuilder.append("0000");
        stringBuilder.append("59C00000000000000000");

        Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
        // The three fixed hex parts make 28 hex digits, which hexStringToBytes turns into 14 bytes
        // sent under ZHILING alongside GN = 8.
        sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }

    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
        // A failed result shows the error HUD. Successful replies with no data, or with oneMo
        // other than "03", are ignored.
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            if (dataMap.get("data") != null) {
                ConcurrentHashMap<String, Object> zlStringMap = (ConcurrentHashMap<String, Object>) dataMap.get("data");
                byte[] zl = (byte[]) zlStringMap.get("ZHILING");
                String zlStr = HexStrUtils.bytesToHexString(zl);
                Log.i(TAG, "zlStr = " + zlStr);

                String oneMo = DecodeZL.oneMo(zlStr);
                if (oneMo.equals("03")) {
                    String fiveMo = DecodeZL.fiveMo(zlStr);
                    // Only replies whose fiveMo is "59" carry slot data. Any other fiveMo counts
                    // as an acknowledged operation.
                    if (fiveMo.equals("59")) {
                        String fourMo = DecodeZL.phoneMo(zlStr);
                        // The slot number is parsed and then turned back into text. A value such
                        // as "07" becomes 7 and then "7", the form initData stored.
                        int position = Integer.parseInt(DecodeZL.twoMo(zlStr));
                        // Finds the single row for this device and slot.
                        PhoneNumberModel phoneNumberModel = mPhoneNumberModelDao.queryBuilder().where(PhoneNumberModelDao.Properties.PhoneNumberNumber.eq(mDevice.getMacAddress()), PhoneNumberModelDao.Properties.PhoneNumberIndex.eq(position + "")).unique();
                        phoneNumberModel.setPhoneNumberAlias(fourMo);
                        // Uses the same split as initData, slots up to 6 for phone icons and 7 to
                        // 9 for message icons. An empty alias picks the plain icon and any other
                        // alias picks the select icon.
                        if(position < 7) {
                            if (fourMo.isEmpty()) {
                                phoneNumberModel.setPhoneNumberImageResource(getResource("function_three_phonelist"));
                            } else {
                                phoneNumberModel.setPhoneNumberImageResource(getResource("function_three_phonelist_select"));
                            }
                        } else {
                            if (fourMo.isEmpty()) {
                                phoneNumberModel.setPhoneNumberImageResource(getResource("function_three_messagelist"));
                            } else {
                                phoneNumberModel.setPhoneNumberImageResource(getResource("function_three_messagelist_select"));
                            }
                        }

                        mPhoneNumberModelDao.update(phoneNumberModel);
                        // Replies for slots 1 to 8 only update the database. The reply for slot 9
                        // closes the HUD and rebuilds the grid from fresh rows.
                        if (position == 9) {
                            if (mSVProgressHUD.isShowing()) {
                                mSVProgressHUD.dismiss();
                            }
                            mPhoneNumberModelList = mPhoneNumberModelDao.queryBuilder().where(PhoneNumberModelDao.Properties.PhoneNumberNumber.eq(mDevice.getMacAddress())).list();
                            initAdapter();
                        }

                    } else {
                        // 获取操作成功。
                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                    }
                }
            }
        } else {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
        }
    }

    private void sendCommand(String CmdKey, Object CmdValue, String DataKey, Object DataValue) {
        // A null key value means nothing is written to the device.
        if(CmdValue == null || DataValue == null){
            return;
        }
        ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<>();
        command.put(CmdKey, CmdValue);
        command.put(DataKey, DataValue);
        // The map holds two entries, the command key with its value and the data key with its
        // bytes.
        mDevice.write(command, 5);
        Log.i("liang", "下发命令：" + command.get(DataKey).toString());
    }
}
