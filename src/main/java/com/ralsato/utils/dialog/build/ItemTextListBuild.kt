/*
 * Collects row builders for a text list and wires them into a RecyclerView. addItemBuild appends a
 * new ItemTextBuild in call order. bindView hands these rows, the initial selection and the
 * decoration settings to a new DialogItemAdapter. bindView must run before getAdapter.
 */
package com.ralsato.utils.dialog.build

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralsato.utils.decoration.SpaceItemPositionDecoration
import com.ralsato.utils.dialog.adapter.DialogItemAdapter
import com.ralsato.utils.dialog.base.BaseBuild
import com.ralsato.utils.dialog.layoutManager.ScrollLinearLayoutManager

class ItemTextListBuild<T>(private val build: T): BaseBuild<T>() {

    /**
     * Null until bindView runs; each bindView call replaces it with a fresh adapter.
     */
    private var adapter: DialogItemAdapter<ItemTextListBuild<T>>? = null

    /**
     * Add order is adapter position order, so the first added row is position 0 and never shows a
     * split line.
     */
    val dataList = ArrayList<ItemTextBuild<ItemTextListBuild<T>>>(4)

    private var decorationType: Int? = null

    private var decorationSpace: Int? = null

    private var mInitialSelectPosition: Int? = null


    fun addItemBuild() : ItemTextBuild<ItemTextListBuild<T>> {
        val build = ItemTextBuild(this)
        dataList.add(build)
        return build
    }

    /**
     * 添加 item 分割线
     */
    fun setSpaceItemPositionDecoration(type: Int?, space: Int?) : ItemTextListBuild<T> {
        decorationType = type
        decorationSpace = space
        return this
    }

    /**
     * 初始选择的位置index
     */
    fun setInitialSelectPosition(initialSelectPosition: Int?) : ItemTextListBuild<T> {
        mInitialSelectPosition = initialSelectPosition
        return this
    }

    override fun build(): T {
        return build
    }

    internal fun bindView(recyclerView: RecyclerView): DialogItemAdapter<ItemTextListBuild<T>> {
        // Vertical, non-reversed layout, with mCanVerticalScroll set to false on the manager.
        recyclerView.layoutManager = ScrollLinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false).apply { mCanVerticalScroll = false }
        // A decoration is added only when both type and space are non-null; type set with space
        // null adds none.
        decorationType?.let { type ->
            decorationSpace?.let {
                recyclerView.addItemDecoration(SpaceItemPositionDecoration(type, it))
            }
        }
        adapter = DialogItemAdapter(dataList, mInitialSelectPosition)
        recyclerView.adapter = adapter

        // Zero change duration makes item updates, such as a selection switching, appear at once
        // instead of cross-fading.
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.clearAnimation()
        Log.e("test_","=====set  adapter ${recyclerView.visibility == View.VISIBLE}")
        // Non-null here because it was assigned just above.
        return adapter!!
    }

    /**
     * Throws RuntimeException if bindView has not been called yet.
     */
    internal fun getAdapter(): DialogItemAdapter<ItemTextListBuild<T>> {
        return adapter?:throw RuntimeException("No to bind RecyclerView")
    }

    internal fun unBindView() {

    }




}
