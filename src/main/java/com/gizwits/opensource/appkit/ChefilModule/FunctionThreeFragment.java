/*
 * Shows a six-tile settings menu for the device passed in the host activity's intent, and opens
 * the matching settings activity for a tapped tile. The device is forwarded to that activity under
 * the same "GizWifiDevice" key. Each tap first reads the mode that FunctionOneFragment stored
 * under the device MAC plus "wifiControl". Only value 2 opens a screen; any other value shows a
 * prompt instead. A missing entry reads as the library default of -1, so nothing opens until a
 * mode report has been stored.
 */
package com.gizwits.opensource.appkit.ChefilModule;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.SPUtils;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Address.AddressActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector.DetectorListActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber.PhoneNumberListActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl.RemoteListActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Setting.SystemSettingActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Time.TimeActivity;
import com.gizwits.opensource.appkit.R;

import java.util.Arrays;

/**
 * A simple {@link Fragment} subclass.
 */
public class FunctionThreeFragment extends Fragment {

    /**
     * Taken from the activity intent; no SDK listener is attached here, so device callbacks keep
     * reaching whichever listener was set last.
     */
    private GizWifiDevice mDevice;

    private LayoutInflater mLayoutInflater;
    private AutoFlowLayout mFlowLayout;
    private String[] mData;

    /**
     * Icons index-aligned with mData, so tile n shows mImage[n] next to mData[n].
     */
    private int[] mImage = {
            R.mipmap.function_three_remote,
            R.mipmap.function_three_detector,
            R.mipmap.function_three_phone,
            R.mipmap.function_three_address,
            R.mipmap.function_three_time,
            R.mipmap.function_three_setting
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, null);
        initDevice();
        mData = new String[] {
                getActivity().getResources().getString(R.string.function_three_remote),
                getActivity().getResources().getString(R.string.function_three_detector),
                getActivity().getResources().getString(R.string.function_three_phone),
                getActivity().getResources().getString(R.string.function_three_address),
                getActivity().getResources().getString(R.string.function_three_time),
                getActivity().getResources().getString(R.string.function_three_setting)
        };
        mLayoutInflater = LayoutInflater.from(getActivity());
        mFlowLayout = view.findViewById(R.id.afl_cotent);
        // One tile per label, built from the same grid item layout that FunctionOneFragment uses;
        // positions 0–5 follow the order of mData.
        mFlowLayout.setAdapter(new FlowAdapter(Arrays.asList(mData)) {
            @Override
            public View getView(int position) {
                View layout = mLayoutInflater.inflate(R.layout.special_grid_item, null);
                ImageView icon = layout.findViewById(R.id.icon);
                TextView text = layout.findViewById(R.id.text);
                text.setText(mData[position]);
                icon.setImageResource(mImage[position]);
                return layout;
            }
        });
        mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The stored value is read again on every tap, so a mode change reported while
                // this menu is open takes effect on the next tap.
                int wifiControl = SPUtils.getInstance().getInt((mDevice.getMacAddress() + "wifiControl"));
                // 仅在撤防状态下可进入设置
                if(wifiControl == 2) {
                    // Positions 0–5 open the remote, detector, phone number, address, time and
                    // system setting screens, in the order of the labels.
                    if(position == 0) {
                        Intent intent = new Intent(getActivity(), RemoteListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("GizWifiDevice", mDevice);
                        intent.putExtras(bundle);
                        // Every screen is started with request code 1 and the device in its extras
                        // bundle.
                        startActivityForResult(intent, 1);
                    } else if(position == 1) {
                        Intent intent = new Intent(getActivity(), DetectorListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("GizWifiDevice", mDevice);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    } else if(position == 2) {
                        Intent intent = new Intent(getActivity(), PhoneNumberListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("GizWifiDevice", mDevice);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    } else if(position == 3) {
                        Intent intent = new Intent(getActivity(), AddressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("GizWifiDevice", mDevice);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    } else if(position == 4) {
                        Intent intent = new Intent(getActivity(), TimeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("GizWifiDevice", mDevice);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    } else if(position == 5) {
                        Intent intent = new Intent(getActivity(), SystemSettingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("GizWifiDevice", mDevice);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    // Shown for any mode other than 2, whichever tile was tapped.
                    SVProgressHUD mSVProgressHUD = new SVProgressHUD(getActivity());
                    mSVProgressHUD.showInfoWithStatus(getString(R.string.function_pls_disarm));
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initDevice() {
        // The "GizWifiDevice" extra key must match the one the launching code used; mDevice is
        // then forwarded under that same key.
        mDevice = getActivity().getIntent().getParcelableExtra("GizWifiDevice");
        Log.i("Apptest", mDevice.getDid());
    }

}
