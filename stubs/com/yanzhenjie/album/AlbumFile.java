// Stands in for the album library fork's AlbumFile (com.yanzhenjie.album): one picked media file.
package com.yanzhenjie.album;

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

    public int getMediaType() {
        return mediaType;
    }
}
