/*
 * Holds the display settings for one list row and applies them to views that the caller supplies.
 * The settings are which text builders style the main label when the row is selected or not, an
 * optional right-hand label, whether a split line shows, and an optional fixed height. Each
 * builtXxx call creates a TextViewBuild whose parent is this row and stores it, so chained setup
 * can climb back to the row. build() returns the parent object passed in at construction. bindView
 * runs per position, and unBindView forwards to the default and select text builders.
 */
package com.ralsato.utils.dialog.build

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralsato.utils.dialog.base.BaseBuild

class ItemTextBuild<T>(private val build: T): BaseBuild<T>() {

    /**
     * Off by default; even when on, bindView hides the line for position 0.
     */
    private var isShowSplitLine = false
    /**
     * Null leaves the TextView's layout height untouched; a value is written into its
     * ConstraintLayout params.
     */
    private var itemHeight : Int? = null

    fun setShowSplitLine(isShow: Boolean): ItemTextBuild<T> {
        isShowSplitLine = isShow
        return this
    }

    fun getShowSplitLine(): Boolean {
        return isShowSplitLine
    }

    var selectTextBuild : TextViewBuild<ItemTextBuild<T>>? = null
    var defaultTextBuild : TextViewBuild<ItemTextBuild<T>>? = null
    var rightTextBuild : TextViewBuild<ItemTextBuild<T>>? = null

    /**
     * Replaces any earlier select builder, so only the latest call's styling is used.
     */
    fun builtSelectTextBuild() : TextViewBuild<ItemTextBuild<T>> {
        val textViewBuild = TextViewBuild(this)
        selectTextBuild = textViewBuild
        return textViewBuild
    }

    fun builtDefaultTextBuild(): TextViewBuild<ItemTextBuild<T>> {
        val textViewBuild = TextViewBuild(this)
        defaultTextBuild = textViewBuild
        return textViewBuild
    }

    fun builtRightTextBuild(): TextViewBuild<ItemTextBuild<T>> {
        val textViewBuild = TextViewBuild(this)
        rightTextBuild = textViewBuild
        return textViewBuild
    }

    fun setItemHeight(height: Int?): ItemTextBuild<T> {
        itemHeight = height
        return this
    }

    fun getItemHeight(): Int? = itemHeight

    override fun build(): T {
        return build
    }

    /**
     * isSelect picks which builder styles textView; if that builder is null, textView keeps
     * whatever text and style it already had.
     */
    internal fun bindView(textView: TextView, rightTextView: TextView, splitLineView: View, position: Int, isSelect : Boolean = false) {
        if (isSelect) {
            selectTextBuild?.bindView(textView)
        } else {
            defaultTextBuild?.bindView(textView)
        }
        // The right label is visible only when a right builder exists; rows without one collapse
        // it to GONE.
        if (rightTextBuild == null) {
            rightTextView.visibility = View.GONE
        } else {
            rightTextView.visibility = View.VISIBLE
            rightTextBuild?.bindView(rightTextView)
        }
        // The split line is never shown above the first item
        if (isShowSplitLine && position != 0) {
            splitLineView.visibility = View.VISIBLE
        } else {
            splitLineView.visibility = View.GONE
        }
        itemHeight?.let {
            // Skips work when the measured height already matches, e.g. itemHeight 120 and height
            // 120; before layout height is 0, so params are checked too.
            if (textView.height != it) {
                // The cast requires textView's parent to be a ConstraintLayout, or a
                // ClassCastException is thrown.
                val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                if (it != layoutParams.height) {
                    layoutParams.height = it
                    textView.layoutParams = layoutParams
                }
            }
        }
    }

    internal fun unBindView(textView: TextView) {
        defaultTextBuild?.unBindView()
        selectTextBuild?.unBindView()

    }


}
