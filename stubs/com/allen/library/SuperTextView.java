// Stands in for com.allen.library.SuperTextView (allen SuperTextView library, not served): a row with
// a left icon, a left text and a right text (layout attributes sLeftIconRes, sLeftTextString,
// sRightTextString); a tap on the left icon reaches its listener.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a row of a hidden left icon, a left text and a right text filling the rest, and reads
 * only sLeftIconRes, sLeftTextString and sRightTextString by attribute name, a resource id winning
 * over a literal; every other attribute is ignored, unlike the library, which supports many more.
 */
public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView rightText;

    public interface OnLeftImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        leftText = new TextView(context);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        leftText.setPadding(pad, 0, pad, 0);
        rightText.setPadding(pad, 0, pad, 0);
        addView(leftIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(leftText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rightText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeResourceValue(i, 0);
            switch (attrs.getAttributeName(i)) {
                case "sLeftIconRes":
                    setLeftIcon(res != 0 ? context.getDrawable(res) : null);
                    break;
                case "sLeftTextString":
                    setLeftString(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
                    break;
                case "sRightTextString":
                    setRightString(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
                    break;
            }
        }
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftText.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightText.setText(string);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        leftIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftImageViewClickListener(final OnLeftImageViewClickListener listener) {
        leftIcon.setOnClickListener(v -> listener.onClickListener(leftIcon));
        return this;
    }
}
