package com.peldeto.hairsalonstyles.utils.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;
import com.peldeto.hairsalonstyles.R;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OtherUtils {

    /**
     * Lower-case hex MD5 of the text, 32 characters.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sex code of the clicked sex button: "1" for mWoman, "0" for mMan.
     */
    public static String sexSelection(int viewId) {
        return viewId == R.id.mMan ? "0" : "1";
    }

    /**
     * Name of hair category gclass (counted from 1).
     */
    public static String hairCategorySelection(int gclass) {
        return Utils.getApp().getResources().getStringArray(R.array.array_hair_styles2)[gclass - 1];
    }

    /**
     * Full screen size in pixels.
     */
    public Point getPixedPoint(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }

    /**
     * True when the screen diagonal is at least the given size in inches.
     */
    public boolean isPad(Context context, float inches) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = dm.widthPixels / dm.xdpi;
        double y = dm.heightPixels / dm.ydpi;
        return Math.sqrt(x * x + y * y) >= inches;
    }
}
