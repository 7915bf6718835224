/*
 * Binds collected goods groups into item_user_center_share cards. Each card gets an image height
 * scaled from the item's x and y so the picture keeps its proportions, plus a title and a lovers
 * count. The author line's text and icon depend on the item's type. ImageUtils loads the cover,
 * and Glide loads the author icon into the left icon of the SuperTextView.
 */
package com.peldeto.hairsalonstyles.adapter.usercenter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.network.GoodsGroupBean;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.phoneshirtlibrary.utility.DisplayUtils;

import java.util.List;

public class UserCollectionAdapter extends BaseQuickAdapter<GoodsGroupBean.GroupBean, BaseViewHolder> {
    public UserCollectionAdapter(List<GoodsGroupBean.GroupBean> data) {
        super(R.layout.item_user_center_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsGroupBean.GroupBean item) {
        SuperTextView item_user_info = helper.getView(R.id.item_user_info);
        SuperTextView item_state = helper.getView(R.id.item_state);
        ImageView item_image = helper.getView(R.id.item_image);

        ViewGroup.LayoutParams params = item_image.getLayoutParams();

        //半屏宽度减去两侧边距
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels / 2 - DisplayUtils.dp2px(getContext(), 5) * 2;
        //按图片宽高比计算高度
        params.height = (int) ((screenWidth * 1.0f / (float) item.getX()) * 1.0f * item.getY());
        item_image.setLayoutParams(params);

        helper.setText(R.id.item_title, item.getName());

        item_state.setLeftString(String.valueOf(item.getLovers()));
        // The state slot is emptied, so collection cards show no public or private label.
        item_state.setRightString("");

        Integer defHead = R.drawable.ic_nologin;
        // Typed as Object because it holds either a drawable resource id or a URL string, both of
        // which Glide's load accepts.
        Object head;

        // Type "1" items show the fromHairStyle label and the launcher icon in place of an author.
        // Other items show authname and headurl, falling back to ic_nologin when headurl is null
        // or empty.
        if (TextUtils.equals(item.getType(), "1")) {
            item_user_info.setLeftString(getContext().getString(R.string.fromHairStyle));
            head = R.drawable.ic_launcher;
        }else {
            item_user_info.setLeftString(item.getAuthname());
            head = TextUtils.isEmpty(item.getHeadurl()) ? defHead : item.getHeadurl();
        }

        if (item.getSmall() != null) {
            ImageUtils.loadImage(getContext(), Uri.parse(item.getSmall()), item_image, ImageUtils.diskCacheStrategyPlaOption);
        }

        //加载标题 Icon
        Glide.with(getContext()).asDrawable().load(head).into(new CustomViewTarget<SuperTextView, Drawable>(item_user_info) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                item_user_info.setLeftIcon(resource);
            }
        });

    }
}
