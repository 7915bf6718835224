/*
 * Lists cup types as image cells whose width is three quarters of a given height, with one cell
 * shown as selected. The selected index, currentPosition, starts at 0 or at a constructor value.
 * The selected cell shows its check icon on a red background; every other cell shows its plain
 * icon with no background. Tapping another cell moves currentPosition and rebinds the whole list.
 * Binding the selected cell is what reports it to CupListener, so the listener is called when that
 * row is first shown and again on every later rebind of it.
 */
package com.peldeto.hairsalonstyles.adapter.make.cupdesign;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.CupBean;
import com.peldeto.hairsalonstyles.listener.CupListener;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> {

    private static final String TAG = "TypeAdapter";

    private List<CupBean> mList = null;
    private int mHeight = 0;
    private CupListener mTypeListener = null;
    /**
     * Index of the selected cell, set only by the second constructor and by the click handler. An
     * index outside the list leaves no cell shown as selected.
     */
    private int currentPosition = 0;

    /**
     * Leaves the selection at index 0, so the first cup is highlighted and reported as soon as its
     * row is bound.
     */
    public TypeAdapter(List<CupBean> mList, int mHeight, CupListener mTypeListener) {
        this.mList = mList;
        this.mHeight = mHeight;
        this.mTypeListener = mTypeListener;
    }

    public TypeAdapter(int currentPosition, int mHeight, List<CupBean> mList, CupListener mTypeListener) {
        this.currentPosition = currentPosition;
        this.mList = mList;
        this.mHeight = mHeight;
        this.mTypeListener = mTypeListener;
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.make_cup_design_type_adapter, parent, false);
        return new TypeViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mCupTypeRoot = null;
        private ImageView mImage = null;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mCupTypeRoot = itemView.findViewById(R.id.mCupTypeRoot);
            this.mImage = itemView.findViewById(R.id.mImage);
        }

        void bind(int position) {
            CupBean mCupBean = mList.get(position);

            ViewGroup.LayoutParams layoutParams = mCupTypeRoot.getLayoutParams();
            // Cells keep a 3:4 width-to-height ratio; with mHeight 200 the width is (int) (200 *
            // 0.75f) = 150.
            layoutParams.width = (int) (mHeight * (0.75f));
            layoutParams.height = mHeight;
            this.mCupTypeRoot.setLayoutParams(layoutParams);

            // Both branches set the image and the background, so a recycled holder never keeps the
            // red highlight or check icon from its previous position. Only the selected branch
            // calls the listener and plays the animation.
            if (position == currentPosition) {
                Log.i("test_", " -----  " + currentPosition);

                // 1.设置图片
                ImageUtils.loadImage(InitApp.AppContext, mCupBean.getmCupCheckIc(), mImage);

                // 2.设置背景
                this.mImage.setBackgroundResource(R.color.colorRed);

                // 3.回调监听
                mTypeListener.onClickItemType(position, mCupBean);

                // 4.设置动画
                AnimationUtils.setClickSmallScaleAnim(mImage);

            } else {

                // 1.设置图片
                ImageUtils.loadImage(InitApp.AppContext, mCupBean.getmCupIc(), mImage);

                // 2.设置背景
                this.mImage.setBackgroundResource(0);
            }

            mCupTypeRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected cell does nothing, so the listener is not
                    // called twice for it.
                    if (currentPosition == position) {
                        return;
                    } else {
                        currentPosition = position;
                        // Rebinds every row, so the old cell returns to its plain icon and the
                        // newly selected one is highlighted, animated and reported through bind.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
