/*
 * Runs a looping carousel of hair style previews in a ViewPager that always holds three page
 * views. When a scroll settles on the first or last view, the window moves one item and a new view
 * is built for the revealed neighbour. The adapter is then reattached and the pager jumps back to
 * the middle without animation. Each page starts with a placeholder face and requests its real
 * picture through a ChoiceEvent with code 1030. The list must hold at least three items, because
 * the constructor reads indices 0 to 2.
 */
package com.peldeto.hairsalonstyles.adapter.hairctl;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.DiskLruCacheUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HairCtlMoreTryVPAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private static final String TAG = "HairCtlMoreTryVPAdapter";

    // 要显示item个数
    private static final int LENGTH = 3;

    /**
     * Holds the view built by the latest getItemView call; each new page overwrites it.
     */
    ImageView imageView;

    private ViewGroup.LayoutParams mLayoutParams = null;

    private List<JsonBean.HairStyleBean> mList = null;
    private List<View> mListView = null;
    private ViewPager mViewPager = null;
    private int currentPosition = 0;
    /**
     * List index shown in the middle view; it starts at 1 because the constructor builds items 0,
     * 1 and 2.
     */
    private int page = 1;
    public HairCtlMoreTryVPAdapter(List<JsonBean.HairStyleBean> list, ViewPager viewPager){
        this.mList = list;
        this.mViewPager = viewPager;
        mListView = new ArrayList<>();
        for (int index = 0; index < LENGTH; index++){
            mListView.add(getItemView(list.get(index)));
        }
        // 设置监听器
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        return mListView.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own View, which is why instantiateItem returns the view it
        // adds.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mListView.get(position));
        return mListView.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mListView.get(position));
    }

    public View getItemView( JsonBean.HairStyleBean bean){
        if (mLayoutParams == null) {
            mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        imageView = new ImageView(InitApp.AppContext);
        imageView.setLayoutParams(mLayoutParams);
        imageView.setImageResource(R.drawable.face0);
        // * 发送获取Bitmap对象
        Debug.debug(TAG, "文件地址：" + bean.getBig());
        // Items backed by files send their small image path with false; resource items send getBig
        // parsed as a drawable id with true.
        if (!bean.isRes()) EventBusUtils.post(new ChoiceEvent(1030, imageView, bean.getSmall(), false));
        else {
            EventBusUtils.post(new ChoiceEvent(1030, imageView, Integer.valueOf(bean.getBig()).intValue(), true));
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return imageView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is only recorded here; onPageScrollStateChanged shifts the window once the
        // scroll has come to rest.
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (currentPosition == LENGTH - 1) {
                // Wraps past the end: with 5 items and page 4, page becomes 0 and item 1 is
                // loaded as the new right page.
                if (page >= mList.size() - 1){
                    page = -1;
                }
                // 最右侧
                page++;
                // 索引右移
                List<View> list = new ArrayList<>();
                // Shift right: the old middle and right views become left and middle, and a new
                // right view shows item page + 1; with 5 items and page 2, that is item 3.
                list.add(mListView.get(1));
                list.add(mListView.get(2));
                list.add(getItemView(mList.get((page + 1) % mList.size())));
                // 更新
                setmListView(list);

            }
            else if (currentPosition == 0) {
                if (page <= 0){
                    // Wraps past the start: with 5 items and page 0, page becomes 4 and item 3 is
                    // loaded as the new left page.
                    page = mList.size();
                }
                // 最左侧
                page--;
                // 索引左移
                List<View> list = new ArrayList<>();
                // Shift left: a new left view shows item page - 1, kept non-negative by adding the
                // list size before the modulo; with 5 items and page 3, that is item 2.
                list.add(getItemView(mList.get((page - 1 + mList.size()) % mList.size())));
                list.add(mListView.get(0));
                list.add(mListView.get(1));
                // 更新
                setmListView(list);
            }
        }
    }

    public List<View> getmListView() {
        return mListView;
    }

    public void setmListView(List<View> listView){
        this.mListView = listView;
        // Reattaching the adapter makes the pager drop its pages and instantiate the new three;
        // jumping to item 1 without animation puts the user back on the middle view with a
        // neighbour on each side.
        mViewPager.setAdapter(this);
        mViewPager.setCurrentItem(1, false);
    }

    // * 文件异步读取类
    class LoadFile extends AsyncTask<String, Integer, File>{

        private ImageView mImageView = null;

        @Override
        protected File doInBackground(String... strings) {
            // Maps the first argument to a cache file path through DiskLruCacheUtils and wraps it
            // in a File without checking that the file exists.
            String filePath = DiskLruCacheUtils.getDisKey(strings[0]);
            return new File(filePath);
        }

        @Override
        protected void onPostExecute(File file) {
            Log.i(TAG, "------- " + file);
            // Runs on the main thread after the background step; the file is loaded only if an
            // ImageView was set beforehand.
            if (mImageView != null) {
                ImageUtils.loadImage(InitApp.AppContext, file, mImageView);
            }
        }

        public void setmImageView(ImageView iv){
            this.mImageView = iv;
        }

    }

}
