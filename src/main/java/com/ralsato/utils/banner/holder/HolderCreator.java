package com.ralsato.utils.banner.holder;

/**
 * Makes a new holder for each banner page.
 */
public interface HolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
