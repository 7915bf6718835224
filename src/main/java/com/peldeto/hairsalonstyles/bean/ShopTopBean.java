/*
 * Passes an int drawable value and a title to BaseBean; the empty constructor passes neither.
 */
package com.peldeto.hairsalonstyles.bean;

import com.peldeto.hairsalonstyles.base.BaseBean;

public class ShopTopBean extends BaseBean {

    public ShopTopBean(){

    }

    public ShopTopBean(int mDrawable, String mTitle) {
        super(mDrawable, mTitle);
    }

}
