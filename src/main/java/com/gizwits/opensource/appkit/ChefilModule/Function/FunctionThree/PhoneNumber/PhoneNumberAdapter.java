/*
 * Fills each list row from a PhoneNumberModel: the name goes to the text view, the alias to the
 * number text, and the model's image resource to the icon.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gizwits.opensource.appkit.R;

import java.util.List;

public class PhoneNumberAdapter extends BaseQuickAdapter<PhoneNumberModel, BaseViewHolder> {

    /**
     * The list is raw-typed, so its items must be PhoneNumberModel instances or convert fails with
     * a cast error.
     */
    public PhoneNumberAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PhoneNumberModel item) {
        helper.setText(R.id.text, item.getPhoneNumberName());
        helper.setText(R.id.text_number, item.getPhoneNumberAlias());
        helper.setImageResource(R.id.icon, item.getPhoneNumberImageResource());
    }
}
