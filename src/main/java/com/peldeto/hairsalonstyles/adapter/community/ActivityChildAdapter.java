/*
 * Shows design thumbnails in a list. Each cell gets a fixed height, and its small image URL is
 * loaded through ImageUtils with the diskCacheStrategyPlaOption settings.
 */
package com.peldeto.hairsalonstyles.adapter.community;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.List;

public class ActivityChildAdapter extends BaseQuickAdapter<CustomDesignBean.DesignBean, BaseViewHolder> {


    public ActivityChildAdapter(List<CustomDesignBean.DesignBean> data) {
        super(R.layout.item_img_l, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomDesignBean.DesignBean item) {

        final ImageView img = helper.getView(R.id.item_image);

        // Cell height is a third of the screen width and is set before any image loads; for
        // example, a screen 1080 px wide gives cells 360 px tall.
        int w = getContext().getResources().getDisplayMetrics().widthPixels;
        img.getLayoutParams().height = w/3;
        Log.i("test_fetchSharedDesign", "----   " + item.getSmall());

        // No URL: any earlier load on this cell is cancelled and the cell cleared.
        if (TextUtils.isEmpty(item.getSmall())) {
            Glide.with(getContext()).clear(img);
            return;
        }

        // The small value is parsed as a URI here; CommunityAdapter loads its images without this
        // cache option.
        ImageUtils.loadImage(getContext(), Uri.parse(item.getSmall()), img, ImageUtils.diskCacheStrategyPlaOption);

    }
}
