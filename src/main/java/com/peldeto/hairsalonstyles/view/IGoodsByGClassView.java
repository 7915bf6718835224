/*
 * Adds to the base callbacks one that receives a fetched GoodsGroupBean.
 */
package com.peldeto.hairsalonstyles.view;

import com.peldeto.hairsalonstyles.bean.network.GoodsGroupBean;

public interface IGoodsByGClassView extends BaseView {
    void loadFetchGoodsByGClass(GoodsGroupBean goodsGroupBean);
}
