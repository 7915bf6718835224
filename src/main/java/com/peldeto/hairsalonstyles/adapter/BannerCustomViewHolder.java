package com.peldeto.hairsalonstyles.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsato.utils.banner.holder.BannerViewHolder;

/**
 * A page of the hair list's top banner: the drawable resource id fills the page.
 */
public class BannerCustomViewHolder implements BannerViewHolder<Integer> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, Integer data) {
        Glide.with(mImageView).load(data).into(mImageView);
    }
}
