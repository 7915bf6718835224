/*
 * Adapts a HolderCreator to ImageLoaderInterface: each createImageView call builds a new holder
 * and returns its view, and displayImage binds the path to the latest holder.
 */
package com.ralsato.utils.banner.loader

import android.content.Context
import android.view.View

import com.ralsato.utils.banner.holder.BannerViewHolder
import com.ralsato.utils.banner.holder.HolderCreator

/**
 * 把 HolderCreator 创建的 BannerViewHolder 适配为 ImageLoaderInterface，由 ViewHolder 负责创建和绑定视图
 */
class ConversionLoader<T>(private val creator: HolderCreator<BannerViewHolder<T>>):ImageLoaderInterface<View>{
    private var viewHolder:BannerViewHolder<T>? = null

    override fun createImageView(context: Context): View {
        viewHolder = creator.createViewHolder()
        return viewHolder!!.createView(context)
    }

    override fun displayImage(context: Context?, path: Any?, imageView: View?) {
        // Before any createImageView call the holder is null and binding is skipped; the position
        // passed is always 0.
        viewHolder?.onBind(context, 0, path as T)
    }

}
