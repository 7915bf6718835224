/*
 * Binds each background entry to the item_img_l1 row's image. Integer entries are treated as
 * drawable resource ids and set directly. Any other entry is passed with the stored context to
 * ImageUtils.loadImage.
 */
package com.peldeto.hairsalonstyles.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.List;

public class DesignBackgroundAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    Context context;


    public DesignBackgroundAdapter(Context con, List<Object> list) {
        super(R.layout.item_img_l1, list);
        this.context = con;

    }

    @Override
    protected void convert(BaseViewHolder helper, Object obj) {
        // The type check alone picks the path. A boxed Integer skips the image loader, and every
        // other type, whatever it holds, goes through ImageUtils with its disk cache option.
        if (obj instanceof Integer) {
            helper.setImageResource(R.id.item_image, (int) obj);
        } else {
            ImageView imageView = (ImageView) helper.getView(R.id.item_image);
            ImageUtils.loadImage(context, obj, imageView, ImageUtils.diskCacheStrategyPlaOption);
        }

    }
}
