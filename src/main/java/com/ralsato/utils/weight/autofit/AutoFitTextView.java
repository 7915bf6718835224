package com.ralsato.utils.weight.autofit;

import android.content.Context;
import android.util.AttributeSet;

import me.grantland.widget.AutofitTextView;

/**
 * A TextView that shrinks its text to fit; the work is done by the autofittextview library.
 */
public class AutoFitTextView extends AutofitTextView {
    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
