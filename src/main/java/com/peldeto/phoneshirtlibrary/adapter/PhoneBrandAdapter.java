/*
 * Lists phone brands. Names come from the phone_brands string array, and icons come from
 * PhoneModelUtil.brandTags at the same index, decoded through UIUtils.decodeResource with 64 and
 * 64. One row at a time shows the selected background. setSelection notifies just the old and new
 * rows so only those rebind.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.utility.PhoneModelUtil;
import com.peldeto.phoneshirtlibrary.utility.UIUtils;

public class PhoneBrandAdapter extends RecyclerView.Adapter<PhoneBrandAdapter.MyViewHolder> {
    private Context context;
    private String[] types;
    /**
     * Index of the highlighted row; it defaults to the first brand.
     */
    private int selection = 0;

    public PhoneBrandAdapter(Context context) {
        this.context = context;
        types = context.getResources().getStringArray(R.array.phone_brands);
    }

    public PhoneBrandAdapter(Context context, int selection) {
        this.context = context;
        types = context.getResources().getStringArray(R.array.phone_brands);
        this.selection = selection;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        if (selection != this.selection) {
            // The old row is notified before the field changes so it rebinds without the
            // highlight. Example: moving from 2 to 5 notifies 2, then 5.
            notifyItemChanged(this.selection);
            this.selection = selection;
        }
        // Also runs when the selection is unchanged, so repeating the current value still redraws
        // that row once.
        notifyItemChanged(this.selection);
    }

    @NonNull
    @Override
    public PhoneBrandAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone, parent, false);
        return new PhoneBrandAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneBrandAdapter.MyViewHolder holder, int position) {
        // The icon is decoded again on every bind. The row count is the name array's length, so
        // brandTags needs at least that many entries.
        holder.bind(position, selection, types[position], UIUtils.decodeResource(context.getResources(), PhoneModelUtil.brandTags[position], 64, 64));
    }

    @Override
    public int getItemCount() {
        return types.length;
    }

    /**
     * Static holder: everything it draws arrives through bind's arguments rather than adapter
     * fields.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout filterLayout;
        public TextView filterTitle;
        public ImageView filterImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            filterLayout = (LinearLayout) itemView.findViewById(R.id.item);
            filterTitle = (TextView) itemView.findViewById(R.id.item_type);
            filterImg = (ImageView) itemView.findViewById(R.id.item_image);
        }

        void bind(int position, int selection, final String typeId, Bitmap bitmap) {
            filterTitle.setText(typeId);
            filterImg.setImageBitmap(bitmap);
            // Every bind sets either the yellow or the white background, so a reused row never
            // keeps another row's highlight.
            if (position == selection){
                filterLayout.setBackgroundResource(R.color.yellow_600);
            }else{
                filterLayout.setBackgroundResource(R.color.white);
            }
        }
    }
}
