/*
 * Base fragment built on Fragmentation's SupportFragment. onCreateView inflates the subclass
 * layout, optionally binds it with data binding, and hands the root view to onInitCreate. The
 * first onResume then calls initUi once. Loading-dialog, toast and cancelable calls are forwarded
 * to the hosting BaseActivity and do nothing when the host is any other activity. Back presses pop
 * this fragment off the stack.
 */
package com.ralsato.utils.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.ralsato.utils.dialog.LoadDialog
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseFragment<DB : ViewDataBinding> : SupportFragment() {
    /**
     * Set by onResume after the first initUi call and never cleared here, so initUi does not run
     * again when a retained instance rebuilds its view.
     */
    var isInit = false
    /**
     * Becomes true in onDestroy and is never reset here.
     */
    var isDestroy = false
    var rootLayout: View? = null
    /**
     * Non-null only when openDataBind returned true during onCreateView; subclasses can read it
     * but not replace it.
     */
    var binding: DB? = null
        private set

    abstract fun getLayoutResId(): Int
    abstract fun initUi()
    abstract fun openDataBind(): Boolean

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootLayout = inflater.inflate(getLayoutResId(), container, false)
        // Keeps this fragment instance across configuration changes, so fields such as isInit
        // survive while the view is rebuilt.
        retainInstance = true
        rootLayout?.let {
            if (openDataBind()) {
                // Binds the already inflated root instead of inflating the layout a second time.
                binding = DataBindingUtil.bind(it)
            }
            // swallow clicks on the root view
            it.setOnClickListener {
            }
            // Hook for subclasses to work on the root view before it is returned, which is before
            // any initUi call.
            onInitCreate(it)
            return rootLayout
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun onInitCreate(rootLayout: View) {

    }

    override fun onResume() {
        super.onResume()
        if (!isInit) {
            initUi()
            isInit = true
        }
    }

    /**
     * Replaces whatever is in containerViewId with this fragment under an empty tag and puts the
     * transaction on the back stack, so back navigation returns to the previous fragment.
     * commitAllowingStateLoss lets the commit go ahead even after the host has saved its state,
     * but that transaction may then be lost on restore.
     */
    fun start(fragmentManager: FragmentManager, containerViewId: Int) {
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(containerViewId, this, "")
        transaction.addToBackStack("")
        transaction.commitAllowingStateLoss()
    }


    /**
     * Returns null when the fragment is detached or its host is not a BaseActivity, which turns
     * the forwarding methods below into no-ops.
     */
    private fun getBaseActivity(): BaseActivity<*>? {
        return activity as? BaseActivity<*>
    }

    open fun showLoad(isShowMask: Boolean = true) {
        getBaseActivity()?.showLoad(isShowMask)
    }

    /**
     * A bare showLoad() call resolves to this overload rather than to the one with a default
     * argument; both show the mask.
     */
    open fun showLoad() {
        getBaseActivity()?.showLoad(true)
    }

    open fun showLoad(tag: String, isShowMask: Boolean) {
        getBaseActivity()?.showLoad(tag, isShowMask)
    }

    open fun showLoad(tag: String) {
        getBaseActivity()?.showLoad(tag, true)
    }

    open fun showLoad(tagId: Int, isShowMask: Boolean) {
        getBaseActivity()?.showLoad(tagId, isShowMask)
    }

    open fun showLoad(tagId: Int) {
        getBaseActivity()?.showLoad(tagId, true)
    }

    open fun hideLoad() {
        getBaseActivity()?.hideLoad()
    }

    open fun toast(stringRes: Int) {
        getBaseActivity()?.let { it.toast(stringRes) }
    }

    open fun toast(str: String) {
        getBaseActivity()?.let { it.toast(str) }
    }


    fun setLoadCancelable(isCancelable: Boolean) {
        getBaseActivity()?.setLoadCancelable(isCancelable)
    }


    open fun getLoadDialog(): LoadDialog? {
        return getBaseActivity()?.let { it.loadDialog }
    }

    override fun onDestroy() {
        isDestroy = true
        super.onDestroy()
    }

    /**
     * Returning true tells Fragmentation that the back press is handled, so no further back
     * handling runs after pop.
     */
    override fun onBackPressedSupport(): Boolean {
        pop()
        return true
    }

    /**
     * Reads BaseActivity.isFastClick, a value shared by all fragments.
     */
    fun isFastClick(): Boolean {
        return BaseActivity.isFastClick
    }
}
