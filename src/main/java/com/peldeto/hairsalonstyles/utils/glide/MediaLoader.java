/*
 * Both album callbacks end in one Glide request into the view, with the disk-cache-all options and
 * a placeholder; an AlbumFile is loaded by its path.
 */
package com.peldeto.hairsalonstyles.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * The album's preview loader, through Glide.
 */
public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).apply(ImageUtils.diskCacheStrategyPlaOption).into(imageView);
    }
}
