/*
 * Base for bottom-sheet dialogs whose content is a data-binding layout. When the dialog is
 * created, it clears the window background, inflates layoutId and sets it as the content. It then
 * calls initUI, so subclasses can use binding there.
 */
package com.ralsato.utils.dialog.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralsato.utils.R
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialog<T : ViewDataBinding> @JvmOverloads constructor(context: Context) :
    BottomSheetDialog(context) {

    /**
     * Assigned only in onCreate; because it is lateinit, reading it before the dialog is created
     * throws.
     */
    open lateinit var binding: T

    /**
     * layoutId布局id
     */
    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // 延迟加载布局
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        setContentView(binding.root)
        initUI()
    }

    /**
     * 初次加载布局时自动调用的方法
     */
    abstract fun initUI()


}
