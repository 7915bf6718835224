/*
 * Shows the same range of colour resources as ColorAdapter, but always uses item_color_grid1 and
 * has no entry animation. Position i paints colour resource firstColorId + i, so every id between
 * the two bounds must be a defined colour.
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

public class ColorBlendAdapter extends RecyclerView.Adapter<ColorBlendAdapter.MyViewHolder> {
    private Context context;
    private int firstColorId;
    private int lastColorId;

    public ColorBlendAdapter(Context context, @ColorRes int firstColorId, @ColorRes int lastColorId) {
        this.context = context;
        this.firstColorId = firstColorId;
        this.lastColorId = lastColorId;
    }

    @NonNull
    @Override
    public ColorBlendAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_grid1, parent, false);
        return new ColorBlendAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(position, firstColorId);
    }

    @Override
    public int getItemCount() {
        // Inclusive count: a first id of 10 and a last id of 13 give 4 rows, painted from ids 10,
        // 11, 12 and 13.
        return lastColorId - firstColorId + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View itemView) {
            super(itemView);
        }

        void bind(int index, int firstColorId) {
            View contentVew = itemView.findViewById(R.id.vBkgndColor);
            // The swatch view is found again on every bind, not kept in the holder.
            contentVew.setBackgroundColor(UIUtils.getColor(context, index + firstColorId));
        }
    }
}
