/*
 * Renders the community feed of shared designs. For each row, convert lets the holder record its
 * position and item and set its follow and favorite marks from the id lists. It then sizes the
 * main image to the design's aspect ratio, loads the author avatar and design images, and fills in
 * the name, intro and counters. setFollowIds and setGroupIds replace those lists and rebind every
 * row. Taps on a row's controls reach the holder's onViewClicked, which passes them to the
 * CommunityClickListener along with the views the listener may need to update.
 */
package com.peldeto.hairsalonstyles.adapter.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.listener.CommunityClickListener;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<CustomDesignBean.DesignBean, CommunityAdapter.ViewHolder> {


    private Context context;
    /**
     * Receives every click the holders forward. onViewClicked calls it without a null check, so a
     * listener is required.
     */
    private CommunityClickListener listener;
    /**
     * Ids of followed authors and of favorited designs. Both are null until set, and while null
     * the rows show that mark unselected.
     */
    private List<String> followIds, groupIds;

    public CommunityAdapter(Context context, List<CustomDesignBean.DesignBean> data, CommunityClickListener listener) {
        super(R.layout.item_community, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder helper, CustomDesignBean.DesignBean item) {

        // Runs first so the holder's position and item match this row before any click can use
        // them.
        helper.onBind(helper.getLayoutPosition(), item);

        ImageView img = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        int w = context.getResources().getDisplayMetrics().widthPixels;
        // The height keeps the design's x-to-y ratio at full screen width; for example, width
        // 1080, x 720 and y 960 give 1080 / 720 * 960 = 1440.
        int h = (int) (w * 1.0f / item.getX() * 1.0f * item.getY());
        layoutParams.height = h;
        img.setLayoutParams(layoutParams);

        final CircleImageView headImageView = helper.getView(R.id.item_user_head);
        // A recycled holder may still have an avatar request in flight for its previous item.
        // Clearing it keeps that result from landing on this row. The placeholder then shows until
        // the new avatar arrives, or stays when there is no head URL.
        Glide.with(context).clear(helper.headTarget);
        headImageView.setImageResource(R.drawable.ic_nologin);

        try {
            if (item.getHeadurl() != null) {
                // The target is kept on the holder so that the next bind of this holder can cancel
                // it.
                helper.headTarget = Glide.with(context).asDrawable().load(Uri.parse(item.getHeadurl())).apply(ImageUtils.diskCacheStrategyOption).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (headImageView != null) {
                            headImageView.setImageDrawable(resource);
                        }
                    }
                });
            }
            // When a small URL exists, both the small and the big image are loaded into the same
            // view. Any exception from parsing or loading is printed, and the text fields below
            // are still filled.
            if (item.getSmall() != null) {
                ImageUtils.loadImage(context, Uri.parse(item.getSmall()), img);
                ImageUtils.loadImage(context, Uri.parse(item.getBig()), img);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The favorite and comment counters show lovers and coms as plain numbers.
        helper.setText(R.id.item_user_name, item.getAuthname())
                .setText(R.id.item_content, item.getIntro())
                .setText(R.id.item_favorite_num, String.valueOf(item.getLovers()))
                .setText(R.id.item_comment_num, String.valueOf(item.getComs()));

    }

    /**
     * Keeps the given list itself, without copying it, and rebinds all rows so each follow mark
     * reflects it.
     */
    public void setFollowIds(List<String> followIds) {
        this.followIds = followIds;
        notifyDataSetChanged();
    }

    /**
     * Same as setFollowIds, but for the design ids that drive the favorite mark.
     */
    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
        notifyDataSetChanged();
    }

    /**
     * One holder is created per row. Its ButterKnife fields are filled by
     * CommunityAdapter$ViewHolder_ViewBinding, and position and item are refreshed on every bind
     * for click handling.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_favorite_num)
        TextView itemFavoriteNum;
        @BindView(R.id.item_follow_user)
        ButtonImageView itemFollowUser;
        @BindView(R.id.item_favorite_ico)
        ButtonImageView itemFavoriteIco;
        @BindView(R.id.followProBar)
        ProgressBar followProBar;
        @BindView(R.id.collProBar)
        ProgressBar collProBar;
        private int position;
        private CustomDesignBean.DesignBean item;
        SimpleTarget<Drawable> headTarget;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void onBind(int position, CustomDesignBean.DesignBean item) {
            this.position = position;
            this.item = item;

            // Both marks are reset first so a recycled row never keeps a selection from its
            // previous item.
            itemFollowUser.setSelected(false);
            itemFavoriteIco.setSelected(false);
            if (followIds != null) {
                if (followIds.contains(item.getAuthid())) {
                    itemFollowUser.setSelected(true);
                } else {
                    itemFollowUser.setSelected(false);
                }
            }
            if (groupIds != null) {
                if (groupIds.contains(item.getDesid())) {
                    itemFavoriteIco.setSelected(true);
                } else {
                    itemFavoriteIco.setSelected(false);
                }
            }
        }

        /**
         * Every call passes the position and item stored at bind time. Favorite and follow clicks
         * also hand over the icon, progress bar and count views, so the listener can show progress
         * and update them in place.
         */
        @OnClick({R.id.item_report, R.id.favorite_layout, R.id.comment_layout, R.id.item_follow_user, R.id.item_share, R.id.item_user_head})
        public void onViewClicked(View view) {

            switch (view.getId()) {
                case R.id.item_report:
                    listener.onItemReportClick(position, item);
                    break;
                case R.id.favorite_layout:
                    listener.onItemFavoriteClick(position, itemFavoriteIco, collProBar, itemFavoriteNum, item);
                    break;
                case R.id.comment_layout:
                    listener.onItemCommentClick(position, item);
                    break;
                case R.id.item_follow_user:
                    listener.onItemFollowClick(position, itemFollowUser, followProBar, item);
                    break;
                case R.id.item_share:
                    listener.onItemShareClick(position, item);
                    break;
                case R.id.item_user_head:
                    // The head click passes whether the author is currently shown as followed.
                    listener.onItemHeadClick(position, itemFollowUser.isSelected(), item);
                    break;
            }

        }
    }
}
