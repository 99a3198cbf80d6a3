/*
 * Fills each grid cell from its RemoteModel, putting the name into R.id.text and the image
 * resource id into R.id.icon of the given item layout.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gizwits.opensource.appkit.R;

import java.util.List;

public class RemoteAdapter extends BaseQuickAdapter<RemoteModel,BaseViewHolder>{
    public RemoteAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RemoteModel remoteModel) {
        baseViewHolder.setText(R.id.text, remoteModel.getRemoteName());
        baseViewHolder.setImageResource(R.id.icon, remoteModel.getRemoteImageResource());
    }
}
