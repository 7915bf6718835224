/*
 * Single callback that passes a position and a CosmeticJsonBean.MagicEyeBean.
 */
package com.peldeto.hairsalonstyles.listener;

import com.peldeto.hairsalonstyles.bean.face.CosmeticJsonBean;

public interface CosmeticListener {
    void onClickItem(int position, CosmeticJsonBean.MagicEyeBean bean);
}
