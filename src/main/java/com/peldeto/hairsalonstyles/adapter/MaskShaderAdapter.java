/*
 * Shows sixteen shader swatches, values 0 through 15, each drawn by a CustomShaderView for its own
 * value. The swatch equal to selectIndex gets a visible select view.
 */
package com.peldeto.hairsalonstyles.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.shade.CustomShaderView;

import java.util.ArrayList;
import java.util.List;

public class MaskShaderAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int selectIndex = 0;

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * The old and new positions are both notified so that just those two rows rebind. Item values
     * equal their positions, so the index works as a position.
     */
    public void setSelectIndex(int selectIndex) {
        int oIndex = getSelectIndex();
        this.selectIndex = selectIndex;
        notifyItemChanged(oIndex);
        notifyItemChanged(selectIndex);
    }

    public MaskShaderAdapter() {
        super(R.layout.item_shader);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            list.add(i);

        }
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer integer) {
        LinearLayout root = helper.getView(R.id.item);
        CustomShaderView shaderView = helper.getView(R.id.item_shader);
        View selectView = helper.getView(R.id.selectView);
        shaderView.setSelectShaderPosition(integer);
        if (integer.intValue() == selectIndex) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE instead of GONE keeps the marker's space, so swatches do not shift when
            // the selection moves.
            selectView.setVisibility(View.INVISIBLE);
        }

    }
}
