/*
 * App-wide values: store and sharing identifiers, reference sizes for placing a hairstyle, request
 * codes, point rewards, and string codes for feedback, designs, materials and collections. Most
 * fields are compile-time constants, so other classes compile their values in directly.
 * DIR_DISK_CACHE and the IS_ flags are plain static fields whose values can change at runtime.
 */
package com.peldeto.hairsalonstyles.utils.constants;

public class Constants {

    public static final String YYB_URI = "http://www.app-link.example/app?name=hairstylesalon";

    public static final String QQ_APPID = "YOUR_QQ_APPID";
    public static final String WX_APPID = "YOUR_WX_APPID";

    public static final int SAVE_NUM = 5;//分享图片保存数


    /*basic*/
    public static String DIR_DISK_CACHE = "cache";
    /**
     * 100 * 1024 evaluates to 102400.
     */
    public static final int FILTER_FILE_SIZE = 100 * 1024;
    public static final String ICON_URI = "https://pp.myapp.com/ma_icon/0/icon_52747524_1555827985/96";

    public static final String NAME = "HairStyleSalon";

    public static final String KEY_CODE = "hair_style_salon";
    public static final String KEY_HAIR_STYLE_SALON_HAIRS = "hair_style_salon_hairs";
    public static final String KEY_HAIR_STYLE_SALON_EYES = "hair_style_salon_eyes";
    public static final String KEY_HAIR_STYLE_SALON_ORNAMENTS = "hair_style_salon_ornaments";

    /*COMMON*/
    public static final float FINAL_HAIR_WIDTH = 600;
    public static final float FINAL_HAIR_HEIGHT = 800;
    public static final float FINAL_EYE_DISTANCE = 90;//两眼距离
    public static final float FINAL_HAIR_CENTER_X = 300;
    public static final float FINAL_HAIR_CENTER_Y = 295;

    /*SPECIAL*/
    public static final String OPPO = "oppo";
    public static final String VIVO = "vivo";
    public static final String HUAWEI = "huawei";


    /*PHONE TABLET*/
    public static final float SAVE_TABLET_SCREEN_SIZE = 6.0f;


    /*设置请求码*/
    public static final int UPLOAD_DESIGN_IMG = 1;
    public static final int UPLOAD_HEAD_IMG = 2;

    //分享设计送积分
    public static final int SHARE_DESIGN_POINTS = 20;
    public static final int ADD_COMMENT_POINTS = 2;
    public static final int SIGN_IN_POINTS = 5;


    public static final String GOOGLE = "google";

    /*ACTIVITY*/
    public static final String COMMON_LOTTERY_TAG = "lottery";
    public static final String COMMON_POINT_TAG = "points";


    /*feedback*/
    public static final String FEEDBACK_TAG_MORE_HAIRSTYLE = "More HairStyle";
    public static final String FEEDBACK_TAG_FEEDBACK = "FeedBack";

    /**
     * Feedback types are strings, so they are compared as text, not as numbers.
     */
    public static final String FEEDBACK_TYPE_1 = "1";
    public static final String FEEDBACK_TYPE_2 = "2";
    public static final String FEEDBACK_TYPE_3 = "3";

    public static final String FEEDBACK_CONTENT_TYPE_0 = "FeedBack";
    public static final String FEEDBACK_CONTENT_TYPE_1 = "Request";


    /*designType*/
    public static final String DESIGN_PUBLIC = "1";//公开
    public static final String DESIGN_PRIVATE = "0";
    public static final String DESIGN_PURCHASED = "1";
    public static final String DESIGN_UN_PURCHASED = "0";

    /*material*/
    public static final String MATERIAL_CAN_BUY = "1";
    public static final String MATERIAL_NOT_CAN_BUY = "0";

    /*order status*/
    public static final int ORDER_STATUS_2 = 2;
    public static final int ORDER_STATUS_3 = 3;
    public static final int ORDER_STATUS_4 = 4;
    public static final int ORDER_STATUS_5 = 5;
    public static final int ORDER_STATUS_6 = 6;



    /*collection*/
    public static final String COLLECTION_TYPE_1 = "1";//设计
    public static final String COLLECTION_TYPE_2 = "2";//商店
    public static final String COLLECTION_TYPE_3 = "3";//素材

    public static final int BACKGROUND_STYLE_STATIC = 1;

    /*
     CHECKED
     */
    public static final int CHECK_SEL = 1;
    public static final int CHECK_UN_SEL = 0;


    public static final int MODE_SHIFTING_NO_TITLE = 3;


    /**
     * A static boolean starts false until some code sets it.
     */
    public static boolean IS_OPEN_PURCHASE;



    /**
     * These three unlock flags also start false.
     */
    public static boolean IS_UNLOCK_HAIR;
    public static boolean IS_UNLOCK_EYE;
    public static boolean IS_UNLOCK_ORNAMENT;


    public static final double EXCHANGE_RATE = 3.5;//RMB汇率

}
