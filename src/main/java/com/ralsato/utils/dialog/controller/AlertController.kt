/*
 * Builds and drives an alert dialog on a DialogSuperBinding layout. Callers first set up
 * AlertController.Build: they request sub-builders for the text views and background, and set the
 * close-button and single-button flags. build() then creates a Dialog with a transparent window
 * and lays out and binds every configured view in bindDialog. Only after that does it wrap the
 * dialog in an AlertController and register it with the factory. The controller's setters write
 * straight to the bound views, so they override what the sub-builders applied. Confirm, cancel and
 * bottom-prompt clicks run the base handling first, then reach the optional OnAlertListener.
 */
package com.ralsato.utils.dialog.controller

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import com.ralsato.utils.UIUtil
import com.ralsato.utils.databinding.DialogSuperBinding
import com.ralsato.utils.dialog.DialogBuildFactory
import com.ralsato.utils.dialog.base.DialogController
import com.ralsato.utils.dialog.build.BackgroundBuild
import com.ralsato.utils.dialog.build.TextViewBuild
import com.ralsato.utils.weight.autofit.AutoFitTextView

class AlertController(val mBuild: Build, dialog: Dialog) :
    DialogController<DialogSuperBinding, Dialog>(mBuild, dialog) {

    val binding: DialogSuperBinding
    var onAlertListener: OnAlertListener? = null

    init {
        // Build's constructor only accepts a DialogSuperBinding, so this cast narrows the generic
        // base type. Assigning ctl hands this controller to the layout's binding variable.
        binding = mBuild.binding as DialogSuperBinding
        binding.ctl = this
    }

    /**
     * Writes the title view directly and replaces any text the title sub-builder set during
     * bindDialog.
     */
    fun setTitleRes(@StringRes res: Int): AlertController {
        mBuild.titleTextView.setText(res)
        return this
    }

    fun setTitleString(string: String): AlertController {
        mBuild.titleTextView.text = string
        return this
    }

    fun setContent1String(string: String): AlertController {
        mBuild.content1TextView.text = string
        return this
    }


    fun setConfirmRes(@StringRes res: Int): AlertController {
        mBuild.confirmTextView.setText(res)
        return this
    }

    /**
     * Sets the same confirm view as setConfirmRes. It changes only the text, so isSingleButton,
     * and with it the cancel view's visibility, stays as it was at build time.
     */
    fun setSingleButtonRes(@StringRes res: Int): AlertController {
        mBuild.confirmTextView.setText(res)
        return this
    }

    override fun confirm(view: View) {
        super.confirm(view)
        onAlertListener?.onConfirm(mBuild.confirmTextView)
    }

    override fun cancel(view: View) {
        super.cancel(view)
        onAlertListener?.onCancel(mBuild.cancelTextView)
    }

    override fun bottomPrompt(view: View) {
        super.bottomPrompt(view)
        onAlertListener?.onClickBottomPrompt(mBuild.bottomPromptTextView)
    }

    class Build(
        binding: DialogSuperBinding, private val factory: DialogBuildFactory
    ) : DialogController.Build<DialogSuperBinding, Dialog>(binding) {
        val closeImageView: ImageView
        val titleTextView: AutoFitTextView
        val confirmTextView: AutoFitTextView
        val cancelTextView: AutoFitTextView
        val bottomPromptTextView: AutoFitTextView
        val content1TextView: AutoFitTextView
        val content2TextView: AutoFitTextView
        val titleTextViewBuild: TextViewBuild<Build>

        /**
         * The views are read from the binding once. titleTextViewBuild is the only sub-builder
         * created here, so the title is always bound, while the other sub-builders stay null until
         * they are requested.
         */
        init {
            closeImageView = binding.ivClose
            titleTextView = binding.tvTitle
            confirmTextView = binding.tvConfirm
            cancelTextView = binding.tvCancel
            bottomPromptTextView = binding.tvBottomPrompt
            content1TextView = binding.tvContent1
            content2TextView = binding.tvContent2
            titleTextViewBuild = TextViewBuild(this)
        }

        private val constraintSet: ConstraintSet = ConstraintSet()

        var bottomPromptTextViewBuild: TextViewBuild<Build>? = null

        var content1TextViewBuild: TextViewBuild<Build>? = null

        var content2TextViewBuild: TextViewBuild<Build>? = null

        var confirmTextViewBuild: TextViewBuild<Build>? = null

        var cancelTextViewBuild: TextViewBuild<Build>? = null

        var backgroundBuild: BackgroundBuild<Build>? = null


        /**
         * Read once during bindDialog. When true, cancel is hidden, the vertical divider is
         * suppressed, and confirm gets a minimum width of 240dp converted to pixels.
         */
        var isSingleButton = false

        var isShowCloseButton = false

        /**
         * The dialog is fully bound before the controller exists. Every build* call and flag
         * change must therefore come before build(), because later builder changes are not applied
         * again.
         */
        override fun build(): AlertController {
            val dialog: Dialog = createDialog()
            bindDialog(dialog)
            return AlertController(this, dialog).apply {
                factory.setController(this)
            }
        }

        fun buildTitleTextView(): TextViewBuild<Build> {
            return titleTextViewBuild
        }

        /**
         * Each call creates a fresh builder and replaces the previous one, so settings made on an
         * earlier returned instance are lost. Requesting it is also what makes the bottom prompt
         * visible.
         */
        fun buildBottomPromptTextView(): TextViewBuild<Build> {
            return TextViewBuild<Build>(this).apply {
                bottomPromptTextViewBuild = this
            }
        }

        fun buildContent1TextView(): TextViewBuild<Build> {

            return TextViewBuild<Build>(this).apply {
                content1TextViewBuild = this
            }
        }

        fun buildContent2TextView(): TextViewBuild<Build> {

            return TextViewBuild<Build>(this).apply {
                content2TextViewBuild = this
            }


        }

        fun buildConfirmTextView(): TextViewBuild<Build> {
            return TextViewBuild<Build>(this).apply {
                confirmTextViewBuild = this
            }

        }

        fun buildCancelTextView(): TextViewBuild<Build> {

            return TextViewBuild<Build>(this).apply {
                cancelTextViewBuild = this
            }

        }

        fun buildBackground(): BackgroundBuild<Build> {
            return BackgroundBuild<Build>(this).apply {
                backgroundBuild = this
            }
        }

        /**
         * 显示关闭按钮
         * @param isShow Boolean
         * @return Build
         */
        fun setShowCloseButton(isShow: Boolean): Build {
            this.isShowCloseButton = isShow
            return this
        }

        /**
         * rvTextList is always hidden and confirm is always shown. The other views follow their
         * sub-builders or flags; for example, without a buildContent2TextView call, content2 stays
         * hidden.
         */
        override fun initView() {
            val binding = binding as DialogSuperBinding
            val views = arrayOf<View>(
                binding.rvTextList
            )

            hideView(*views)
            showView(
                bottomPromptTextViewBuild != null, bottomPromptTextView
            )
            showView(content1TextViewBuild != null, content1TextView)
            showView(content2TextViewBuild != null, content2TextView)
            showView(!isSingleButton, cancelTextView)
            showView(isShowCloseButton, closeImageView)

            showView(confirmTextView)
        }

        /**
         * The window background is set transparent so that only the layout's own background shows.
         * If window is null, this step is skipped.
         */
        override fun createDialog(): Dialog {
            return Dialog((binding.root).context).apply {
                window?.setBackgroundDrawableResource(com.ralsato.utils.R.color.transparent)
            }
        }

        override fun bindDialog(dialog: Dialog) {
            val binding = binding as DialogSuperBinding
            // Runs before the constraint check below, which reads the bottom prompt visibility
            // that initView sets.
            initView()

            titleTextViewBuild.bindView(titleTextView)
            bottomPromptTextViewBuild?.bindView(bottomPromptTextView)
            content1TextViewBuild?.bindView(content1TextView)
            content2TextViewBuild?.bindView(content2TextView)
            confirmTextViewBuild?.bindView(confirmTextView)
            cancelTextViewBuild?.bindView(cancelTextView)
            backgroundBuild?.bindView(binding.root)

            // Dividers appear only when confirm has no background drawable, which includes the
            // case where there is no confirm builder. For example, a single button with a plain
            // confirm shows the horizontal divider and hides the vertical one. If confirm has a
            // drawable, both dividers are hidden.
            val isShowHorizontalDividing =
                confirmTextViewBuild?.getBackground()?.getBackgroundDrawable() == null
            var isShowVerticalDividing = isShowHorizontalDividing
            if (isSingleButton) {
                confirmTextView.minWidth = UIUtil.dpToPx(240F).toInt()
                isShowVerticalDividing = false
            }
            showView(isShowHorizontalDividing, binding.horizontalDividing)
            showView(isShowVerticalDividing, binding.verticalDividing)

            // With a drawn confirm button and no bottom prompt, confirm's bottom edge is pinned to
            // the parent's bottom with a 20dp margin. Cloning first keeps the existing
            // constraints, so applyTo changes only that edge.
            confirmTextViewBuild?.getBackground()?.getBackgroundDrawable()?.let {

                constraintSet.clone(binding.LayoutConstraint)
                if (bottomPromptTextView.visibility == View.GONE) {
                    constraintSet.connect(
                        confirmTextView.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        UIUtil.dpToPx(20F).toInt()
                    )
                }
                constraintSet.applyTo(binding.LayoutConstraint)
            }

            dialog.setContentView(binding.root)
        }

        /**
         * Undoes the bindings made in bindDialog. The title builder always exists; the others are
         * unbound only if they were requested.
         */
        override fun unBindDialog() {
            titleTextViewBuild.unBindView()
            bottomPromptTextViewBuild?.unBindView()
            content1TextViewBuild?.unBindView()
            content2TextViewBuild?.unBindView()
            confirmTextViewBuild?.unBindView()
            cancelTextViewBuild?.unBindView()
            backgroundBuild?.unBindView()

        }

    }

    /**
     * 所有事件,如果要用按钮的话，需要给bottomPrompt赋值，不然不显示文字
     */
    interface OnAlertListener {


        /**
         * Each callback receives the build's TextView for its action, not the View passed to
         * confirm, cancel or bottomPrompt.
         */
        fun onConfirm(confirmTextView: TextView)
        fun onCancel(cancelTextView: TextView)
        fun onClickBottomPrompt(bottomPromptTextView: TextView)
    }

    override fun destroy() {

    }
}
