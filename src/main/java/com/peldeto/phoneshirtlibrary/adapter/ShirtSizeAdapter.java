/*
 * Lists shirt size labels and marks one of them as selected. setOnClick records the chosen index,
 * rebinds every cell and returns that label. bind then sets each cell's selected state by
 * comparing its position with the recorded index.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.phoneshirtlibrary.R;

public class ShirtSizeAdapter extends RecyclerView.Adapter<ShirtSizeAdapter.MyViewHolder> {
    /**
     * The array order fixes each label's position, so index 0 is M and index 1 is S.
     */
    String[] titles=new String[]{"M","S","L","XL","2XL","3XL"};
    private Context context;
    public ShirtSizeAdapter(Context context)
    {
        this.context=context;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_shirt_size, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Starts at 0, so the first label shows as selected before any call to setOnClick.
     */
    int clickIndex;
    /**
     * For example, setOnClick(3) stores 3, redraws all six cells and returns XL. The index must
     * lie within 0..5 for the array read.
     */
    public String setOnClick(int index)
    {
        clickIndex=index;
        notifyDataSetChanged();
        return titles[clickIndex];
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView item;
        public MyViewHolder(View view) {
            super(view);
            item=(TextView)view.findViewById(R.id.item);
        }
        void bind(int position)
        {
            item.setText(titles[position]);
            // Both branches set the state because a recycled holder may still be marked from its
            // last position.
            if(position==clickIndex)
               item.setSelected(true);
            else
                item.setSelected(false);
        }
    }
}
