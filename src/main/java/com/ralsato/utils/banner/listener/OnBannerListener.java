/*
 * Called with the zero-based index of the tapped banner page.
 */
package com.ralsato.utils.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
