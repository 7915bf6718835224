/*
 * Two callbacks: one passes an int for a banner item, the other a HairBean and its position.
 */
package com.peldeto.hairsalonstyles.listener;

import com.peldeto.hairsalonstyles.bean.face.HairBean;

public interface HairCallback {
    void onClickBannerItemCallBack(int for_innerRecyclerAdapter);
    void onClickItemCallback(HairBean hairBean, int position);
}
