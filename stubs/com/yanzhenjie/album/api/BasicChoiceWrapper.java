// Stands in for the album library fork's BasicChoiceWrapper (com.yanzhenjie.album.api): the picker
// returns the device's images that pass the size filter, up to the limit the caller allows.
package com.yanzhenjie.album.api;

import android.content.Context;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.MediaType;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;

public abstract class BasicChoiceWrapper<W extends BasicChoiceWrapper<W>> {
    protected final Context context;
    protected Action<ArrayList<AlbumFile>> result;
    protected Action<String> cancel;
    protected Widget widget;
    protected boolean hasCamera = true;
    protected int columnCount = 2;
    protected Filter<Long> sizeFilter;
    protected boolean filterVisibility = true;

    BasicChoiceWrapper(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private W self() {
        return (W) this;
    }

    public W onResult(Action<ArrayList<AlbumFile>> result) {
        this.result = result;
        return self();
    }

    public W onCancel(Action<String> cancel) {
        this.cancel = cancel;
        return self();
    }

    public W widget(Widget widget) {
        this.widget = widget;
        return self();
    }

    public W camera(boolean hasCamera) {
        this.hasCamera = hasCamera;
        return self();
    }

    public W columnCount(int count) {
        this.columnCount = count;
        return self();
    }

    public W filterSize(Filter<Long> filter) {
        this.sizeFilter = filter;
        return self();
    }

    public W afterFilterVisibility(boolean visibility) {
        this.filterVisibility = visibility;
        return self();
    }

    protected abstract int limit();

    /**
     * Unlike Album, which opens a gallery for the user to choose from, this stub shows no screen
     * and takes the newest device images itself; widget, camera, columnCount and
     * afterFilterVisibility change nothing here.
     */
    public void start() {
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (File f : DeviceImages.newestFirst()) {
            if (picked.size() >= limit()) break;
            // A filtered file is either hidden or shown greyed out: it can never be picked.
            if (sizeFilter != null && sizeFilter.filter(f.length())) continue;
            picked.add(new AlbumFile(f.getPath(), MediaType.TYPE_IMAGE));
        }
        DeviceImages.post(() -> {
            if (!picked.isEmpty()) {
                if (result != null) result.onAction(picked);
            } else if (cancel != null) {
                cancel.onAction(DeviceImages.CANCELED);
            }
        });
    }
}
