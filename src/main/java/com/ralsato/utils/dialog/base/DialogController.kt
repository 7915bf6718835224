/*
 * Pairs a controller with a builder that holds the data binding and produces both the dialog and
 * the controller. Build subclasses create the dialog, wire view listeners, bind or unbind the
 * dialog and return the controller from build. The visibility helpers let them show or hide any
 * number of views in one call.
 */
package com.ralsato.utils.dialog.base

import android.app.Dialog
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * @Description core DialogController
 * 用于控制Dialog [com.ralsato.utils.dialog.base.BaseDialog]
 * 通过创建[com.ralsato.utils.dialog.base.DialogController]的子类，继承此类
 * D 为 继承自Dialog的子类
 */
abstract class DialogController<T : ViewDataBinding, D : Dialog>(val build: Build<T, D>, dialog: D) :
    BaseController(dialog)  {


    /**
     * The binding is fixed when the builder is constructed and is exposed as a public property.
     */
    open abstract class Build<T : ViewDataBinding, D : Dialog>(val binding: T) : BaseBuild<DialogController<T, D>>() {

        /**
         * @param dialog
         * 绑定Dialog,建议将创建Dialog的过程放入createDialog()中
         *
         * Dialog可以不关联BaseDialog
         */
        internal abstract fun bindDialog(dialog: D)


        /**
         * 解绑Dialog
         */
        internal abstract fun unBindDialog()


        /**
         * @return D 子类Dialog
         */
        protected abstract fun createDialog(): D

        /**
         * 初始化view的监听
         */
        protected abstract fun initView()

        /**
         * @return DialogController
         * 必须重写
         */
        override abstract fun build(): DialogController<T, D>


        /**
         * Only views that are not already VISIBLE are changed; views that are already visible are
         * left untouched.
         */
        protected fun showView(vararg views: View) {
            views.forEach {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Forwards to showView or hideView; when isShow is false the views become GONE.
         */
        protected fun showView(isShow: Boolean, vararg views: View) {
            if (isShow) {
                showView(*views)
            } else {
                hideView(*views)
            }
        }

        protected fun hideView(vararg views: View) {
            views.forEach {
                // Only VISIBLE views are set to GONE, so a view that is INVISIBLE stays INVISIBLE.
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
        }


    }
}
