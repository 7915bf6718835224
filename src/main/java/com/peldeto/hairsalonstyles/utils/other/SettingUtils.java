/*
 * Keeps a display color and five JSON header fields in the default SharedPreferences, and each
 * getter falls back to built-in defaults. getInstance returns one shared instance, built on first
 * use by the nested holder class, though the public constructor also allows separate ones. The
 * first PrefHelper construction copies this same store into MMKV and then clears it, so values
 * written here before that point read back as defaults afterwards.
 */
package com.peldeto.hairsalonstyles.utils.other;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;

public class SettingUtils {

    private SharedPreferences settings;

    public static SettingUtils getInstance(){
        return SettingsUtilInstance.instance;
    }

    private static final class SettingsUtilInstance {
        private static final SettingUtils instance = new SettingUtils();
    }

    public SettingUtils(){
        settings = PreferenceManager.getDefaultSharedPreferences(InitApp.AppContext);
    }

    /**
     * Returns transparent unchanged, replaces any other color whose alpha is not 255 with the
     * White resource, and passes opaque colors through. For example, 0x80FF0000 has alpha 128 and
     * yields White.
     */
    public int getColor(){
        int defcolor = InitApp.AppContext.getResources().getColor(R.color.White);
        int color = settings.getInt("color", defcolor);

        if (color == Color.TRANSPARENT){
            return color;
        }

        if (Color.alpha(color) != 255){
            return defcolor;
        }else
        {
            return color;
        }
    }

    public void setColor(int color){
        settings.edit().putInt("color", color).apply();
    }

    /**
     * Builds a new JsonBean from five stored strings, using the built-in default for any missing
     * key.
     */
    public JsonBean getJsonHead(){
        JsonBean bean = new JsonBean();
        String create = settings.getString("create", "2016-03-30 18:01:10");
        String modify = settings.getString("modify", "2017-08-18 19:39:10");
        String tag = settings.getString("tag", "HairStyle");
        String dtcid = settings.getString("dtcid", "6");
        String rooturl = settings.getString("rooturl", "https://storage.example/goods/");

        bean.setCreate(create);
        bean.setModify(modify);
        bean.setTag(tag);
        bean.setDtcid(dtcid);
        bean.setRooturl(rooturl);
        return bean;
    }

    /**
     * Applies each field with its own edit, so the five writes are separate asynchronous updates
     * rather than one atomic change.
     */
    public void setJsonHead(JsonBean bean){
        settings.edit().putString("create", bean.getCreate()).apply();
        settings.edit().putString("modify", bean.getModify()).apply();
        settings.edit().putString("tag", bean.getTag()).apply();
        settings.edit().putString("dtcid", bean.getDtcid()).apply();
        settings.edit().putString("rooturl", bean.getRooturl()).apply();
    }

}
