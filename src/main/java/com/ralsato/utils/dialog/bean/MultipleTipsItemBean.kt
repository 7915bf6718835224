/*
 * Groups three optional TextBean slots (select, default and right) into one item; each starts as
 * null.
 */
package com.ralsato.utils.dialog.bean

data class MultipleTipsItemBean(
    var selectTextBean: TextBean? = null,
    var defaultTextBean: TextBean? = null,
    var rightTextBean: TextBean? = null
)
