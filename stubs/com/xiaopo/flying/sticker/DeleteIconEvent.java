// Stands in for com.xiaopo.flying.sticker.DeleteIconEvent (xiaopo StickerView, not served): the icon removes the selected sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
