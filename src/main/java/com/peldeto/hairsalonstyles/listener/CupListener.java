/*
 * Single callback that passes a position and the chosen CupBean.
 */
package com.peldeto.hairsalonstyles.listener;

import com.peldeto.hairsalonstyles.bean.CupBean;

public interface CupListener {
    void onClickItemType(int position, CupBean bean);
}
