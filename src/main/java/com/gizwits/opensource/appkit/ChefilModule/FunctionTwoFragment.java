/*
 * Lists the stored records of one device as a three-column grid and lets the user narrow them to
 * one day or delete them all. The device comes from the host activity's intent, and its MAC
 * address is matched against each record's RecordNumber column in the greenDAO table. The list
 * loads only in setUserVisibleHint, and only after onCreateView has created the view. Picking a
 * date in the time picker queries that day's records. Long-pressing any item deletes every record
 * of the device. mRecordModelList holds the rows on screen, and initAdapter builds a fresh adapter
 * from it each time the list changes.
 */
package com.gizwits.opensource.appkit.ChefilModule;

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
import com.gizwits.gizwifisdk.api.GizWifiDevice;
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

public class FunctionTwoFragment extends Fragment {


    /**
     * Holds the most recent ButterKnife binding; each bind replaces it, and onDestroyView releases
     * the one held.
     */
    Unbinder unbinder;
    @BindView(R.id.list)
    RecyclerView mList;

    private View mView;

    private GizWifiDevice mDevice;


    private TimePickerView pvTime;

    /**
     * Rows currently shown; initData, the date picker and the delete dialog either reassign or
     * clear it before initAdapter displays it.
     */
    private List<RecordModel> mRecordModelList = new ArrayList<>();

    private RecordModelDao mDao;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Runs before the view check, so mDevice is read again on every onCreateView, including
        // when the cached view is reused.
        initDevice();

        // The DAO is fetched before any query can run, since both initData and the picker callback
        // use it.
        mDao = GreenDaoHelper.getDaoSession().getRecordModelDao();

        // The inflated view is kept in mView and returned again later. Layout manager and time
        // picker are therefore set up only once per fragment instance; a reused view is bound again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_two, container, false);
            unbinder = ButterKnife.bind(this, mView);

            mList.setLayoutManager(new GridLayoutManager(getActivity(), 3));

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
        // The hint can arrive before onCreateView has inflated a view; nothing is loaded then, and
        // the first load waits for a later hint. It runs on both show and hide and reloads the
        // full list of the device each time, dropping any date filter.
        if (mView != null) {
            unbinder = ButterKnife.bind(this, mView);
            initData();
            initAdapter();
        }
    }

    private void initDevice() {
        mDevice = getActivity().getIntent().getParcelableExtra("GizWifiDevice");
        // getDid is called on the extra directly, so the intent must carry a "GizWifiDevice"
        // parcelable or this throws.
        Log.i("Apptest", mDevice.getDid());
    }


    @BindView(R.id.btn_host_type)
    Button mBtnHostType;

    private void initData() {
        // Resets the button label to the unfiltered state, matching the query below, which has no
        // time bound.
        mBtnHostType.setText(getActivity().getResources().getString(R.string.function_two_all));
        // Selects rows whose RecordNumber equals this device's MAC address, newest RecordTime
        // first.
        mRecordModelList = mDao.queryBuilder().where(RecordModelDao.Properties.RecordNumber.eq(mDevice.getMacAddress())).orderDesc(RecordModelDao.Properties.RecordTime).list();
    }


    public int getResource(String resName) {
        Context ctx = getActivity().getBaseContext();
        // Resources.getIdentifier returns 0 when no mipmap of that name exists in the app package.
        int resId = getResources().getIdentifier(resName, "mipmap", ctx.getPackageName());
        return resId;
    }

    private void initAdapter() {
        // A new adapter is built on every call, so the long-click listener below is attached again
        // to each new adapter.
        RecordAdapter recordAdapter = new RecordAdapter(R.layout.record_item_view, mRecordModelList);

        recordAdapter.openLoadAnimation();

        mList.setAdapter(recordAdapter);


        recordAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("onItemLongClick = ", position + "");

                new MaterialDialog.Builder(getActivity())
                        .title(getString(R.string.function_delete_all_records))
                        .positiveText(getString(R.string.common_ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Log.i(TAG, "onPositive");
                                // Re-queries by MAC address instead of using mRecordModelList,
                                // because that list may hold only one filtered day. The whole
                                // device history is removed, not just the pressed item.
                                List<RecordModel> recordModelList = mDao.queryBuilder().where(RecordModelDao.Properties.RecordNumber.eq(mDevice.getMacAddress())).list();
                                // Emptying the list first lets the initAdapter call below show an
                                // empty grid without another query.
                                mRecordModelList.clear();
                                mDao.deleteInTx(recordModelList);
                                initAdapter();
                            }
                        })
                        .show();

                return false;
            }
        });


    }

    @OnClick(R.id.btn_host_type)
    public void onViewClicked() {
        // pvTime is built only when the view is first inflated, so the check covers a click before
        // that.
        if (pvTime != null) {
            pvTime.show();
        }
    }


    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 is the first month and 11 the last.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);

        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.d(TAG, "millis = " + TimeUtils.date2Millis(date));
                // Formatting the picked date as yyyy-MM-dd and parsing it back drops the time of
                // day. A pick at 15:30 gives the millis of 00:00 that local day.
                long millis = TimeUtils.string2Millis(getTime(date),new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                Log.d(TAG, "millis1 = " + millis);

                // SQL BETWEEN is inclusive, so the window ends just before the next local
                // midnight, a day with a daylight-saving shift included.
                Calendar nextDay = Calendar.getInstance();
                nextDay.setTimeInMillis(millis);
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
                // With a start of 00:00:00.000, the end becomes 23:59:59.999 of the same day.
                long millis1 = nextDay.getTimeInMillis() - 1;
                Log.d(TAG, "millis2 = " + millis1);

                mBtnHostType.setText(getTime(date));

                mRecordModelList.clear();

                // greenDAO joins consecutive where calls with AND, so a row must fall inside the
                // day and belong to this device.
                mRecordModelList = mDao.queryBuilder().where(RecordModelDao.Properties.RecordTime.between(millis, millis1)).where(RecordModelDao.Properties.RecordNumber.eq(mDevice.getMacAddress())).orderDesc(RecordModelDao.Properties.RecordTime).list();

                initAdapter();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.status_color))//标题背景颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelText(getString(R.string.common_cancel))//取消按钮文字
                .setSubmitText(getString(R.string.common_ok))//确认按钮文字
                .build();
    }

    /**
     * Uses the same pattern as the parse in onTimeSelect, so the button label and the query window
     * name the same day.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(date);
    }


    private static String TAG = "ContentValues";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A binding can be unbound only once; onCreateView binds a reused view again.
        unbinder.unbind();
    }
}
