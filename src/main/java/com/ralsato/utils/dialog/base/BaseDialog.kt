/*
 * Base Dialog that inflates its data-binding layout lazily, the first time binding is read. In
 * onCreate it makes that layout the content, sets isInitialize and then runs initUI.
 */
package com.ralsato.utils.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralsato.utils.R

/**
 * @Description Dialog抽象基类，继承自Dialog，负责绑定布局，初始化布局时调用initUI
 */
abstract class BaseDialog<T : ViewDataBinding>(context: Context) : Dialog(context) {

    /**
     * Becomes true only after the content view is attached, so subclasses can tell whether
     * onCreate has run.
     */
    protected var isInitialize = false
        private set

    /**
     * Inflated once, on the first read, even if that read comes before onCreate; later reads
     * return the same binding.
     */
    open val binding: T by lazy {
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, null, false) as T
    }

    /**
     * layoutId布局id
     */
    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // 延迟加载布局
        setContentView(binding.root)
        isInitialize = true
        initUI()
    }

    /**
     * 初次加载布局时自动调用的方法
     */
    abstract fun initUI()

}
