/*
 * Callbacks for actions on one CustomDesignBean.DesignBean item; each passes the item position and
 * bean. Vote also passes a type and two TextViews. Follow and favorite pass a ButtonImageView and
 * a ProgressBar, and favorite adds a TextView. Head passes an isMyself flag.
 */
package com.peldeto.hairsalonstyles.listener;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;

public interface CommunityClickListener {

    void OnItemVoteClick(int position, int type, CustomDesignBean.DesignBean bean, TextView textView, TextView textView1);

    void onItemFollowClick(int position, ButtonImageView bt, ProgressBar pb, CustomDesignBean.DesignBean bean);

    void onItemCommentClick(int position, CustomDesignBean.DesignBean bean);

    void onItemFavoriteClick(int position, ButtonImageView bt, ProgressBar pb, TextView textView, CustomDesignBean.DesignBean bean);

    void onItemReportClick(int position, CustomDesignBean.DesignBean bean);

    void onItemShareClick(int position, CustomDesignBean.DesignBean bean);

    void onItemHeadClick(int position, boolean isMyself, CustomDesignBean.DesignBean bean);

    void onItemClick(int position, CustomDesignBean.DesignBean bean);
}
