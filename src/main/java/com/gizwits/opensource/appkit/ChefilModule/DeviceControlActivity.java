package com.gizwits.opensource.appkit.ChefilModule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.GsmFragmentPagerAdapter;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.jaeger.library.StatusBarUtil;
import com.rd.PageIndicatorView;

import java.util.Arrays;
import java.util.List;

/**
 * Control screen of a WiFi host: mode tiles, records and settings on three pages. The device
 * comes in the extra "GizWifiDevice", which the pages read from this screen's intent.
 */
public class DeviceControlActivity extends GosControlModuleBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_device_control);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color), 0);

        GizWifiDevice device = getIntent().getParcelableExtra("GizWifiDevice");
        setActionBar(true, true, TextUtils.isEmpty(device.getAlias()) ? device.getProductName() : device.getAlias());

        List<Fragment> fragments = Arrays.<Fragment>asList(new FunctionOneFragment(), new FunctionTwoFragment(), new FunctionThreeFragment());
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Keeps all three pages, so page one resumes with the screen and hears the device again.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new GsmFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        ((PageIndicatorView) findViewById(R.id.pageIndicatorView)).setViewPager(viewPager);
    }
}
