/*
 * Holds the current hair source for a ContainerHair, as a drawable id or a file path, and pushes
 * it into the view. setCurrentHairPath only records both values. initHair loads them into the view
 * once it has a nonzero width. updateHairShaderColor decodes the current image again and hands it
 * to HairColorAsyn to apply a shader coloring, while updateHairColor sets a plain color directly.
 */
package com.peldeto.hairsalonstyles.controller.hair;

import com.blankj.utilcode.util.LogUtils;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.canvas.HairColorAsyn;

public class OperationContainerHair {
    public ContainerHair hairView = null;
    private int currentHairResId;
    private String currentHairPath;
    int average=0;

    public OperationContainerHair(ContainerHair hairView) {
        this.hairView = hairView;
    }

    public void initHair() {
        LogUtils.e("test_init",hairView.getWidth());
          // A zero width means the view is not laid out yet; nothing is loaded, and the caller has
          // to call initHair again later.
          if (hairView.getWidth() != 0) {
            if (currentHairResId != 0) {
                hairView.setmHair(BitmapUtils.bitmapByDrawableResId(currentHairResId));
            }
            // Applied after the drawable id, so a non-empty path replaces it.
            if (currentHairPath != null&&!"".equals(currentHairPath)) {
                hairView.setmHair(BitmapUtils.bitmapFilePath(currentHairPath));

            }
        }

    }


    public void updateHairColor(int color) {
        hairView.setmColor(color);
    }

    public void updateHairShaderColor(ColorBean colorBean) {
         // The view's hair average is read now, when the task is created.
         HairColorAsyn hairColorAsyn=new HairColorAsyn(colorBean.getShaderPosition(), hairView.getmHairAverage(),colorBean.getShaderColors(),hairView);
        LogUtils.e("test_hairresid",currentHairResId,currentHairPath);
          // The two conditions exclude each other, so hairColorAsyn is executed at most once. With
          // a zero id and an empty or null path, nothing runs.
          if (  currentHairResId != 0 && (currentHairPath == null || "".equals(currentHairPath))) {
                hairColorAsyn.execute(BitmapUtils.bitmapByDrawableResId(currentHairResId));

            }
          if (currentHairPath != null && !"".equals(currentHairPath)) {
                hairColorAsyn.execute(BitmapUtils.bitmapFilePath(currentHairPath));
            }
    }

    public void setCurrentHairPath(int drawable, String string) {
        currentHairPath = string;
        currentHairResId = drawable;
    }
}
