/*
 * A purchase result event; type holds one of the codes below.
 */
package com.ralsato.utils.event.jump

/**
 * 购买消息
 */
class PurchaseEvent(
    type: Int
) : BaseEvent(type) {
    /**
     * Stays null unless the poster sets it before posting.
     */
    var purchaseData: String? = null

    companion object {
        const val PAY_SUCCESS = 1001
        const val ERR_NETWORK = 1002
        const val ERR_WAIT_SELECT = 1003
        const val ERR_CANCEL = 1004
        const val ERR_ERROR_READ_PHONE_STATE = 1005
        const val ERR_OTHER = 1006
        const val ERR_ALREADY = 1007
    }
}
