/*
 * Composites a bitmap off the UI thread and then shows it. The background step copies the source
 * bitmap into a mutable ARGB_8888 bitmap and draws the first execute() argument on top of it. The
 * post-execute step runs on the UI thread: it puts the result into the image view, clears the root
 * view's background and hides the progress bar. Each of those three views is optional and is
 * skipped when null.
 */
package com.peldeto.hairsalonstyles.adapter.moretry;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

public class LoadCtlMoreTryVPAdapter extends AsyncTask<Bitmap, Integer, Bitmap> {

    ImageView img;
    ProgressBar loadBar;
    int index, position;
    Matrix hairMatrix;
    Bitmap srcBmp = null;
    View rootView;

    public LoadCtlMoreTryVPAdapter(ImageView img, ProgressBar loadBar, int index, int position, Matrix hairMatrix, Bitmap srcBmp) {
        this.img = img;
        this.loadBar = loadBar;
        this.index = index;
        this.srcBmp = srcBmp;
        this.position = position;
        this.hairMatrix = hairMatrix;
    }

    public LoadCtlMoreTryVPAdapter(ImageView img, ProgressBar loadBar, Matrix hairMatrix, Bitmap srcBmp) {
        this.img = img;
        this.loadBar = loadBar;
        this.srcBmp = srcBmp;
        this.hairMatrix = hairMatrix;
    }

    public LoadCtlMoreTryVPAdapter(View rootView, ImageView img, ProgressBar loadBar, Matrix hairMatrix, Bitmap srcBmp) {
        this.img = img;
        this.loadBar = loadBar;
        this.srcBmp = srcBmp;
        this.hairMatrix = hairMatrix;
        this.rootView = rootView;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        // The copy is mutable so the canvas can draw into it, which leaves srcBmp itself
        // unchanged; srcBmp must be non-null here.
        Bitmap bmp = srcBmp.copy(Bitmap.Config.ARGB_8888, true);
        // The canvas comes from CanvasUtils and is handed back with putCanvas once drawing is
        // done, so it is not kept past this method.
        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(bmp);
        // Without a matrix the overlay is drawn unscaled at the top-left corner; with one, the
        // matrix positions and transforms it on the copy.
        if (hairMatrix == null) {
            canvas.drawBitmap(params[0], 0, 0, null);
        } else {
            canvas.drawBitmap(params[0], hairMatrix, null);
        }
        CanvasUtils.putCanvas(canvas);
        return bmp;
    }


    @Override
    protected void onPostExecute(Bitmap result) {
        if (img != null) {
            // Only a hidden image gets the 800 ms fade-in, so an image that is already showing
            // just has its bitmap swapped.
            if (img.getVisibility() != View.VISIBLE) {
                AnimationUtils.fadeInOut(img, 0, 1, 800);
            }
            img.setImageBitmap(result);
        }
        if (rootView != null) {
            rootView.setBackgroundColor(Color.TRANSPARENT);
        }
        if (loadBar != null) {
            loadBar.setVisibility(View.GONE);
        }
    }
}
