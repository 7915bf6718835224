/*
 * Shows one colour swatch per colour resource in the id range firstColorId to lastColorId. Item i
 * is painted with resource firstColorId + i, so every id in between must be a defined colour. Each
 * newly attached row fades in through a BaseAnimRecycleUtil set to first-only with a 200 ms
 * duration.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.utility.UIUtils;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

    private Context context;
    /**
     * A value of 0 means no custom layout, so onCreateViewHolder falls back to item_color_grid1.
     * The three-argument constructor leaves it at 0.
     */
    private int layoutId;
    private int firstColorId;
    private int lastColorId;
    private BaseAnimRecycleUtil animRecycleUtil;

    public ColorAdapter(Context context, @ColorRes int firstColorId, @ColorRes int lastColorId, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.firstColorId = firstColorId;
        this.lastColorId = lastColorId;
        // With first-only at 200 ms, each position fades in the first time it attaches and
        // reappears without animation after scrolling back.
        this.animRecycleUtil = new BaseAnimRecycleUtil(true, 200);
    }

    public ColorAdapter(Context context, @ColorRes int firstColorId, @ColorRes int lastColorId) {
        this.context = context;
        this.firstColorId = firstColorId;
        this.lastColorId = lastColorId;
        this.animRecycleUtil = new BaseAnimRecycleUtil(true, 200);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on every attach; the position check inside BaseAnimRecycleUtil decides whether this
        // row animates.
        animRecycleUtil.addAnimation(holder);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId != 0 ? layoutId : R.layout.item_color_grid1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(position, firstColorId);
    }

    @Override
    public int getItemCount() {
        // Inclusive range: a first id of 100 and a last id of 104 give 5 items, bound to ids 100
        // through 104.
        return lastColorId - firstColorId + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View itemView) {
            super(itemView);
        }

        void bind(int index, int firstColorId) {
            View contentVew = itemView.findViewById(R.id.vBkgndColor);
            // The inflated layout must contain vBkgndColor, or findViewById returns null and this
            // call throws.
            contentVew.setBackgroundColor(UIUtils.getColor(context, index + firstColorId));
        }
    }
}
