/*
 * Shows 16 filtered previews of one picture and posts the full-size filtered picture when one is
 * tapped. The constructor gives the source to a shared GPUImage, keeps it as srcBit, and makes a
 * half-size copy in bitmap for previews. Previews are made by getFilterBmp inside LoadFilterAsyn
 * tasks and cached in a synchronized 16-slot list. Each ImageView's tag holds its current
 * position, so a late result only appears on the row still showing it. A tap filters srcBit on the
 * UI thread and posts it in an EditPhoneEvent with code 1004.
 */
package com.peldeto.phoneshirtlibrary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.event.EditPhoneEvent;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.GPUImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class PhoneFilterAdapter extends RecyclerView.Adapter<PhoneFilterAdapter.MyViewHolder> {
    private Context context;
    /**
     * Half-size copy (scale 0.5 on both axes, with filtering) used for previews; a 1080×1920
     * source gives 540×960.
     */
    private Bitmap bitmap;
    /**
     * Full-size original that click events filter, so the posted result keeps the source
     * resolution.
     */
    private Bitmap srcBit;
    /**
     * Titles from filter_types. bind indexes this by positions 0 to 15, so the array needs at
     * least 16 entries.
     */
    private String[] types;
    /**
     * Shared by every getFilterBmp call, whether from background tasks or from click handlers.
     */
    private GPUImage gpuImage;
    /**
     * Preview cache indexed by position. It is wrapped in synchronizedList since doInBackground
     * writes slots from worker threads while bind reads them on the main thread.
     */
    private List<Bitmap> bitmaps;

    public PhoneFilterAdapter(Context context, Bitmap bitmap) {
        gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        this.context = context;
        this.srcBit = bitmap;
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        this.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        types = context.getResources().getStringArray(R.array.filter_types);
        // nCopies fixes the size at 16 so set(position, …) works for every position, and copying
        // it into an ArrayList makes the list mutable.
        bitmaps = Collections.synchronizedList(new ArrayList<Bitmap>(Collections.nCopies(16, (Bitmap) null)));
        // Slot 0 holds the unfiltered bitmap, matching case 0 of getFilterBmp; each other slot
        // stays null until its preview is made.
        bitmaps.set(0, bitmap);
    }

    @NonNull
    @Override
    public PhoneFilterAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone_filter, parent, false);
        return new PhoneFilterAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Maps a position to a GPUImageUtil filter applied to the given bitmap. Position 0 returns the
     * bitmap unchanged, and 1, 2, 3 and 8 use named combination filters. Every other value is
     * passed to getGPUImageFromPhone with the position itself as the selector.
     */
    public Bitmap getFilterBmp(int position, Bitmap srcBit) {
        Bitmap filteredMap;
        switch (position) {
            case 0:
                filteredMap = srcBit;
                break;
            case 1:
                filteredMap = GPUImageUtil.getGPUImageCombinationBeautify(gpuImage, srcBit);
                break;
            case 2:
                filteredMap = GPUImageUtil.getGPUImageCombinationEarlyMorning(gpuImage, srcBit);
                break;
            case 3:
                filteredMap = GPUImageUtil.getGPUImageCombinationLinear(gpuImage, srcBit);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            // Because default shares this branch, any unlisted position such as 12 becomes
            // getGPUImageFromPhone(gpuImage, 12, srcBit).
            default:
                filteredMap = GPUImageUtil.getGPUImageFromPhone(gpuImage, position, srcBit);
                break;
            case 8:
                filteredMap = GPUImageUtil.getGPUImageCombinationElegant(gpuImage, srcBit);
                break;
        }
        return filteredMap;
    }

    @Override
    public int getItemCount() {
        // Fixed at 16 to match the cache size and the titles read from filter_types.
        return 16;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout filterLayout;
        public TextView filterTitle;
        public ImageView filterImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            filterLayout = (LinearLayout) itemView.findViewById(R.id.item);
            filterTitle = (TextView) itemView.findViewById(R.id.item_type);
            filterImg = (ImageView) itemView.findViewById(R.id.item_image);
        }

        void bind(final int position) {
            filterTitle.setText(types[position]);
            // Records which position this ImageView now shows; LoadFilterAsyn checks it before
            // displaying its result.
            filterImg.setTag(position);
            // A position not yet cached starts a background job. Cached previews come straight
            // from the list.
            Bitmap cached = bitmaps.get(position);
            // A null cache entry clears whatever preview the recycled view still held until its
            // task completes.
            filterImg.setImageBitmap(cached);
            if(cached == null){
                // A new task starts for each bind of an uncached position, so rebinding it before
                // the first task finishes starts a second task that writes the same slot.
                LoadFilterAsyn asyn = new LoadFilterAsyn();
                asyn.setFilterImg(filterImg);
                // AsyncTask.execute queues tasks on the default serial executor, so previews are
                // rendered one after another.
                asyn.execute(position);
            }
            filterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimUtils.setClickSmallScaleAnim(v);
                    // The click filters the full-size srcBit on the main thread rather than
                    // reusing the cached preview.
                    EventBusUtil.post(new EditPhoneEvent(1004, getFilterBmp(position, srcBit)));
                }
            });
        }


    }


    /**
     * One-shot task: it renders one position's preview from the half-size bitmap in the background
     * and stores it in the cache. It then sets the image only if the view is still tagged with
     * that position.
     */
    class LoadFilterAsyn extends AsyncTask<Integer, Void, Bitmap> {
        ImageView filterImg;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the worker's write
         * visible to the main thread.
         */
        int position;

        public void setFilterImg(ImageView filterImg) {
            this.filterImg = filterImg;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            position = params[0];
            Bitmap bmp = getFilterBmp(position, bitmap);
            bitmaps.set(position, bmp);
            return bmp;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            // Example: a holder bound to 3 and rebound to 10 before the task for 3 finishes is
            // tagged 10, so the result for 3 is cached but not shown.
            if (Integer.valueOf(position).equals(filterImg.getTag())) {
                filterImg.setImageBitmap(bmp);
            }
        }
    }

}
