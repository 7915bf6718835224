/*
 * Two click callbacks, each reporting a tapped position with its SearchBean.ClassBean.
 */
package com.peldeto.hairsalonstyles.listener.search;

import com.peldeto.hairsalonstyles.bean.SearchBean;

public interface AllTypeListener {
    void onClickAllTypeFindItem(int position, SearchBean.ClassBean classBean);

    void onClickAllTypeItem(int position, SearchBean.ClassBean classBean);
}
