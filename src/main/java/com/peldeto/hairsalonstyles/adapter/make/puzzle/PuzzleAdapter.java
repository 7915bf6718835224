/*
 * Shows a square preview of each puzzle layout, filled with the supplied bitmaps. refreshData
 * replaces the layout and bitmap lists and rebinds all cells. Each holder sets up its
 * SquarePuzzleView once for display only. bind then applies the layout and adds as many bitmaps as
 * the layout has areas, up to the number of bitmaps. A tap passes the layout and its position to
 * the listener.
 */
package com.peldeto.hairsalonstyles.adapter.make.puzzle;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Square previews of the puzzle layouts, each filled with the photos' thumbnails. A tap reports
 * the layout and its index.
 */
public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder> {

    /**
     * Both lists are held as passed to refreshData, not copied.
     */
    private List<PuzzleLayout> mLayouts = new ArrayList<>();
    private List<Bitmap> mBitmaps = new ArrayList<>();
    private int mLength = 100;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout, int position);
    }

    /**
     * Cell side in pixels.
     */
    public void setmLength(int length) {
        mLength = length;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void refreshData(List<PuzzleLayout> layouts, List<Bitmap> bitmaps) {
        // Both lists are replaced together before notifyDataSetChanged rebinds every cell.
        mLayouts = layouts;
        mBitmaps = bitmaps;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PuzzleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.make_puzzle_adapter, parent, false);
        return new PuzzleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PuzzleViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The cell count comes from the layouts alone; there may be fewer bitmaps than layout
        // areas.
        return mLayouts.size();
    }

    class PuzzleViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRoot = null;
        private SquarePuzzleView mPuzzleView = null;

        public PuzzleViewHolder(@NonNull View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.mRoot);
            mPuzzleView = itemView.findViewById(R.id.mSquarePuzzleView);
            // Touch is turned off so the preview cannot be edited. White outer and inner lines of
            // size 2 outline each area.
            mPuzzleView.setTouchEnable(false);
            mPuzzleView.setNeedDrawLine(true);
            mPuzzleView.setNeedDrawOuterLine(true);
            mPuzzleView.setLineSize(2);
            mPuzzleView.setLineColor(Color.WHITE);
        }

        void bind(final int position) {
            ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
            layoutParams.width = mLength;
            layoutParams.height = mLength;
            mRoot.setLayoutParams(layoutParams);

            final PuzzleLayout puzzleLayout = mLayouts.get(position);
            mPuzzleView.setPuzzleLayout(puzzleLayout);
            // Example: a 4-area layout with 3 bitmaps gets 3 pieces and one empty area; a 2-area
            // layout with 3 bitmaps uses only the first two.
            int count = Math.min(puzzleLayout.getAreaCount(), mBitmaps.size());
            for (int i = 0; i < count; i++) {
                mPuzzleView.addPiece(mBitmaps.get(i));
            }

            // The listener captures the layout and position of this bind.
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationUtils.setClickSmallScaleAnim(mRoot);
                    mOnItemClickListener.onItemClick(puzzleLayout, position);
                }
            });
        }
    }
}
