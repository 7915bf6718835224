/*
 * Builds the fixed list of crop-ratio choices once, in the constructor. The list holds five
 * entries in this order: a free-form entry, then 1:1, 4:3, 3:2 and 16:9.
 */
package com.peldeto.hairsalonstyles.utils.make;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.ClippingBean;

import java.util.ArrayList;
import java.util.List;

public class ClippingInfo {
    private List<ClippingBean> mList = null;

    public List<ClippingBean> getmList() {
        return mList;
    }

    private void setmList(List<ClippingBean> mList) {
        this.mList = mList;
    }

    public ClippingInfo() {
        List<ClippingBean> list = new ArrayList<>();
        // The free entry is not fixed-ratio and takes its title from a string resource instead of
        // a width:height label. Its width of -1 is stored as given.
        ClippingBean clippingBean = new ClippingBean();
        clippingBean.setmAspectHeight(1);
        clippingBean.setmAspectWidth(-1);
        clippingBean.setFixedAspectRatio(false);
        clippingBean.setmTitle(InitApp.AppContext.getResources().getString(R.string.stringFree));
        list.add(clippingBean);

        add(list, true, 1, 1);
        add(list, true, 4, 3);
        add(list, true, 3, 2);
        add(list, true, 16, 9);

        setmList(list);
    }

    public void add(List<ClippingBean> list, boolean fixedAspectRatio, int aspectWidth, int AspectHeight) {
        ClippingBean clippingBean;
        clippingBean = new ClippingBean();
        clippingBean.setFixedAspectRatio(fixedAspectRatio);
        clippingBean.setmAspectWidth(aspectWidth);
        clippingBean.setmAspectHeight(AspectHeight);
        // The title is built from the stored values, so add(list, true, 16, 9) gives the title
        // "16:9".
        clippingBean.setmTitle(clippingBean.getmAspectWidth() + ":" + clippingBean.getmAspectHeight());
        list.add(clippingBean);
    }
}
