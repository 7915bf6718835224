/*
 * Passes an int drawable value and a title to BaseBean; with no empty constructor, every instance
 * needs both.
 */
package com.peldeto.hairsalonstyles.bean.face;

import com.peldeto.hairsalonstyles.base.BaseBean;

/*************************************************************
 * 描述: 发际线bean。
 *
 *************************************************************/

public class StarFaceBean extends BaseBean {

    public StarFaceBean(int mDrawable, String mTitle) {
        super(mDrawable, mTitle);
    }
}
