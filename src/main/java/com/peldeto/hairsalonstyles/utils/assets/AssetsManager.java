package com.peldeto.hairsalonstyles.utils.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.peldeto.hairsalonstyles.utils.other.Debug;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsManager {
    public static final String SETTINGS = "settings";

    public static String getAssetsAbsPath(String dir, String name, String format) throws Resources.NotFoundException {
        Debug.debug("AssetsManager", "file:///android_asset/" + dir + "/" + name + format);
        return "file:///android_asset/" + dir + "/" + name + format;
    }

    /**
     * @param folder 文件夹下
     * @param name   文件名
     */
    public static String getAssetsJPG(String folder, String name) {
        return getAssetsAbsPath(folder, name, ".jpg");
    }

    /**
     * @param folder 文件夹下
     * @param name   文件名
     */
    public static String getAssetsPNG(String folder, String name) {
        return getAssetsAbsPath(folder, name, ".png");
    }

    /**
     * The .ttf extension is appended here, so name is expected without it.
     */
    public static String getAssetsFont(String name) {
        return getAssetsTFF("fonts", name);
    }

    /**
     * @param folder 文件夹下
     * @param name   文件名
     */
    public static String getAssetsJPEG(String folder, String name) {
        return getAssetsAbsPath(folder, name, ".jpeg");
    }

    public static String getAssetsTFF(String folder, String name) {
        return getAssetsAbsPath(folder, name, ".ttf");
    }

    public static String getAssetsJSON(String folder, String name) {
        return getAssetsAbsPath(folder, name, ".json");
    }

    /**
     * 读取assets下的json文件
     *
     * @param fileName assets下的文件名
     */
    public static String getAssetsJSON(Context context, String fileName) {

        // readLine drops the line terminators, so the lines are joined with no separator between
        // them.
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        // The file is decoded as UTF-8, and fileName is relative to the assets root.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // If the file is missing or a read fails, the stack trace is printed and the text read
            // so far is returned, possibly an empty string, rather than an exception being thrown.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    public static String getSettingIC(String name) {
        return getAssetsPNG(SETTINGS, name);
    }
}
