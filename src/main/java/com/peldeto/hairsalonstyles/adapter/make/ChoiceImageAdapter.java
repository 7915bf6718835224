/*
 * Shows album images as a RecyclerView grid of square thumbnails and reports taps to an
 * AlbumListener. Each bind sizes the ImageView from the width given to the constructor. It then
 * hands the item's Uri to a Load task, whose background step just returns the Uri, so that
 * onPostExecute loads it into the view through ImageUtils on the main thread. A tap forwards the
 * AlbumBean first and then plays a small scale-down click animation.
 */
package com.peldeto.hairsalonstyles.adapter.make;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.AlbumBean;
import com.peldeto.hairsalonstyles.listener.AlbumListener;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.List;

public class ChoiceImageAdapter extends RecyclerView.Adapter<ChoiceImageAdapter.ChoiceImageViewHolder> {

    private static final String TAG ="StarFaceChoiceImageAdapter";
    private List<AlbumBean> mList = null;
    private AlbumListener mAlbumListener = null;
    /**
     * Side length of a cell in pixels; bind subtracts 2 from it, so 360 gives 358×358 thumbnails.
     */
    private int width = 0;

    public ChoiceImageAdapter(List<AlbumBean> list,AlbumListener albumListener,int width){
        this.mList = list;
        this.mAlbumListener = albumListener;
        this.width = width;
    }

    @Override
    public ChoiceImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.image_view, parent, false);
        ChoiceImageViewHolder holder = new ChoiceImageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChoiceImageViewHolder holder, int position) {
        final int index = position;
        holder.bind(index);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ChoiceImageViewHolder extends RecyclerView.ViewHolder{
        private ImageView mImageView = null;

        public ChoiceImageViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.mImageView);
        }

        void bind(int index){
            final AlbumBean albumBean = mList.get(index);

            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            // Width and height are set to the same value, keeping the thumbnail square whatever
            // the layout file says.
            layoutParams.width = width-2;
            layoutParams.height = width-2;
            mImageView.setLayoutParams(layoutParams);

            // A new Load is built on every bind, since an AsyncTask instance can be executed only
            // once.
            Load load = new Load();
            load.setmImageView(mImageView);
            load.execute(albumBean.getmId());

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is captured at bind time, so the listener receives the item this
                    // holder showed when it was last bound.
                    mAlbumListener.OnClickAlbumItem(albumBean);

                    AnimationUtils.setClickSmallScaleAnim(mImageView);
                }
            });
        }
    }


    /**
     * Carries the Uri through an AsyncTask so the image load is started on the main thread once
     * the background step returns.
     */
    class Load extends AsyncTask<Uri,Integer, Uri> {

        private ImageView mImageView = null;
        @Override
        protected Uri doInBackground(Uri... uris) {
            // Only the first Uri is used; bind always passes exactly one.
            return uris[0];
        }

        @Override
        protected void onPostExecute(Uri uri) {
            Log.e("loadImage",uri+"");
            ImageUtils.loadImage(InitApp.AppContext,uri,mImageView);
        }

        /**
         * Must be called before execute, otherwise onPostExecute loads into a null view; bind does
         * this.
         */
        public void setmImageView(ImageView mImageView) {
            this.mImageView = mImageView;
        }
    }
}
