/*
 * Hosts the control pages for one GSM host that arrives through the launching intent. onCreate
 * reads the HostModel and titles the action bar with its name. It then builds two fragment pages
 * and attaches them to a ViewPager that a page indicator follows. The fragments read the same host
 * back through getHostModel, so the host must be set before they create their views.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.jaeger.library.StatusBarUtil;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class GsmDeviceControlActivity extends GosControlModuleBaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView mPageIndicatorView;

    private List<Fragment> mFragments;
    private HostModel mHostModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_device_control);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color), 0);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundleObject = intent.getExtras();
        // The extras must hold a HostModel under the key "hostModel"; if the intent carries no
        // extras, getExtras returns null and this line fails.
        mHostModel = (HostModel) bundleObject.get("hostModel");


        setActionBar(true, true, getDeviceName());

        // initEvent must run before initView, because the pager adapter is handed mFragments and
        // would otherwise receive null.
        initEvent();
        initView();
    }

    public HostModel getHostModel() {
        return mHostModel;
    }

    private void initView() {
        GsmFragmentPagerAdapter fragmentPagerAdapter = new GsmFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mPageIndicatorView.setViewPager(mViewPager);

    }

    private void initEvent() {
        //初始化总数据
        mFragments = new ArrayList<>();
        //添加Fragment
        mFragments.add(new GsmOneFragment());
        mFragments.add(new GsmTwoFragment());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private String getDeviceName() {
        return mHostModel.getHostName();
    }
}
