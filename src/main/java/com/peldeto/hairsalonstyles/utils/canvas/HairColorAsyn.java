/*
 * Recolours a hair bitmap off the main thread and hands the result to a ContainerHair. The
 * constructor stores the gradient settings and posts a show-loading event. doInBackground passes
 * the first bitmap to MaskShadeUtil.hairGradientProcess, and onPostExecute then sets the result on
 * the view and posts a hide-loading event.
 */
package com.peldeto.hairsalonstyles.utils.canvas;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.blankj.utilcode.util.LogUtils;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.ui.weight.shade.MaskShadeUtil;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

/**
 * 头发染色处理
 */
public class HairColorAsyn extends AsyncTask<Bitmap, Void, Bitmap> {

    int shaderPosition = 0;

    int averager = 0;

    int[] shaderColors = new int[]{
            Color.RED,
            Color.BLUE,
    };

    ContainerHair hairView;

    /**
     * 构造器
     *
     * @param shaderPosition 着色方向
     * @param shaderColors   颜色数组
     */
    public HairColorAsyn(int shaderPosition, int averager, int[] shaderColors, ContainerHair hairView) {
        this.shaderPosition = shaderPosition;
        this.shaderColors = shaderColors;
        this.hairView = hairView;
        this.averager = averager;
        // The matching hide event is posted only in onPostExecute, which AsyncTask skips if the
        // task is cancelled or never executed.
        EventBusUtils.postMainShowLoad();
    }



    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        LogUtils.e("test___hairs", params[0]);
        // Only params[0] is processed, and the 350 is passed through unchanged.
        Bitmap resultBitmap = MaskShadeUtil.hairGradientProcess(params[0], shaderPosition, 350, averager, shaderColors);

        return resultBitmap;
    }


    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A null view skips the update, but the hide-loading event is still posted.
        if (hairView != null)
            hairView.setmHair(bitmap);
        EventBusUtils.postMainHideLoad();
    }
}
