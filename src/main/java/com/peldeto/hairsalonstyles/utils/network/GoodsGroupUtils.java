/*
 * Holds one shared instance that carries two goods-group beans. The instance is created lazily on
 * first request and returned by every later call.
 */
package com.peldeto.hairsalonstyles.utils.network;

import com.peldeto.hairsalonstyles.bean.network.GoodsGroupBean;

public class GoodsGroupUtils {
    /**
     * Checks for null twice, once outside the class lock and once inside, so threads racing past
     * the first check still construct only one instance.
     */
    public static GoodsGroupUtils newInstance() {
        if (goodsGroupUtils == null) {
            synchronized (GoodsGroupUtils.class) {
                if (goodsGroupUtils == null) {
                    goodsGroupUtils = new GoodsGroupUtils();
                }
            }
        }

        return goodsGroupUtils;
    }

    private static GoodsGroupUtils  goodsGroupUtils = null;

    GoodsGroupBean qualityGroupBean;
    GoodsGroupBean hotGroupBean;

}
