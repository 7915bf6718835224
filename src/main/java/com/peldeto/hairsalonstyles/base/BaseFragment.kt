/*
 * Base for Fragmentation fragments that inflate a layout, bind ButterKnife views to it and can
 * subscribe to the event bus. Subclasses supply the layout id and whether to use the bus.
 * onCreateView builds and binds the view and registers on the bus; onLazyInitView then runs
 * initView before initData. onDestroyView unbinds the views and undoes the bus registration made
 * in onCreateView.
 */
package com.peldeto.hairsalonstyles.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseFragment : SupportFragment(), View.OnTouchListener{

    protected var unbinder: Unbinder? = null
    protected var rootLayout: View? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun isRegisterEventBus(): Boolean

    protected abstract fun initView()

    protected abstract fun initData()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An id of -1 means no layout: rootLayout stays null, onCreateView returns null and
        // nothing is bound, but initView and initData still run later.
        if (getLayoutId() != -1) {
            rootLayout = inflater.inflate(getLayoutId(), container, false)
            if (rootLayout != null) {
                unbinder = ButterKnife.bind(this, rootLayout!!)
                rootLayout!!.setOnTouchListener(this)
            }
        }
        if (isRegisterEventBus()) {
            register()
        }
        return rootLayout
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            unbinder?.unbind()
        } catch (ex: Exception) {
        }

        hideSoftInput()
        if (isRegisterEventBus()) {
            unRegister()
        }
    }

    protected open fun register() {
        EventBusUtils.register(this)
    }

    protected open fun unRegister() {
        EventBusUtils.unregister(this)
    }


    /**
     * Returning false leaves every touch on the root unconsumed, so normal dispatch goes on.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }
}
