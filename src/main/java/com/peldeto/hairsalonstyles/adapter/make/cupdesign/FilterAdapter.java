/*
 * Shows a preview of one bitmap under each GPUImage filter in a RecyclerView. A single GPUImage,
 * built in the constructor and holding the current bitmap, is shared by all holders. Each
 * FilterLoad sets its bean's filter and renders in the background while holding that GPUImage's
 * lock, so renders run one at a time and setmBmp cannot swap the image in the middle of one. Beans
 * without a filter show the plain bitmap, and taps animate the cell and report the index and bean
 * to the FilterListener when one is set.
 */
package com.peldeto.hairsalonstyles.adapter.make.cupdesign;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.FilterBean;
import com.peldeto.hairsalonstyles.listener.FilterListener;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder>{

    private static final String TAG = "FilterAdapter";

    private List<FilterBean> mList = null;
    /**
     * Shared renderer; every use of it is synchronized on this object, because setting the image
     * or filter and reading the result are separate calls.
     */
    private GPUImage mGpuImage = null;
    private int mHeight = 0;
    /**
     * Plain bitmap shown for beans without a filter; setmBmp keeps it in step with mGpuImage.
     */
    private Bitmap mBmp = null;
    private FilterListener mFilterListener = null;

    public FilterAdapter(List<FilterBean> list, Bitmap bmp, int height, FilterListener filterListener){
        this.mList = list;
        this.mHeight = height;
        this.mBmp = bmp;
        this.mFilterListener = filterListener;

        mGpuImage = new GPUImage(InitApp.AppContext);
        mGpuImage.setImage(bmp);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.make_cup_design_filter_adapter,parent,false);
        return new FilterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        final int index = position;
        holder.bind(index);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setmBmp(Bitmap bmp){
        this.mBmp=bmp;
        // Locking first lets a FilterLoad already rendering finish on the old bitmap before the
        // image changes.
        synchronized (mGpuImage) {
            mGpuImage.setImage(mBmp);
        }
        // Rebinding every item starts new previews on the new bitmap.
        notifyDataSetChanged();
    }


    class FilterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mFilterRoot = null;
        private ImageView mImage;
        private TextView mName;
        private FilterLoad mLoad = null;

        public FilterViewHolder(View view) {
            super(view);

            mFilterRoot = view.findViewById(R.id.mFilterRoot);
            mImage = view.findViewById(R.id.mImage);
            mName = view.findViewById(R.id.mName);
        }

        void bind(final int index) {

            ViewGroup.LayoutParams layoutParams = mFilterRoot.getLayoutParams();
            // Cells are 3:4; a height of 200 gives a width of 150.
            layoutParams.width = (int) (mHeight*0.75f);
            layoutParams.height = mHeight;
            mFilterRoot.setLayoutParams(layoutParams);

            final FilterBean filterBean = mList.get(index);

            // A recycled holder cancels its previous task. cancel(false) lets a running render
            // finish, but AsyncTask then skips onPostExecute, so the old preview is not drawn over
            // the new item.
            if (mLoad != null) {
                mLoad.cancel(false);
                mLoad = null;
            }
            if(filterBean.getmGpuImageFilter() !=null) {
                FilterLoad load = new FilterLoad();
                mLoad = load;
                load.setmImageView(mImage);
                load.execute(filterBean);
            }else{
                mImage.setImageBitmap(mBmp);
            }
            mName.setText(filterBean.getmTitle());

            mFilterRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mFilterListener != null ) {
                        AnimationUtils.setClickSmallScaleAnim(mFilterRoot);
                        mFilterListener.onClickItemFilter(index,filterBean);
                    }
                }
            });
        }

        class FilterLoad extends AsyncTask<FilterBean,Void,Bitmap>{

            private ImageView mImageView = null;

            @Override
            protected Bitmap doInBackground(FilterBean... filterBeans) {
                synchronized (mGpuImage) {
                    // The filter is set and the result read under one lock, so another task cannot
                    // switch the filter between the two calls.
                    mGpuImage.setFilter(filterBeans[0].getmGpuImageFilter());
                    Bitmap bmp = mGpuImage.getBitmapWithFilterApplied();
                    return bmp;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // The view is set through setmImageView before execute; the null check only guards
                // against a task started without one.
                if(mImageView !=null) {
                    mImageView.setImageBitmap(bitmap);
                }
            }

            public void setmImageView(ImageView mImageView) {
                this.mImageView = mImageView;
            }
        }
    }
}
