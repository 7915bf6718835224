/*
 * Drives a multi-type list for a goods detail page: a comment-count header, individual comments, a
 * send-comment row, a related-posts title and related goods cards. Each item's getItemType selects
 * both the layout registered in the constructor and the branch of convert that binds it, so a type
 * id and its bean class must match or the cast in that branch fails. Taps on the send row are
 * broadcast as a ShopEvent through EventBusUtils. Taps on goods cards go to the ShareClickListener
 * passed in.
 */
package com.peldeto.hairsalonstyles.adapter.shop;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.network.CommentsBean;
import com.peldeto.hairsalonstyles.bean.network.GoodsGroupBean;
import com.peldeto.hairsalonstyles.event.ShopEvent;
import com.peldeto.hairsalonstyles.listener.ShareClickListener;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.phoneshirtlibrary.utility.DisplayUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Random;

public class ShopCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>{

    /**
     * Type ids returned by each item's getItemType. They are not in display order; for example,
     * the single-comment layout uses 1 while the comment-count header uses 0.
     */
    public static final int LAYOUT_TYPE_TEXT = 0;
    public static final int LAYOUT_TYPE_RELATED_POSTS = 4;
    public static final int LAYOUT_TYPE_RELATED_POSTS_TITLE = 3;
    public static final int LAYOUT_TYPE_COMMENT = 2;
    public static final int LAYOUT_TYPE_COMMENTS = 1;
    private Context context;

    /**
     * Receives goods-card taps. It may be null, in which case taps are ignored.
     */
    private ShareClickListener listener;

    public ShopCommentAdapter(Context context, List<MultiItemEntity> data, ShareClickListener listener) {
        super(data);
        this.context = context;
        this.listener = listener;

        // Each addItemType pairs a type id with its layout. The related-posts title (3) has no
        // case in convert, so its layout is shown as inflated.
        addItemType(LAYOUT_TYPE_TEXT,R.layout.item_comments);
        addItemType(LAYOUT_TYPE_COMMENTS,R.layout.item_comment);
        addItemType(LAYOUT_TYPE_COMMENT,R.layout.item_comment_send);
        addItemType(LAYOUT_TYPE_RELATED_POSTS_TITLE,R.layout.item_related_posts_title);
        addItemType(LAYOUT_TYPE_RELATED_POSTS,R.layout.item_shop_hot_quality);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()){
            case LAYOUT_TYPE_TEXT:
                CommentsBean commentsBean = (CommentsBean) item;
                // A null comment list counts as zero, so the header shows "0" rather than failing.
                int size = 0;
                if (commentsBean.getComments()!=null)
                    size = commentsBean.getComments().size();
                helper.setText(R.id.item_comments, InitApp.getContext().getString(R.string.shop_comment_size,String.valueOf(size)));
                break;
            case LAYOUT_TYPE_COMMENTS:
                CommentsBean.CommentBean comment = (CommentsBean.CommentBean) item;
                helper.setText(R.id.item_user_name,comment.getUsname())
                        .setText(R.id.item_comment_time,comment.getTime())
                        .setText(R.id.item_comments, comment.getComment());
                CircleImageView userHead = helper.getView(R.id.item_user_head);
                // Without a head URL, the ic_user drawable itself is loaded. In both cases ic_user
                // also shows while the request is pending, and results are cached with
                // DiskCacheStrategy.ALL.
                if (comment.getHeadurl()!=null){
                    Glide.with(userHead).load(Uri.parse(comment.getHeadurl())).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_user)).into(userHead);
                }else {
                    Glide.with(userHead).load(R.drawable.ic_user).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_user)).into(userHead);
                }
                break;
            case LAYOUT_TYPE_COMMENT:
                // The listener is reattached on every bind. Each click posts a ShopEvent with code
                // 101 for whichever subscriber handles it.
                helper.getView(R.id.superTv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtils.post(new ShopEvent(101));
                    }
                });
                break;
            case LAYOUT_TYPE_RELATED_POSTS:
                // The cast below requires this adapter to sit in a RecyclerView with a
                // GridLayoutManager. It runs outside the try block, so another layout manager
                // throws here. Every side gets a 5dp margin.
                int margins = DisplayUtils.dp2px(context, 5.0F);
                CardView cardView = helper.getView(R.id.cardView);
                GridLayoutManager.LayoutParams param = (GridLayoutManager.LayoutParams) cardView.getLayoutParams();
                param.setMargins(margins, margins, margins, margins);
                cardView.setLayoutParams(param);
                final RoundedImageView roundedImageView = helper.getView(R.id.item_image);
                final GoodsGroupBean.GroupBean item1 = (GoodsGroupBean.GroupBean) item;
                try {
                    // A new random value from 0 to 3499 is drawn on each bind, so a card shows a
                    // different sales number whenever it is rebound.
                    int sales = new Random().nextInt(3500);
                    // hide price and sales while purchasing is closed
                    if (!Constants.IS_OPEN_PURCHASE){
                        helper.getView(R.id.item_goods_price).setVisibility(View.GONE);
                        helper.getView(R.id.item_goods_sales).setVisibility(View.GONE);
                    }
                    helper.setText(R.id.item_goods_name, item1.getName())
                            .setText(R.id.item_goods_price,context.getString(R.string.shop_price,item1.getPrice()))
                            .setText(R.id.item_goods_sales,context.getString(R.string.shop_sales,sales+""));

                    // A missing image URL loads nothing and clears the card's image.
                    ImageUtils.loadImage(context, item1.getSmall() == null ? null : Uri.parse(item1.getSmall()),roundedImageView);
                    // The transition name includes the row position, so each card's image has its
                    // own name for a shared-element transition. For example, position 7 gives
                    // "7_image".
                    ViewCompat.setTransitionName(roundedImageView,helper.getLayoutPosition()+"_image");
                    cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener!=null){
                                // The position is read when the tap happens, not when the row was
                                // bound, so it reflects later moves in the list.
                                listener.OnClickListener(roundedImageView,helper.getLayoutPosition(),item1);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
