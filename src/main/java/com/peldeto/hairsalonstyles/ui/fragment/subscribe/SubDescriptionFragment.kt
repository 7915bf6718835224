/*
 * Shows the subscription description page, whose only wired control, the back button, pops this
 * fragment off the stack.
 */
package com.peldeto.hairsalonstyles.ui.fragment.subscribe

import android.os.Bundle
import com.peldeto.hairsalonstyles.R
import com.peldeto.hairsalonstyles.base.BaseViewDataBindingFragment
import com.peldeto.hairsalonstyles.databinding.SubDescriptionBinding

class SubDescriptionFragment : BaseViewDataBindingFragment<SubDescriptionBinding>() {

    override fun getLayoutResID(): Int {
        return R.layout.sub_description
    }
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // The listener is attached in the lazy init hook, where the binding for sub_description is
        // already available.
        binding.subInstructionBack.setOnClickListener {
            pop()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SubDescriptionFragment {
            return SubDescriptionFragment().apply {
                // Starts with an empty arguments bundle; nothing in this class reads from it.
                arguments = Bundle()
            }
        }
    }
}
