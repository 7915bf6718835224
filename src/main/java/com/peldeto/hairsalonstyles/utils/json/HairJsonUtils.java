/*
 * Holds the hairstyle catalogue as one process-wide JsonBean and answers queries over it. The
 * constructor loads the downloaded catalogue file if it exists, falls back to the bundled
 * json/6.json, and then to an empty JsonBean. newInstance hands out a lazily created shared
 * instance, and recycle drops it so the next newInstance reloads from storage. Each query method
 * scans getHairStyle() in order and filters by sex (style), category (nameclass), pay flag or
 * image URL. getRadomHairByToDay also keeps the daily free pick stable through PrefHelper.
 */
package com.peldeto.hairsalonstyles.utils.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.bean.json.JsonBean.HairStyleBean;
import com.peldeto.hairsalonstyles.utils.constants.FileConstants;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HairJsonUtils {
	private static final String TAG = HairJsonUtils.class.getSimpleName();
	
	private static HairJsonUtils jsonUtils;
	private Gson gson;
	private JsonBean hairBean;//发型对象
	private PrefHelper prefHelper;

	public HairJsonUtils() {
		try {
			prefHelper = new PrefHelper();
			gson = new Gson();
			File lockJsonFile = new File(FileConstants.LOCAL_HAIR_JSON_NAME);
			if (lockJsonFile.exists()) {
				String data = FileUtils.readJson(FileConstants.LOCAL_HAIR_JSON_NAME);
				hairBean = gson.fromJson(data, JsonBean.class);
			}
			// Reached when there is no local file or when its content parsed to null.
			if (hairBean == null){
				String data = FileUtils.getAssestJsonString("json/6.json");
				hairBean = gson.fromJson(data, JsonBean.class);
			}
			if (hairBean == null) {
				hairBean = new JsonBean();
			}
		} catch (JsonSyntaxException e) {
			String data = FileUtils.getAssestJsonString("json/6.json");
			hairBean = gson.fromJson(data, JsonBean.class);
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates the instance on first use; every caller then shares the same catalogue until recycle
	 * is called.
	 */
	public static HairJsonUtils newInstance() {
		if (jsonUtils == null) {
			jsonUtils = new HairJsonUtils();
		}
		return jsonUtils;
	}
	
	public void recycle(){
		// Only clears the static reference; instances already held by callers keep their loaded
		// catalogue.
		jsonUtils =null;
	}

	public JsonBean getHairBean() {
		return hairBean;
	}

	public void setHairBean(JsonBean hairBean) {
		this.hairBean = hairBean;
	}
	
	/**
	 * 返回发型根地址域名
	 * 1.case 中文版的，返回 rooturlCH;
	 * 2.default 英文版本，rooturlEN;
	 * @return
	 */
	public String getRootUrl(){
		if (InitApp.isShowChinese()) {
			return hairBean.getRooturlCH();
		}else {
			return hairBean.getRooturlEN();
		}
	}
	
	/**
	 * 根据性别获取发型列表
	 * @param sex
	 * @return
	 */
	public List<HairStyleBean> getTempletListBySex(String sex){
		List<HairStyleBean> hairBeans = new ArrayList<HairStyleBean>();
		// TextUtils.equals treats two nulls as equal, so a null sex matches styles with no style
		// value. Styles with a null mUrl are left out.
		for (HairStyleBean hairStyleBean : hairBean.getHairStyle()) {
			if (TextUtils.equals(hairStyleBean.getStyle(), sex)) {
				if (hairStyleBean.getMUrl()!=null) {
					hairBeans.add(hairStyleBean);
				}
			}
		}
		return hairBeans;
	}
	
	
	public HairStyleBean getHairBanByBig(String big){
		// Returns the first style whose big matches, or null when none does.
		List<HairStyleBean> hairBeans = hairBean.getHairStyle();
		for (HairStyleBean hairStyleBean : hairBeans) {
			if (TextUtils.equals(hairStyleBean.getBig(), big)) {
				return hairStyleBean;
			}
		}
		return null;
	}
	
	/**
	 * 根据分类获取发型列表;
	 * @param gclass
	 * @return
	 */
	public List<HairStyleBean> getTempletListByNameClass(String gclass){
		List<HairStyleBean> hairBeans = new ArrayList<HairStyleBean>();
		for (HairStyleBean hairStyleBean : hairBean.getHairStyle()) {
			if (TextUtils.equals(hairStyleBean.getNameclass(), gclass)) {
				if (hairStyleBean.getMUrl()!=null) {
					hairBeans.add(hairStyleBean);
				}
			}
		}
		return hairBeans;
	}
	
	
	/**
	 * 获取所有发型列表
	 * @return
	 */
	public List<HairStyleBean> getAllTempletList(){
		List<HairStyleBean> hairBeans = new ArrayList<HairStyleBean>();
		// The Templet methods skip beans with a null mUrl, unlike getSexHairStyle and
		// getHairStyleBySex below, which keep them.
		for (HairStyleBean hairStyleBean : hairBean.getHairStyle()) {
			if (hairStyleBean.getMUrl()!=null) {
				hairBeans.add(hairStyleBean);
			}
		}
		return hairBeans;
	}
	
	
	/**
	 * 获取当天随机免费发型
	 * @param sex
	 * @return
	 */
	public HairStyleBean getRadomHairByToDay(String sex){
		List<HairStyleBean> hairBeans = getTempletListBySex(sex);
		Random rand = new Random();//生成随机数
		// nextInt needs a positive bound, so an empty list for this sex throws
		// IllegalArgumentException.
		int index = rand.nextInt(hairBeans.size());//生成范围内的随机数
		// When isYesterday reports true, a fresh random pick is saved for this sex and returned by
		// the final return.
		if (prefHelper.isYesterday()) {
			prefHelper.setTodayFree(sex,hairBeans.get(index).getMUrl());//记录URL
		}else {
			HairStyleBean bean = hairBeans.get(index);
			// Otherwise the saved URL wins. If none is saved, the random pick is saved and
			// returned. If one is saved but no style in the list has it, the random pick is
			// returned without being saved.
			String mUrl = prefHelper.getLastFreeUriName(sex);//获取之前的数据
			if (mUrl==null) {//如果为null,直接记录URL并返回今天的择优选择;
				prefHelper.setTodayFree(sex,hairBeans.get(index).getMUrl());//记录URL
				bean = hairBeans.get(index);
			}else {
				for (HairStyleBean hairStyleBean : hairBeans) {
					if (TextUtils.equals(hairStyleBean.getMUrl(), mUrl)) {
						bean = hairStyleBean;//优先选择之前的URL
						break;
					}
				}
			}
			return bean;
		}
		return hairBeans.get(index);
	}
	
	
	/**
	 * 获取最新发型3个
	 * @param sex
	 * @return
	 */
	public List<HairStyleBean> getNewModelHair(String sex){
		List<HairStyleBean> hairBeans = getTempletListBySex(sex);
		List<HairStyleBean> lastThreeBeans = new ArrayList<HairStyleBean>();
		if (hairBeans.size()>=3) {
			// Walks backwards from the end, so the last catalogue entry comes first; for example,
			// 5 styles give indices 4, 3 and 2.
			for (int i = hairBeans.size()-1; i >= (hairBeans.size()-3); i--) {
				lastThreeBeans.add(hairBeans.get(i));
			}
			return lastThreeBeans;
		}
		// Fewer than three styles yields null rather than a shorter list.
		return null;
	}
	
	/**
	 * 获取bean在list中的position
	 * 
	 * @param bean
	 * @return
	 */
	public int getHairPositionByBean(HairStyleBean bean) {
		// The position is counted in the free-first list and matched by big. The result is 0 both
		// for the first item and when nothing matches.
		List<HairStyleBean> list = getSexNameClassHairStyle(bean.getStyle(), bean.getNameclass());
		for (int i = 0; i < list.size(); i++) {
			if (TextUtils.equals(bean.getBig(), list.get(i).getBig())) {
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * 获取指定性别、指定分类及指定pay的发型List
	 * @param sex
	 * @param nameClass
	 * @param pay	0为免费，1为收费
	 * @return
	 */
	public List<HairStyleBean> getSexNameClassPayHairStyle(String sex, String nameClass,String pay) {
		List<HairStyleBean> list = new ArrayList<HairStyleBean>();
		for (HairStyleBean bean : getHairBean().getHairStyle()) {
			// Matches all three fields exactly, and beans with a null mUrl are kept.
			if (TextUtils.equals(bean.getStyle(), sex)&&TextUtils.equals(bean.getNameclass(), nameClass)&&TextUtils.equals(bean.getPay(), pay)) {
				list.add(bean);
			}
		}
		return list;
	}
	
	
	/**
	 * 获取指定性别，指定分类发型
	 * 并且免费的在前，收费的在后
	 * @param sex
	 * @param nameClass
	 * @return
	 */
	public List<HairStyleBean> getSexNameClassHairStyle(String sex, String nameClass) {
	    List<HairStyleBean> list = new ArrayList<HairStyleBean>();
		for (HairStyleBean bean : getHairBean().getHairStyle()) {
			// Two passes keep catalogue order inside each group; beans whose pay is neither "0"
			// nor "1" are left out.
			if (TextUtils.equals(bean.getStyle(), sex)&&TextUtils.equals(bean.getNameclass(), nameClass)&&TextUtils.equals(bean.getPay(), "0")) {//免费的放在前面;
				list.add(bean);
			}
		}
		for (HairStyleBean bean : getHairBean().getHairStyle()) {
			if (TextUtils.equals(bean.getStyle(), sex)&&TextUtils.equals(bean.getNameclass(), nameClass)&&TextUtils.equals(bean.getPay(), "1")) {
				list.add(bean);
			}
		}
		return list;
	}

	/**
	 * 根据性别获取 此性别的所有免费发型
	 * 
	 * @param sex
	 * @return
	 */
	public List<HairStyleBean> getSexHairStyle(String sex) {
		List<HairStyleBean> list = new ArrayList<HairStyleBean>();
		for (HairStyleBean bean : getHairBean().getHairStyle()) {
			if (TextUtils.equals(bean.getStyle(), sex)&&TextUtils.equals(bean.getPay(), "0")) {
				list.add(bean);
			}
		}
		return list;
	}

	/**
	 * 根据选中的性别，找到该性别下的所有免费收费发型;
	 * 
	 * @param sex
	 * @return
	 */
	public List<HairStyleBean> getHairStyleBySex(String sex) {
		List<HairStyleBean> list = new ArrayList<HairStyleBean>();
		for (HairStyleBean bean : getHairBean().getHairStyle()) {
			if (TextUtils.equals(bean.getStyle(), sex)) {
				list.add(bean);
			}
		}
		return list;
	}

	/**
	 * Source-only constants for the style field: "1" for woman and "0" for man, the same codes
	 * InitHairArray tests.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Sex {
		String WOMAN = "1";// 女
		String MAN = "0";// 男
	}

}
