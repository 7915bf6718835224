/*
 * Lists rows of hair styles, each shown as a horizontally paged view whose size comes from a
 * shared total width divided by a column count. Binding a row shuffles that row's list in place,
 * sizes the pager, then builds its page adapter on a background task. The adapter is attached on
 * the main thread when the task finishes. Because the shuffle reorders the caller's own list, a
 * row can show a different order each time it is bound again.
 */
package com.peldeto.hairsalonstyles.adapter.make.vote;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.hairctl.HairCtlMoreTryVPAdapter;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.utils.other.Debug;

import java.util.Collections;
import java.util.List;

public class VoteAdapter extends RecyclerView.Adapter<VoteAdapter.VoteViewHolder> {

    /**
     * Offscreen page limit: one page is kept alive on each side of the visible page.
     */
    private static final int PRELOAD_ITEM = 1;
    /**
     * Width over height, so height = width / 0.75; a pager 360 px wide is 480 px tall.
     */
    private static final float ASPECT_RATIO = 3f / 4;
    private List<List<JsonBean.HairStyleBean>> mList = null;
    private final static String TAG = "VoteAdapter";
    private String mFacePath = "";
    private int mWidth = 0;
    /**
     * Column count that the total width is divided by. Changing it does not rebind rows, so the
     * new value applies only at the next bind.
     */
    private int mNum = 3;
    private Bitmap mFace = null;

    public VoteAdapter(final List<List<JsonBean.HairStyleBean>> list, final int width) {

        mList = list;

        mWidth = width;

    }

    @Override
    public VoteViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(InitApp.AppContext).inflate(R.layout.hair_ctl_more_try_adapter, null, false);
        VoteViewHolder voteViewHolder = new VoteViewHolder(view);
        return voteViewHolder;
    }


    @Override
    public void onBindViewHolder(final VoteViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public int getmNum() {
        return mNum;
    }

    public void setmNum(final int mNum) {
        this.mNum = mNum;
    }


    class VoteViewHolder extends RecyclerView.ViewHolder {
        private ViewPager mViewPager = null;
        private List<JsonBean.HairStyleBean> mHairBeans = null;

        void bind(final int pos) {
            mHairBeans = mList.get(pos);

            Collections.shuffle(mHairBeans);
            Collections.shuffle(mHairBeans);
            // Example: a total width of 1080 with three columns gives 360 px per pager. mNum must
            // not be zero.
            int width = mWidth / getmNum();


            int height = (int) (width / ASPECT_RATIO);

            ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mViewPager.setLayoutParams(layoutParams);
            mViewPager.setOffscreenPageLimit(PRELOAD_ITEM);

            Debug.debug(TAG, "width:" + width);
            Debug.debug(TAG, "height:" + height);

            // A new task is created on every bind because an AsyncTask instance can be executed
            // only once.
            LoadCtlMoreTryVPAdapter loadCtlMoreTryVPAdapter = new LoadCtlMoreTryVPAdapter();
            loadCtlMoreTryVPAdapter.setmViewPager(mViewPager);
            loadCtlMoreTryVPAdapter.execute(mHairBeans);
        }

        public VoteViewHolder(final View itemView) {
            super(itemView);
            mViewPager = itemView.findViewById(R.id.mViewPager);
        }

    }

    class LoadCtlMoreTryVPAdapter extends AsyncTask<List<JsonBean.HairStyleBean>, Integer, HairCtlMoreTryVPAdapter> {


        private ViewPager mViewPager = null;

        /**
         * Only the first list passed in is used. If construction throws, the error is printed and
         * null is returned, and onPostExecute then sets null as the pager's adapter.
         */
        @Override
        protected HairCtlMoreTryVPAdapter doInBackground(final List<JsonBean.HairStyleBean>... lists) {


            try {

                HairCtlMoreTryVPAdapter mAdapter = new HairCtlMoreTryVPAdapter(lists[0], mViewPager);
                return mAdapter;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;


        }

        @Override
        protected void onPostExecute(final HairCtlMoreTryVPAdapter hairCtlMoreTryVPAdapter) {
            // Runs on the main thread, as setAdapter requires; nothing happens if setmViewPager
            // was not called before execute.
            if (mViewPager != null) {
                mViewPager.setAdapter(hairCtlMoreTryVPAdapter);
            }
        }

        public void setmViewPager(final ViewPager mViewPager) {
            this.mViewPager = mViewPager;
        }
    }
}
