/*
 * Single callback that passes a position and the chosen HairAdvancedBean.
 */
package com.peldeto.hairsalonstyles.listener;

import com.peldeto.hairsalonstyles.bean.face.HairAdvancedBean;

public interface StarHairListener {
    void onmClickItem(int pos, HairAdvancedBean hair);
}
