/*
 * Shows caller-supplied drawable resource ids as square image cells for choosing a puzzle border.
 * The constructor supplies the ids, the cell side length in pixels and a PuzzleBorderListener.
 * Tapping a cell's image plays a scale animation and passes that cell's position and resource id
 * to the listener. The adapter keeps no selected state, so repeated taps on one cell are each
 * reported.
 */
package com.peldeto.hairsalonstyles.adapter.make.puzzle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.List;

public class PuzzleBorderAdapter extends RecyclerView.Adapter<PuzzleBorderAdapter.PuzzleBorderViewHolder> {

    private static final String TAG = "PuzzleBorderAdapter";
    /**
     * Drawable resource ids, one per cell. A null entry would fail when it is unboxed into the
     * listener's int parameter.
     */
    private List<Integer> mList = null;
    /**
     * Side length in pixels used for both the width and height of every cell; the constructor
     * always replaces the default of 100.
     */
    private int mLength = 100;
    private PuzzleBorderListener mPuzzleBorderListener = null;

    public PuzzleBorderAdapter(List<Integer> mList, int mLength, PuzzleBorderListener mPuzzleBorderListener) {
        this.mList = mList;
        this.mLength = mLength;
        this.mPuzzleBorderListener = mPuzzleBorderListener;
    }

    /* 边框回调监听 */
    public interface PuzzleBorderListener {
        /**
         * The second argument is the drawable resource id stored at position, even though the
         * parameter is named bgResId.
         */
        void onClickItemBorder(int position, int bgResId);
    }

    @NonNull
    @Override
    public PuzzleBorderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.make_puzzle_border_adapter, parent, false);
        return new PuzzleBorderAdapter.PuzzleBorderViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull PuzzleBorderViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class PuzzleBorderViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRoot = null;
        private ImageView mImageView = null;

        public PuzzleBorderViewHolder(@NonNull View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.mRoot);
            mImageView = itemView.findViewById(R.id.mImageView);
        }

        /**
         * Every step runs again for recycled holders, so size, image and click listener always
         * match the current position.
         */
        void bind(int position) {

            // 一、数据
            Integer mBg = mList.get(position);

            // 二、view
            ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
            layoutParams.width = mLength;
            layoutParams.height = mLength;
            mRoot.setLayoutParams(layoutParams);

            // Clears whatever image a recycled holder showed for its previous position before the
            // new border image is loaded.
            mImageView.setImageBitmap(null);
            ImageUtils.loadImage(InitApp.AppContext, mBg, mImageView);

            // 三、回调
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationUtils.setClickSmallScaleAnim(mImageView);
                    mPuzzleBorderListener.onClickItemBorder(position, mBg);
                }
            });
        }
    }
}
