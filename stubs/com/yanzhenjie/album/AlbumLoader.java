// Stands in for the album library fork's AlbumLoader (com.yanzhenjie.album): loads previews into views.
package com.yanzhenjie.album;

import android.widget.ImageView;

public interface AlbumLoader {
    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}
