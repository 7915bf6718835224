/*
 * Shows a fixed-size grid of asset images in a RecyclerView, choosing per instance between the
 * sticker images and the shirt-type images. The mode set at construction decides both the item
 * count and which MediaUtils lookup bind uses for each position. Each cell is loaded through Glide
 * with a placeholder and full disk caching.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.utility.MediaUtils;

public class ProductStickerAdapter extends RecyclerView.Adapter<ProductStickerAdapter.MyViewHolder> {

    /**
     * Mode values passed as sampleType; any value other than STICKER behaves like TSHIRT in both
     * getItemCount and bind.
     */
    public static final int STICKER=1001;
    public static final int TSHIRT=1002;

    private Context context;
    private int type =STICKER;
    /**
     * Defaults to sticker mode, the same as the field initializer.
     */
    public ProductStickerAdapter(Context context)
    {
        this.context=context;
        type=STICKER;
    }
    public ProductStickerAdapter(Context context,int sampleType)
    {
        this.context=context;
        this.type=sampleType;
    }
    @NonNull
    @Override
    public ProductStickerAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.sticker_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * The count is fixed by mode, so bind receives positions 0..38 in sticker mode and 0..20
     * otherwise.
     */
    @Override
    public int getItemCount() {
        if(type ==STICKER)
            return 39;
        else
            return 21;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView item;
        public MyViewHolder(View view) {
            super(view);
            item = (ImageView) view.findViewById(R.id.item);
        }
        /**
         * The adapter position is passed straight to MediaUtils as the image index. Glide shows
         * the placeholder drawable until the load finishes and caches both source and transformed
         * data on disk.
         */
        void bind(int position)
        {
            if(type ==STICKER){
                Glide.with(item.getContext()).load(MediaUtils.getAssetStickerImage(position)).apply(RequestOptions.placeholderOf(R.drawable.placeholder)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(item);

            } else
            {
                Glide.with(item.getContext()).load(MediaUtils.getAssetShirtTypeImage(position)).apply(RequestOptions.placeholderOf(R.drawable.placeholder)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(item);
            }
        }


    }
}
