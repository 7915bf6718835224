/*
 * Every loader builds one Glide request from the given context or view and the model, and sends it
 * into an ImageView or a custom Target. Most of them apply the shared options, which keep both the
 * source data and the transformed result in the disk cache. The progress variant also reacts to
 * the request's outcome through a listener, hiding the bar and optionally writing the bitmap to a
 * file.
 */
package com.peldeto.hairsalonstyles.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import java.io.File;

/**
 * Glide loading. A model may be a drawable id, a path or URL String, a Uri, a File or a Bitmap.
 * Glide turns photos upright by their EXIF orientation while decoding.
 */
public class ImageUtils {

    /**
     * Public and static so MediaLoader and other callers reuse the same options.
     */
    public static RequestOptions diskCacheStrategyOption = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);

    /**
     * The placeholder drawable is shown in the view while the request runs.
     */
    public static RequestOptions diskCacheStrategyPlaOption = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.placeholder);

    /**
     * Corner radius in pixels, passed to RoundedCorners.
     */
    private static final int DEFAULT_RADIUS = 10;

    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(diskCacheStrategyOption).into(imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView) {
        loadRoundImage(context, model, imageView, DEFAULT_RADIUS);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius) {
        // The rounding runs as a bitmap transformation after decoding, so the transformed result
        // kept in the cache is already rounded.
        Glide.with(context).load(model).apply(diskCacheStrategyOption)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }

    /**
     * Loads a photo upright; a missing view (an unbound field) is skipped.
     */
    public static void loadImageRotateTransformation(Context context, String path, ImageView imageView) {
        if (imageView == null) return;
        // No options are applied here, so Glide's default disk cache strategy is used.
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadBitmap(Context context, Object model, Target<Bitmap> target) {
        // asBitmap makes the target receive a decoded Bitmap, the first frame when the model is an
        // animated image.
        Glide.with(context).asBitmap().load(model).apply(diskCacheStrategyOption).into(target);
    }

    /**
     * The photo at path, or its content uri where given, decoded upright.
     */
    public static void loadBitmapDegree(Context context, Object uri, String path, Target<Bitmap> target) {
        // A non-null uri takes precedence over path.
        Glide.with(context).asBitmap().load(uri != null ? uri : path).into(target);
    }

    public static void loadBitmapDegree(Context context, String path, Target<Bitmap> target) {
        Glide.with(context).asBitmap().load(path).into(target);
    }

    public static void loadDrawable(Context context, Object model, Target<Drawable> target) {
        Glide.with(context).load(model).apply(diskCacheStrategyOption).into(target);
    }

    /**
     * Shows the progress bar until the image is in the view.
     */
    public static void loadImageShowProgress(Object model, ImageView imageView, ProgressBar progressBar) {
        loadImageShowProgress(model, imageView, progressBar, null);
    }

    /**
     * As above; a loaded image is also saved as PNG to saveFile.
     */
    public static void loadImageShowProgress(Object model, ImageView imageView, ProgressBar progressBar, String saveFile) {
        // Shown before the request starts; both callbacks below hide it again.
        progressBar.setVisibility(View.VISIBLE);
        // Glide.with(imageView) ties the request to the lifecycle of the view's fragment or
        // activity.
        Glide.with(imageView).asBitmap().load(model).apply(diskCacheStrategyOption)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object m, Target<Bitmap> t, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its normal failure handling for
                        // the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object m, Target<Bitmap> t, DataSource dataSource, boolean isFirstResource) {
                        // Runs on the main thread before the bitmap is set into the view.
                        progressBar.setVisibility(View.GONE);
                        if (saveFile != null) {
                            File file = new File(saveFile);
                            // The path is split into its parent folder, with a trailing separator,
                            // and the file name, as saveBig's two arguments.
                            FileUtils.saveBig(file.getParent() + File.separator, file.getName(), resource);
                        }
                        // Returning false lets Glide still place the bitmap into imageView.
                        return false;
                    }
                }).into(imageView);
    }
}
