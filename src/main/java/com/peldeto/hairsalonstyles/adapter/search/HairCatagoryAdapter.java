/*
 * Binds hair style entries to item_search_hair rows through BaseQuickAdapter. Each row's image
 * gets the height stored in its entry, a VIP badge when the entry is paid, and a picture loaded
 * from the hair JSON root URL plus the entry's path.
 */
package com.peldeto.hairsalonstyles.adapter.search;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.ui.weight.bga.BGABadgeImageView;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.text.TextUtils;

import java.util.List;

public class HairCatagoryAdapter extends BaseQuickAdapter<JsonBean.HairStyleBean, BaseViewHolder> {


    /**
     * Decoded once in the constructor and shared by every row that shows the badge, rather than
     * being decoded per bind.
     */
    Bitmap subBmp = null;

    public HairCatagoryAdapter(List<JsonBean.HairStyleBean> list) {
        super(R.layout.item_search_hair, list);

        subBmp = BitmapFactory.decodeResource(InitApp.AppContext.getResources(), R.drawable.ic_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonBean.HairStyleBean item) {
        BGABadgeImageView imageView = helper.getView(R.id.iv_hair);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The Y value must be a whole-number string; Integer.parseInt throws NumberFormatException
        // otherwise.
        int height = Integer.parseInt(item.getY());
        params.height = height;
        imageView.setLayoutParams(params);
        // The else branch matters because rows are recycled: a view that last showed a badge would
        // keep it for an entry whose pay value is not "1".
        if (TextUtils.equest(item.getPay(), "1")) {
            imageView.showDrawableBadge(subBmp);
        } else {
            imageView.hiddenBadge();
        }


        Uri uri = Uri.parse(HairJsonUtils.newInstance().getRootUrl() + item.getMUrl());
        ImageUtils.loadImage(InitApp.AppContext, uri, imageView);
    }
}
