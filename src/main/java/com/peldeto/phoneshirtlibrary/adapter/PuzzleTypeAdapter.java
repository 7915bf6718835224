/*
 * Fills a RecyclerView with a fixed set of 20 puzzle-layout preview images read from assets,
 * reusing the same cell layout as PuzzleAdapter. Each holder hides the label once when it is
 * created, and bind only loads the image for its position, so no per-position state is kept.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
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
import com.peldeto.phoneshirtlibrary.utility.MediaUtils;

/**
 * 选择拼图样式适配器
 * */
public class PuzzleTypeAdapter extends RecyclerView.Adapter<PuzzleTypeAdapter.MyViewHolder> {
    private Context context;
    public PuzzleTypeAdapter(Context context)
    {
        this.context=context;
    }
    @NonNull
    @Override
    public PuzzleTypeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_phone_puzzle_type, parent, false);
        return new PuzzleTypeAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so positions 0..19 are passed to MediaUtils.getAssetPuzzleTypeImage
        // as the image index.
        return 20;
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
            // Nothing else in this adapter changes the label's visibility, so setting it once here
            // holds through recycling.
            itemTag.setVisibility(View.GONE);
        }
        void bind(int position)
        {
            // Loads the image into the back image view as a bitmap with full disk caching and no
            // placeholder.
            Glide.with(item.getContext()).asBitmap().load(MediaUtils.getAssetPuzzleTypeImage(position)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(itemBack);
        }

    }
}
