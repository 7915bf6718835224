// Stands in for the album library fork's AlbumConfig (com.yanzhenjie.album).
package com.yanzhenjie.album;

import android.content.Context;

public class AlbumConfig {
    private final AlbumLoader albumLoader;

    private AlbumConfig(Builder builder) {
        // Unset loader stays null here, unlike Album, which uses AlbumLoader.DEFAULT.
        albumLoader = builder.albumLoader;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public AlbumLoader getAlbumLoader() {
        return albumLoader;
    }

    public static class Builder {
        private AlbumLoader albumLoader;

        public Builder setAlbumLoader(AlbumLoader loader) {
            albumLoader = loader;
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig(this);
        }
    }
}
