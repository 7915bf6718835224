package com.ralsato.utils.dialog.base

/**
 * @Description Build 模式基类
 */
abstract class BaseBuild<T> {
    /**
     * Returns the T configured by this builder.
     */
    abstract fun build(): T
}
