/*
 * One click callback reporting a tapped position and its SearchBean.ClassBean.
 */
package com.peldeto.hairsalonstyles.listener.search;

import com.peldeto.hairsalonstyles.bean.SearchBean;

public interface ConsultationListener {
    void onClickConsultationItem(int position, SearchBean.ClassBean classBean);
}
