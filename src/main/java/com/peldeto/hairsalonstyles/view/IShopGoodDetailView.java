/*
 * Callbacks for a goods detail screen on top of the base view. It receives the item, its comments,
 * related goods and collection data. It also gets success or failure signals for adding to the
 * cart, and for adding or removing a collection.
 */
package com.peldeto.hairsalonstyles.view;

import com.peldeto.hairsalonstyles.bean.network.CommentsBean;
import com.peldeto.hairsalonstyles.bean.network.GoodsGroupBean;

public interface IShopGoodDetailView extends BaseView {
    void loadGoodsDetail(GoodsGroupBean.GroupBean goodsGroupBean);

    void loadCommentByGpubid(CommentsBean comments);

    void loadRelatedGoodsByGClass(GoodsGroupBean comments);

    void addShopCartSuccess();

    void addShopCartFailed();

    void addCollectionSuccess();

    void addCollectionFailed();

    void loadCollectionsByGpubid(GoodsGroupBean goodsGroupBean);

    void removeCollectionSuccess();
}
