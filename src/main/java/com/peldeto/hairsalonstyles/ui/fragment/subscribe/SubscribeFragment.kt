/*
 * Subscription screen: it fills a horizontal list of plans from InAppPurchase.getSubPriceDs(),
 * shows a feature banner built from string and image arrays, and sends the chosen plan's
 * product_type to InAppPurchase.purchase. The layout binding calls onViewClicked with this
 * fragment as its handler. InAppPurchase reports back through the PurchaseListener methods, which
 * show toasts or replace the plan list. subAdapter and appPurchase are lateinit, so they can be
 * used only after onLazyInitView has run.
 */
package com.peldeto.hairsalonstyles.ui.fragment.subscribe

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsato.utils.ToastUtils
import com.ralsato.utils.banner.Transformer
import com.ralsato.utils.banner.loader.GlideImageLoader
import com.peldeto.hairsalonstyles.R
import com.peldeto.hairsalonstyles.base.BaseViewDataBindingFragment
import com.peldeto.hairsalonstyles.databinding.FragmentGoogleUpgradeVipBinding
import com.peldeto.hairsalonstyles.ui.fragment.setting.PrivacyAgreementFragment

class SubscribeFragment : BaseViewDataBindingFragment<FragmentGoogleUpgradeVipBinding>(),
    InAppPurchase.PurchaseListener {

    private lateinit var subAdapter: VipSubAdapter
    private lateinit var appPurchase: InAppPurchase

    override fun getLayoutResID(): Int {
        return R.layout.fragment_google_upgrade_vip
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Gives the layout this fragment so its click bindings can reach onViewClicked.
        binding.setFragment(this)
        subAdapter = VipSubAdapter(InAppPurchase.getSubPriceDs())

        appPurchase = InAppPurchase(_mActivity)
        appPurchase.setPurchasesListener(this)

        initVipBanner(_mActivity)

        binding.vipItemRecycler.layoutManager = LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.vipItemRecycler.adapter = subAdapter

        // Preselects the fourth plan, index 3, only when at least four plans exist; with three or
        // fewer, the adapter keeps its own selection.
        if (subAdapter.itemCount > 3) {
            subAdapter.selectIndex = 3
            binding.vipItemRecycler.scrollToPosition(3)
        }

        subAdapter.setOnItemClickListener { _, _, position ->
            subAdapter.selectIndex = position
        }
    }

    private fun initVipBanner(context: Context) {
        val titles = context.resources.getStringArray(R.array.vip_fun_titles)
        val tags = context.resources.getStringArray(R.array.vip_fun_tags)
        val images = context.resources.obtainTypedArray(R.array.vip_fun_imgs)
        val imgList = ArrayList<Int>()

        // The title is formatted with the number of banner images; for example, five entries in
        // vip_fun_imgs put 5 into purchase_vip_title_tag.
        binding.tvTitle2.text = context.getString(R.string.purchase_vip_title_tag, images.length())

        for (i in 0 until images.length()) {
            imgList.add(images.getResourceId(i, 0))
        }
        // The TypedArray is recycled only after its resource ids have been copied into imgList.
        images.recycle()

        try {
            binding.layoutBannerVip.vipBanner.setImages(imgList) // 设置显示图片
                .setBannerTitles(titles.toList())
                .setBannerTags(tags.toList())
                .setImageLoader(GlideImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setBannerStyle(4)
                .isAutoPlay(true)
                .start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_close -> pop()
            R.id.btn_sub -> {
                val len = subAdapter.itemCount
                val index = subAdapter.selectIndex
                // Returns when nothing is selected (negative index) or when the index is past the
                // list, for example selectIndex 3 after onPurchaseList left only two items.
                if (index < 0 || len <= index) return
                val pid = subAdapter.getItem(subAdapter.selectIndex).product_type
                subscribe(pid)
            }
            // Restore goes through the same purchase call, with purchase type 1.
            R.id.tv_restore_sub -> subscribe(1)
            R.id.tv_privacy_policy ->  start(PrivacyAgreementFragment.newInstance())
            R.id.tv_subscription_instructions -> start(SubDescriptionFragment())
        }

    }

    private fun subscribe(purchaseType: Int) {

        appPurchase.purchase(_mActivity, purchaseType, 0F)
    }

    override fun initSuccess() {
    }

    override fun initError() {
        toast(R.string.label_purchase_init_err)
    }

    override fun onPurchaseSuccess() {
        toast(R.string.label_purchase_sub_success)
    }

    override fun onPurchaseError() {
        toast(R.string.label_purchase_sub_err)
    }

    override fun onRestorePurchase() {
        toast(R.string.label_purchase_sub_restore)
    }

    override fun onPurchaseList(arrayList: MutableList<SubBean>) {
        // Results may arrive after the fragment is detached, so the list is replaced only while it
        // still has an activity.
        if (this.activity != null) {
            subAdapter.setNewInstance(arrayList)
        }
    }

    private fun toast(strId: Int) {
        ToastUtils.showToast(_mActivity, strId, Toast.LENGTH_SHORT)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SubscribeFragment {
            return SubscribeFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
