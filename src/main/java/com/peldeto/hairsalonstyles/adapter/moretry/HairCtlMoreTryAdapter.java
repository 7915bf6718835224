/*
 * Shows rows of hair styles, each row a horizontally swipeable pager that draws each style over a
 * shared source bitmap using the current gesture matrix. The pager the user last swiped or tapped
 * gets a red border. Each pager reports far more pages than its row holds, so swiping appears
 * endless, and the position modulo the row size picks the style. setNewData shows the first
 * pageCol × pageRow rows, and when load more is on, each load-more request appends the next batch
 * after a delay. The callback must be set before any row is bound, and the holders share
 * currentViewPager, isInit, itemViewMap and the page counts.
 */
package com.peldeto.hairsalonstyles.adapter.moretry;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.RecyclingPagerAdapter;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.MoreTryHair;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;
import com.peldeto.phoneshirtlibrary.utility.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class HairCtlMoreTryAdapter extends BaseQuickAdapter<List<JsonBean.HairStyleBean>, HairCtlMoreTryAdapter.MoreTryHolderView> implements LoadMoreModule {

    private static final float ASPECT_RATIO = 0.75F;
    private final static String TAG = "HairCtlMoreTryAdapter";
    private List<List<JsonBean.HairStyleBean>> mList = null;
    private int mWidth = 0;
    private Activity _mActivity;
    int currentClickPosition = 0;
    private int pageCol = 3;
    private int pageRow = 2;
    /**
     * Rows per batch. The initializer uses the default 3 × 2 = 6, and the constructor recomputes
     * it from its arguments.
     */
    private int pageIndex = pageCol * pageRow;
    /**
     * Index of the next row not yet shown; the load-more handler advances it.
     */
    private int pagePosition = pageCol * pageRow;
    /**
     * Delay in milliseconds before a load-more batch is appended.
     */
    private int loadMoreTime = 1000;
    /**
     * True until the first page of row 0 has been reported through the callback; setNewData sets
     * it to true again.
     */
    private boolean isInit = true;
    private boolean isLoadMore = false;
    private RecyclerView mRecycler;

    public HairCtlMoreTryAdapter(Activity _mActivity, int width, int pageCol, int pageRow, final List<List<JsonBean.HairStyleBean>> list, RecyclerView mRecycler, boolean isLoadMore) {
        super(R.layout.hair_ctl_more_try_adapter);
        this._mActivity = _mActivity;
        mWidth = width;
        this.pageCol = pageCol;
        this.pageRow = pageRow;
        this.isLoadMore = isLoadMore;
        this.mRecycler = mRecycler;
        // Both values must be set before setNewData below, which shows the first pagePosition
        // rows. Example: pageCol 3 and pageRow 2 with 20 rows show rows 0 to 5.
        pageIndex = pageCol * pageRow;
        pagePosition = pageCol * pageRow;
        setNewData(list);
        // Glide requests are paused while the list moves and resumed once it is idle, so image
        // loads wait during a scroll.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(_mActivity).resumeRequests();

                } else {
                    Glide.with(_mActivity).pauseRequests();
                }
            }
        });

        if (isLoadMore) {
            try {
                BaseLoadMoreModule loadMoreModule = getLoadMoreModule();
                loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Reads the list given to the constructor, not data passed to setNewData
                        // later. Example with 20 rows and a batch of 6: 14 rows remain, which is
                        // more than 6, so rows 6 to 11 are added, then rows 12 to 17. Then only 2
                        // remain, which is at most 6, so rows 18 and 19 are added and load more
                        // ends.
                        mRecycler.postDelayed(() -> {
                            if (list.size() - pagePosition <= pageIndex) {
                                addData(new ArrayList<>(list.subList(pagePosition, list.size())));
                                loadMoreModule.loadMoreEnd();
                                pagePosition += list.size();
                            } else {
                                addData(new ArrayList<>(list.subList(pagePosition, pagePosition + pageIndex)));
                                loadMoreModule.loadMoreComplete();
                                pagePosition += pageIndex;
                            }
                        }, loadMoreTime);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Exception_", e.toString());

            }

        }

    }

    /**
     * Null unless a caller assigns a map. When set, getView stores each page holder under
     * "row|page|big" so onPageSelected can find it; recycle clears the map and sets it back to
     * null.
     */
    public Map<String, Object> itemViewMap;

    @Override
    public void setNewData(List<List<JsonBean.HairStyleBean>> data) {
        // data must be non-empty or get(0) throws. Only the first pagePosition rows (all, if
        // fewer) are shown.
        mList = data;
        isInit = true;
        // Cleared so that the first pager bound after new data gets the red border in bind.
        currentViewPager = null;
        // Many pages per row so the pager can be swiped in either direction, starting from the middle
        pageCount = data.get(0).size() * 20;
        // Example: 5 styles in row 0 give 100 pages with center 50, and 50 % 5 = 0, so row 0 opens
        // on its first style. The count comes from row 0 only, so a row of 3 styles also has 100
        // pages and opens on style 50 % 3 = 2.
        pageCenter = pageCount / 2;
        // Example: with 4 rows and a batch of 6, pagePosition becomes 4, so subList stays in
        // range.
        pagePosition = Math.min(pagePosition, data.size());
        super.setNewData(new ArrayList<>(data.subList(0, pagePosition)));

    }

    public interface HairMoreTryCallback {

        /**
         * position is the row index and position2 the style index within that row. The holder is
         * null when itemViewMap is unset or has no entry for that page.
         */
        void onPageSelected(int position, int position2, JsonBean.HairStyleBean item, ViewPageHolder viewPageHolder);

        /**
         * bitmap is the style image exactly as Glide delivered it for the tapped page.
         */
        void onItemClick(int position, JsonBean.HairStyleBean item, Bitmap bitmap, ViewPageHolder viewPageHolder);

        void init();
    }

    public HairMoreTryCallback callback;


    public void setCallback(HairMoreTryCallback callback) {
        this.callback = callback;
    }

    public void setBitmapAndMatrix(Bitmap bmp, Matrix matrix) {
        srcBmp = bmp;
        hairMatrix = matrix;
        // Rebinds every row, so each pager is rebuilt and its pages render over the new bitmap.
        notifyDataSetChanged();
    }

    public void setBitmapAndGesture(Bitmap bmp, Gesture gesture) {
        srcBmp = bmp;
        this.gesture = gesture;
        notifyDataSetChanged();
    }

    public void setGesture(Gesture gesture) {
        this.gesture = gesture;
        notifyDataSetChanged();
    }

    public void setHairMatrix(Matrix hairMatrix) {
        // Unlike the other setters, this one does not rebind any rows.
        this.hairMatrix = hairMatrix;
    }

    private Bitmap srcBmp;
    private Matrix hairMatrix;
    public Gesture gesture;//手势
    public ViewPager currentViewPager;

    @Override
    protected void convert(MoreTryHolderView helper, List<JsonBean.HairStyleBean> item) {
        // getLayoutPosition gives the holder's row index, which is used in page keys and in
        // callbacks.
        helper.bind(helper.getLayoutPosition(), item);

    }


    /**
     * Assumes currentViewPager is already set, which bind does for the first pager bound. Moves
     * the red border from the previously marked pager to the tapped one.
     */
    public void onClick(int position, JsonBean.HairStyleBean item, Bitmap bitmap, ViewPageHolder viewPageHolder, ViewPager viewPager) {
        this.currentClickPosition = position;
        callback.onItemClick(position, item, bitmap, viewPageHolder);
        if (currentViewPager != viewPager) {
            currentViewPager.setBackgroundResource(R.drawable.fillet_bg_white);
            viewPager.setBackgroundResource(R.drawable.fillet_bg_white_border_red);
            currentViewPager = viewPager;
        }
    }


    private int currentPage;

    public int getPageCol() {
        return pageCol;
    }

    public ViewPager getCurrentViewPager() {
        return currentViewPager;
    }


    class MoreTryHolderView extends BaseViewHolder implements ViewPager.OnPageChangeListener {
        private ViewPager mViewPager = null;
        private List<JsonBean.HairStyleBean> mHairBeans = null;
        int index = 0;
        RecyclingPagerAdapter recyclingPagerAdapter;

        void bind(int index, List<JsonBean.HairStyleBean> item) {
            this.index = index;
            mHairBeans = item;
            // Subtracts 1 dp on each side of every column before dividing. Example: width 1080, 3
            // columns and 1 dp = 3 px give (1080 − 18) / 3 = 354 px wide and 354 / 0.75 = 472 px
            // tall.
            int width = (mWidth - (getPageCol() * 2 * (int) DisplayUtils.dp2px(_mActivity, 1))) / getPageCol();
            int height = (int) (width / ASPECT_RATIO);
            ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mViewPager.setLayoutParams(layoutParams);
            mViewPager.setOffscreenPageLimit(1);
            // A new pager adapter is made on every bind, and setCurrentItem below returns the row
            // to its center page, so rebinding resets how far the row was swiped.
            recyclingPagerAdapter = new RecyclingPagerAdapter() {
                @Override
                public View getView(int position, View convertView, ViewGroup container) {
                    // Holds the row and page index; with the style's big name appended, it forms
                    // the itemViewMap key that onPageSelected rebuilds.
                    String uniId = index + "|" + position + "|";
                    int itemPos = position % mHairBeans.size();
                    ViewPageHolder viewPageHolder;
                    View finalConvertView;
                    final JsonBean.HairStyleBean itemData = mHairBeans.get(itemPos);
                    // Recycled page views carry their holder as the view tag, which is set below
                    // when the view is first inflated.
                    if (convertView == null) {
                        viewPageHolder = new ViewPageHolder();
                        finalConvertView = _mActivity.getLayoutInflater().inflate(R.layout.hair_ctl_more_type_view, null);

                        viewPageHolder.hairView = finalConvertView.findViewById(R.id.item_hair_view);
                        viewPageHolder.lockImg = finalConvertView.findViewById(R.id.item_lock);
                        viewPageHolder.img = finalConvertView.findViewById(R.id.item_src_img);
                        finalConvertView.setTag(viewPageHolder);
                    } else {
                        viewPageHolder = (ViewPageHolder) convertView.getTag();
                        finalConvertView = convertView;
                    }
                    if (itemViewMap != null) {
                        itemViewMap.put(uniId + itemData.getBig(), viewPageHolder);
                    }
                    Random random = new Random();
                    // Picks a new random colour each time a page is bound; nextInt(255) gives 0 to
                    // 254 per channel.
                    finalConvertView.setBackgroundColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
                    if (GlobalData.isPurchaceSubscribe()) {
                        // Writes "0" into the shared bean, so after subscribing, every style that
                        // gets bound shows no lock.
                        itemData.setPay("0");
                    }
                    if (TextUtils.equals(itemData.getPay(), "0")) {
                        viewPageHolder.lockImg.setVisibility(View.GONE);
                    } else {
                        viewPageHolder.lockImg.setVisibility(View.VISIBLE);
                    }
                    showHair(finalConvertView, viewPageHolder, itemData, uniId);
                    // Reports the initial selection once, the first time row 0's first style is
                    // bound.
                    if (isInit && index == 0 && itemPos == 0) {
                        callback.onPageSelected(index, itemPos, itemData, viewPageHolder);
                        isInit = false;
                    }
                    return finalConvertView;
                }

                @Override
                public int getCount() {
                    return pageCount;
                }
            };
            mViewPager.setAdapter(recyclingPagerAdapter);
            mViewPager.setCurrentItem(pageCenter);
            // Removing the listener first keeps a recycled holder from registering itself twice on
            // its pager.
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.addOnPageChangeListener(this);
            // Only the first pager bound while currentViewPager is null gets the red border here.
            if (currentViewPager == null) {
                currentViewPager = mViewPager;
                mViewPager.setBackgroundResource(R.drawable.fillet_bg_white_border_red);
            }

        }

        public void showHair(View finalConvertView, ViewPageHolder viewPageHolder, final JsonBean.HairStyleBean item, String uniId) {

            // Path of a previously saved large image; it is checked only when the style is not a
            // bundled resource.
            File file = new File(DirConstants.SAVE_HAIR_BIG_PATH + File.separator + item.getBig());
            SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    try {
                        // Reads the gesture matrix when the image arrives. If gesture is still
                        // null, the exception is printed and this page gets no click listener.
                        LoadCtlMoreTryVPAdapter loadCtlMoreTryVPAdapter = new LoadCtlMoreTryVPAdapter(finalConvertView, viewPageHolder.img, null, HairCtlMoreTryAdapter.this.gesture.getmMatrix(), srcBmp);
                        loadCtlMoreTryVPAdapter.execute(resource);

                        finalConvertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the row index and the loaded bitmap, not the page
                                // position.
                                HairCtlMoreTryAdapter.this.onClick(index, item, resource, viewPageHolder, mViewPager);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Bundled styles keep a drawable resource id as text in big. Otherwise a saved file is
            // used if it exists, and failing that, the root URL + big is fetched.
            if (item.isRes()) {
                ImageUtils.loadBitmap(_mActivity, Integer.valueOf(item.getBig()), simpleTarget);
            } else if (file.exists()) {
                ImageUtils.loadBitmap(_mActivity, file.getPath(), simpleTarget);
            } else {
                Uri img = Uri.parse(HairJsonUtils.newInstance().getRootUrl() + item.getBig());
                ImageUtils.loadBitmap(_mActivity, img, simpleTarget);
            }
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int posi) {
            try {
                // Stored for onPageScrollStateChanged, which checks it when the pager comes to
                // rest.
                currentPage = posi;
                if (currentViewPager != mViewPager) {
                    currentViewPager.setBackgroundResource(R.drawable.fillet_bg_white);
                    mViewPager.setBackgroundResource(R.drawable.fillet_bg_white_border_red);
                    currentViewPager = mViewPager;
                }
                JsonBean.HairStyleBean item = mHairBeans.get(posi % mHairBeans.size());
                // This key matches the one getView builds from the row, the page and the style's
                // big name.
                ViewPageHolder viewPageHolder = itemViewMap != null ? (ViewPageHolder) itemViewMap.get(index + "|" + posi + "|" + item.getBig()) : null;
                callback.onPageSelected(index, posi % mHairBeans.size(), mHairBeans.get(posi % mHairBeans.size()), viewPageHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // State 0 is ViewPager.SCROLL_STATE_IDLE.
            if (state == 0) {
                // Example: with 5 styles and center 50, coming to rest on page 55 gives 55 % 5 =
                // 0, which equals 50 % 5, so the pager returns to page 50 and keeps room to swipe
                // either way.
                int posi2 = currentPage % mHairBeans.size();

                // Once idle on the same item as the center page, jump back to the center without animation
                if (currentPage != pageCenter && posi2 == pageCenter % mHairBeans.size()) {
                    mViewPager.setCurrentItem(pageCenter, false);
                }

                if (posi2 < 0) {
                    mHairBeans.size();
                }
            }
        }

        public MoreTryHolderView(final View itemView) {
            super(itemView);
            mViewPager = itemView.findViewById(R.id.mViewPager);

        }
    }


    private int pageCount;
    private int pageCenter;

    /**
     * Per-page views, cached as the page view's tag so recycled pages skip findViewById.
     */
    public static class ViewPageHolder {
        public ImageView img;
        public ImageView lockImg;
        public MoreTryHair hairView;
        public Bitmap hairBmp;
    }

    public void recycle() {
        // Cancels Glide loads tied to the recycler view and drops the page holder map; a caller
        // must assign itemViewMap again for holder lookups to work.
        Glide.with(InitApp.getContext()).clear(mRecycler);

        if (itemViewMap != null) {
            itemViewMap.clear();
        }
        itemViewMap = null;
    }
}
