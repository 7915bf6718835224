/*
 * Binds each follower or followed user to a row of item_follow: an avatar loaded through Glide,
 * the name and nick, and a follow button. The button's colour, text and selected state come from
 * two constructor flags and an optional array of followed ids. isMyUser decides whether the button
 * is shown at all. isFollow decides whether every row counts as already followed. When isFollow is
 * false, setFollowIds supplies ids to match against each row's fanspid, and the rebind it triggers
 * marks matching buttons.
 */
package com.peldeto.hairsalonstyles.adapter.usercenter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.network.FollowsBean;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.text.TextUtils;

import java.util.List;

/**
 * 粉丝，关注列表
 */
public class FollowAdapter extends BaseQuickAdapter<FollowsBean.FollowBean, BaseViewHolder> {
    boolean isFollow;
    /**
     * Ids checked against each row's fanspid; while null, which it is until setFollowIds is
     * called, no row is marked.
     */
    String[] followIds;
    boolean isMyUser;

    public FollowAdapter(boolean isMyUser, boolean isFollow, List<FollowsBean.FollowBean> data) {
        super(R.layout.item_follow, data);
        this.isFollow = isFollow;
        this.isMyUser = isMyUser;

        // Registers the button so its taps go to the adapter's child-click listener rather than
        // the row click.
        addChildClickViewIds(R.id.btn_user_follow);
    }

    public void setFollowIds(String[] ids) {
        this.followIds = ids;
        // Rebinds every row so convert recomputes the marks against the new ids.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowsBean.FollowBean item) {
        CircleImageView user_img = helper.getView(R.id.user_img);
        SuperButton btn_user_follow = helper.getView(R.id.btn_user_follow);

        if (isMyUser){
            if (isFollow) {
                btn_user_follow.setShapeSolidColor(getContext().getResources().getColor(R.color.grey_400)).setUseShape();
            } else {
                btn_user_follow.setShapeSolidColor(getContext().getResources().getColor(R.color.red_600)).setUseShape();
            }
        }else {
            btn_user_follow.setVisibility(View.GONE);
        }

        // With a null headurl no request is made. Only the success callback touches the image, so
        // a failed or cleared load leaves it as it is.
        if (item.getHeadurl() != null) {
            Glide.with(getContext()).asDrawable().apply(ImageUtils.diskCacheStrategyPlaOption).load(Uri.parse(item.getHeadurl())).into(new CustomViewTarget<CircleImageView,Drawable>(user_img) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    user_img.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        helper.setText(R.id.user_name, item.getName())
                .setText(R.id.user_nick, item.getNick())
                .setText(R.id.btn_user_follow, isFollow ? R.string.again_follow : R.string.label_usercontent_add_follow);
        // This runs after the colour and text set above, so a matching id replaces the red
        // add_follow look with grey again_follow; rows with no matching id keep the red look.
        if (!isFollow) {
            btn_user_follow.setSelected(false);
            if (followIds != null) {
                for (String id : followIds) {
                    if (TextUtils.equest(id, item.getFanspid())) {
                        btn_user_follow.setSelected(true);
                        btn_user_follow.setText(R.string.again_follow);
                        btn_user_follow.setShapeSolidColor(getContext().getResources().getColor(R.color.grey_400)).setUseShape();
                    }
                }
            }
        } else {
            btn_user_follow.setSelected(true);
        }
    }
}
