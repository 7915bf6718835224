/*
 * Lists crop-ratio choices for one source bitmap. Each cell shows the bitmap cropped to its ratio
 * with a width:height caption, or the uncropped bitmap with the bean's title when either ratio
 * part is not positive. Cropping happens in getBmp, called from a ClippingLoad's onPostExecute on
 * the main thread. The crop is written out with BitmapUtils.viewForCache, and the returned path is
 * shown rounded through ImageUtils. setmList and setmBmp replace the data and redraw every cell,
 * setExachange flips every ratio between portrait and landscape, and taps animate the cell and
 * report the index and bean to the ClippingListener.
 */
package com.peldeto.hairsalonstyles.adapter.make.cupdesign;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.ClippingBean;
import com.peldeto.hairsalonstyles.listener.ClippingListener;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.List;

public class ClippingAdapter extends RecyclerView.Adapter<ClippingAdapter.ClippingViewHolder> {

    private static final String TAG = "ClippingAdapter";

    private Bitmap mBmp = null;
    private List<ClippingBean> mList = null;
    private int mHeight = 0;
    private int mWidth = 0;
    private ClippingListener mClippingListener = null;

    /**
     * Only records the state for isExachange; the swap itself is done on the beans.
     */
    private boolean exachange = false;


    public ClippingAdapter(Bitmap bitmap, List<ClippingBean> list, int height, ClippingListener clippingListener) {
        this.mBmp = bitmap;
        this.mList = list;
        this.mHeight = height;
        this.mClippingListener = clippingListener;

        // Cells are three quarters as wide as they are tall; a height of 400 gives 300×400.
        mWidth = (int) (mHeight * 0.75f);
    }

    @Override
    public ClippingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater  inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.make_cup_design_clipping_adapter,parent,false);
        ClippingViewHolder holder = new ClippingViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ClippingViewHolder holder, int position) {
        final int index = position;
        holder.bind(index);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setmList(List<ClippingBean>list){
        this.mList = list;
        notifyDataSetChanged();
    }

    // 交换每一项的宽高比例
    public void setExachange(boolean exachange) {
        this.exachange = exachange;


        // Swaps width and height on every bean whatever the flag's value, so two calls restore the
        // original ratios. Each bean is appended after its swap, and then the first size entries
        // are removed, which leaves the same beans in the same order. The list must therefore
        // support add and remove.
        int size = mList.size();
        for(int i=0;i<size;i++){
            ClippingBean bean = mList.get(i);
            int aspectWidth = bean.getmAspectWidth();
            bean.setmAspectWidth(bean.getmAspectHeight());
            bean.setmAspectHeight(aspectWidth);

            mList.add(bean);
        }
        for(int i=0;i<size;i++){
            mList.remove(0);
        }

        notifyDataSetChanged();
    }

    public boolean isExachange() {
        return exachange;
    }

    public void setmBmp(Bitmap bmp){
        this.mBmp = bmp;
        notifyDataSetChanged();
    }

    class ClippingViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mClippingRoot = null;
        private ImageView mImageView = null;
        private TextView mClippingTitle = null;
        private ClippingLoad mLoad = null;

        public ClippingViewHolder(View itemView) {
            super(itemView);

            mClippingRoot = itemView.findViewById(R.id.mClippingRoot);
            mImageView = itemView.findViewById(R.id.mImage);
            mClippingTitle = itemView.findViewById(R.id.mName);

        }

        void bind(final int index){
            Log.e("test_","---bind:  "+index);
            final ClippingBean clippingBean = mList.get(index);
            ViewGroup.LayoutParams layoutParams = mClippingRoot.getLayoutParams();
            layoutParams.width = (int) (mWidth);
            layoutParams.height = mHeight;
            mClippingRoot.setLayoutParams(layoutParams);

            // Only beans with both ratio parts positive get a cropped preview; others show the
            // whole bitmap and their title.
            if(clippingBean.getmAspectWidth()>0 && clippingBean.getmAspectHeight()>0 && clippingBean !=null) {
                ClippingLoad load = new ClippingLoad();
                // mLoad remembers the latest task for this holder; an older task then finds a
                // different mLoad in onPostExecute and returns, so a recycled cell never shows the
                // crop of an item it no longer holds.
                mLoad = load;
                load.setmImageView(mImageView);
                load.execute(clippingBean);

                mClippingTitle.setText(clippingBean.getmAspectWidth() + ":" + clippingBean.getmAspectHeight());
            }else{
                // Clearing mLoad here also makes any task still pending for this holder drop its
                // result.
                mLoad = null;
                mImageView.setImageBitmap(mBmp);
                mClippingTitle.setText(clippingBean.getmTitle());
            }

            mClippingRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationUtils.setClickSmallScaleAnim(mClippingRoot);
                    mClippingListener.onClickItemClipping(index,clippingBean);
                }
            });
        }

        /**
         * The background step only hands its arguments back; the crop, the cache write and the
         * image load all run in onPostExecute on the main thread.
         */
        class ClippingLoad extends AsyncTask<ClippingBean,Void,ClippingBean[]>{

            private ImageView mImageView = null;

            @Override
            protected void onPostExecute(ClippingBean[] clippingBeans) {
                super.onPostExecute(clippingBeans);
                if (mLoad != this) {
                    return;
                }

                Bitmap scaleBmp = getBmp(clippingBeans[0]);
                // The crop is saved to a cache file so ImageUtils can load it by path with rounded
                // corners.
                String path = BitmapUtils.viewForCache(scaleBmp);
                if(mImageView!=null) {
                    ImageUtils.loadRoundImage(InitApp.AppContext, path, mImageView);
                }
            }

            public void setmImageView(ImageView mImageView) {
                this.mImageView = mImageView;
            }

            @Override
            protected ClippingBean[] doInBackground(ClippingBean... clippingBeans) {
                return clippingBeans;
            }
        }
    }


    // 按比例从原图中间裁剪
    private Bitmap getBmp(ClippingBean clippingBean){
        // Target width-to-height ratio; 16:9 gives about 1.78.
        float aspecr = (float)clippingBean.getmAspectWidth()/clippingBean.getmAspectHeight();

        int width = mBmp.getWidth();
        int height = mBmp.getHeight();

        // scaleWidth is the crop width that keeps the full height, and scaleheight is the crop
        // height that keeps the full width; whichever fits inside the bitmap decides the crop.
        float scaleWidth = height*aspecr;
        float scaleheight = width/aspecr;

        Bitmap scaleBmp = null;

        // For a 1000×800 bitmap at 1:1, scaleWidth is 800 ≤ 1000, so an 800×800 crop starts at x
        // 100. At 16:9, scaleWidth is about 1422, which is too wide, so a 1000×562 crop starts at
        // y 118.
        if(scaleWidth<=width){
            float scaleWX = (width-scaleWidth)/2;
            scaleBmp = Bitmap.createBitmap(mBmp,(int)scaleWX,0,(int)scaleWidth,height);
        }else{
            float scaleHX = (height-scaleheight)/2;
            scaleBmp = Bitmap.createBitmap(mBmp,0,(int)scaleHX,width,(int)scaleheight);
        }

        return scaleBmp;
    }
}
