// Stands in for the album library fork's ImageCameraWrapper (com.yanzhenjie.album.api): the camera's
// photo is the newest image in the device's shared Pictures and DCIM folders.
package com.yanzhenjie.album.api;

import android.content.Context;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.wrapper.UriWrapper;

import java.io.File;
import java.util.List;

public class ImageCameraWrapper {
    private final Context context;
    private Action<UriWrapper> result;
    private Action<String> cancel;

    public ImageCameraWrapper(Context context) {
        this.context = context;
    }

    public ImageCameraWrapper onResult(Action<UriWrapper> result) {
        this.result = result;
        return this;
    }

    public ImageCameraWrapper onCancel(Action<String> cancel) {
        this.cancel = cancel;
        return this;
    }

    public void start() {
        List<File> files = DeviceImages.newestFirst();
        DeviceImages.post(() -> {
            if (!files.isEmpty()) {
                if (result != null) result.onAction(new UriWrapper(files.get(0).getPath()));
            } else if (cancel != null) {
                cancel.onAction(DeviceImages.CANCELED);
            }
        });
    }
}
