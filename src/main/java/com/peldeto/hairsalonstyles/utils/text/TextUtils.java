/*
 * Helpers for comparing two strings and for showing an EditText hint at a fixed text size. Both
 * hint methods wrap the whole hint in one AbsoluteSizeSpan measured in dp and set it back on the
 * field as a SpannedString.
 */
package com.peldeto.hairsalonstyles.utils.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

public class TextUtils {
    /**
     * Only the first two arguments are compared. Identical references return true at once, and
     * otherwise String.equals decides. Fewer than two arguments throws
     * ArrayIndexOutOfBoundsException, and a null first argument with a different second throws
     * NullPointerException.
     */
    public static boolean equest(String... str) {
        if (str[0] == str[1])
            return true;
        if (str[0].equals(str[1])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     *
     * @param editText
     * @param size  单位：dp
     */
    public static void changeEditTextHintSize(EditText editText, int size) {
        // Reuses the current hint text, so a hint must already be set; a null hint throws on
        // toString.
        SpannableString s = new SpannableString(editText.getHint().toString() );
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size,true);
        s.setSpan(sizeSpan,0,s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString sp = new SpannedString(s);
        editText.setHint(sp);
    }

    public static void changeEditTextHintSize(EditText editText, String text,  int size) {
        // Works like the other overload but replaces the hint text as well as its size.
        SpannableString s = new SpannableString(text);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size,true);
        s.setSpan(sizeSpan,0,s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString sp = new SpannedString(s);
        editText.setHint(sp);
    }
}
