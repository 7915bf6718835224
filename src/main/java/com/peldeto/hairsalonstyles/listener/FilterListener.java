/*
 * Single callback that passes a type code and the chosen FilterBean.
 */
package com.peldeto.hairsalonstyles.listener;

import com.peldeto.hairsalonstyles.bean.FilterBean;

public interface FilterListener {
    void onClickItemFilter(int type, FilterBean bean);
}
