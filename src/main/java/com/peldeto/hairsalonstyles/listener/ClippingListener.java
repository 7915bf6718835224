/*
 * Single callback that passes a position and its ClippingBean.
 */
package com.peldeto.hairsalonstyles.listener;

import com.peldeto.hairsalonstyles.bean.ClippingBean;

public interface ClippingListener {
    void onClickItemClipping(int position, ClippingBean bean);
}
