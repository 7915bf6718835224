/*
 * Binds search results of two kinds, GroupBean goods groups and DesignBean custom designs, into
 * one shared row layout with a name, a description and a rounded image. Both kinds fill the same
 * view ids. Only the source of the description differs, and both pick their image in the same
 * order: small, then big, then a placeholder.
 */
package com.peldeto.hairsalonstyles.adapter.shop;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.bean.network.GoodsGroupBean;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Every row inflates item_search_layout whatever its item type, so both bean kinds must fit
     * that layout's ids.
     */
    public SearchAdapter(List<MultiItemEntity> data) {
        super(R.layout.item_search_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof GoodsGroupBean.GroupBean){
            GoodsGroupBean.GroupBean groupBean = (GoodsGroupBean.GroupBean) item;
            RoundedImageView roundedImageView = helper.getView(R.id.item_image);
            helper.setText(R.id.item_name, groupBean.getName())
                    .setText(R.id.item_dic,groupBean.getDes());
            try {
                // The small image comes first. The big one is used only when the small string is
                // null or empty, and the placeholder drawable only when both are. For example,
                // small "" with big set loads big.
                if (!TextUtils.isEmpty(groupBean.getSmall()))
                    ImageUtils.loadRoundImage(InitApp.getContext(), Uri.parse(groupBean.getSmall()), roundedImageView);
                else if (!TextUtils.isEmpty(groupBean.getBig()))
                    ImageUtils.loadRoundImage(InitApp.getContext(), Uri.parse(groupBean.getBig()), roundedImageView);
                else
                    ImageUtils.loadRoundImage(InitApp.getContext(), R.drawable.placeholder, roundedImageView);
            } catch (NullPointerException e) {
                // A NullPointerException during image loading is printed and swallowed, so the row
                // keeps the texts set above.
                e.printStackTrace();
            }
        }else if (item instanceof CustomDesignBean.DesignBean){
            // DesignBean rows show getIntro as the description where group rows show getDes. Any
            // other item type matches neither branch and leaves the recycled row's old content in
            // place.
            CustomDesignBean.DesignBean groupBean = (CustomDesignBean.DesignBean) item;
            RoundedImageView roundedImageView = helper.getView(R.id.item_image);
            helper.setText(R.id.item_name, groupBean.getName())
                    .setText(R.id.item_dic,groupBean.getIntro());
            try {
                if (!TextUtils.isEmpty(groupBean.getSmall()))
                    ImageUtils.loadRoundImage(InitApp.getContext(), Uri.parse(groupBean.getSmall()), roundedImageView);
                else if (!TextUtils.isEmpty(groupBean.getBig()))
                    ImageUtils.loadRoundImage(InitApp.getContext(), Uri.parse(groupBean.getBig()), roundedImageView);
                else
                    ImageUtils.loadRoundImage(InitApp.getContext(), R.drawable.placeholder, roundedImageView);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
