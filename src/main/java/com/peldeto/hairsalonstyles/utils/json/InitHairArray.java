/*
 * Builds hairstyle lists from drawables packaged in the app instead of from JSON. The arrays are
 * read by index: entry i of woman_bigs, woman_smalls and woman_gclass describes one style, and the
 * man arrays work the same way. getList turns these entries into HairStyleBean objects marked free
 * (pay "0") and local (res true). The static initHair overloads choose arrays by sex code ("1"
 * woman, "0" man) and fall back to the woman category "1" list. initHairCategoryIcn maps a
 * category code to its icon through the category arrays. Each static call creates a new
 * InitHairArray, so every array is built again on each call.
 */
package com.peldeto.hairsalonstyles.utils.json;

import android.text.TextUtils;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.json.JsonBean.HairStyleBean;
import com.peldeto.hairsalonstyles.utils.other.Debug;

import java.util.ArrayList;
import java.util.List;

/**
 * 一些静态的发型数据初始化
 */
public class InitHairArray {
	public final String TAG=InitHairArray.class.getSimpleName();
//发型大小icon
	public final int[] woman_bigs={
							R.drawable.woman_f0,R.drawable.woman_f1,R.drawable.woman_f2,R.drawable.woman_f3,
							R.drawable.woman_f4,R.drawable.woman_f5,R.drawable.woman_f6,R.drawable.woman_f7,
							R.drawable.woman_f8,
							
							R.drawable.woman_cool0,R.drawable.woman_cool1,R.drawable.woman_cool2,R.drawable.woman_cool3,
							R.drawable.woman_cool4,R.drawable.woman_cool5,R.drawable.woman_cool6,
							
							R.drawable.woman_s0,R.drawable.woman_s1,R.drawable.woman_s2,R.drawable.woman_s3,
							R.drawable.woman_s4,R.drawable.woman_s5,R.drawable.woman_s6,
							
							R.drawable.woman_l0,R.drawable.woman_l1,R.drawable.woman_l2,R.drawable.woman_l3,
							R.drawable.woman_l4,R.drawable.woman_l5,R.drawable.woman_l6
									};
	public final int[] woman_smalls={
							R.drawable.woman_f_icn0,R.drawable.woman_f_icn1,R.drawable.woman_f_icn2,R.drawable.woman_f_icn3,
							R.drawable.woman_f_icn4,R.drawable.woman_f_icn5,R.drawable.woman_f_icn6,R.drawable.woman_f_icn7, 
							R.drawable.woman_f_icn8,
							
							R.drawable.woman_cool_icn0,R.drawable.woman_cool_icn1,R.drawable.woman_cool_icn2,R.drawable.woman_cool_icn3,
							R.drawable.woman_cool_icn4,R.drawable.woman_cool_icn5,R.drawable.woman_cool_icn6,
							
							R.drawable.woman_s_icn0,R.drawable.woman_s_icn1,R.drawable.woman_s_icn2,R.drawable.woman_s_icn3,
							R.drawable.woman_s_icn4,R.drawable.woman_s_icn5,R.drawable.woman_s_icn6,
							
							R.drawable.woman_l_icn0,R.drawable.woman_l_icn1,R.drawable.woman_l_icn2,R.drawable.woman_l_icn3,
							R.drawable.woman_l_icn4,R.drawable.woman_l_icn5,R.drawable.woman_l_icn6
									};
	/**
	 * Category code for each woman style, by index; the trailing 9 marks the end of the first run.
	 */
	public final String[] woman_gclass={
						"1","1","1","1",
						"1","1","1","1",
						"1",//9
						
						"2","2","2","2",
						"2","2","2",
						
						"3","3","3","3",
						"3","3","3",
						
						"4","4","4","4",
						"4","4","4",
									};
	/**
	 * Men's large images: 18 entries in runs of 5, 5, 4 and 4. The cool run uses images 0 to 3 and
	 * then 5.
	 */
	public final int[] man_bigs={
							R.drawable.man_f0,R.drawable.man_f1,R.drawable.man_f2,R.drawable.man_f3,
							R.drawable.man_f4,
							
							R.drawable.man_cool0,R.drawable.man_cool1,R.drawable.man_cool2,R.drawable.man_cool3,
							R.drawable.man_cool5,
							
							R.drawable.man_s0,R.drawable.man_s1,R.drawable.man_s2,R.drawable.man_s3,
							
							R.drawable.man_l0,R.drawable.man_l1,R.drawable.man_l2,R.drawable.man_l3
									};
	public final int[] man_smalls={
							R.drawable.man_f_icn0,R.drawable.man_f_icn1,R.drawable.man_f_icn2,R.drawable.man_f_icn3, 
							R.drawable.man_f_icn4,
					
							R.drawable.man_cool_icn0,R.drawable.man_cool_icn1,R.drawable.man_cool_icn2,R.drawable.man_cool_icn3,
							R.drawable.man_cool_icn5,
							
							R.drawable.man_s_icn0,R.drawable.man_s_icn1,R.drawable.man_s_icn2,R.drawable.man_s_icn3,
							
							R.drawable.man_l_icn0,R.drawable.man_l_icn1,R.drawable.man_l_icn2,R.drawable.man_l_icn3
									};
	/**
	 * The trailing numbers are running totals (5, 10, 14, 18) and match the lengths of man_bigs
	 * and man_smalls.
	 */
	public final String[] man_gclass={
						"1","1","1","1",
						"1",//5
						
						"2","2","2",
						"2","2",//10
						
						"3","3","3",
						"3",//14
						
						"4","4","4",
						"4",//18
									};
	
	//收缩分类列表的icn
	public final int[] woman_hair_category={
								R.drawable.style_icn4,R.drawable.style_icn0,R.drawable.style_icn10,R.drawable.style_icn12,
								R.drawable.style_icn1,R.drawable.style_icn2,R.drawable.style_icn3,R.drawable.style_icn20
																								  };
	public final int[] man_hair_category={
								R.drawable.style_icn9,R.drawable.style_icn5,R.drawable.style_icn11,R.drawable.style_icn13,
								R.drawable.style_icn6,R.drawable.style_icn7,R.drawable.style_icn8, R.drawable.style_icn21
																											};
	/**
	 * Category codes "1" to "8"; index i here selects entry i of woman_hair_category or
	 * man_hair_category.
	 */
	public final String[] hair_category={"1","2","3","4","5","6","7","8"};
	
	/**
	 * 初始化发型
	 * @param sex 性别
	 * @param gclass 分类
	 * @return
	 */
	public static List<HairStyleBean> initHair(String sex,String gclass){
		InitHairArray initHairArray=new InitHairArray();
		Debug.debug(initHairArray.TAG, "sex:"+sex);
		try {
			// A sex other than "1" or "0" skips both branches and gets the fallback list below.
			if ("1".equals(sex)) {
				return initHairArray.getList(initHairArray.woman_gclass, initHairArray.woman_bigs, initHairArray.woman_smalls, gclass, sex);
			}else if ("0".equals(sex)) {
				// For example, gclass "2" keeps man indices 5 to 9, giving five beans for
				// man_cool0 to man_cool3 and man_cool5.
				return initHairArray.getList(initHairArray.man_gclass, initHairArray.man_bigs, initHairArray.man_smalls, gclass, sex);
			}
		} catch (Exception e) {
			Debug.debug(initHairArray.TAG, "性别只能为0,1 gclass只能为 1,2,3,4,5,6,7,8 ");
			e.printStackTrace();
		}
		//防止发生错误,返回正常值
		return initHairArray.getList(initHairArray.woman_gclass, initHairArray.woman_bigs, initHairArray.woman_smalls, "1", "1");
	}
	/**
	 * 初始化发型
	 * @param sex 性别
	 * @return
	 */
	public static List<HairStyleBean> initHair(String sex){
		// Unlike the two-argument overload, a valid sex returns every style of that sex. The
		// fallback is still only the woman category "1" list built by the five-argument getList.
		InitHairArray initHairArray=new InitHairArray();
		Debug.debug(initHairArray.TAG, "sex:"+sex);
		try {
			if ("1".equals(sex)) {
				return initHairArray.getList(initHairArray.woman_gclass, initHairArray.woman_bigs, initHairArray.woman_smalls, sex);
			}else if ("0".equals(sex)) {
				return initHairArray.getList(initHairArray.man_gclass, initHairArray.man_bigs, initHairArray.man_smalls, sex);
			}
		} catch (Exception e) {
			Debug.debug(initHairArray.TAG, "性别只能为0,1 gclass只能为 1,2,3,4,5,6,7,8 ");
			e.printStackTrace();
		}
		//防止发生错误,返回正常值
		return initHairArray.getList(initHairArray.woman_gclass, initHairArray.woman_bigs, initHairArray.woman_smalls, "1", "1");
	}
	//封装成bean对象
	public List<HairStyleBean> getList(String[] gclass,int[] bigs,int[] smalls,String sex){
		// The loop length comes from gclass, so bigs and smalls must be at least as long. Drawable
		// ids are stored as decimal strings in small and big, and the category code goes into
		// nameclass.
		List<HairStyleBean> list= new ArrayList<HairStyleBean>();
		for (int i = 0; i < gclass.length; i++) {
			HairStyleBean bean=new HairStyleBean();
			bean.setSmall(smalls[i]+"");
			bean.setBig(bigs[i]+"");
			bean.setNameclass(gclass[i]);
			bean.setStyle(sex);
			bean.setPay("0");
			bean.setRes(true);
			list.add(bean);
		}
		return list;
	}
	//封装成bean对象
	public List<HairStyleBean> getList(String[] gclass,int[] bigs,int[] smalls,String gclassmz,String sex){
		// Keeps only entries whose code equals gclassmz, and writes the code to gclass rather than
		// nameclass as the four-argument overload does.
		List<HairStyleBean> list= new ArrayList<HairStyleBean>();
		for (int i = 0; i < gclass.length; i++) {
			if (TextUtils.equals(gclassmz, gclass[i])) {
				HairStyleBean bean=new HairStyleBean();
				bean.setSmall(smalls[i]+"");
				bean.setBig(bigs[i]+"");
				bean.setGclass(gclass[i]);
				bean.setStyle(sex);
				bean.setPay("0");
				bean.setRes(true);
				list.add(bean);
			}
		}
		return list;
	}
	/**
	 * 
	 * @param dest 数组
	 * @param s 索引
	 * @param gclass 分类
	 * @return
	 */
	public int getHairCategoryIcn(int[] dest,String[] s,String gclass){
		// Walks the length of dest while indexing s, so s must be at least as long as dest. An
		// unknown code gives dest[0], and a null gclass throws NullPointerException from equals.
		// For example, gclass "3" gives index 2: style_icn10 for women and style_icn11 for men.
		for (int i = 0; i < dest.length; i++) {
			if (gclass.equals(s[i])) {
				return dest[i];
			}
		}
		//防止发生错误
		return dest[0];
	}
	/**
	 * 根据性别和分类获取分类icn
	 * @param sex
	 * @param gclass
	 * @return
	 */
	public static int initHairCategoryIcn(String sex,String gclass){
		InitHairArray initHairArray=new InitHairArray();
		// A sex other than "1" or "0" uses the woman icons.
		if ("1".equals(sex)) {
			return initHairArray.getHairCategoryIcn(initHairArray.woman_hair_category, initHairArray.hair_category, gclass);
		}else if ("0".equals(sex)) {
			return initHairArray.getHairCategoryIcn(initHairArray.man_hair_category, initHairArray.hair_category, gclass);
		}else {
			//防止发生错误
			return initHairArray.getHairCategoryIcn(initHairArray.woman_hair_category, initHairArray.hair_category, gclass);
		}
	}
	
	
}
