/*
 * Shows a row of square color swatches for choosing a text color. Each cell's background is the
 * color int at its index, and a tap animates the cell and reports the index and color to the
 * TextColorListener. The side length in pixels comes from the constructor.
 */
package com.peldeto.hairsalonstyles.adapter.make.cupdesign;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.listener.TextColorListener;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;

import java.util.List;

/**
 * 文字颜色选择适配器
 */
public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.TextColorViewHolder> {

    private static final String TAG = "TextColorAdapter";

    /**
     * Side of each square cell in pixels; the default 100 is always replaced by the constructor
     * argument.
     */
    private int mLength = 100;
    private List<Integer> mList = null;
    private TextColorListener mListener = null;

    public TextColorAdapter(int length,List<Integer> list,TextColorListener listener){
        mLength = length;
        mList = list;
        mListener = listener;
    }

    @Override
    public TextColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.make_cup_design_share_text_color_adapter,parent,false);
        return new TextColorViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TextColorViewHolder holder, int position) {
        final int index = position;
        holder.bind(index);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    class TextColorViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRoot = null;
        private ImageView mTextColor = null;

        public TextColorViewHolder(View itemView) {
            super(itemView);

            mRoot = itemView.findViewById(R.id.mRoot);
            mTextColor = itemView.findViewById(R.id.mTextColor);
        }


        void bind(final int index) {
            ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
            // Width and height both take mLength, keeping each swatch square regardless of the
            // layout file.
            layoutParams.width = mLength;
            layoutParams.height = mLength;
            mRoot.setLayoutParams(layoutParams);

            mTextColor.setBackgroundColor(Color.TRANSPARENT);
            // The list holds ARGB color ints as used by android.graphics.Color; this call at once
            // replaces the transparent background set just above.
            mTextColor.setBackgroundColor(mList.get(index));

            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationUtils.setClickSmallScaleAnim(mRoot);
                    // The list is read again at tap time, so the color reported is whatever sits
                    // at this index when the tap happens.
                    mListener.onClickItemColor(index,mList.get(index));
                }
            });
        }
    }
}
