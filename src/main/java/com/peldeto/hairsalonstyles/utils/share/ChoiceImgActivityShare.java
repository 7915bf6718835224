/*
 * Stores one chosen image path under the key "path" in its own private preferences file and reads
 * it back. When nothing has been saved, the read falls back to LastPhoto's last photo path.
 */
package com.peldeto.hairsalonstyles.utils.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @描述 选择所有图片的Activity的共享数据
 */
public class ChoiceImgActivityShare {

    /**
     * 设置选中的图片路径
     */
    public void setPathShare(Context context, String imgPath) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("biggerlens_chocieimgshre", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("path", imgPath);
        edit.commit();
    }

    /**
     * 返回选中的图片路径
     */
    public String getPathShare(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("biggerlens_chocieimgshre", Context.MODE_PRIVATE);

        // The fallback path is computed on every call, even when a path is stored, because it is
        // evaluated before getString runs.
        return sharedPreferences.getString("path", LastPhoto.getLastPhotoPath(context));
    }
}
