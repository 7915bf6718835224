/*
 * Shows community activities as a list. Each row gets a title and a description, both chosen on
 * every bind by InitApp.isShowChinese(). Each row also gets an icon picked from bundled drawables
 * by the item's big key.
 */
package com.peldeto.hairsalonstyles.adapter.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.network.CommuniltyActivityBean;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<CommuniltyActivityBean.ActivityBean, BaseViewHolder> {


    /**
     * Rows inflate item_activity, and the list passed in becomes the adapter's data.
     */
    public ActivityAdapter(List<CommuniltyActivityBean.ActivityBean> data) {
        super(R.layout.item_activity, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommuniltyActivityBean.ActivityBean item) {

        helper.setText(R.id.item_title, InitApp.isShowChinese() ? item.getNamech() : item.getName())
                .setText(R.id.item_info, InitApp.isShowChinese() ? item.getInfoch() : item.getInfo());
        // Maps the big key, act0 through act8, to the drawable of the same name. Any other key
        // sets no image, so the icon view keeps whatever it showed before.
        switch (item.getBig()) {
            case "act0":
                helper.setImageResource(R.id.item_icon, R.drawable.act0);
                break;
            case "act1":
                helper.setImageResource(R.id.item_icon, R.drawable.act1);
                break;
            case "act2":
                helper.setImageResource(R.id.item_icon, R.drawable.act2);
                break;
            case "act3":
                helper.setImageResource(R.id.item_icon, R.drawable.act3);
                break;
            case "act4":
                helper.setImageResource(R.id.item_icon, R.drawable.act4);
                break;
            case "act5":
                helper.setImageResource(R.id.item_icon, R.drawable.act5);
                break;
            case "act6":
                helper.setImageResource(R.id.item_icon, R.drawable.act6);
                break;
            case "act7":
                helper.setImageResource(R.id.item_icon, R.drawable.act7);
                break;
            case "act8":
                helper.setImageResource(R.id.item_icon, R.drawable.act8);
                break;
        }
    }
}
