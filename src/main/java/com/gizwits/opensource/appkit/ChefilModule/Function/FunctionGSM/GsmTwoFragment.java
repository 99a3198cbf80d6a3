/*
 * Shows the current host's stored records in a three-column grid. A date picker narrows them to
 * one calendar day, and a long press with confirmation deletes all of the host's records.
 * onCreateView inflates the view once, takes the DAO and host from the GsmDeviceControlActivity
 * and builds the picker. setUserVisibleHint then reloads all of the host's records and rebuilds
 * the adapter whenever a view exists. The reload, the day filter and the delete path all share
 * mRecordModelList, and each ends with initAdapter making a fresh adapter over it.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo.RecordAdapter;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo.RecordModel;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.gen.RecordModelDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GsmTwoFragment extends Fragment {
    @BindView(R.id.btn_host_type)
    Button mBtnHostType;
    @BindView(R.id.list)
    RecyclerView mList;

    /**
     * Rows the grid shows. The queries replace this reference rather than fill it, so initAdapter
     * must run after each replacement for the grid to show the new rows.
     */
    private List<RecordModel> mRecordModelList = new ArrayList<>();
    private RecordModelDao mRecordModelDao;
    private HostModel mHostModel;
    private TimePickerView pvTime;

    /**
     * Root view kept across view destruction, so a recreated view reuses it instead of inflating
     * again.
     */
    private View mView;
    Unbinder unbinder;

    public GsmTwoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only on the first call. Later calls bind the same view
        // again and return it. The host activity must be a GsmDeviceControlActivity, or the cast
        // throws.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_gsm_two, container, false);
            unbinder = ButterKnife.bind(this, mView);
            mRecordModelDao = GreenDaoHelper.getDaoSession().getRecordModelDao();
            mHostModel = ((GsmDeviceControlActivity) getActivity()).getHostModel();
            // Three records per row.
            mList.setLayoutManager(new GridLayoutManager(getActivity(),3));
            // The picker is built only here, so onViewClicked does nothing until the first view
            // exists.
            initTimePicker();
        } else {
            unbinder = ButterKnife.bind(this, mView);
        }
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change once a view exists, whether isVisibleToUser is true or
        // false. It resets the list to all of the host's records, so a day picked earlier is
        // dropped. Before the first onCreateView, mView is null and nothing happens.
        if (mView != null) {
            unbinder = ButterKnife.bind(this, mView);
            initData();
            initAdapter();
        }
    }

    private void initData() {
        mBtnHostType.setText(getActivity().getResources().getString(R.string.function_two_all));
        // Only records whose RecordNumber equals the host number, newest RecordTime first.
        mRecordModelList = mRecordModelDao.queryBuilder()
                .where(RecordModelDao.Properties.RecordNumber.eq(mHostModel.getHostNumber())).orderDesc(RecordModelDao.Properties.RecordTime).list();
    }

    /**
     * Returns the id of a mipmap resource found by name, or 0 when none exists, as getIdentifier
     * does.
     */
    public int getResource(String imageName) {
        Context ctx = getActivity().getBaseContext();
        //获取资源图片的id
        int resId = getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());
        return resId;
    }

    private void initAdapter() {
        // A new adapter is made on each call over the current list reference, replacing the grid's
        // old one.
        RecordAdapter adapter = new RecordAdapter(R.layout.record_item_view, mRecordModelList);
        adapter.openLoadAnimation(); //动画设置
        mList.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("onItemLongClick = ",""+position);
                // Whichever item is pressed, the dialog offers to delete all of the host's
                // records.
                new MaterialDialog.Builder(getActivity())
                        .title(getString(R.string.function_delete_all_records))
                        .positiveText(getString(R.string.common_ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Log.i("ContentValues", "onPositive");
                                // Queries every record of the host with no date bound, so a day
                                // filter shown in the grid does not limit what is deleted.
                                List<RecordModel> allRecordModelList = mRecordModelDao.queryBuilder()
                                        .where(RecordModelDao.Properties.RecordNumber.eq(mHostModel.getHostNumber())).list();
                                // The in-memory list is emptied and the rows are deleted in one
                                // transaction, and initAdapter then rebuilds the grid over the
                                // empty list.
                                mRecordModelList.clear();
                                mRecordModelDao.deleteInTx(allRecordModelList);
                                initAdapter();
                            }
                        })
                        .show();
                return false;
            }
        });
    }
    private void initTimePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is the first month and 11 the last. Both bounds keep
        // the current time of day.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.d("ContentValues", "millis = " + TimeUtils.date2Millis(date));
                // Formatting to yyyy-MM-dd and parsing back drops the time of day, giving local
                // midnight of the chosen day. A pick at 15:30 becomes 00:00:00.000 of that day.
                long millis1 = TimeUtils.string2Millis(getTime(date), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                Log.d("ContentValues", "millis1 = " + millis1);
                // between() includes both ends, so the window ends just before the next local
                // midnight, a day with a daylight-saving shift included.
                Calendar nextDay = Calendar.getInstance();
                nextDay.setTimeInMillis(millis1);
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
                // On a day with no clock shift, millis2 - millis1 is 86,399,999.
                long millis2 = nextDay.getTimeInMillis() - 1;
                Log.d("ContentValues", "millis2 = " + millis2);

                // The button now shows the chosen day in place of the all-records label.
                mBtnHostType.setText(getTime(date));
                mRecordModelList.clear();
                // The filter needs both the day window and the host number, and orders newest
                // first like initData.
                mRecordModelList = mRecordModelDao.queryBuilder()
                        .where(RecordModelDao.Properties.RecordTime.between(millis1,millis2),RecordModelDao.Properties.RecordNumber.eq(mHostModel.getHostNumber())).orderDesc(RecordModelDao.Properties.RecordTime).list();
                initAdapter();
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.status_color))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_ok))
                .build();
    }
    /**
     * Same pattern and default locale as the parse in onTimeSelect, so that round trip gives back
     * the same day.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(date);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mBtnHostType and mList are null until onCreateView binds a reused mView
        // again.
        unbinder.unbind();
    }


    /**
     * The host button opens the day picker. pvTime is null only before the first onCreateView.
     */
    @OnClick(R.id.btn_host_type)
    public void onViewClicked() {
        if (pvTime != null) {
            pvTime.show();
        }
    }
}
