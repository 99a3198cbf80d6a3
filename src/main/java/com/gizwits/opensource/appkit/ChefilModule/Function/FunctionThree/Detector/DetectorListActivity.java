/*
 * Shows the device's 45 detectors in a three-column grid, reading them from a greenDAO table keyed
 * by the device MAC address and seeding that table on first use. Each onStart reloads the rows and
 * rebuilds the adapter. Each onResume reattaches the device listener and writes a status query
 * through sendCommand while a progress HUD is shown. didReceiveData decodes the reply with
 * DecodeZL, updates each detector's presence flag and icon in the table, then reloads the list and
 * rebuilds the adapter. Tapping a cell opens DetectorManagerActivity with the device and that
 * detector's model.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector;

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
import com.gizwits.opensource.appkit.gen.DetectorModelDao;
import com.gizwits.opensource.appkit.utils.HexStrUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DetectorListActivity extends GosControlModuleBaseActivity {

    private static String TAG = DetectorListActivity.class.getSimpleName();
    @BindView(R.id.list)
    RecyclerView mList;
    /**
     * Rows belong to a device through detectorNumber, which holds its MAC address, and
     * detectorIndex holds the position 1 to 45 as a string.
     */
    private DetectorModelDao mDetectorModelDao;
    //总的探头数据（45个）
    private List<DetectorModel> mDetectorModelList;
    //设备数据
    private GizWifiDevice mDevice;
    /**
     * Shown by searchStatus and dismissed in didReceiveData when a reply arrives, so it stays up
     * until the device answers.
     */
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detector_list);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.status_color),0);
        //butterKnife初始化
        ButterKnife.bind(this);
        //得到SqlDao
        mDetectorModelDao = GreenDaoHelper.getDaoSession().getDetectorModelDao();
        //初始化ActionBar
        initActionBar();
        //初始化HUD
        initHUD();
        //初始化设备
        initDevice();
        //初始化内容控件
        mList.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    protected void onStart() {
        // Data and adapter are rebuilt on every start, so coming back from DetectorManagerActivity
        // shows the table's current rows.
        super.onStart();
        //初始化数据
        initData();
        //初始化适配器
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重设监听，更新UI
        mDevice.setListener(gizWifiDeviceListener);
        //DETECTOR状态查询
        searchStatus();
    }

    //初始化ActionBar
    private void  initActionBar(){
        setActionBar(true,true,getString(R.string.function_three_detector));
    }
    //初始化HUD
    private void initHUD(){
        mSVProgressHUD = new SVProgressHUD(this);
    }

    //初始化设备
    private void initDevice(){
       // The launching intent must carry the device under the key GizWifiDevice;
       // getParcelableExtra returns null when the key is absent, and the log call below then
       // throws.
       mDevice = getIntent().getParcelableExtra("GizWifiDevice");
        Log.i("Apptest",mDevice.getDid());
    }

    //初始化数据
    private void initData(){
        // 判断设备上次是否存储过Detector，如果没有，则存入，否则，直接读取。（总共存储45个）
      mDetectorModelList = mDetectorModelDao.queryBuilder().where(DetectorModelDao.Properties.DetectorNumber.eq(mDevice.getMacAddress())).list();
      // An empty result means this device has no rows yet, so 45 rows are built with the
      // unselected icon, and each one is saved and added to the in-memory list.
      if (mDetectorModelList.isEmpty()){
          for (int i = 1;i <= 45;i++){
              DetectorModel detectorModel = new DetectorModel();
              // For i = 3 the name is the function_three_detector string followed by 3, and the
              // index is the string "3".
              detectorModel.detectorName = getString(R.string.function_three_detector) + i;
              detectorModel.detectorIndex = i + "";
              detectorModel.detectorNumber = mDevice.getMacAddress();
              detectorModel.detectorImageResource = getResource("delete_detector");
              mDetectorModelDao.save(detectorModel);

              mDetectorModelList.add(detectorModel);
          }
      }
    }
    //通过文件名称获取文件id
    public int getResource(String imgName) {
        // Looks up a mipmap id by file name in this app's package; getIdentifier returns 0 when no
        // resource has that name.
        Context ctx = getBaseContext();
        // 通过名字获取id
        int resId = getResources().getIdentifier(imgName, "mipmap",
                ctx.getPackageName());
        return resId;
    }
    //初始化适配器
    private void initAdapter(){
        // A new adapter is built on every call over the current mDetectorModelList, so callers
        // assign the list first.
        DetectorAdapter adapter = new DetectorAdapter(R.layout.detector_item_view,mDetectorModelList);
        //设置补间动画
        adapter.openLoadAnimation();
        mList.setAdapter(adapter);
        //设置适配器点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG,position + "Click");
                //跳到Detector管理界面
                DetectorModel detectorModel = mDetectorModelList.get(position);
                Intent intent = new Intent(DetectorListActivity.this,DetectorManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("GizWifiDevice",mDevice);
                intent.putExtras(bundle);
                intent.putExtra("detectorModel",detectorModel);
                //发送数据
                startActivityForResult(intent,1);
            }
        });
    }

    //查询DETECTOR状态
    private void searchStatus(){
        // The HUD goes up before sending, so it covers the wait for the reply.
        mSVProgressHUD.show();
        StringBuilder stringBuilder = new StringBuilder();
        // The command is built as a hex string of header, command ID and data code, then converted
        // to bytes.
        stringBuilder.append("0264");
        //指令ID
        stringBuilder.append("0000");
        //数据码
        stringBuilder.append("59C00000000000000000");
        Log.i(TAG,"stringBuilder = " + stringBuilder.toString().trim());
        //发送指令
        sendCommand("GN",8,"ZHILING", HexStrUtils.hexStringToBytes(stringBuilder.toString().trim()));
    }

    /**
     * @param result  结果码
     * @param device  上报数据的设备
     * @param dataMap  结果为Map形式
     * @param sn  序号
     */
    @Override
    protected void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
        // The HUD is dismissed on any reply, success or failure, before the result is examined.
        if (mSVProgressHUD.isShowing()){
            mSVProgressHUD.dismiss();
        }
        GizWifiErrorCode isSuccess = result;
        if (isSuccess == GizWifiErrorCode.GIZ_SDK_SUCCESS){
            // The data entry is itself a map, and its ZHILING entry holds the raw reply bytes,
            // which are turned into hex so DecodeZL can read them.
            if (dataMap.get("data") != null){
                //转化为String
                byte[] zlBytes = (byte[])((ConcurrentHashMap) dataMap.get("data")).get("ZHILING");
                String zlStr =  HexStrUtils.bytesToHexString(zlBytes);
                Log.i(TAG, "zlStr = " + zlStr);
                //解码获取数据码并判断
                if (DecodeZL.oneMo(zlStr).equals("02")){
                    if (DecodeZL.fiveMo(zlStr).equals("59")){
                        //过滤Detector状态
                        List<String> stateList = DecodeZL.detectorMo(zlStr);
                        for (int i = 0;i < stateList.size();i++){
                            String state = stateList.get(i);
                            // The lookup by MAC and index relies on the rows that initData seeded
                            // for this device.
                            DetectorModel detectorModel = mDetectorModelDao.queryBuilder().where(DetectorModelDao.Properties.DetectorNumber.eq(mDevice.getMacAddress()),DetectorModelDao.Properties.DetectorIndex.eq(i + 1 + "")).unique();
                            // A state of "1" marks the detector present and gives it the selected
                            // icon; any other value clears the flag and restores the unselected
                            // icon.
                            if (state.equals("1")){
                                detectorModel.setDetectorIsHave(true);
                                detectorModel.setDetectorImageResource(getResource("delete_detector_select"));
                            }else {
                                detectorModel.setDetectorIsHave(false);
                                detectorModel.setDetectorImageResource(getResource("delete_detector"));
                            }
                            // Each row is saved so that the reload below and the next onStart show
                            // the new state.
                            mDetectorModelDao.update(detectorModel);
                        }
                        //刷新界面
                        mDetectorModelList = mDetectorModelDao.queryBuilder().where(DetectorModelDao.Properties.DetectorNumber.eq(mDevice.getMacAddress())).list();
                        initAdapter();
                    }else {
                        //可能ZHILING读取错误
                        mSVProgressHUD.showSuccessWithStatus(getString(R.string.common_get_operate_success));
                    }
                }
            }
        } else {
            //可能ZHILING读取错误
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_get_operate_falure));
        }
    }

    /**
     * Sends only when both values are non-null, putting them into one map under their keys and
     * writing it to the device with sequence number 5.
     */
    private void sendCommand(String commandKey, Object commandValue, String typeKey, Object type) {
        if (commandValue != null && type != null) {
            ConcurrentHashMap<String, Object> dic = new ConcurrentHashMap<String, Object>();
            dic.put(commandKey, commandValue);
            dic.put(typeKey, type);
            mDevice.write(dic, 5);
            Log.i("liang", "下发命令：" + dic.get(typeKey).toString());
        }
    }
}
