/*
 * Builds the default hair-color palette from the bundled asset json/hair_color.json.
 * getDefalutColorList parses the asset, turns each R/G/B triple of pure colors into one packed
 * color through getColor, and mixes those colors with the gradient (shade) entries into one
 * ColorBean list. Nothing is cached, so every call to getColor or getDefalutColorList reads and
 * parses the asset again.
 */
package com.peldeto.hairsalonstyles.utils.json;

import android.content.Context;
import android.graphics.Color;

import com.google.gson.Gson;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.bean.json.HairDefalutColorBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class HairDefalutColorJsonUtils {
	public List<HairDefalutColorBean> colorBeanList;
	
	public List<ColorBean> getDefalutColorList() {
		List<ColorBean> list = new ArrayList<ColorBean>();
		HairDefalutColorBean bean = getDefalutColorBeanList();//获取json中的bean类;
		// Pure colors are stored one channel per entry, so three entries make one color; for
		// example, 12 entries give 4 colors with ids 1 to 4.
		int size = (bean.getColors().size()) / 3;
		int[] colors = new int[size];
		for (int i = 0; i < (bean.getColors().size()) / 3; i++) {
			// Ids start at 1 while the array starts at 0, hence i + 1; a channel that cannot be
			// found comes back as 0.
			colors[i] = Color.rgb(getColor(i + 1, "R"), getColor(i + 1, "G"),
					getColor(i + 1, "B"));
		}
		for (HairDefalutColorBean.ShadeColor shadeColor : bean.getShadeColors()) {
			list.add(new ColorBean("", String.valueOf(shadeColor.getColorStar()), 
					String.valueOf(shadeColor.getColorEnd()), shadeColor.getShaderPosition(), true));
			// The solid colors go in right after the first shade entry, so the list reads: first
			// gradient, all solid colors, then the remaining gradients. With no shade entries the
			// returned list is empty.
			if (list.size() == 1) {
				for (int j = 0; j < colors.length; j++) {
					list.add(new ColorBean(String.valueOf(colors[j]), "", "", 0, false));
				}
			}
		}
		return list;
	}

	
	/**
	 * Linear search for the entry whose id and channel name both match; returns 0 when none does.
	 */
	public int getColor(int rowNumber, String colorName){
		HairDefalutColorBean bean = getDefalutColorBeanList();
		for (int i = 0; i < bean.getColors().size(); i++) {
			HairDefalutColorBean.PureColor pureColor = bean.getColors().get(i);
			if (pureColor.getId()==rowNumber&&pureColor.getName().equals(colorName)) {
				return pureColor.getColor();
			}
		}
		return 0;
	}
	
	
	
	public HairDefalutColorBean getDefalutColorBeanList(){
		Context context = InitApp.getContext();
		StringBuffer sb = new StringBuffer();
		try {
			InputStream is = context.getAssets().open("json/hair_color.json");
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");
			BufferedReader br = new BufferedReader(isr);
			String mimeTypeLine = null;
			// Lines are joined again with "\n". On an I/O error the buffer keeps whatever was read
			// before the failure, and that text is still parsed by Gson.
			while ((mimeTypeLine = br.readLine()) != null) {
				sb.append(mimeTypeLine + "\n");
			}
			br.close();
			isr.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Gson gson = new Gson();
		HairDefalutColorBean bean = gson.fromJson(sb.toString(), HairDefalutColorBean.class);
		return bean;
	}
}
