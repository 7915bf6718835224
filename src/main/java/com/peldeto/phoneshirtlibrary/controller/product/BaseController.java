/*
 * Base for the editor's tool controllers. Each keeps the root layout it looks up its views in and
 * the PhoneModelView it edits. Subclasses implement init, begin, end, show and isVisition to
 * build, open, close and query their tool panel.
 */
package com.peldeto.phoneshirtlibrary.controller.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.peldeto.phoneshirtlibrary.widget.phoneView.PhoneModelView;

public abstract class BaseController {
    Context context;
    View layout;
    /**
     * Tells subclasses which of their two toolbar buttons to mark as selected; only the
     * constructors taking isRight set it, and the others leave it false.
     */
    boolean isNotAnother = false;
    PhoneModelView editView;
    public BaseController(Context context, View layout, PhoneModelView editView){
        this.context = context;
        this.layout = layout;
        this.editView = editView;
    }

    public BaseController(Context context, View layout, PhoneModelView editView,boolean isRight){
        this.context = context;
        this.layout = layout;
        this.editView = editView;
        isNotAnother = isRight;
    }

    public BaseController(View layout){
        this.layout = layout;
    }

    public BaseController(View layout, PhoneModelView editView,boolean isRight){
        this.layout = layout;
        this.editView = editView;
        isNotAnother = isRight;
    }

    /**
     * Loads model as a Bitmap through Glide, tied to editView, and hands the result to target's
     * callback asynchronously once it is ready.
     */
    public void glideBitmap(Object model, SimpleTarget<Bitmap>target){
        Glide.with(editView)
                .asBitmap()
                .load(model)
                .into(target);
    }

    public abstract void init();

    public abstract void begin();

    public abstract void end();

    public abstract void show();

    public abstract boolean isVisition();
}
