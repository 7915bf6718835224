/*
 * Base for bus events; type defaults to NO_ID (0).
 */
package com.ralsato.utils.event.jump

import com.jeremyliao.liveeventbus.core.LiveEvent

open class BaseEvent(
    val type: Int = NO_ID
) : LiveEvent {

    companion object {
        const val NO_ID = 0
    }
}
