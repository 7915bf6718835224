/*
 * Binds goods groups into cards showing an image, name, price and sales figure, optionally sizing
 * each image to its aspect ratio in a two-column grid. When the app shows Chinese, convert first
 * copies the Chinese fields over the default ones in the item itself, then binds from the updated
 * values. Card taps hand the image view, position and item to the ShareClickListener.
 */
package com.peldeto.hairsalonstyles.adapter.shop;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.network.GoodsGroupBean;
import com.peldeto.hairsalonstyles.listener.ShareClickListener;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.Arith;
import com.peldeto.phoneshirtlibrary.utility.DisplayUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Random;

public class ShopHomeAdapter extends BaseQuickAdapter<GoodsGroupBean.GroupBean, BaseViewHolder> {
    private Context context;
    private ShareClickListener clickListener;
    /**
     * When true, each image's height is computed from the item's x and y proportions instead of
     * the layout's own height.
     */
    private boolean isFixedHeight;

    public ShopHomeAdapter(Context context,List<GoodsGroupBean.GroupBean> data, boolean isFixedHeight,ShareClickListener clickListener) {
        super(R.layout.item_shop_hot_quality, data);
        this.context = context;
        this.isFixedHeight = isFixedHeight;
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsGroupBean.GroupBean item) {
        // This overwrites fields of the bean in the data list, so the swap persists after binding
        // and the click listener receives the Chinese values. Name and description swap only when
        // namech is non-null, and prices only when pricech is non-zero.
        if (InitApp.isShowChinese()) {
            if (item.getNamech() != null) {
                item.setName(item.getNamech());
                item.setDes(item.getDesch());
            }
            if (item.getPricech() != 0) {
                item.setNewp(item.getNewpch());
                item.setPrice(item.getPricech());
            }
        }

        CardView cardView = helper.getView(R.id.cardView);
        final RoundedImageView roundedImageView = helper.getView(R.id.item_image);
        if (isFixedHeight){
            // scale the image height to half the screen width, keeping the item's aspect ratio
            ViewGroup.LayoutParams param = roundedImageView.getLayoutParams();
            // The width is half the screen width minus a 5dp margin on each side, and
            // widthPixels/2 is integer division. For example, 1080 pixels with 5dp equal to 15
            // pixels gives width 510, and an item with x 400 and y 600 gets height 510/400*600 =
            // 765.
            float width = (context.getResources().getDisplayMetrics().widthPixels/2) - DisplayUtils.dp2px(context,5.0F)*2;
            param.height = (int) ((width*1.0f/item.getX()*1.0f)*item.getY());
            roundedImageView.setLayoutParams(param);
        }
        try {
            // A missing image URL loads nothing and clears the row's image.
            ImageUtils.loadImage(context, item.getSmall() == null ? null : Uri.parse(item.getSmall()),roundedImageView);
            int sales = new Random().nextInt(3500);
            double price = item.getNewp();
            // hide price and sales while purchasing is closed
            if (!Constants.IS_OPEN_PURCHASE){
                helper.getView(R.id.item_goods_price).setVisibility(View.GONE);
                helper.getView(R.id.item_goods_sales).setVisibility(View.GONE);
            }
            helper.setText(R.id.item_goods_name, item.getName())
                    .setText(R.id.item_goods_price,context.getString(R.string.shop_price, Arith.formatDouble2ToStr(price)))
                    .setText(R.id.item_goods_sales,context.getString(R.string.shop_sales,sales+""));
            // Every card uses the same transition name, unlike the per-position names in
            // ShopCommentAdapter.
            ViewCompat.setTransitionName(roundedImageView,"goodsImage");
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener!=null){
                        clickListener.OnClickListener(roundedImageView,helper.getLayoutPosition(),item);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
