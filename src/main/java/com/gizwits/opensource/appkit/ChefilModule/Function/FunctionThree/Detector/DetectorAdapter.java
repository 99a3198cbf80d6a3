/*
 * Binds each DetectorModel to a grid cell view, putting the detector name in the text view and its
 * stored image resource id in the icon view.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gizwits.opensource.appkit.R;

import java.util.List;

/**
 * Detector列表Adapter
 *
 */

public class DetectorAdapter extends BaseQuickAdapter<DetectorModel, BaseViewHolder> {


    public DetectorAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetectorModel item) {
        //获取Detector名称
        helper.setText(R.id.text,item.getDetectorName());
        // The icon comes from the id kept in the model, so it changes when DetectorListActivity
        // writes a new id there.
        helper.setImageResource(R.id.icon,item.getDetectorImageResource());
    }
}
