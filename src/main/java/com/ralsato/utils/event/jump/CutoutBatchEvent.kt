package com.ralsato.utils.event.jump

/**
 * 抠图消息
 */
class CutoutBatchEvent() : BaseEvent() {

}
