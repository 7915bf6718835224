/*
 * Holds the ornament catalogue as a shared OrnamentJsonBean. It loads from the downloaded file
 * when that exists, otherwise from the bundled json/8.json, and uses an empty bean if parsing
 * yields null. newInstance lazily creates the one shared instance, and getOrnamentList returns
 * every ornament after rewriting its fields.
 */
package com.peldeto.hairsalonstyles.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldeto.hairsalonstyles.bean.json.OrnamentJsonBean;
import com.peldeto.hairsalonstyles.bean.json.OrnamentJsonBean.OrnamentsBean;
import com.peldeto.hairsalonstyles.utils.constants.FileConstants;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrnamentJsonUtils {
	private static OrnamentJsonUtils jsonUtils;
	private Gson gson;
	private OrnamentJsonBean ornamentJsonBean;

	public OrnamentJsonUtils() {
		try {
			gson = new Gson();
			File lockJsonFile = new File(
					FileConstants.LOCAL_ORNAMENTS_JSON_NAME);
			if (lockJsonFile.exists()) {
				String data = FileUtils
						.readJson(FileConstants.LOCAL_ORNAMENTS_JSON_NAME);
				ornamentJsonBean = gson.fromJson(data, OrnamentJsonBean.class);
			} else {
				String data = FileUtils.getAssestJsonString("json/8.json");
				ornamentJsonBean = gson.fromJson(data, OrnamentJsonBean.class);
			}
			if (ornamentJsonBean == null) {
				ornamentJsonBean = new OrnamentJsonBean();
			}
		} catch (JsonSyntaxException e) {
			// A malformed local file is replaced by the asset parse, which has no empty-bean
			// fallback.
			String data = FileUtils.getAssestJsonString("json/8.json");
			ornamentJsonBean = gson.fromJson(data, OrnamentJsonBean.class);
			e.printStackTrace();
		}
	}

	public static OrnamentJsonUtils newInstance() {
		if (jsonUtils == null) {
			jsonUtils = new OrnamentJsonUtils();
		}
		return jsonUtils;
	}

	public String getRootUrl() {
		return ornamentJsonBean.getRooturl();
	}

	public List<OrnamentsBean> getOrnamentList() {
		List<OrnamentsBean> list = new ArrayList<OrnamentsBean>();
		for (OrnamentsBean bean : ornamentJsonBean.getOrnaments()) {
			// These are the cached beans, so marking them non-local and stripping the name changes
			// them for all later callers too. The regex split turns "ring.png" into "ring" and
			// leaves an already stripped name as it is.
			bean.setRes(false);// 均不是本地
			bean.setSmall(bean.getSmall().split(".png")[0]);// 不含路径的名称
			list.add(bean);
		}
		return list;
	}
}
