/*
 * Holds nullable cache directory names and keys for foreground, outline, result, mask and
 * background images; all start null.
 */
package com.ralsato.utils.event.jump

class GraftEvent : BaseEvent() {
    var fgCacheDirName: String? = null
    var fgCacheKey: String? = null
    var outlineCacheDirName: String? = null
    var outlineCacheKey: String? = null

    var fgResultCacheKey: String? = null
    var maskCacheDirName: String? = null
    var maskCacheKey: String? = null

    var bgCacheDirName: String? = null
    var bgCacheKey: String? = null


}
