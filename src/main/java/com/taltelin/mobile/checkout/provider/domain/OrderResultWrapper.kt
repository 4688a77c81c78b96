package com.taltelin.mobile.checkout.provider.domain

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The outcome of releasing an order: the placed order, or why it failed, with the HTTP status
 * (-1 when no response came).
 */
data class OrderResultWrapper(
    val orderResult: ReleaseOrderResult?,
    val exception: ApplicationException?,
    val httpStatusCode: Int
) {
    val isSuccess: Boolean
        get() = orderResult != null && exception == null
}
