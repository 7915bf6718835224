/*
 * Single callback that passes a position and the chosen StarHairShowBean.
 */
package com.peldeto.hairsalonstyles.listener;

import com.peldeto.hairsalonstyles.bean.face.StarHairShowBean;

public interface StarHairShowListener {
    void onmClickItem(int pos, StarHairShowBean hair);
}
