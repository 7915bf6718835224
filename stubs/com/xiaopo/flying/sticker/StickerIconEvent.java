// Stands in for com.xiaopo.flying.sticker.StickerIconEvent (xiaopo StickerView, not served): what a sticker's corner icon does when touched.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
