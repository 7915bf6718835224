/*
 * Builds and runs a tips dialog from a shared layout binding that holds a title, a descriptive
 * text, a clickable text list, a bottom prompt and a close icon. The caller sets up the nested
 * Build through its buildXxx methods, each of which stores a sub-builder, and then calls build().
 * build() creates the Dialog, sets each view's visibility by which sub-builders exist, binds them
 * to their views, and wraps the result in a MultipleTipsController registered with the factory.
 * The controller sends list item clicks and bottom prompt clicks to one OnMultipleTipsListener,
 * and destroy() dismisses the dialog before unbinding every sub-builder.
 */
package com.ralsato.utils.dialog.controller

import android.graphics.Rect
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralsato.utils.R
import com.ralsato.utils.databinding.DialogSuperBinding
import com.ralsato.utils.dialog.DialogBuildFactory
import com.ralsato.utils.dialog.adapter.DialogItemAdapter
import com.ralsato.utils.dialog.base.DialogController
import com.ralsato.utils.dialog.build.BackgroundBuild
import com.ralsato.utils.dialog.build.ItemTextListBuild
import com.ralsato.utils.dialog.build.TextViewBuild
import com.ralsato.utils.weight.autofit.AutoFitTextView

class MultipleTipsController(val mBuild: Build, dialog: Dialog) :
        DialogController<DialogSuperBinding, Dialog>(mBuild, dialog),
        OnItemClickListener {

    /**
     * Setting a listener registers this controller as the list adapter's item click listener, and
     * setting null removes that registration; if buildRecyclerView was never called the adapter is
     * null and neither happens.
     */
    var onMultipleTipsListener: OnMultipleTipsListener? = null
        set(value) {
            field = value
            if (value != null) {
                adapter?.setOnItemClickListener(this)
            } else {
                adapter?.setOnItemClickListener(null)
            }

        }

    val closeButton: ImageView
    val bottomPromptTextView: AutoFitTextView
    val binding: DialogSuperBinding = mBuild.binding as DialogSuperBinding

    /**
     * Read from the current recyclerViewBuild on each access, so it follows a builder replaced
     * later and is null when no list was configured.
     */
    val adapter: DialogItemAdapter<ItemTextListBuild<MultipleTipsController.Build>>?
        get() = mBuild.recyclerViewBuild?.getAdapter()

    init {
        closeButton = binding.ivClose
        bottomPromptTextView = binding.tvBottomPrompt
        // Passes this controller to the data-binding layout through its ctl variable.
        binding.ctl = this
    }

    //隐藏显示关闭按钮
    fun setShowCloseButton(isShow: Boolean) {
        // Changes visibility after the dialog is built, and GONE means the icon takes no layout
        // space; the Build flag of the same name only sets the starting state in initView.
        if (isShow) {
            closeButton.visibility = View.VISIBLE
        } else {
            closeButton.visibility = View.GONE
        }
    }

    override fun bottomPrompt(view: View) {
        // Hands the listener the binding's bottom prompt TextView rather than the view argument,
        // and does nothing while no listener is set.
        onMultipleTipsListener?.onClickBottomPrompt(binding.tvBottomPrompt)
    }

    override fun destroy() {
        // Dismisses first, then releases each configured sub-builder from its view through
        // Build.unBindDialog.
        dismiss()
        build.unBindDialog()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because only the DialogItemAdapter from recyclerViewBuild is ever given
        // this controller as its click listener.
        onMultipleTipsListener?.onItemClick(adapter as DialogItemAdapter<*>, view, position)
    }

    /**
     * Collects the optional parts of the dialog; every buildXxx call must come before build(),
     * since initView and bindDialog only see the sub-builders present at that moment, and calling
     * a buildXxx method again replaces the earlier sub-builder.
     */
    class Build(binding: DialogSuperBinding, private val factory: DialogBuildFactory) :
            DialogController.Build<DialogSuperBinding, Dialog>(binding) {
        val closeImageView: ImageView
        val titleTextView: AutoFitTextView
        val bottomPromptTextView: AutoFitTextView
        val content1TextView: AutoFitTextView
        val recyclerView: RecyclerView
        var backgroundBuild: BackgroundBuild<Build>? = null
        /**
         * When null the root keeps its existing padding; otherwise its four edges replace the root
         * padding during bindDialog.
         */
        var padding: Rect? = null
        var titleTextViewBuild: TextViewBuild<Build>? = null
        var bottomPromptTextViewBuild: TextViewBuild<Build>? = null
        var content1TextViewBuild: TextViewBuild<Build>? = null
        var recyclerViewBuild: ItemTextListBuild<Build>? = null
        var isShowCloseButton = false
        private val constraintSet = ConstraintSet()

        init {
            closeImageView = binding.ivClose
            titleTextView = binding.tvTitle
            bottomPromptTextView = binding.tvBottomPrompt
            content1TextView = binding.tvContent1
            recyclerView = binding.rvTextList
        }

        //实现生成Dialog
        override fun build(): MultipleTipsController {
            // Order matters: bindDialog needs the dialog to set its content view, and the
            // controller is created only after the views are bound and made visible.
            val dialog = createDialog()
            bindDialog(dialog)
            val controller = MultipleTipsController(this, dialog)
            factory.setController(controller)
            return controller
        }

        //标题的Builder
        fun buildTitleTextView(): TextViewBuild<Build> {
            titleTextViewBuild = TextViewBuild(this)
            return titleTextViewBuild!!
        }

        //底部提示文字的Builder
        fun buildBottomPromptTextView(): TextViewBuild<Build> {
            bottomPromptTextViewBuild = TextViewBuild(this)
            return bottomPromptTextViewBuild!!
        }

        //RecyclerViewBuilder
        fun buildRecyclerView(): ItemTextListBuild<Build> {
            recyclerViewBuild = ItemTextListBuild(this)
            return recyclerViewBuild!!
        }

        //背景的Builder
        fun buildBackground(): BackgroundBuild<Build> {
            backgroundBuild = BackgroundBuild(this)
            return backgroundBuild!!
        }

        //显示说明文字的Builder
        fun buildContent1TextView(): TextViewBuild<Build> {
            content1TextViewBuild = TextViewBuild(this)
            return content1TextViewBuild!!
        }

        //是否展示关闭图标
        fun setShowCloseButton(isShow: Boolean): Build {
            isShowCloseButton = isShow
            return this
        }

        //隐藏无关的子View，其余子View按是否已配置来显示
        override fun initView() {
            // Example: with only buildTitleTextView and buildRecyclerView called and
            // isShowCloseButton false, the title and list go to showView with true, and the bottom
            // prompt, content text and close icon go with false.
            val binding = binding as DialogSuperBinding
            hideView(
                    binding.tvSimple,
                    binding.tvConfirm,
                    binding.tvCancel,
                    binding.tvContent2
            )
            showView(bottomPromptTextViewBuild != null, bottomPromptTextView)
            showView(content1TextViewBuild != null, content1TextView)
            showView(isShowCloseButton, closeImageView)
            showView(titleTextViewBuild != null, titleTextView)
            showView(recyclerViewBuild != null, recyclerView)
        }

        //生成Dialog
        override fun createDialog(): Dialog {
            val binding = binding.root
            val context = binding.context
            val dialog = Dialog(context)
            // The window background is the transparent color resource, so what shows comes from
            // the bound root view.
            dialog.window?.setBackgroundDrawableResource(R.color.transparent)
            return dialog
        }

        //绑定Dialog
        override fun bindDialog(dialog: Dialog) {
            //先重置子View的可见性
            initView()

            titleTextViewBuild?.bindView(titleTextView)
            //content1TextViewBuilder 文本显示框
            content1TextViewBuild?.bindView(content1TextView)
            //recyclerViewBuilder
            recyclerViewBuild?.bindView(recyclerView)
            //bottomPromptTextViewBuilder
            bottomPromptTextViewBuild?.bindView(bottomPromptTextView)

            // Padding is applied after the background is bound, so the padding setting is the last
            // change this method makes to the root's padding.
            backgroundBuild?.bindView(binding.root)

            //重设Padding
            padding?.let { binding.root.setPadding(it.left, it.top, it.right, it.bottom) }

            //最后显示视图
            dialog.setContentView(binding.root)
        }

        //解绑Dialog
        override fun unBindDialog() {
            // Mirrors bindDialog: each sub-builder that exists is unbound, and the null-safe calls
            // skip those never created.
            titleTextViewBuild?.unBindView()
            content1TextViewBuild?.unBindView()
            recyclerViewBuild?.unBindView()
            bottomPromptTextViewBuild?.unBindView()
            backgroundBuild?.unBindView()
        }
    }

    //提供这个类给外部使用，当RecyclerView被点击，以及底部文字被点击时进行调用
    interface OnMultipleTipsListener {
        /**
         * Receives the adapter, the clicked item view and its position in the list; it is called
         * only while a listener is set on the controller.
         */
        fun onItemClick(adapter: DialogItemAdapter<*>, view: View, position: Int)
        fun onClickBottomPrompt(textView: TextView)
    }
}
