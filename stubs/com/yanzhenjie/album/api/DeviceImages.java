// Stands in for the album library fork's gallery and camera screens: the image files in the device's
// shared Pictures and DCIM folders, newest first; results reach the caller on the main thread.
package com.yanzhenjie.album.api;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class DeviceImages {
    static final String CANCELED = "User canceled.";

    private DeviceImages() {
    }

    static List<File> newestFirst() {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    private static void collect(File dir, List<File> out) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".bmp") || name.endsWith(".gif")) {
                out.add(f);
            }
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
