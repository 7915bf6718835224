/*
 * Sticker tool: a horizontal list of asset stickers whose taps load the sticker image and add it
 * to editView. begin builds the panel on first use and toggles it; isNotAnother picks which
 * toolbar button shows as selected.
 */
package com.peldeto.phoneshirtlibrary.controller.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.adapter.ProductStickerAdapter;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.phoneshirtlibrary.utility.MediaUtils;
import com.peldeto.phoneshirtlibrary.utility.RecyclerItemClickListener;
import com.peldeto.phoneshirtlibrary.widget.phoneView.PhoneModelView;

public class PhoneStickerCtl extends BaseController{
    RecyclerView stickerList;
    ImageView toolAddSticker;
    ProductStickerAdapter productStickerAdapter;
    ImageView toolSticker;

    public PhoneStickerCtl(Context context, View layout, PhoneModelView editView, boolean isRight) {
        super(context, layout, editView,isRight);
    }

    @Override
    public void init() {
        // stickerList is only set here, so this runs once and the touch listener isn't added
        // again.
        if (stickerList == null) {
            stickerList = (RecyclerView) layout.findViewById(R.id.stickerList);
            toolAddSticker = (ImageView) layout.findViewById(R.id.tool_addSticker);
            toolSticker = (ImageView) layout.findViewById(R.id.tool_sticker);
            productStickerAdapter = new ProductStickerAdapter(context);
            stickerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // Each tap loads the asset sticker image for that position asynchronously and hands it
            // to editView as a new sticker.
            stickerList.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AnimUtils.setClickSmallScaleAnim(view);
                    Glide.with(editView)
                            .asBitmap()
                            .load(Uri.parse(MediaUtils.getAssetStickerImage(position)))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    editView.setStickerBitmap(bitmap);
                                }
                            });
                }
            }));
            stickerList.setAdapter(productStickerAdapter);
        }
        
    }

    @Override
    public void begin() {
        // Building the panel here means the first tap works without a separate init call.
        init();
        View clickImage;
        if (isNotAnother){
            clickImage = toolSticker;
        }else{
            clickImage = toolAddSticker;
        }
        // The button's selected state tracks whether the panel is open: unselected opens it,
        // selected closes it.
        if (!clickImage.isSelected()) {
            AnimUtils.setBottomEnter(stickerList, 200, null);
            clickImage.setSelected(true);
        } else {
            AnimUtils.setBottomQuitDefaultListener(stickerList, 200);
            clickImage.setSelected(false);
        }
    }

    @Override
    public void end() {
        // toolAddSticker is set by init, so this skips the close when the panel was never built.
        if (toolAddSticker != null) {
            View clickImage;
            if (isNotAnother){
                clickImage = toolSticker;
            }else{
                clickImage = toolAddSticker;
            }
            AnimUtils.setBottomQuitDefaultListener(stickerList, 200);
            clickImage.setSelected(false);
        }
    }

    @Override
    public boolean isVisition() {
        // Reports hidden before init, when stickerList doesn't exist yet.
        if (toolSticker == null) {
            return false;
        } else {
            return stickerList.getVisibility() == View.VISIBLE;
        }
    }

    @Override
    public void show() {

    }
}
