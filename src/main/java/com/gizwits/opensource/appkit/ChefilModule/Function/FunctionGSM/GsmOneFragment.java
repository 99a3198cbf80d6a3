/*
 * Shows six command tiles for one GSM host and turns taps into actions on the phone. Tiles 0 to 3
 * send an SMS to the host number made of the host password and a command code. Tiles 0 to 2 also
 * switch the highlighted mode icon, save the mode in shared preferences and write a RecordModel
 * row. Tile 4 opens a separate monitoring app if it is installed, and tile 5 opens the dialer with
 * the host number. The host comes from the enclosing GsmDeviceControlActivity, and onStart
 * restores the highlighted icon from the saved mode.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.gizwits.opensource.appkit.ChefilModule.Common.ContentUtil;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo.RecordModel;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.gen.RecordModelDao;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public class GsmOneFragment extends Fragment {
    private static String TAG = "FunctionOneFragment";

    private AutoFlowLayout mFlowLayout;
    private LayoutInflater mLayoutInflater;
    private String[] mData;
    /**
     * Icon ids indexed by tile position and parallel to mData: both need six entries in the same
     * order, because getView reads mImage[position] for every label.
     */
    private int[] mImage = {R.mipmap.function_arm_u, R.mipmap.function_un_arm_u, R.mipmap.function_home_arm_u, R.mipmap.function_dhime_u, R.mipmap.function_monitor, R.mipmap.function_intercom};

    /**
     * Icon views of the first four tiles, captured while the tiles are built so that taps and
     * onStart can swap their images later.
     */
    private ImageView mImageViewUnArm;
    private ImageView mImageViewArm;
    private ImageView mImageViewHomeArm;
    private ImageView mImageViewChime;
    private RecordModelDao mRecordModelDao;
    private SVProgressHUD mSVProgressHUD;
    private HostModel mHostModel;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, null);
        mRecordModelDao = GreenDaoHelper.getDaoSession().getRecordModelDao();
        // The cast ties this fragment to GsmDeviceControlActivity; in any other host activity it
        // throws ClassCastException.
        mHostModel = ((GsmDeviceControlActivity) getActivity()).getHostModel();

        initHUD();
        mData = new String[]{getActivity().getResources().getString(R.string.function_one_arm), getActivity().getResources().getString(R.string.function_one_un_arm), getActivity().getResources().getString(R.string.function_one_home_arm), getActivity().getResources().getString(R.string.function_one_chime), getActivity().getResources().getString(R.string.function_one_monitor), getActivity().getResources().getString(R.string.function_one_intercom)};
        mLayoutInflater = LayoutInflater.from(getActivity());
        mFlowLayout = view.findViewById(R.id.afl_cotent);
        mFlowLayout.setAdapter(new FlowAdapter(Arrays.asList(mData)) {
            @Override
            public View getView(int position) {
                View view = mLayoutInflater.inflate(R.layout.special_grid_item, null);
                ImageView icon = view.findViewById(R.id.icon);
                TextView textView = view.findViewById(R.id.text);
                textView.setText(mData[position]);
                icon.setImageResource(mImage[position]);
                // Only positions 0 to 3 keep a reference to their icon; the icons for positions 4
                // and 5 are set once and never changed afterwards.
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
                // The SIM check gates every tile, including the monitor app and the dialer, which
                // send no SMS; without a ready SIM only an error is shown.
                if (PhoneUtils.isSimCardReady()) {
                    if (position == 0) {
                        // The SMS body is the stored password followed by the command code, so the
                        // password "1234" arms with "12341#"; tiles 1 to 3 send the codes 2#, 3#
                        // and 4#.
                        ContentUtil.sendSmsWithBody(getActivity(), mHostModel.getHostNumber(), mHostModel.getHostPassword() + "1#");

                        // Only the three mode icons change: the chosen one gets its highlighted
                        // image and the other two go back to their "_u" images.
                        mImageViewArm.setImageResource(R.mipmap.function_arm);
                        mImageViewUnArm.setImageResource(R.mipmap.function_un_arm_u);
                        mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm_u);

                        // The mode is stored per host under the host number plus "control", for
                        // example "5550100control" holding 1, and onStart reads it back.
                        SPUtils.getInstance().put(mHostModel.getHostNumber() + "control", 1);
                        //写入记录
                        RecordModel recordModel = new RecordModel();
                        // recordName holds only the clock time, such as "09:05", while recordTime
                        // keeps the full millisecond timestamp.
                        recordModel.recordName = (TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.getDefault())));
                        recordModel.recordTime = (TimeUtils.getNowMills());
                        recordModel.recordType = ("function_list_arm");
                        recordModel.recordNumber = mHostModel.getHostNumber();
                        // recordType and the image name are the same string, so each record's icon
                        // follows from its type.
                        recordModel.imageResource = (getResource("function_list_arm"));
                        mRecordModelDao.save(recordModel);
                    } else if (position == 1) {
                        ContentUtil.sendSmsWithBody(getActivity(), mHostModel.getHostNumber(), mHostModel.getHostPassword() + "2#");
                        mImageViewArm.setImageResource(R.mipmap.function_arm_u);
                        mImageViewUnArm.setImageResource(R.mipmap.function_un_arm);
                        mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm_u);

                        SPUtils.getInstance().put(mHostModel.getHostNumber() + "control", 2);
                        //写入记录
                        RecordModel recordModel = new RecordModel();
                        recordModel.recordName = (TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.getDefault())));
                        recordModel.recordTime = (TimeUtils.getNowMills());
                        recordModel.recordType = ("function_list_unarm");
                        recordModel.recordNumber = mHostModel.getHostNumber();
                        recordModel.imageResource = (getResource("function_list_unarm"));
                        mRecordModelDao.save(recordModel);
                    } else if (position == 2) {
                        ContentUtil.sendSmsWithBody(getActivity(), mHostModel.getHostNumber(), mHostModel.getHostPassword() + "3#");
                        mImageViewArm.setImageResource(R.mipmap.function_arm_u);
                        mImageViewUnArm.setImageResource(R.mipmap.function_un_arm_u);
                        mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm);
                        SPUtils.getInstance().put(mHostModel.getHostNumber() + "control", 3);
                        //写入记录
                        RecordModel recordModel = new RecordModel();
                        recordModel.recordName = (TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.getDefault())));
                        recordModel.recordTime = (TimeUtils.getNowMills());
                        recordModel.recordType = ("function_list_homearm");
                        recordModel.recordNumber = mHostModel.getHostNumber();
                        recordModel.imageResource = (getResource("function_list_homearm"));
                        mRecordModelDao.save(recordModel);
                    } else if (position == 3) {
                        // Tile 3 only sends the SMS; it changes no icon, preference or record.
                        ContentUtil.sendSmsWithBody(getActivity(), mHostModel.getHostNumber(), mHostModel.getHostPassword() + "4#");
                    }
                    // Tiles 4 and 5 are tested outside the else-if chain, but each tap has a
                    // single position, so at most one of these branches runs.
                    if (position == 4) {
                        //监控
                        PackageManager packageManager = getActivity().getPackageManager();
                        // A fixed external package is checked first, and getLaunchIntentForPackage
                        // is called only when that package is installed.
                        boolean isbool = checkPackInfo("com.yoosee");
                        if (isbool) {
                            //启动app
                            Intent intent = packageManager.getLaunchIntentForPackage("com.yoosee");

                            startActivity(intent);
                        } else {
                            new SVProgressHUD(getActivity()).showInfoWithStatus(getString(R.string.common_app_no_install));
                        }
                    }
                    //打开电话
                    if (position == 5) {
                        dialPhoneNumber(mHostModel.getHostNumber());
                    }
                } else {
                    mSVProgressHUD.showErrorWithStatus(getString(R.string.common_check_sim));
                }

            }
        });

        return view;
    }

    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(getActivity());

    }

    @Override
    public void onStart() {
        super.onStart();
        //获取状态值
        int stats = SPUtils.getInstance().getInt(mHostModel.getHostNumber() + "control");
        if (stats == 1) {
            mImageViewArm.setImageResource(R.mipmap.function_arm);
        } else if (stats == 2) {
            mImageViewUnArm.setImageResource(R.mipmap.function_un_arm);
        } else if (stats == 3) {
            mImageViewHomeArm.setImageResource(R.mipmap.function_home_arm);
        } else {
            mImageViewUnArm.setImageResource(R.mipmap.function_un_arm);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. If
     * resolveActivity returns null, no dialer exists, and the intent is skipped instead of
     * throwing ActivityNotFoundException.
     */
    public void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; the catch
     * leaves packageInfo null, so the method returns false.
     */
    private boolean checkPackInfo(String packName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Resolves an image id from its mipmap name in this app's package, which lets a record store
     * an image chosen by a string such as "function_list_arm".
     */
    public int getResource(String imageName) {
        Context ctx = getActivity().getBaseContext();
        //如果没有在"mipmap"下找到imageName,将会返回0
        return getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());
    }
}
