/*
 * Carries cache names and keys for a cutout request; toString lists only the three strings.
 */
package com.ralsato.utils.event.jump

class CutoutMaskEvent : BaseEvent() {
    var cacheName: String? = null
    var srcKey: String? = null
    var maskKey: String? = null
    var canOptimizeHair = false
    var invertResult = false

    override fun toString(): String {
        return "CutoutRequestEvent(cacheName=$cacheName, srcKey=$srcKey, maskKey=$maskKey)"
    }
}
