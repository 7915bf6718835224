/*
 * Contract for a save job: getSaveData supplies input, saveProcess writes it, and the other
 * methods report progress and outcome.
 */
package com.ralsato.utils.save

import java.io.IOException

interface SaveCallback<T, E> {

    @Throws(IOException::class)
    fun saveProcess(data: T): E?
    fun getSaveData(): T?

    /**
     * 回调进度
     */
    fun onProgress(progress: Int)

    /**
     * 保存成功
     */
    fun saveSuccess(e: E?)

    /**
     * 保存失败
     */
    fun saveError(throwable: Throwable?)
}
