/*
 * Binds the user's own shared designs into item_user_center_share cards. Each card gets an image
 * sized from the design's x and y, a title, a lovers count, a public or private label and an
 * author line. A missing author name or avatar falls back to the UserBean given at construction or
 * through setUserBean. That UserBean is read whenever an item lacks either value.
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
import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.bean.network.UserBean;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.phoneshirtlibrary.utility.DisplayUtils;

import java.util.List;

public class UserShareAdapter extends BaseQuickAdapter<CustomDesignBean.DesignBean, BaseViewHolder> {
    private UserBean userBean;

    public UserShareAdapter(UserBean userBean, List<CustomDesignBean.DesignBean> data) {
        super(R.layout.item_user_center_share, data);
        this.userBean = userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomDesignBean.DesignBean item) {
        // Copies the user's avatar into the item itself, so later binds of the same item skip this
        // fallback. If the user's headurl is null, the item's stays null and ic_nologin is used
        // below.
        if (TextUtils.isEmpty(item.getHeadurl()))item.setHeadurl(userBean.getHeadurl());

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

        // attr "1" marks a public design, shown in red; any other value, null included, shows
        // private in grey.
        String state = getContext().getString(TextUtils.equals(item.getAttr(),"1") ? R.string.stringPublic : R.string.stringPrivate);
        item_state.setRightString(state);
        item_state.setRightTextColor(getContext().getResources().getColor(TextUtils.equals(item.getAttr(),"1") ? R.color.red_600 : R.color.grey_400));

        // An empty or null authname falls back to the user's name.
        String author = TextUtils.isEmpty(item.getAuthname()) ? userBean.getName() : item.getAuthname();
        item_user_info.setLeftString(author);

        if (item.getSmall() != null) {
            ImageUtils.loadImage(getContext(), Uri.parse(item.getSmall()), item_image, ImageUtils.diskCacheStrategyPlaOption);
        }

        // headurl can be null here only when the user's own avatar is null too; in that case the
        // ic_nologin drawable is loaded instead. Either a Uri or a drawable id goes to Glide's
        // load.
        Object imgUri = item.getHeadurl() != null ? (Object) Uri.parse(item.getHeadurl()) : (Object) R.drawable.ic_nologin;

        //加载标题 Icon
        Glide.with(getContext()).asDrawable().load(imgUri).into(new CustomViewTarget<SuperTextView, Drawable>(item_user_info) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Only a successful load sets the icon; a failed load leaves the author line's
                // left icon as it was.
                item_user_info.setLeftIcon(resource);
            }
        });
    }
}
