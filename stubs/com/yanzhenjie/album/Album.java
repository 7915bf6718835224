// Stands in for the album library fork's Album entry (com.yanzhenjie.album). The gallery and the
// camera are the device's UI; on the host they answer from the device's own storage: the shared
// Pictures and DCIM folders (see api.DeviceImages).
package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.ImageCameraWrapper;
import com.yanzhenjie.album.api.ImageChoice;

public final class Album {
    private static AlbumConfig sAlbumConfig;

    private Album() {
    }

    public static void initialize(AlbumConfig albumConfig) {
        if (sAlbumConfig == null) {
            sAlbumConfig = albumConfig;
        }
    }

    public static AlbumConfig getAlbumConfig() {
        return sAlbumConfig;
    }

    public static ImageChoice image(Context context) {
        return new ImageChoice(context);
    }

    public static Camera camera(Context context) {
        return new Camera(context);
    }

    public static class Camera {
        private final Context context;

        Camera(Context context) {
            this.context = context;
        }

        public ImageCameraWrapper image() {
            return new ImageCameraWrapper(context);
        }
    }
}
