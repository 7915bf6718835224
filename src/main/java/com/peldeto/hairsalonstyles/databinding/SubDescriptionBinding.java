/*
 * Data-binding class for the sub_description layout, holding references to its header and back
 * image. It declares no binding variables. Its static inflate and bind factories resolve through
 * ViewDataBinding with the default component or a given one.
 */
package com.peldeto.hairsalonstyles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldeto.hairsalonstyles.R;

public abstract class SubDescriptionBinding extends ViewDataBinding {
    public final RelativeLayout header;
    public final ImageView subInstructionBack;

    /**
     * The third argument is the number of locally observed fields; the concrete class passes 0.
     */
    protected SubDescriptionBinding(Object obj, View view, int i, RelativeLayout header, ImageView subInstructionBack) {
        super(obj, view, i);
        this.header = header;
        this.subInstructionBack = subInstructionBack;
    }

    /**
     * z decides whether the inflated view is attached to viewGroup.
     */
    public static SubDescriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubDescriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only because the resource is this class's own layout.
        return (SubDescriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sub_description, viewGroup, z, obj);
    }

    public static SubDescriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubDescriptionBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflated with no parent and not attached.
        return (SubDescriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sub_description, null, false, obj);
    }

    /**
     * Binds to an already inflated sub_description view.
     */
    public static SubDescriptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubDescriptionBinding bind(View view, Object obj) {
        return (SubDescriptionBinding) bind(obj, view, R.layout.sub_description);
    }
}
