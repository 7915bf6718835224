/*
 * Carries either a value or a throwable from a background job; handle sends a non-null result to
 * success and every other case to failure.
 */
package com.ralsato.utils.save

/**
 * 封装协程的使用
 */
data class CoroutineResult<out T : Any>(val result: T? = null, val throwable: Throwable? = null) {

    /**
     * [success] 执行的成功回调的处理
     * [failure] 执行的失败回调的处理
     */
    fun handle(success: (result: T) -> Unit, failure: ((throwable: Throwable?) -> Unit)? = null) {
        result?.let {
            try {
                success.invoke(result)
            } catch (e: Exception) {
                // An exception thrown inside success is passed to failure too.
                failure!!.invoke(e)
            }
        } ?: failure!!.invoke(throwable)
    }
}
