/*
 * Backs an image picker strip whose list holds marker strings and picked image paths. init builds
 * the list with two fixed leading entries, an optional starting path and one fixed trailing entry.
 * upDateAdd inserts new paths just before that trailing entry, and deleteDate rebuilds the list
 * from the starting path alone. bind picks each cell's look by position, not by the stored string,
 * so callers use getUri to read what a tapped cell holds.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peldeto.phoneshirtlibrary.R;

import java.util.ArrayList;
import java.util.List;

public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.MyViewHolder> {
    private Context context;
    private String srcPath;
    private List<String> uris;
    /**
     * The constructor builds the list at once, so getItemCount never sees a null list.
     */
    public PuzzleAdapter(Context context, String srcPath)
    {

        this.context=context;
        this.srcPath=srcPath;
        init();
    }
    // 前两项为相册、相机，最后一项为删除，中间是图片路径
    public void init()
    {
        // A fresh list replaces the old one, so any paths added by upDateAdd are dropped. With
        // srcPath null the list has three entries, otherwise four.
        uris=new ArrayList<>();
        uris.add("相册");
        uris.add("相机");
        if(srcPath!=null)
        uris.add(srcPath);
        uris.add("删除");
    }
    /**
     * Drops the trailing entry, appends path, then re-adds the trailing entry so it stays last.
     * For example, a four-entry list becomes five entries and notifyItemInserted(3) marks the new
     * path's slot. The list is never empty here because init always adds at least three entries.
     */
    public void upDateAdd(String path)
    {
        uris.remove(uris.size()-1);
        uris.add(path);
        uris.add("删除");
        notifyItemInserted(uris.size()-2);
    }
    /**
     * Resets to the constructor's state, keeping srcPath if set, and redraws every cell because
     * the size can shrink by any amount.
     */
    public void deleteDate()
    {
        init();
        notifyDataSetChanged();
    }
    /**
     * Returns the raw entry: a marker string for the two leading positions and the last one,
     * otherwise an image path.
     */
    public String getUri(int position)
    {
        return uris.get(position);
    }
    @NonNull
    @Override
    public PuzzleAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_phone_puzzle_type, parent, false);
        return new PuzzleAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item;
        private TextView itemTag;
        private ImageView itemImg;
        private ImageView itemBack;
        public MyViewHolder(View view) {
            super(view);
            item = (RelativeLayout) view.findViewById(R.id.item);
            itemTag = (TextView) view.findViewById(R.id.item_type);
            itemImg= (ImageView) view.findViewById(R.id.item_image);
            itemBack= (ImageView) view.findViewById(R.id.item_back);
            itemTag.setVisibility(View.GONE);
        }
        void bind(int position)
        {
                // Holders are recycled, so every branch sets the visibility of all three views;
                // skipping one would leave the look of whatever item the holder showed before.
                if(position==0)
                {

                    itemBack.setVisibility(View.GONE);
                    itemTag.setVisibility(View.VISIBLE);
                    itemImg.setVisibility(View.VISIBLE);
                    itemTag.setText("相册");
                    itemImg.setBackgroundResource(android.R.drawable.ic_menu_gallery);
                    item.setBackgroundColor(Color.LTGRAY);
                }
                else if(position==1)
                {

                    itemBack.setVisibility(View.GONE);
                    itemTag.setVisibility(View.VISIBLE);
                    itemImg.setVisibility(View.VISIBLE);
                    itemTag.setText("相机");
                    itemImg.setBackgroundResource(android.R.drawable.ic_menu_camera);
                    item.setBackgroundColor(Color.LTGRAY);
                }
                else if(position==getItemCount()-1)
                {
                    itemBack.setVisibility(View.GONE);
                    itemTag.setVisibility(View.VISIBLE);
                    itemImg.setVisibility(View.VISIBLE);
                    itemTag.setText("删除");
                    itemImg.setBackgroundResource(android.R.drawable.ic_input_delete);
                    item.setBackgroundColor(Color.LTGRAY);
                }
                else
                {
                    // Middle positions hide the label and icon and load the stored path as a
                    // bitmap into the back image view.
                    itemTag.setVisibility(View.GONE);
                    itemImg.setVisibility(View.GONE);
                    itemBack.setVisibility(View.VISIBLE);
                    Glide.with(item.getContext()).asBitmap().load(uris.get(position)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(itemBack);
                    item.setBackgroundColor(Color.LTGRAY);
                }


        }

    }
}
