/*
 * Signals login, login failure or sign-out through its type code.
 */
package com.ralsato.utils.event.jump

/**
 * 用户信息变化消息
 */
class UserEvent(
    type: Int
) : BaseEvent(type) {
    companion object {
        const val LOGIN_SUCCESS = 1001
        const val LOGIN_AWS_SUCCESS = 1002
        const val LOGIN_AWS_ERROR = 1003
        const val LOGIN_ERROR = 1004
        const val SINGOUT = 1005
    }
}
