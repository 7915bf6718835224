/*
 * Creates and configures dialog builders for one activity, handing each a layout binding and this
 * factory. The factory watches a lifecycle owner and keeps a single current controller. A newly
 * set controller destroys the one before it, and the owner's ON_DESTROY destroys the last one. The
 * bean-based overloads turn each non-null bean field into a nested sub-builder call that is closed
 * with build(). The rating prompt stores its answer in the activity's private preferences and
 * opens the app store page.
 */
package com.ralsato.utils.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ralsato.utils.AppConfig
import com.ralsato.utils.R
import com.ralsato.utils.UIUtil
import com.ralsato.utils.databinding.DialogSuperBinding
import com.ralsato.utils.dialog.adapter.DialogItemAdapter
import com.ralsato.utils.dialog.base.BaseController
import com.ralsato.utils.dialog.bean.AlertBean
import com.ralsato.utils.dialog.bean.MultipleTipsBean
import com.ralsato.utils.dialog.build.AlertDefaultStyleBuild
import com.ralsato.utils.dialog.build.MultipleTipsDefaultStyleBuild
import com.ralsato.utils.dialog.build.MultipleTipsDefaultStyleTwoBuild
import com.ralsato.utils.dialog.controller.AlertController
import com.ralsato.utils.dialog.controller.MultipleTipsController
import com.ralsato.utils.dialog.controller.SimpleController
import com.ralsato.utils.dialog.drawable.BackgroundDrawable

class DialogBuildFactory : LifecycleObserver {

    constructor(appCompatActivity: AppCompatActivity) : this(appCompatActivity, appCompatActivity)

    constructor(fragmentActivity: FragmentActivity) : this(fragmentActivity, fragmentActivity)

    constructor(fragment: Fragment) : this(fragment.requireActivity(), fragment)

    /**
     * Dialogs always use the activity as their context, while the lifecycle observed can be a
     * fragment's. The fragment constructor relies on requireActivity, so the fragment must already
     * be attached.
     */
    constructor(activity: Activity, lifecycleOwner: LifecycleOwner) {
        context = activity
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private var _binding: DialogSuperBinding? = null

    // _binding is never assigned, so every access inflates a fresh layout
    private val binding: DialogSuperBinding
        get() {
            var binding = _binding
            if (binding == null) {
                binding = DialogSuperBinding.inflate(LayoutInflater.from(context))
            }
            return binding
        }

    /**
     * Used to inflate layouts, resolve colors, read preferences and start the store intent.
     */
    val context: Activity

    private var currentController: BaseController? = null

    /**
     * The controllers are compared with equals. Setting the same controller again destroys
     * nothing, and the first controller set is simply stored.
     */
    internal fun setController(controller: BaseController) {
        if (currentController != controller) {
            if (currentController != null) {
                currentController!!.destroy()
            }
            currentController = controller
        }
    }

    /**
     * The text sub-builder gets both the string and the resource id, and the two overloads below
     * pass null for whichever one is missing. The text view is finished first, then the
     * background, which uses the default rounded drawable.
     */
    fun createSimpleBuild(text: String?, @StringRes id: Int?): SimpleController.Build {
        val build = SimpleController.Build(binding, this)
        build.buildSimpleTextView()
            .setTextString(text)
            .setTextResId(id)
            .buildBackground()
            .setNoAddGlobalLayoutListener(false)
            .setBackgroundDrawable(createDefaultSimpleDrawable())
            .build().build()
        return build
    }

    fun createSimpleBuild(@StringRes id: Int): SimpleController.Build {
        return createSimpleBuild(null, id)
    }

    fun createSimpleBuild(text: String): SimpleController.Build {
        return createSimpleBuild(text, null)
    }

    fun createAlertDefaultStyleBuild(): AlertDefaultStyleBuild {
        return AlertDefaultStyleBuild(this)
    }

    /**
     * Only the title is built unconditionally. Bottom prompt, both contents, confirm, cancel and
     * the custom background are each added only when their bean is non-null, so omitted parts keep
     * whatever AlertController.Build uses by default.
     */
    fun createAlertBuild(bean: AlertBean): AlertController.Build {
        val build = createAlertBuild()
        build.setShowCloseButton(bean.isShowCloseButton)
        build.isSingleButton = bean.isSingleButton
        val backDrawable = bean.dialogBackground
        if (backDrawable != null) {
            build.buildBackground().setBackgroundDrawable(backDrawable)
        }
        val titleBean = bean.titleBean
        build.buildTitleTextView().setTextBean(titleBean).build()
        val bottomBean = bean.bottomBean
        if (bottomBean != null) {
            build.buildBottomPromptTextView().setTextBean(bottomBean).build()
        }
        val content1Bean = bean.content1Bean
        if (content1Bean != null) {
            build.buildContent1TextView().setTextBean(content1Bean).build()
        }
        val content2Bean = bean.content2Bean
        if (content2Bean != null) {
            build.buildContent2TextView().setTextBean(content2Bean).build()
        }
        val confirmBean = bean.confirmBean
        if (confirmBean != null) {
            build.buildConfirmTextView().setTextBean(confirmBean).build()
        }
        val cancelBean = bean.cancelBean
        if (cancelBean != null) {
            build.buildCancelTextView().setTextBean(cancelBean).build()
        }
        return build
    }

    /**
     * Each call reads binding, which inflates a new layout, so every builder gets its own views.
     */
    fun createAlertBuild(): AlertController.Build {
        return AlertController.Build(binding, this)
    }

    fun createMultipleTipsDefaultStyleBuild(): MultipleTipsDefaultStyleBuild {
        return MultipleTipsDefaultStyleBuild(this)
    }

    fun createMultipleTipsDefaultStyleTwoBuild(): MultipleTipsDefaultStyleTwoBuild {
        return MultipleTipsDefaultStyleTwoBuild(this)
    }

    /**
     * Padding and the close-button flag are always copied, while title, bottom prompt, background
     * and first content are added only when present. The list is built only for a non-null,
     * non-empty itemList. For example, three items give three addItemBuild calls, then one
     * recyclerViewBuild.build() after all of them.
     */
    fun createMultipleTipsBuild(bean: MultipleTipsBean): MultipleTipsController.Build {
        val build = createMultipleTipsBuild()
        build.padding = bean.padding
        val titleBean = bean.titleBean
        if (titleBean != null) {
            build.buildTitleTextView().setTextBean(titleBean).build()
        }
        val bottomBean = bean.bottomBean
        if (bottomBean != null) {
            build.buildBottomPromptTextView().setTextBean(bottomBean).build()
        }
        val backDrawable = bean.dialogBackground
        if (backDrawable != null) {
            build.buildBackground().setBackgroundDrawable(backDrawable).build()
        }
        val content1Bean = bean.content1Bean
        if (content1Bean != null) {
            build.buildContent1TextView().setTextBean(content1Bean).build()
        }
        build.setShowCloseButton(bean.isShowCloseButton)

        val itemBeans = bean.itemList
        if (itemBeans != null && itemBeans.isNotEmpty()) {
            val recyclerViewBuild = build.buildRecyclerView()
            recyclerViewBuild.setSpaceItemPositionDecoration(bean.decorationType, bean.decorationSpace)
            recyclerViewBuild.setInitialSelectPosition(bean.defaultPosition)
            itemBeans.forEach {
                val itemBuild = recyclerViewBuild.addItemBuild()
                itemBuild.setShowSplitLine(bean.isShowSplitLine)
                // With the safe call, the argument is not evaluated for a null bean. The text
                // sub-builder is then neither created nor built, and only the bean's present texts
                // are added.
                it.defaultTextBean?.let(itemBuild.builtDefaultTextBuild()::setTextBean)?.build()
                it.selectTextBean?.let(itemBuild.builtSelectTextBuild()::setTextBean)?.build()
                it.rightTextBean?.let(itemBuild.builtRightTextBuild()::setTextBean)?.build()
                itemBuild.build()
            }
            recyclerViewBuild.build()
        }
        return build
    }

    fun createMultipleTipsBuild(): MultipleTipsController.Build {
        return MultipleTipsController.Build(binding, this)
    }

    /**
     * The corner radius and shadow size are given in dp and converted to pixels. The fill color
     * comes from the dialog_background resource, read through the activity.
     */
    fun createDefaultSimpleDrawable(): BackgroundDrawable {
        val backgroundDrawable = BackgroundDrawable()
        backgroundDrawable.cornerRadius = UIUtil.dpToPx(12F)
        backgroundDrawable.solidColor.set(UIUtil.getColor(context, R.color.dialog_background))
        backgroundDrawable.setSolidShadowLayer(UIUtil.dpToPx(1F), 0F, 0F, 0xFFFFFFFF.toInt())
        return backgroundDrawable
    }

    /**
     * Returns null once the "Rating" flag is stored, so the prompt is never built again after a
     * store visit. The caller has to show the returned dialog itself.
     */
    fun createRatingDialogController(): Dialog? {
        val sp = context.getPreferences(Context.MODE_PRIVATE)
        if (sp.getBoolean("Rating", false)) {
            return null
        }
        val build = createMultipleTipsDefaultStyleTwoBuild()
            .setTitleResId(R.string.d_score_title)
            .setContent1ResId(R.string.d_score_content)
            .addItemText(R.string.d_score_praise)
            .addItemText(R.string.d_score_make_complaints)
            .addItemText(R.string.d_score_skip)
            .setShowCloseButton(false)
            .setShowSplitLine(true)
        build.buildMultipleTipsBean().itemList
        val controller = build.build()
        // The items sit at positions 0, 1 and 2 in the order they were added: praise, complaints,
        // skip. Every click dismisses the dialog.
        controller.onMultipleTipsListener = object : MultipleTipsController.OnMultipleTipsListener {
            override fun onItemClick(adapter: DialogItemAdapter<*>, view: View, position: Int) {
                controller.dialog.dismiss()
                // Skip (position 2) leaves the flag unset, so the prompt can appear again on a
                // later call.
                if (position != 0 && position != 1) return
                sp.edit().putBoolean("Rating", true).apply()
                val uri = Uri.parse("market://details?id=" + context.packageName)
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // When the channel flag in AppConfig is set, the intent is limited to that one
                    // store package.
                    if (AppConfig.isHuaweiChannel) intent.setPackage("com.huawei.appmarket")
                    // When no activity handles the limited intent, control falls through to an
                    // unlimited intent for the same URI.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        val list = context.packageManager.queryIntentActivities(intent, 0)
                        if (list.isNotEmpty()) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                            return
                        }
                    }
                    val intent1 = Intent(Intent.ACTION_VIEW, uri)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent1)
                } catch (e: Exception) {
                }
            }

            override fun onClickBottomPrompt(textView: TextView) {

            }

        }
        return controller.dialog
    }

    /**
     * Destroys only the controller last passed to setController. The field keeps its reference
     * afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(lifecycleOwner: LifecycleOwner) {
        currentController?.destroy()
    }
}
