/*
 * Builds each banner page in code: a centre-cropped picture filling a FrameLayout, with a white,
 * shadowed title at the bottom-start corner. createView stores the two views in fields and onBind
 * fills them, so the holder binds into the views from its latest createView call.
 */
package com.peldeto.hairsalonstyles.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldeto.hairsalonstyles.bean.ShopTopBean;
import com.ralsato.utils.banner.holder.BannerViewHolder;

/**
 * A page of the shop's top banner: the bean's picture with its title along the bottom.
 */
public class ShopTop implements BannerViewHolder<ShopTopBean> {
    private ImageView mImage;
    private TextView mTitle;

    @Override
    public View createView(Context context) {
        FrameLayout root = new FrameLayout(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(mImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setShadowLayer(4, 0, 2, Color.BLACK);
        // 16dp turned into pixels; the bottom padding is doubled to 32dp to lift the title off the
        // edge.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTitle.setPadding(pad, pad, pad, pad * 2);
        root.addView(mTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        return root;
    }

    @Override
    public void onBind(Context context, int position, ShopTopBean data) {
        // Glide loads into the view and replaces any earlier request on it, so a rebind does not
        // show a stale picture.
        Glide.with(mImage).load(data.getmDrawable()).into(mImage);
        mTitle.setText(data.getmTitle());
    }
}
