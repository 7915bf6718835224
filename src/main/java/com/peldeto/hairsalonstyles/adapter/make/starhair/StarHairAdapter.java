/*
 * Lists items in square cells of side mLength through BaseQuickAdapter, framing the selected one
 * in red. Selection is the single index currentPosition, which starts at 0. The bind of the
 * selected cell is what calls onmClickItem, so the listener fires on first display, after each
 * selection change and on every later redraw of that cell.
 */
package com.peldeto.hairsalonstyles.adapter.make.starhair;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.face.HairAdvancedBean;
import com.peldeto.hairsalonstyles.listener.StarHairListener;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.List;

public class StarHairAdapter extends BaseQuickAdapter<HairAdvancedBean, StarHairAdapter.StarHairViewHolder> {

    private static final String TAG = "StarHairAdapter";

    private List<HairAdvancedBean> mList = null;
    private int mLength = 0;
    /**
     * 0 makes the first item selected, and reported, as soon as it is bound.
     */
    private int currentPosition = 0;
    private StarHairListener mListener = null;

    public StarHairAdapter(List<HairAdvancedBean> mList, int mLength, StarHairListener listener) {
        super(R.layout.make_star_hair_adapter, mList);
        this.mList = mList;
        this.mLength = mLength;
        this.mListener = listener;
    }

    @Override
    protected void convert(StarHairViewHolder holder, HairAdvancedBean item) {
        // The layout position serves as the index compared with currentPosition and captured by
        // the click handler.
        holder.bind(holder.getLayoutPosition(), item);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor or to setmList.
        return mList.size();
    }

    public void setmList(List<HairAdvancedBean> mList) {
        this.mList = mList;
        // currentPosition is kept across the swap, so the item at the same index in the new list
        // becomes selected and is reported when bound.
        setNewInstance(mList);
        notifyDataSetChanged();
    }

    class StarHairViewHolder extends BaseViewHolder {

        private RelativeLayout mRoot = null;
        private RelativeLayout mParent = null;
        private ImageView mHair = null;
        private TextView mTitle = null;

        public StarHairViewHolder(View view) {
            super(view);
            mRoot = view.findViewById(R.id.mRoot);
            mParent = view.findViewById(R.id.mParent);
            mHair = view.findViewById(R.id.mHair);
            mTitle = view.findViewById(R.id.mTitle);
        }

        void bind(final int index, final HairAdvancedBean face) {
            ViewGroup.LayoutParams lp = mRoot.getLayoutParams();
            lp.width = mLength;
            lp.height = mLength;
            mRoot.setLayoutParams(lp);
            ImageUtils.loadRoundImage(InitApp.AppContext, face.getmFace(), mHair);
            mTitle.setText(face.getmTitle());
            if (currentPosition == index) {
                mParent.setBackgroundResource(R.drawable.fillet_2dp_red_4);
                // Runs on each bind of the selected cell, not only after a click.
                mListener.onmClickItem(currentPosition, face);
            } else {
                mParent.setBackgroundResource(0);
            }
            mHair.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentPosition == index) {
                        // Tapping the selected item does nothing, so the listener is not called
                        // again.
                        return;
                    }
                    // The old index is notified before it is overwritten, so both the old and the
                    // new cell redraw.
                    notifyItemChanged(currentPosition);
                    currentPosition = index;
                    notifyItemChanged(currentPosition);
                }
            });
        }

    }

}
