/*
 * Shows caller-supplied drawable resource ids as square image cells for choosing a puzzle
 * background. The constructor supplies the ids, the cell side length in pixels and a
 * PuzzleBgListener. Tapping a cell's image plays a scale animation and hands that cell's position
 * and resource id to the listener. The adapter remembers no selection; each tap is simply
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

public class PuzzleBgAdapter extends RecyclerView.Adapter<PuzzleBgAdapter.PuzzleBgViewHolder> {

    private static final String TAG = "PuzzleBgAdapter";
    /**
     * Drawable resource ids, one per cell. A null entry would fail when it is unboxed for the
     * listener call.
     */
    private List<Integer> mList = null;
    /**
     * Side length in pixels used for both the width and height of every cell; the constructor
     * always replaces the default of 100.
     */
    private int mLength = 100;
    private PuzzleBgListener mPuzzleBgListener = null;

    public PuzzleBgAdapter(List<Integer> mList, int mLength, PuzzleBgListener mPuzzleBgListener) {
        this.mList = mList;
        this.mLength = mLength;
        this.mPuzzleBgListener = mPuzzleBgListener;
    }

    /* 背景回调监听 */
    public interface PuzzleBgListener {
        /**
         * bgResId is the drawable resource id stored at position, not an index into the list.
         */
        void onClickItemBg(int position, int bgResId);
    }

    @NonNull
    @Override
    public PuzzleBgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.make_puzzle_bg_adapter, parent, false);
        return new PuzzleBgAdapter.PuzzleBgViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull PuzzleBgViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class PuzzleBgViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRoot = null;
        private ImageView mImageView = null;

        public PuzzleBgViewHolder(@NonNull View itemView) {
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
            // new one is loaded.
            mImageView.setImageBitmap(null);
            ImageUtils.loadImage(InitApp.AppContext, mBg, mImageView);

            // 三、回调
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationUtils.setClickSmallScaleAnim(mImageView);
                    mPuzzleBgListener.onClickItemBg(position, mBg);
                }
            });
        }
    }

}
