/*
 * Base for Fragmentation fragments whose view comes from a data binding inflated from the
 * subclass's layout. The binding is kept until onDestroy and is unbound there.
 */
package com.peldeto.hairsalonstyles.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseViewDataBindingFragment<DB : ViewDataBinding> : SupportFragment() {
    lateinit var binding: DB
    lateinit var rootLayout: View

    @LayoutRes
    abstract fun getLayoutResID(): Int

    val bindingOrNull: DB?
        get() = if (this::binding.isInitialized) binding else null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layId = getLayoutResID()
        // With -1 the super view is returned, and binding and rootLayout stay uninitialized, so
        // callers should read bindingOrNull rather than binding.
        return if (layId != -1) {
            binding = DataBindingUtil.inflate(inflater, layId, container, false)
            rootLayout = binding.root
            binding.root
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        bindingOrNull?.unbind()
    }

    val state: Lifecycle.State
        get() = lifecycle.currentState


    /**
     * Consumes every back press by popping this fragment off the Fragmentation stack.
     */
    override fun onBackPressedSupport(): Boolean {
        pop()
        return true
    }
}
