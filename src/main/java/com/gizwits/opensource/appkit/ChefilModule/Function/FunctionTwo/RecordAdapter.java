/*
 * Fills list rows with records: for each RecordModel, convert puts its name in the text view and
 * its image resource in the icon view of the row layout.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gizwits.opensource.appkit.R;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

    /**
     * The layout must contain views with the ids text and icon, which convert fills.
     */
    public RecordAdapter(int layoutResId, List<RecordModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordModel item) {
        helper.setText(R.id.text,item.getRecordName());
        helper.setImageResource(R.id.icon,item.getImageResource());

    }
}
