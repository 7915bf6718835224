/*
 * Adds nothing to BaseBean; its two constructors pass straight through to BaseBean's no-argument
 * and (type, title) constructors.
 */
package com.peldeto.hairsalonstyles.bean;

import com.peldeto.hairsalonstyles.base.BaseBean;

public class ProjectBean extends BaseBean {


    public ProjectBean() {}

    public ProjectBean(int type, String mTitle) {
        super(type,mTitle);
    }

}
