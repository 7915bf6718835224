/*
 * Shows a fixed list of font files as square RecyclerView cells, each cell's text drawn in its own
 * font loaded from assets/fonts. The constructor supplies the cell side length and the click
 * listener. Tapping a cell plays a scale animation and passes the cell's position and font file
 * name to that listener; the adapter keeps no selection of its own.
 */
package com.peldeto.hairsalonstyles.adapter.make.cupdesign;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.listener.TextFontStyleListener;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;

import java.util.Arrays;
import java.util.List;

public class TextFontStyleAdapter extends RecyclerView.Adapter<TextFontStyleAdapter.TextFontStyleViewHolder> {

    private static final String TAG = "TextFontStyleAdapter";

    /**
     * Font file names relative to the assets/fonts folder. The constructor fills this with a
     * fixed-size Arrays.asList list of 11 entries, which also sets getItemCount.
     */
    private List<String> mList = null;

    /**
     * Side length in pixels applied to both the width and height of every cell root; the
     * constructor always replaces the default of 100.
     */
    private int mLength = 100;
    private TextFontStyleListener mListener = null;

    public TextFontStyleAdapter(int mLength, TextFontStyleListener mListener) {
        this.mLength = mLength;
        this.mListener = mListener;
        mList = Arrays.asList(new String[]{
                "bernardo_moda.ttf",
                "bernhard_fashion_b_t .ttf",
                "goobascript.ttf",
                "lock_clock.ttf",
                "school_writing.ttf",
                "torcing.ttf",
                "liquid_crystal_numeric.ttf",
                "mad_lines.ttf",
                "edosz.ttf",
                "headinj.ttf",
                "graphik.ttf",
        });
    }

    @Override
    public TextFontStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.make_cup_design_share_text_font_style_adapter, parent, false);
        return new TextFontStyleAdapter.TextFontStyleViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull TextFontStyleViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TextFontStyleViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRoot = null;
        private TextView mTextView = null;

        public TextFontStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.mRoot);
            mTextView = itemView.findViewById(R.id.mTextView);
        }

        /**
         * Runs on every bind, including for recycled holders, so size, font and click listener are
         * all reset to the current position. A new Typeface is created from assets on each bind.
         */
        void bind(int position) {

            // 一、设置View
            ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
            // Width and height get the same value, so each cell is a square mLength pixels on a
            // side.
            layoutParams.width = mLength;
            layoutParams.height = mLength;
            this.mRoot.setLayoutParams(layoutParams);

            // 二、从 assets/fonts 加载字体
            this.mTextView.setTypeface(Typeface.createFromAsset(InitApp.AppContext.getAssets(), "fonts/" + mList.get(position)));

            // 三、回调
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationUtils.setClickSmallScaleAnim(mRoot);
                    // Position and name are the ones captured when this holder was bound. The
                    // listener passed to the constructor must be non-null for taps to be reported.
                    mListener.onClickItemFontStyle(position, mList.get(position));
                }
            });
        }
    }
}
