/*
 * Shows preview images in cells mLength tall and mLength / 1.3 wide. The selected item draws its
 * checked background image instead of its normal one. currentPosition starts at 0. A tap on
 * another item sets it and rebinds the whole list, and the bind of the selected item calls
 * onmClickItem. The listener therefore also fires on first display and whenever that item is
 * redrawn.
 */
package com.peldeto.hairsalonstyles.adapter.make.starhair;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.face.StarHairShowBean;
import com.peldeto.hairsalonstyles.listener.StarHairShowListener;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.List;

public class StarHairShowAdapter extends RecyclerView.Adapter<StarHairShowAdapter.StarHairShowViewHolder> {

    private static final String TAG = "StarHairShowAdapter";

    /**
     * Height-to-width ratio of each cell; for example, mLength 260 gives a width of 200.
     */
    private static final float PROPORTION = 1.3f;

    private List<StarHairShowBean> mList = null;
    private int mLength = 0;
    private int currentPosition = 0;
    private StarHairShowListener mListener = null;

    public StarHairShowAdapter(List<StarHairShowBean> mList, int mLength, StarHairShowListener listener) {
        this.mList = mList;
        this.mLength = mLength;
        this.mListener = listener;
    }

    @Override
    public StarHairShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.make_star_hair_show_adapter, parent, false);
        return new StarHairShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StarHairShowViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class StarHairShowViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView = null;

        public StarHairShowViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.mImageView);
        }

        void bind(final int position) {
            final StarHairShowBean starHairShowBean = mList.get(position);
            ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
            // The int cast drops any fraction, so a width of 199.9 becomes 199.
            lp.width = (int) (mLength / PROPORTION);
            lp.height = mLength;
            mImageView.setLayoutParams(lp);
            if (currentPosition == position) {
                ImageUtils.loadImage(InitApp.AppContext, starHairShowBean.getCheckedBg(), mImageView);
                // Runs on each bind of the selected item, so a redraw alone also reports it.
                mListener.onmClickItem(position, starHairShowBean);
            } else {
                ImageUtils.loadImage(InitApp.AppContext, starHairShowBean.getBg(), mImageView);
            }
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentPosition == position) {
                        // A tap on the selected item is ignored.
                        return;
                    }
                    currentPosition = position;
                    // A full refresh redraws both the old and the new selection, and every other
                    // visible item too.
                    notifyDataSetChanged();
                }
            });
        }

    }

}
