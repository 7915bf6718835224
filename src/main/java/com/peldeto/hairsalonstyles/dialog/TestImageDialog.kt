/*
 * Shows a bitmap in a bare dialog over whichever activity is currently on top, so any code can put
 * an image on screen.
 */
package com.peldeto.hairsalonstyles.dialog

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TestImageDialog(context: Context) : AppCompatDialog(context) {

    companion object {

        @JvmStatic
        fun show(bitmap: Bitmap) {
            // The work is launched on the main dispatcher, so callers on any thread can pass a
            // bitmap while the dialog and view are created on the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                val topActivity = ActivityUtils.getTopActivity()
                val dialog = TestImageDialog(topActivity)
                val imageView = AppCompatImageView(topActivity)
                imageView.setImageBitmap(bitmap)
                dialog.setContentView(imageView)
                dialog.show()
            }
        }
    }

}
