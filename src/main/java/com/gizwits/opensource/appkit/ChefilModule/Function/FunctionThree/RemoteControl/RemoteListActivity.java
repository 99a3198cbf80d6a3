/*
 * Shows eight numbered remote slots for one device in a three-column grid and marks which slots
 * hold a remote. Rows live in RemoteModelDao, keyed by the device MAC address stored in
 * remoteNumber. onCreate sets the device from the intent, onStart loads or seeds the rows and
 * builds the adapter, and onResume registers the listener and sends one query. A single reply
 * carries flags for all eight slots; didReceiveData writes each flag and icon to the database,
 * then rebuilds the grid. Tapping a slot opens RemoteManagerActivity with the device and that row.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl;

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
import com.gizwits.opensource.appkit.gen.RemoteModelDao;
import com.gizwits.opensource.appkit.utils.HexStrUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteListActivity extends GosControlModuleBaseActivity{

    private static String TAG = RemoteListActivity.class.getSimpleName();

    @BindView(R.id.list)
    RecyclerView mList;
    private GizWifiDevice mDevice;
    private SVProgressHUD mSVProgressHUD;
    private RemoteModelDao mRemoteModelDao;
    /**
     * Backs the adapter; the click listener reads this field, so it follows the list reassigned in
     * didReceiveData.
     */
    private List<RemoteModel> mRemoteModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_list);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color),0);
        ButterKnife.bind(this);
        mRemoteModelDao = GreenDaoHelper.getDaoSession().getRemoteModelDao();
        initActionBar();
        initHUD();
        initDevice();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mList.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the grid is reloaded after
        // RemoteManagerActivity closes.
        initData();
        initAdapter();
    }


    /**
     * 设置代理，监听设备状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The listener must be set before searchStatus sends the query, or the reply would be
        // missed.
        mDevice.setListener(gizWifiDeviceListener);
        searchStatus();
    }


    private void initActionBar(){
        setActionBar(true, true, getString(R.string.function_three_remote));
    }
    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);
    }

    private void initDevice(){
        mDevice = (GizWifiDevice) getIntent().getParcelableExtra("GizWifiDevice");
        Log.i("Apptest",mDevice.getDid());
    }

    private void initData(){
        // An empty result means this device has no rows yet.
        mRemoteModelList = mRemoteModelDao.queryBuilder().where(RemoteModelDao.Properties.RemoteNumber.eq(mDevice.getMacAddress())).list();
        if(mRemoteModelList.isEmpty()){
            // Seeds slots 1 to 8 once per device, all with the plain icon until the device reports
            // otherwise.
            for(int i = 1 ; i <= 8 ; i ++){
                RemoteModel remoteModel = new RemoteModel();
                remoteModel.remoteName = getString(R.string.function_three_remote) + i;
                remoteModel.remoteIndex = "" + i;
                remoteModel.remoteNumber = mDevice.getMacAddress();
                remoteModel.remoteImageResource = getResource("delete_fitting");
                mRemoteModelDao.save(remoteModel);
                // Appending keeps the in-memory list matching the database without a second query.
                mRemoteModelList.add(remoteModel);
            }
        }
    }
    public int getResource(String imageName) {
        Context ctx = getBaseContext();
        int resId = getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());
        return resId;
    }
    private void initAdapter(){
        // A new adapter is built on every call, and didReceiveData calls this again after each
        // refresh.
        final RemoteAdapter RemoteAdapter = new RemoteAdapter(R.layout.remote_item_view, mRemoteModelList);
        RemoteAdapter.openLoadAnimation();
        mList.setAdapter(RemoteAdapter);

        RemoteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, position + "Click");
                // The position indexes the list in the order the query returned.
                RemoteModel remoteModel = mRemoteModelList.get(position);
                Intent intent = new Intent(RemoteListActivity.this, RemoteManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("GizWifiDevice",  mDevice);
                intent.putExtras(bundle);
                intent.putExtra("remoteModel",  remoteModel);
                startActivityForResult(intent, 1);
            }
        });
    }


    private void searchStatus(){
        mSVProgressHUD.show();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("0109");
        stringBuilder.append("0000");
        // The three fixed hex parts make 28 hex digits, which hexStringToBytes turns into 14
        // bytes.
        stringBuilder.append("59C00000000000000000");

        Log.i(TAG, "stringBuilder = " + stringBuilder.toString().trim());
        sendCommand("GN", 8, "ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }

    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
        // The HUD is closed on every reply, so a success or error status that follows replaces it.
        if(mSVProgressHUD.isShowing()){
            mSVProgressHUD.dismiss();
        }
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            if (dataMap.get("data") != null) {
                ConcurrentHashMap<String, Object> zlStringMap = (ConcurrentHashMap<String, Object>) dataMap.get("data");
                byte[] zl = (byte[]) zlStringMap.get("ZHILING");
                String zlStr = HexStrUtils.bytesToHexString(zl);
                Log.i(TAG, "zlStr = " + zlStr);

                String oneMo = DecodeZL.oneMo(zlStr);
                // Replies with no data, or with oneMo other than "01", are ignored. A fiveMo other
                // than "59" counts as an acknowledged operation.
                if (oneMo.equals("01")) {
                    String fiveMo = DecodeZL.fiveMo(zlStr);
                    if (fiveMo.equals("59")) {
                        // One flag string per slot. The loop reads entries 0 to 7, so the list
                        // must hold at least eight.
                        List<String> flagList = DecodeZL.remoteMo(zlStr);
                        for(int i = 0 ; i < 8 ; i ++){
                            String flag = flagList.get(i);
                            // Flag i belongs to slot i + 1. For example, flag 0 updates the row
                            // whose index is "1".
                            RemoteModel remoteModel = mRemoteModelDao.queryBuilder().where(RemoteModelDao.Properties.RemoteNumber.eq(mDevice.getMacAddress()), RemoteModelDao.Properties.RemoteIndex.eq((i+ 1) + "")).unique();
                            // Only "1" marks a slot as holding a remote; any other flag clears it
                            // and restores the plain icon.
                            if(flag.equals("1")){
                                remoteModel.setRemoteIsHave(true);
                                remoteModel.setRemoteImageResource(getResource("delete_fitting_select"));
                            } else {
                                remoteModel.setRemoteIsHave(false);
                                remoteModel.setRemoteImageResource(getResource("delete_fitting"));
                            }
                            mRemoteModelDao.update(remoteModel);
                        }
                        // Reloads after all eight updates so the grid shows the stored flags and
                        // icons.
                        mRemoteModelList = mRemoteModelDao.queryBuilder().where(RemoteModelDao.Properties.RemoteNumber.eq(mDevice.getMacAddress())).list();
                        initAdapter();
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
        mDevice.write(command, 5);
        Log.i("liang", "下发命令：" + command.get(DataKey).toString());
    }


}
