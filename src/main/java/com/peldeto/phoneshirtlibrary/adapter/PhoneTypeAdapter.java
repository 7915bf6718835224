/*
 * Lists the phone models of one brand at a time. Each constructor loads seven string arrays from
 * one row of PhoneModelUtil.strs, one per brand index; the single-argument constructor uses row 0.
 * brand selects which list supplies the names and the row count, and images come from
 * PhoneModelUtil.types[brand][position]. setBrand replaces the whole list, while setSelection
 * rebinds only the old and new highlighted rows.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import java.util.ArrayList;
import java.util.List;

public class PhoneTypeAdapter extends RecyclerView.Adapter<PhoneTypeAdapter.MyViewHolder> {
    private Context context;
    /**
     * One name array per brand index 0 to 6. Count and bind both read types.get(brand), so brand
     * must stay within that range.
     */
    private List<String[]> types;
    private int selection = 0;
    /**
     * Index into types; 0 shows the first brand's models.
     */
    private int brand = 0;

    public PhoneTypeAdapter(Context context) {
        this.context = context;
        types = new ArrayList<>();

        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[0][0]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[0][1]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[0][2]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[0][3]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[0][4]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[0][5]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[0][6]));
    }

    public PhoneTypeAdapter(Context context, int brand, int selection, int key) {
        this.context = context;
        types = new ArrayList<>();
        // key picks a row of PhoneModelUtil.strs, and that row must hold at least seven array
        // resource ids.
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[key][0]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[key][1]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[key][2]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[key][3]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[key][4]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[key][5]));
        types.add(context.getResources().getStringArray(PhoneModelUtil.strs[key][6]));
        this.brand = brand;
        // No notify is needed here because the adapter cannot be attached before its constructor
        // returns.
        this.selection = selection;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        if (selection != this.selection) {
            // Rebinds the old row before switching. For example, going from 0 to 3 notifies rows 0
            // and 3, while repeating 3 notifies only row 3.
            notifyItemChanged(this.selection);
            this.selection = selection;
        }
        notifyItemChanged(this.selection);
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
        // Refreshes everything because the count and every name change with the brand. selection
        // keeps its index, so the highlight stays at the same row in the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhoneTypeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone, parent, false);
        return new PhoneTypeAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneTypeAdapter.MyViewHolder holder, int position) {
        // Decodes the full-size model image with BitmapFactory on every bind.
        // PhoneModelUtil.types[brand] needs an image id for each name in that brand's array.
        holder.bind(position, selection, types.get(brand)[position], BitmapFactory.decodeResource(context.getResources(), PhoneModelUtil.types[brand][position]));
    }

    @Override
    public int getItemCount() {
        // Example: if brand 2's array has 9 names, setBrand(2) makes the list show 9 rows.
        return types.get(brand).length;
    }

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
            // Each bind picks yellow or white, so a recycled row never keeps an earlier highlight.
            if (position == selection){
                filterLayout.setBackgroundResource(R.color.yellow_600);
            }else{
                filterLayout.setBackgroundResource(R.color.white);
            }
        }
    }
}
