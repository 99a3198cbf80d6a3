/*
 * Collects a name, number and password for a GSM host and stores them as a HostModel row through
 * greenDAO. onCreate inflates the layout, binds the views, opens the HostModel DAO and creates the
 * HUD, and the click handler relies on all of them. A tap on the add row checks the input and
 * rejects a number that is already stored. Otherwise it saves the host and closes the screen.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.gen.HostModelDao;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class GsmAddActivity extends GosControlModuleBaseActivity {
    private static String TAG = GsmAddActivity.class.getSimpleName();

    @BindView(R.id.name_tv)
    EditText mNameTv;
    @BindView(R.id.number_tv)
    EditText mNumberTv;
    @BindView(R.id.password_tv)
    EditText mPasswordTv;
    @BindView(R.id.add_ll)
    LinearLayout mAddLl;

    private SVProgressHUD mSVProgressHUD;
    private HostModelDao mHostModelDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_add);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_color), 0);

        // Binding has to follow setContentView, because the views it looks up belong to the layout
        // just inflated; before it, the fields are still null.
        ButterKnife.bind(this);
        //初始化数据库
        mHostModelDao = GreenDaoHelper.getDaoSession().getHostModelDao();
        //初始化ActionBar
        initActionBar();
        initHUD();

    }

    private void initActionBar() {
        // 从父类获取指定View的引用,设置返回按钮可见,设置关于按钮可见，设置Title
        setActionBar(true, true, getString(R.string.function_add_host));
    }

    private void initHUD() {
        mSVProgressHUD = new SVProgressHUD(this);

    }

    @OnClick(R.id.add_ll)
    public void onViewClicked() {


        // Input is trimmed first, so a field of only spaces counts as empty and " 5550100 " is
        // stored and looked up as "5550100".
        String name = mNameTv.getText().toString().trim();
        String number = mNumberTv.getText().toString().trim();
        String password = mPasswordTv.getText().toString().trim();

        if (name.isEmpty() || number.isEmpty() || password.isEmpty()) {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.common_no_empty));
            return;
        }

        HostModel hostModel = new HostModel();
        hostModel.hostName = name;
        hostModel.hostNumber = number;
        hostModel.hostPassword = password;

        //查找号码相同的主机
        List<HostModel> hostModels = mHostModelDao.queryBuilder().where(HostModelDao.Properties.HostNumber.eq(number)).list();
        // The host number acts as the unique key: any existing row with an equal HostNumber blocks
        // the save, while a repeated name or password is allowed.
        if (!hostModels.isEmpty()) {
            mSVProgressHUD.showErrorWithStatus(getString(R.string.function_phone_added_no_repeat));
        } else {
            //保存数据库
            mHostModelDao.save(hostModel);
            mSVProgressHUD.showSuccessWithStatus(getString(R.string.function_add_success));
            finish();
        }
    }
}
