/*
 * Holds the cosmetic (magic eye) catalogue as a shared CosmeticJsonBean and lists its entries by
 * style. The constructor prefers the downloaded file and otherwise reads the bundled json/7.json,
 * and newInstance lazily creates one shared instance. getMagicBean hands out the cached beans
 * themselves after rewriting their fields, so those edits persist for every later caller.
 */
package com.peldeto.hairsalonstyles.utils.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldeto.hairsalonstyles.bean.face.CosmeticJsonBean;
import com.peldeto.hairsalonstyles.bean.face.CosmeticJsonBean.MagicEyeBean;
import com.peldeto.hairsalonstyles.utils.constants.FileConstants;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MagicEyeJsonUtils {
	private static MagicEyeJsonUtils jsonUtils;
	private Gson gson;
	private CosmeticJsonBean cosmeticJsonBean;

	public MagicEyeJsonUtils() {
		try {
			gson = new Gson();
			File lockJsonFile = new File(
					FileConstants.LOCAL_COSMETIC_JSON_NAME);
			// Unlike HairJsonUtils, a local file that parses to null does not fall back to the
			// asset; it goes straight to an empty bean.
			if (lockJsonFile.exists()) {
				String data = FileUtils
						.readJson(FileConstants.LOCAL_COSMETIC_JSON_NAME);
				cosmeticJsonBean = gson.fromJson(data, CosmeticJsonBean.class);
			} else {
				String data = FileUtils.getAssestJsonString("json/7.json");
				cosmeticJsonBean = gson.fromJson(data, CosmeticJsonBean.class);
			}
			if (cosmeticJsonBean == null) {
				cosmeticJsonBean = new CosmeticJsonBean();
			}
		} catch (JsonSyntaxException e) {
			// A malformed local file is replaced by the asset parse, which has no empty-bean
			// fallback.
			String data = FileUtils.getAssestJsonString("json/7.json");
			cosmeticJsonBean = gson.fromJson(data, CosmeticJsonBean.class);
			e.printStackTrace();
		}
	}

	public static MagicEyeJsonUtils newInstance() {
		if (jsonUtils == null) {
			jsonUtils = new MagicEyeJsonUtils();
		}
		return jsonUtils;
	}

	public String getMagicEyeRootUrl() {
		return cosmeticJsonBean.getRooturl();
	}
	
	public String getMagicSubRootUrl() {
		// getSubscribeDic() must be non-null in the loaded catalogue, or this call throws.
		return cosmeticJsonBean.getSubscribeDic().getRooturl();
	}
	
	

	/**
	 * 根据style组装MagicEyeBean列表
	 * @param style
	 * @return
	 */
	public List<MagicEyeBean> getMagicBean(String style) {
		List<MagicEyeBean> list = new ArrayList<MagicEyeBean>();
		for (MagicEyeBean magicBean : cosmeticJsonBean.getMagicEye()) {
			if (TextUtils.equals(style,magicBean.getStyle())) {
				magicBean.setRes(false);// 均不是本地
				// split takes a regular expression, so the dot matches any character. For example,
				// "eye_1.png" becomes "eye_1", and a name already stripped on an earlier call
				// stays unchanged.
				magicBean.setSmall(magicBean.getSmall().split(".png")[0]);// 不含路径的名称
				list.add(magicBean);
			}
		}
		return list;
	}

	/**
	 * Source-only codes for the style field: "1" for common and "0" for anime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ActionStyle {
		String Common = "1";// 常用
		String Anime = "0";// 卡通
	}

}
