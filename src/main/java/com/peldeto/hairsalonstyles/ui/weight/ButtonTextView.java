/*
 * A TextView that, when its selected state changes, swaps the compound drawable on each of its
 * four sides, its background resource and its text colour. init reads these from XML into resource
 * ids and colours, packs the eight drawable ids into drawResIds, then calls setDrawable.
 * setDrawable resolves them into drawables, and setSelected applies slots 0–3 or 4–7. setDrawable
 * must run before setSelected, since setSelected reads only the resolved array. The Context-only
 * constructor skips init, so every slot stays null.
 */
package com.peldeto.hairsalonstyles.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.peldeto.hairsalonstyles.R;

/**
 * 描述：在ButtonImageView的基础上增加了文字<br>
 */

public class ButtonTextView extends TextView{
    private int srcDrawTopResId;
    private int srcDrawRightResId;
    private int srcDrawBottomResId;
    private int srcDrawLeftResId;

    private int selectDrawTopResId;
    private int selectDrawRightResId;
    private int selectDrawBottomResId;
    private int selectDrawLeftResId;

    /**
     * The D tints apply to the side drawables and the T tints apply to the text colour. A value of
     * 0 in any of them means not set.
     */
    private int srcDTint=0;
    private int selectDTint=0;
    private int srcTTint=0;
    private int selectTTint=0;
    private int backgroudResId;
    private int selectBackgroudResId;
    public ButtonTextView(Context context) {
        super(context);
    }

    public ButtonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ButtonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonTextView);
        // -1 marks a side that has no image.
        this.srcDrawTopResId = typedArray.getResourceId(13,-1);
        this.selectDrawTopResId = typedArray.getResourceId(7,-1);

        this.srcDrawRightResId = typedArray.getResourceId(12,-1);
        this.selectDrawRightResId = typedArray.getResourceId(6,-1);

        this.srcDrawLeftResId = typedArray.getResourceId(11,-1);
        this.selectDrawLeftResId = typedArray.getResourceId(5,-1);

        this.srcDrawBottomResId = typedArray.getResourceId(10,-1);
        this.selectDrawBottomResId = typedArray.getResourceId(4,-1);

        // Slots run left, top, right, bottom, which matches the parameter order of
        // setCompoundDrawablesWithIntrinsicBounds. Selected slots start at offset 4.
        int[] resIds = {srcDrawLeftResId, srcDrawTopResId, srcDrawRightResId, srcDrawBottomResId
                , selectDrawLeftResId, selectDrawTopResId, selectDrawRightResId, selectDrawBottomResId};
        drawResIds=resIds;
        // A background id of 0 means no background change.
        this.backgroudResId = typedArray.getResourceId(0,0);
        this.selectBackgroudResId = typedArray.getResourceId(2,0);

        srcDTint=typedArray.getColor(9,0);
        selectDTint=typedArray.getColor(3,0);

        srcTTint=typedArray.getColor(14,0);
        selectTTint=typedArray.getColor(8,0);

        setDrawable();
        setSelected(typedArray.getBoolean(1,false));
        typedArray.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        if(selected){
            if(selectTTint!=0){
                setTextColor(selectTTint);
            }
            if(selectBackgroudResId!=0){
                setBackgroundResource(selectBackgroudResId);
            }
            // Sides whose slot is null are cleared.
            setCompoundDrawablesWithIntrinsicBounds(drawables[4], drawables[5], drawables[6], drawables[7]);
        }else {
            if(srcTTint!=0){
                setTextColor(srcTTint);
            }
            if(backgroudResId!=0){
                setBackgroundResource(backgroudResId);
            }
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        super.setSelected(selected);
    }

    /**
     * Loops over all eight slots. Normal slots are tinted with srcDTint, and selected slots with
     * selectDTint. An empty selected slot loads the normal resource at i-4 again, as its own
     * drawable. For example, if the selected top slot (5) is -1 and normal top (1) is set, slot 5
     * loads slot 1's image and is tinted with the selected colour. A side with neither image stays
     * null.
     */
    public void setDrawable() {
        for (int i = 0; i < drawResIds.length; i++) {
            Drawable drawable=null;
            if(drawResIds[i]!=-1){
                drawable=getResources().getDrawable(drawResIds[i]);
            }
            if(i<4){
                if(drawable!=null&&srcDTint!=0){
                    // mutate keeps the tint from reaching other drawables that share this
                    // resource's state.
                    drawable.mutate();
                    DrawableCompat.setTint(drawable,srcDTint);
                }
            }else {
                // a missing selected drawable falls back to the normal one
                if(drawResIds[i]==-1){
                   drawable=drawResIds[i-4]!=-1?getResources().getDrawable(drawResIds[i-4]):drawable;
                }
                if(drawable!=null&&selectDTint!=0){
                    drawable.mutate();
                    DrawableCompat.setTint(drawable,selectDTint);
                }
            }
            drawables[i]=drawable;
        }
    }

    /**
     * Both arrays have a fixed length of 8, one entry for each side in each state.
     */
    int[] drawResIds=new int[8];
    Drawable[] drawables=new Drawable[8];
}
