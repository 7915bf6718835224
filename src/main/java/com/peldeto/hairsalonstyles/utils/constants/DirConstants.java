/*
 * Absolute paths of the app's cache subfolders, each built by appending a fixed name to APP_DIR.
 * Dot-prefixed names follow the usual convention for hidden folders, while the other names hold
 * images saved for sharing. These fields only build strings and create no folders. FileConstants
 * builds its local JSON file paths on LOCAL_JSON_FILE_PATH.
 */
package com.peldeto.hairsalonstyles.utils.constants;

import com.peldeto.hairsalonstyles.InitApp;

public class DirConstants {
    /**
     * Resolved once when the class loads, so InitApp's context must exist first. If
     * getExternalCacheDir returns null, the internal cache dir is used.
     */
    public static final String APP_DIR = (InitApp.getContext().getExternalCacheDir() != null
            ? InitApp.getContext().getExternalCacheDir() : InitApp.getContext().getCacheDir()).getAbsolutePath();

    /**
     * Every path here depends on APP_DIR, so reading any of them first runs the APP_DIR
     * initializer and its context lookup.
     */
    public static final String SAVE_IMG_CACHE = APP_DIR + "/.cache";
    public static final String SAVE_HAIR_SMALL_PATH = APP_DIR + "/.small";
    public static final String SAVE_HAIR_BIG_PATH = APP_DIR + "/.big";
    public static final String SAVE_MAGIC_EYE_PATH = APP_DIR + "/.magiceye";
    public static final String SAVE_ORNAMENT_PATH = APP_DIR + "/.ornament";
    public static final String SAVE_USER_HEAD = APP_DIR + "/.head";

    public static final String TEMPORARY_SAVE_DESIGN_BIG = APP_DIR + "/.design_big";
    public static final String TEMPORARY_SAVE_DESIGN_SMALL = APP_DIR + "/.design_small";


    public static final String DIR_SAVE_SHARE_HAIR = APP_DIR + "/hair_share";
    public static final String DIR_SAVE_SHARE_MAGIC_EYE = APP_DIR + "/eye_share";
    public static final String DIR_SAVE_SHARE_ORNAMENT = APP_DIR + "/ornament_share";
    public static final String DIR_SAVE_SHARE_VOTE = APP_DIR + "/vote_share";

    public static final String DIR_SAVE_SHARE_SWAP_FACE = APP_DIR + "/swap_face_share";

    public static final String DIR_SAVE_SHARE_SWAP_HAIR = APP_DIR + "/swap_hair_share";

    /*补充存储地址*/
    public static final String DIR_SAVE_SHARE_MAKEUPS = APP_DIR + "/makeups_share";
    public static final String DIR_SAVE_SHARE_CUP = APP_DIR + "/cup_share";
    public static final String DIR_SAVE_SHARE_PHONE = APP_DIR + "/phone_share";
    public static final String DIR_SAVE_SHARE_T_SHIRT = APP_DIR + "/t_shirt_share";
    public static final String DIR_SAVE_SHARE_POST = APP_DIR + "/post_share";
    public static final String DIR_SAVE_SHARE_GOOD = APP_DIR + "/good_share";


    public static final String LOCAL_JSON_FILE_PATH = APP_DIR + "/.json";
    /**
     * The language folders nest inside the JSON folder, e.g. APP_DIR + "/.json/ch".
     */
    public static final String LOCAL_CH_JSON_FILE_PATH = LOCAL_JSON_FILE_PATH + "/ch";
    public static final String LOCAL_EN_JSON_FILE_PATH = LOCAL_JSON_FILE_PATH + "/en";
}
