/*
 * Shows one rounded swatch per entry of a caller-supplied array of resource ids, in array order.
 * The array is kept by reference and its length is the item count, so an empty array shows
 * nothing.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.phoneshirtlibrary.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 圆角颜色选项适配器
 * */
public class RoundColorAdapter extends RecyclerView.Adapter<RoundColorAdapter.MyViewHolder> {
    private Context context;
    /**
     * Resource ids applied as each swatch's background; the adapter itself never changes the
     * array.
     */
    private int[] resIds;
    public RoundColorAdapter(Context context,int[] resIds)
    {
        this.context=context;
        this.resIds=resIds;
    }
    @NonNull
    @Override
    public RoundColorAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_round_color, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return resIds.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView item;
        public MyViewHolder(View view) {
            super(view);
            item=(RoundedImageView)view.findViewById(R.id.colorItem);
        }
        /**
         * Sets the view's background rather than its image source, using the resource at the same
         * index as the position.
         */
        void bind(int position)
        {
            item.setBackgroundResource(resIds[position]);
        }
    }
}
