/*
 * Keeps the chosen hairstyle image path under "path" in a preferences file separate from the other
 * share classes. On read, it falls back to LastPhoto's last photo path.
 */
package com.peldeto.hairsalonstyles.utils.share;

import android.content.Context;
import android.content.SharedPreferences;

public class HairShare {

	/**
	 * 设置头发选中的图片路径
	 */
	public void setFragHairShare(Context context, String imgPath) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("biggerlens_frarhairstyleshare", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString("path", imgPath);
		// commit writes synchronously on the calling thread, so a read made right after this
		// returns sees the new path.
		edit.commit();
	}

	/**
	 * 返回头发选中的图片路径
	 */
	public String getFragHairShare(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("biggerlens_frarhairstyleshare", Context.MODE_PRIVATE);
		return sharedPreferences.getString("path", LastPhoto.getLastPhotoPath(context));
	}
}
