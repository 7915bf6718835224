/*
 * Lists share targets, pairing each title string with the icon at the same position in a fixed
 * array of nine drawables.
 */
package com.peldeto.hairsalonstyles.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.R;

import java.util.List;

public class SaveShareListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int[] icons = {
            R.drawable.saveshare,
            R.drawable.e_mail,
            R.drawable.facebook,
            R.drawable.share_instagram,
            R.drawable.tumblr,
            R.drawable.twitter,
            R.drawable.sinaweibo,
            R.drawable.weixin,
            R.drawable.other_app,
    };
    List<String> titles;


    public SaveShareListAdapter(List<String> list) {
        super(R.layout.item_share_dialog, list);
        this.titles = list;

    }


    @Override
    protected void convert(BaseViewHolder helper, String s) {
        // The icon is chosen by layout position, not by the title. The list order must therefore
        // match the icons array and hold at most nine entries, since a tenth row would throw
        // ArrayIndexOutOfBoundsException.
        helper.setText(R.id.item_title, s)
                .setImageResource(R.id.item_icon, icons[helper.getLayoutPosition()]);
    }
}
