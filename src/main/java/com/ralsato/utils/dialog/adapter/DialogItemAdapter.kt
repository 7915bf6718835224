/*
 * Binds a list of ItemTextBuild entries into the dialog_item layout and tracks one selected row,
 * redrawing only the rows whose selected state changes. Each bind passes the row's views, its
 * position and whether that position equals selectPosition to the item's own bindView. A row click
 * is sent to the adapter's item-click handling with the position read at click time.
 */
package com.ralsato.utils.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralsato.utils.R
import com.ralsato.utils.databinding.DialogItemBinding
import com.ralsato.utils.dialog.build.ItemTextBuild

/**
 * @param initialSelectPosition 初始化的SelectPosition
 * @param dateList              数据list
 */
class DialogItemAdapter<T>(dateList: ArrayList<ItemTextBuild<T>>, initialSelectPosition: Int?) :
    BaseQuickAdapter<ItemTextBuild<T>, BaseDataBindingHolder<DialogItemBinding>>(
        R.layout.dialog_item,
        dateList
    ) {

    /**
     * Holds -1 when nothing is selected; the setter ignores an unchanged value or one out of
     * range, so with 3 items setting 5 does nothing, while moving from 0 to 2 refreshes row 0 and
     * then row 2.
     */
    var selectPosition = initialSelectPosition ?: -1
        set(value) {
            if (value != field && checkRang(value)) {
                val oldPosition = field
                field = value
                if (checkRang(oldPosition)) {
                    //刷新旧的
                    notifyItemChanged(oldPosition)
                }
                //刷新新的
                notifyItemChanged(field)
            }
        }

    /**
     * Starts with no row selected.
     */
    constructor(dateList: ArrayList<ItemTextBuild<T>>) : this(dateList, -1)

    fun checkRang(position: Int): Boolean {
        // Accepts positions from 0 up to but not including itemCount, so -1 always fails.
        return position in 0 until itemCount
    }


    override fun convert(
        holder: BaseDataBindingHolder<DialogItemBinding>,
        item: ItemTextBuild<T>
    ) {
        holder.dataBinding?.apply {
            // The position is read at bind time for the selected flag; the click callback reads
            // the current position when clicked.
            val layoutPosition = holder.layoutPosition
            item.bindView(
                this.tvItemText,
                this.tvRight,
                this.splitLine,
                layoutPosition,
                isSelect = layoutPosition == selectPosition
            )
            root.setOnClickListener {
                this@DialogItemAdapter.setOnItemClick(this.root, holder.layoutPosition)
            }
        }
    }


}
