/*
 * Feeds a RecyclerView laid out as follows: position 0 holds an auto-playing banner of drawable
 * ids, position 1 an empty title row, and later positions hair items read from mList one index
 * back through getRealPosition. Item rows are sized from a pixel width divided by the column
 * count. They load the bean's drawable, or its root plus path, through Glide and report clicks to
 * the HairCallback. setmList replaces both the list and the banner array and raises isUpdateTop,
 * so the next bind of the banner row reloads its pages once.
 */
package com.peldeto.hairsalonstyles.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsato.utils.banner.Banner;
import com.ralsato.utils.banner.listener.OnBannerListener;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.face.HairBean;
import com.peldeto.hairsalonstyles.listener.HairCallback;
import com.peldeto.hairsalonstyles.utils.anim.BaseAnimRecycleUtil;
import com.peldeto.hairsalonstyles.utils.canvas.HighSampleBitmap;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.OtherUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 适配器
 */
public class HairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HairStyleAdapter";
    private BaseAnimRecycleUtil animRecycleUtil;
    /**
     * Placeholder size until a constructor replaces both values with mPixedWidth / mColumn.
     */
    private int mWidth = 100;//初始化
    private int mHeight = 100;
    /**
     * Width in pixels taken from the x of OtherUtils.getPixedPoint, used as the base for the
     * column size.
     */
    private int mPixedWidth = 600;
    private HairCallback mCallback;
    private int mColumn = 2;//显示的列数目
    private List<HairBean> mList;
    private Activity mActivity;
    private static final int VIEW_ITEM = 0;
    private static final int VIEW_TITLE = 1;
    private static final int VIEW_TOP = 2;

    /**
     * Starts empty, so a banner built through the constructor without banners has no pages and an
     * offscreen page limit of 0.
     */
    private Integer[] topBanners = new Integer[0];
    /**
     * Set by setmList and cleared once the banner row is rebound, so a change reloads the banner
     * pages once instead of on every bind.
     */
    boolean isUpdateTop;


    public HairAdapter(Activity activity, List<HairBean> list, int column, HairCallback onClickFilterListener) {
        this.mActivity = activity;
        this.mList = list;
        this.mColumn = column;
        this.mCallback = onClickFilterListener;
        mPixedWidth = new OtherUtils().getPixedPoint(activity).x;
        // Integer division drops the remainder: a 1080 pixel width over 2 columns gives 540, over
        // 7 gives 154. A column count of 0 throws ArithmeticException.
        mHeight = mWidth = mPixedWidth / mColumn;
    }


    public HairAdapter(Activity activity, List<HairBean> list, Integer[] banners, int column, HairCallback onClickFilterListener) {
        this.mActivity = activity;
        this.mList = list;
        this.mColumn = column;
        this.mCallback = onClickFilterListener;
        topBanners = banners;
        mPixedWidth = new OtherUtils().getPixedPoint(activity).x;
        mHeight = mWidth = mPixedWidth / mColumn;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout and holder, and every position other
        // than 0 and 1 becomes an item row.
        if (viewType == VIEW_TITLE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hair_adapter_title_layout, null);
            return new HairStyleVh(v);
        } else if (viewType == VIEW_TOP) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hair_adapter_top_layout, null);
            return new HairStyleTop(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hair_adapter_item, null);
            return new HairStyleViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HairStyleViewHolder) {
            // getRealPosition subtracts one for the banner row, so adapter position 2 reads mList
            // index 1 and position 5 reads index 4.
            final HairBean hairEntity = mList.get(getRealPosition(holder));
            HairStyleViewHolder viewHolder = (HairStyleViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = viewHolder.mRoot.getLayoutParams();
            if (position == 0) {
                float width = new HighSampleBitmap().getBitmapWidth(mActivity.getResources(), hairEntity.getmDrawable());
                float height = new HighSampleBitmap().getBitmapHeight(mActivity.getResources(), hairEntity.getmDrawable());
                layoutParams.width = mPixedWidth;
                layoutParams.height = (int) (height * (mPixedWidth / width));
            } else {
                // Item rows are squares of mWidth, for example 540 by 540 with a 1080 pixel width
                // and two columns.
                layoutParams.width = mWidth;
                layoutParams.height = layoutParams.width;
            }
            viewHolder.mRoot.setLayoutParams(layoutParams);
            // A drawable id of 0 means none, so the item falls back to root plus path. If either
            // is empty, nothing is loaded and the ImageView is cleared.
            if (hairEntity.getmDrawable() != 0) {
                Glide.with(mActivity)
                        .load(hairEntity.getmDrawable())
                        .apply(ImageUtils.diskCacheStrategyOption)
                        .into(viewHolder.mMain);
            } else {
                if (!"".equals(hairEntity.getmRoot()) && !"".equals(hairEntity.getmPath())) {
                    Glide.with(mActivity)
                            .load(hairEntity.getmRoot() + hairEntity.getmPath())
                            .apply(ImageUtils.diskCacheStrategyOption)
                            .into(viewHolder.mMain);
                } else {
                    Glide.with(mActivity).clear(viewHolder.mMain);
                }
            }

            if (getRealPosition(holder) == 0) {
                ((HairStyleViewHolder) holder).mTitle.setBackgroundResource(0);
                ((HairStyleViewHolder) holder).mTitle.setVisibility(View.GONE);
            } else {
                ((HairStyleViewHolder) holder).mTitle.setVisibility(View.VISIBLE);
                String title = "";
                ((HairStyleViewHolder) holder).mTitle.setText(!("".equals(hairEntity.getmTitle())) ? hairEntity.getmTitle() : title);
            }


            viewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time from the holder's layout position.
                    // mCallback is called here without a null check, so item clicks need a
                    // non-null callback.
                    mCallback.onClickItemCallback(hairEntity, getRealPosition(holder));
                }
            });


        } else if (holder instanceof HairStyleTop) {
            // Only the bind that follows setmList calls update. Other rebinds of the banner row
            // leave the running banner untouched.
            if (isUpdateTop) {
                ((HairStyleTop) holder).update();
                isUpdateTop = false;
            }

        }

    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the banner row, so the title row at position 1 and the items
        // share the remaining mList.size() slots.
        return mList.size() + 1;
    }

    class HairStyleViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRoot;
        private ImageView mMain;
        private TextView mTitle;

        public HairStyleViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.mRoot);
            mMain = itemView.findViewById(R.id.mMain);
            mTitle = itemView.findViewById(R.id.mTitle);
        }
    }


    class HairStyleVh extends RecyclerView.ViewHolder {
        public HairStyleVh(View itemView) {
            super(itemView);
        }
    }


    /**
     * Maps a holder's layout position to an mList index. Positions 0 and 1 both give 0, and any
     * position n above 1 gives n - 1.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (position < 1) {
            return 0;
        } else if (position > 1) {
            return position - 1;
        }
        return 0;
    }

    /**
     * The list and the banner array are both swapped before notifyDataSetChanged, so the full
     * rebind sees the new banners together with the raised flag.
     */
    public void setmList(List<HairBean> mList, Integer[] tbanners) {
        this.mList = mList;
        isUpdateTop = true;
        this.topBanners = tbanners;
        notifyDataSetChanged();
    }

    /**
     * 返回当前位置上的View的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Fixed layout: 0 is the banner, 1 the title and everything else an item. This must agree
        // with the offset applied in getRealPosition.
        if (position == 1) {
            return VIEW_TITLE;
        }
        if (position == 0) {
            return VIEW_TOP;
        }
        return VIEW_ITEM;
    }

    class HairStyleTop extends RecyclerView.ViewHolder {

        private Banner banner;

        public HairStyleTop(View itemView) {
            super(itemView);
            banner = (Banner)itemView.findViewById(R.id.item_banner);
            initBanner();
            // The offscreen page limit is read from topBanners when the holder is built. Banner
            // clicks pass the page index to mCallback only when one is set.
            banner.setAutoPlay(true)
                    .setOffscreenPageLimit(topBanners.length).setIndicatorRes(R.drawable.banner_indicator_sel_red, R.drawable.banner_indicator_no_sel)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if (mCallback != null) {
                                mCallback.onClickBannerItemCallBack(position);
                            }
                        }
                    })
                    .start();
        }

        public void initBanner() {
            // Arrays.asList wraps topBanners as a fixed-size list, and each page is built by a
            // BannerCustomViewHolder.
            List list = Arrays.asList(topBanners);
            banner.setPages(list, BannerCustomViewHolder::new);

        }

        /**
         * Sets pages from the current topBanners and restarts playback. The offscreen page limit
         * keeps the value set at construction.
         */
        public void update() {
            List list = Arrays.asList(topBanners);
            banner.setPages(list, BannerCustomViewHolder::new).start();
        }


    }

}
