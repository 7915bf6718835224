// Stands in for the album library fork's AlbumFile (com.yanzhenjie.album): one picked media file.
package com.yanzhenjie.album;

import android.net.Uri;

import java.io.File;

public class AlbumFile {
    private final String path;
    private final int mediaType;

    public AlbumFile(String path, @MediaType int mediaType) {
        this.path = path;
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return Uri.fromFile(new File(path));
    }

    public int getMediaType() {
        return mediaType;
    }
}
