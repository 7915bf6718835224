/*
 * File name suffixes and JSON file paths. The SUFFIX_ and ASSETS_ values are literals and so
 * compile-time constants. The LOCAL_ names prepend DirConstants.LOCAL_JSON_FILE_PATH, which is
 * computed at runtime. So reading a LOCAL_ field initializes this class and DirConstants, and with
 * it needs the application context.
 */
package com.peldeto.hairsalonstyles.utils.constants;

public class FileConstants {
    /**
     * Suffixes for a base file name; the three model suffixes end in .png, and all the others end
     * in .jpg.
     */
    public static final String SUFFIX_SAVE_HAIR = "_hair.jpg";
    public static final String SUFFIX_SAVE_MAGIC_EYE = "_eye.jpg";
    public static final String SUFFIX_SAVE_ORNAMENT = "_ornament.jpg";
    public static final String SUFFIX_SAVE_VOTE = "_vote.jpg";
    public static final String SUFFIX_SAVE_SWAP_FACE = "_swap_face.jpg";
    public static final String SUFFIX_SAVE_SWAP_HAIR = "_swap_hair.jpg";
    public static final String SUFFIX_SAVE_MAKEUPS = "_makeups.jpg";
    public static final String SUFFIX_SAVE_CUP = "_cup.jpg";
    public static final String SUFFIX_SAVE_PHONE = "_phone.jpg";
    public static final String SUFFIX_SAVE_T_SHIRT = "_t_shirt.jpg";
    public static final String SUFFIX_SAVE_POST = "_post.jpg";
    public static final String SUFFIX_SAVE_GOOD = "_good.jpg";
    public static final String SUFFIX_SAVE_PHONE_MODEL = "_phone_model.png";
    public static final String SUFFIX_SAVE_T_SHIRT_MODEL = "_t_shirt_model.png";
    public static final String SUFFIX_SAVE_CUP_MODEL = "_cup_model.png";


    public static final String SUFFIX_JPG = ".jpg";
    public static final String SUFFIX_PNG = ".png";


    //服务器json文件本地地址
    public static final String LOCAL_HAIR_JSON_NAME = DirConstants.LOCAL_JSON_FILE_PATH + "/6.json";
    public static final String LOCAL_ORNAMENTS_JSON_NAME = DirConstants.LOCAL_JSON_FILE_PATH + "/8.json";
    public static final String LOCAL_COSMETIC_JSON_NAME = DirConstants.LOCAL_JSON_FILE_PATH + "/7.json";
    public static final String LOCAL_DESIGN_TEMPLET_JSON_NAME = DirConstants.LOCAL_JSON_FILE_PATH + "/designTemplet.json";


    public static final String ASSETS_COSMETIC_JSON_NAME = "json/7.json";
    public static final String ASSETS_HAIR_JSON_NAME = "json/6.json";
    public static final String ASSETS_ORNAMENTS_JSON_NAME = "json/8.json";
    public static final String ASSETS_STAR_FACE_EYE_JSON_NAME = "json/StarFaceEye.json";

    public static final String ASSETS_COMMUNILTY_ACTIVITY_JSON_NAME = "json/activity.json";


    public static final String ASSETS_DESIGN_TEMPLET_JSON = "json/designTemplet.json";

    public static final String ASSETS_POINTS_CONFIG_JSON = "json/points_config.json";



    //热卖产品
    public static final String ASSETS_GOODS_GROUP_HOT_CH_JSON = "json/ch/GoodsGroupHots.json";
    public static final String ASSETS_GOODS_GROUP_HOT_EN_JSON = "json/en/GoodsGroupHots.json";

    //高质量产品
    public static final String ASSETS_GOODS_GROUP_QUALITY_CH_JSON = "json/ch/GoodsGroupQuality.json";
    public static final String ASSETS_GOODS_GROUP_QUALITY_EN_JSON = "json/en/GoodsGroupQuality.json";

    //商店
    public static final String ASSETS_GOODS_GROUP_SHOP_HOME = "json/ShopMainGoods.json";

}
