/*
 * Binds a list of SubBean items to the item_vip_sub row layout and highlights exactly one row as
 * selected. selectIndex is shared between setSelectIndex, which changes it and asks for the
 * affected rows to be redrawn, and convert, which reads it to style each row. Only selectIndex is
 * kept, so the highlight follows a row position rather than a particular item.
 */
package com.peldeto.hairsalonstyles.ui.fragment.subscribe;

import android.graphics.Color;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.R;

import java.util.List;

public class VipSubAdapter extends BaseQuickAdapter<SubBean, BaseViewHolder> {
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted before any
     * call to setSelectIndex.
     */
    int selectIndex=0;
    public VipSubAdapter(List<SubBean> data) {
        super(R.layout.item_vip_sub, data);
    }

    /**
     * Does nothing when the index is unchanged. Otherwise it rebinds both the new row and the old
     * one, so exactly one row shows the highlight. For example, moving from 0 to 2 makes rows 2
     * and 0 run convert again. Any exception from the notify calls is printed and swallowed, and
     * the new index stays stored.
     */
    public void setSelectIndex(int selectIndex) {
        if(this.selectIndex==selectIndex){
            return;
        }
        int old=this.selectIndex;
        this.selectIndex = selectIndex;
        try {
            notifyItemChanged(selectIndex);
            notifyItemChanged(old);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, SubBean item) {
        CardView cardView = helper.getView(R.id.root_card_view);
        // BaseViewHolder.setGone(id, true) hides a view. A selected row therefore hides v_bg,
        // shows view and gets the gold card colour, while other rows do the reverse on a white
        // card.
        if (selectIndex == helper.getLayoutPosition()) {
            cardView.setCardBackgroundColor(selectColor);
            helper.setGone(R.id.v_bg, true);
            helper.setGone(R.id.view, false);
        } else {
            helper.setGone(R.id.v_bg, false);
            helper.setGone(R.id.view, true);
            cardView.setCardBackgroundColor(Color.WHITE);
        }
        helper.setText(R.id.item_vip_week_title, item.getSub_title())
                .setText(R.id.tv_price,item.getSub_price());
        // A free item puts free_tag into sb_free and makes it visible. Otherwise price_tag is
        // written into tv_price_tag, and the gone flag passed for that view is true.
        if (item.isFree()) {
            helper.setText(R.id.sb_free, item.getFree_tag());
            helper.setGone(R.id.sb_free, false);
        } else {
            helper.setText(R.id.tv_price_tag, item.getPrice_tag());
            helper.setGone(R.id.tv_price_tag, true);
        }
    }

    /**
     * Parsed once for each adapter instance and reused for every selected row.
     */
    int selectColor = Color.parseColor("#F4D288");
}
