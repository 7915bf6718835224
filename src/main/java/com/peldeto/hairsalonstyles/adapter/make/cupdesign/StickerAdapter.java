/*
 * Shows the fixed STICKERS array as a grid of square cells. Each cell is sized to mLength at bind
 * time. A tap plays a small scale animation and passes the cell's index and drawable id to the
 * CupStickerListener.
 */
package com.peldeto.hairsalonstyles.adapter.make.cupdesign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.listener.CupStickerListener;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;

/**
 * 贴纸选择适配器: the bundled stickers of the cup preview. A tap reports the position and the
 * sticker's drawable id.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    /**
     * Array order is adapter position, and getItemCount returns its length, so adding a drawable
     * here adds a cell.
     */
    private static final int[] STICKERS = {
            R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4,
            R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8
    };

    /**
     * Cell side in pixels.
     */
    private int mLength = 100;
    private CupStickerListener mListener = null;

    /**
     * length replaces the default of 100 for every cell bound afterwards.
     */
    public StickerAdapter(int length, CupStickerListener listener) {
        mLength = length;
        mListener = listener;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.make_cup_design_share_sticker_adapter, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return STICKERS.length;
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRoot = null;
        private ImageView mImageView = null;

        public StickerViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.mRoot);
            mImageView = itemView.findViewById(R.id.mImageView);
        }

        void bind(final int index) {
            // The size is set on every bind, so recycled holders also take mLength rather than the
            // layout's own size.
            ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
            layoutParams.width = mLength;
            layoutParams.height = mLength;
            mRoot.setLayoutParams(layoutParams);

            mImageView.setImageResource(STICKERS[index]);

            // The listener is set again on each bind so it captures this bind's index. For
            // example, position 2 reports (2, R.drawable.sticker3).
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationUtils.setClickSmallScaleAnim(mRoot);
                    mListener.onClickItemInteger(index, STICKERS[index]);
                }
            });
        }
    }
}
