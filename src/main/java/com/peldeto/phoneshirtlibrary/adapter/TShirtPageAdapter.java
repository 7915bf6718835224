/*
 * Supplies pages of shirt sample images to a paging view, cycling many times through an array of
 * resource ids so the pager appears to loop. getView reuses or inflates a rounded image view and
 * loads the image for position modulo the array length. It also stores, as view tags, the values
 * the shared click listener reads. updateResId swaps the array and refreshes all pages.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldeto.hairsalonstyles.adapter.RecyclingPagerAdapter;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.utility.MediaUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 *单个衣服简单样式滑动显示示例的图片适配器
 * */
public class TShirtPageAdapter extends RecyclingPagerAdapter {
    private Context context;
    /**
     * Values for sex, passed unchanged into each page's tag.
     */
    public static final int MAN=0;
    public static final int WOMAN=1;
    private List<Bitmap> bitmaps;
    private int width;
    private int sex;
    private int[] resIds;
    private View.OnClickListener onClickListener;
    public TShirtPageAdapter(Context context,List<Bitmap> bitmaps,int sex, View.OnClickListener onClickListener)
    {
     this.context=context;
     this.bitmaps=bitmaps;
     this.resIds=new int[0];
     this.sex=sex;
     this.onClickListener=onClickListener;
    }
    public TShirtPageAdapter(Context context,int[] resIds,int width,int sex, View.OnClickListener onClickListener)
    {
        this.context=context;
        this.resIds=resIds;
        this.width=width;
        this.sex=sex;
        this.onClickListener=onClickListener;
    }
    /**
     * Replacing the array also changes getCount, so a full refresh is needed.
     */
    public void updateResId(int[] resIds)
    {
        this.resIds=resIds;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        RoundedImageView imageView = null;
        // Inflated with no parent, so the layout's root must itself be the RoundedImageView for
        // the cast to hold.
        if (convertView == null) {
            imageView= (RoundedImageView) LayoutInflater.from(context).inflate(R.layout.item_operation,null);
        } else {
            imageView = (RoundedImageView)convertView;
        }
        try {
            // For example, with 5 ids page 12 shows resIds[2]. An exception from loading or
            // tagging is printed, and the view is still returned with its listener.
            MediaUtils.loadImageAsDiskCache(context, resIds[position%resIds.length],imageView);

            // The plain tag is the page (ClipViewPager compares it with the current item); the
            // click listener reads the image index, width, sex and resource id from the other tags.
            imageView.setTag(position);
            imageView.setTag(R.id.shirt_position,position%resIds.length);
            imageView.setTag(R.id.shirt_width,width);
            imageView.setTag(R.id.shirt_sex,sex);
            imageView.setTag(R.id.shirt_show_resid,resIds[position%resIds.length]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set on every call so a reused view always carries the current listener.
        imageView.setOnClickListener(onClickListener);
        return imageView;
    }

    @Override
    public int getCount() {
        // Twenty copies of the array give the pager many pages to scroll; 5 ids give 100 pages.
        return resIds.length*20;
    }
}
