/*
 * Previews 18 font choices in a RecyclerView. Position 0 uses the system default typeface and
 * every later position loads a font file from assets named by its two-digit index. bind also
 * stores the index as the view's tag so a click handler can read which style was chosen.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.phoneshirtlibrary.R;

import java.util.Locale;

public class TextStyleAdapter extends RecyclerView.Adapter<TextStyleAdapter.MyViewHolder> {
     Context context;

    public TextStyleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TextStyleAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_list_text_style_item, parent, false);
        return new TextStyleAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextStyleAdapter.MyViewHolder holder, int index) {
        holder.bind(index);
    }

    @Override
    public int getItemCount() {

        // The count is fixed, so positions 1..17 load fonts/01.ttf through fonts/17.ttf.
        return 18;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textStyleItem;
        MyViewHolder(View view) {
            super(view);
            textStyleItem = view.findViewById(R.id.text_style_item);

        }
        void bind(int index)
        {

            if( index==0) {
                textStyleItem.setTypeface(Typeface.DEFAULT);
            }
            else {
                // Locale.ROOT zero-pads the index to two digits so the path does not depend on the
                // device locale; index 7 loads fonts/07.ttf. A new typeface is created from assets
                // on every bind.
                textStyleItem.setTypeface(Typeface.createFromAsset(context.getAssets(),String.format(Locale.ROOT,"fonts/%02d.ttf",index)));
            }

            // Set on each bind so a recycled view reports its current index.
            textStyleItem.setTag(index);
        }

    }
}
