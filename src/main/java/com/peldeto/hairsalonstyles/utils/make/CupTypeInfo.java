/*
 * Holds parallel drawable arrays and builds one CupBean per index from them, using the index as a
 * string id, "0" to "3". The constructor fills mList, which subclasses may replace through
 * setmList.
 */
package com.peldeto.hairsalonstyles.utils.make;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.CupBean;

import java.util.ArrayList;
import java.util.List;

public class CupTypeInfo {
    public List<CupBean> mList = null;

    /**
     * These arrays are aligned by index, and each must have at least as many entries as cupIcs,
     * whose length drives the loop.
     */
    public final int[] cupIcChecks = new int[]{
            R.drawable.cup,
            R.drawable.cup1,
            R.drawable.cup2,
            R.drawable.cup5,
    };

    public final int[] cupIcs = new int[]{
            R.drawable.cup_click,
            R.drawable.cup1_click,
            R.drawable.cup2_click,
            R.drawable.cup5_click,
    };

    public int[] cups = new int[]{
            R.drawable.model_cup0,
            R.drawable.model_cup1,
            R.drawable.model_cup2,
            R.drawable.model_cup3,
    };


    public List<CupBean> getmList() {
        return mList;
    }

    public void setmList(List<CupBean> mList) {
        this.mList = mList;
    }

    public CupTypeInfo() {
        List<CupBean> cupBeanList = new ArrayList<>();
        for (int i = 0; i < cupIcs.length; i++) {
            cupBeanList.add(new CupBean(
                    i + "",
                    cupIcs[i],
                    cupIcChecks[i],
                    cups[i]
            ));
        }
        setmList(cupBeanList);
    }

    /**
     * The getters return the arrays themselves, so element changes made by callers are seen by
     * this object.
     */
    public int[] getCupIcs() {
        return cupIcs;
    }

    public int[] getCupIcChecks() {
        return cupIcChecks;
    }

    public int[] getCups() {
        return cups;
    }
}
