/*
 * Assembles the image filter choices. Display titles come from a string-array resource and
 * GPUImage filter instances from a hard-coded array, and the two are paired by index into
 * FilterBean items. The resulting list starts with a "normal" entry that has no filter, so list
 * position n+1 holds the filter at array index n. Everything is built once in the constructor and
 * read back through the getters.
 */
package com.peldeto.hairsalonstyles.utils.make;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWeakPixelInclusionFilter;

public class CupDesignFilterInfo {

    private String[] mTitles = null;
    private GPUImageFilter[] mGpuImageFilters = null;
    private List<FilterBean> mListFilterBeans = null;

    public String[] getmTitles() {
        return mTitles;
    }

    private void setmTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }

    public List<FilterBean> getmListFilterBeans() {
        return mListFilterBeans;
    }

    private void setmListFilterBeans(List<FilterBean> mListFilterBeans) {
        this.mListFilterBeans = mListFilterBeans;
    }

    public GPUImageFilter[] getmGpuImageFilters() {
        return mGpuImageFilters;
    }

    public void setmGpuImageFilters(GPUImageFilter[] mGpuImageFilters) {
        this.mGpuImageFilters = mGpuImageFilters;
    }

    public CupDesignFilterInfo() {
        setmTitles(InitApp.AppContext.getResources().getStringArray(R.array.arrayCupDesignFilterNames));
        // Pairing is by position only, so this order must match the order of names in
        // arrayCupDesignFilterNames; reordering either side mislabels filters. Thirteen filters
        // are listed, two of them separate GPUImageToneCurveFilter instances.
        setmGpuImageFilters(new GPUImageFilter[]{
                new GPUImageLinearBurnBlendFilter(),
                new GPUImageVignetteFilter(),
                new GPUImageWeakPixelInclusionFilter(),
                new GPUImagePosterizeFilter(),
                new GPUImageToonFilter(),
                new GPUImageSepiaFilter(),
                new GPUImageChromaKeyBlendFilter(),
                new GPUImageFalseColorFilter(),
                new GPUImageToneCurveFilter(),
                new GPUImageToneCurveFilter(),
                new GPUImageNormalBlendFilter(),
                new GPUImageMonochromeFilter(),
                new GPUImageColorInvertFilter(),
        });

        List<FilterBean> list = new ArrayList<>();
        // The leading entry gets only a title and no filter, standing for the unfiltered image.
        FilterBean filterBean = new FilterBean();
        filterBean.setmTitle(InitApp.AppContext.getResources().getString(R.string.stringNormal));
        list.add(filterBean);
        // The loop bound comes from the titles. The resource array must therefore hold no more
        // than thirteen names, or indexing the filter array throws ArrayIndexOutOfBoundsException.
        // Filters beyond the title count are left out of the list.
        for (int i = 0; i < getmTitles().length; i++) {
            list.add(new FilterBean(getmGpuImageFilters()[i], getmTitles()[i]));
        }
        setmListFilterBeans(list);
    }
}
