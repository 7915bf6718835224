// Stands in for com.biggerlens.xedittext.XEditText (biggerlens, not served): an edit text; the code reads only its text.
package com.biggerlens.xedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
