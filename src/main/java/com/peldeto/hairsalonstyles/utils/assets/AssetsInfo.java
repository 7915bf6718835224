/*
 * Holds the asset names the app looks up. These are icon base names in the settings folder, font
 * file names in the fonts folder, and the path of a class JSON file.
 */
package com.peldeto.hairsalonstyles.utils.assets;

public class AssetsInfo {
    /**
     * settings 文件夹下的图标
     */
    public static final String[] IC_SETTINGS = new String[]{
            "clearcache2",//清理缓存 0
            "buy",//购买会员 1
            "sub",//2

            "usercode",//用户协议 3
            "privacy",//隐私政策 4
            "aboutus2",//关于我们 5
    };
    /**
     * fonts 文件夹下的字体
     */
    public static final String[] FONTS = new String[]{
            "bernardo_moda.ttf",
            "bernhard_fashion_b_t .ttf",
            "goobascript.ttf",
            "lock_clock.ttf",
            "school_writing.ttf",
            "torcing.ttf",
            "liquid_crystal_numeric.ttf",
            "mad_lines.ttf",
            "edosz.ttf",
            "headinj.ttf",
            "graphik.ttf"
    };

    /**
     * This path is relative to the assets root, which is the form
     * AssetsManager.getAssetsJSON(Context, String) passes to AssetManager.open.
     */
    public static final String CLASS_JSON = "json/class.json";
}
