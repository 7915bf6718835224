/*
 * Carries the cache names and keys for a cutout result, its mask and an optional overlay, plus
 * crop/overlay rectangles and a size. It can be built with all values empty or from a GraftEvent.
 * hasOverlay is set separately from the constructors.
 */
package com.ralsato.utils.event.jump

import android.graphics.RectF

class CutoutResultEvent(
    var resultCacheDisName: String?,
    var resultKey: String?,
    var maskCacheDisName: String?,
    var maskKey: String?,
    var overlayDisName: String?,
    var overlayKey: String?,
    var cropRectF: RectF?,
    var overlayRectF: RectF?,
    var width: Int,
    var height: Int
) : BaseEvent() {
    /**
     * No constructor sets this; it stays false until a caller assigns it.
     */
    var hasOverlay = false

    constructor() : this(null, null, null, null, null, null, null, null, 0, 0) {
    }

    /**
     * Maps fgResultCacheKey to resultKey and outline names to overlay fields; rectangles stay
     * null, sizes zero.
     */
    constructor(event: GraftEvent) : this(
        event.fgCacheDirName, event.fgResultCacheKey,
        event.maskCacheDirName, event.maskCacheKey,
        event.outlineCacheDirName, event.outlineCacheKey,
        null, null,
        0, 0
    ) {

    }

    override fun toString(): String {
        return "CutoutResultEvent(resultCacheDisName=$resultCacheDisName, resultKey=$resultKey, maskCacheDisName=$maskCacheDisName, maskKey=$maskKey, overlayDisName=$overlayDisName, overlayKey=$overlayKey, cropRectF=$cropRectF, overlayRectF=$overlayRectF, hasOverlay=$hasOverlay)"
    }
}
