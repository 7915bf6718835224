/*
 * Pairs a GPUImage filter object with an id and a title. The four constructors each set a
 * different subset of these, leaving omitted strings empty and an omitted filter null.
 */
package com.peldeto.hairsalonstyles.bean;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FilterBean {

    private String mId = "";
    /**
     * Stores the filter instance itself, not a copy. FilterBeans built from one instance therefore
     * share that filter and any state set on it.
     */
    private GPUImageFilter mGpuImageFilter = null;
    private String mTitle = "";

    public FilterBean() {

    }

    public FilterBean(String mId, GPUImageFilter mGpuImageFilter, String mTitle) {
        this.mId = mId;
        this.mGpuImageFilter = mGpuImageFilter;
        this.mTitle = mTitle;
    }

    /**
     * Sets only the filter; mId and mTitle stay empty strings, not null.
     */
    public FilterBean(GPUImageFilter mGpuImageFilter) {
        this.mGpuImageFilter = mGpuImageFilter;
    }

    public FilterBean(GPUImageFilter mGpuImageFilter, String mTitle) {
        this.mGpuImageFilter = mGpuImageFilter;
        this.mTitle = mTitle;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public GPUImageFilter getmGpuImageFilter() {
        return mGpuImageFilter;
    }

    public void setmGpuImageFilter(GPUImageFilter mGpuImageFilter) {
        this.mGpuImageFilter = mGpuImageFilter;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
