package com.taltelin.mobile.tiprate.model

import com.taltelin.mobile.tiprate.model.TipRateOrderResponse.Data.PostOrder.SummarizedOrder

/** Where loading the order to tip and rate stands. */
sealed class TipRateGetOrderState {
    object Loading : TipRateGetOrderState()

    data class Success(val order: SummarizedOrder) : TipRateGetOrderState() {
        /** A partner's delivery, which the shopper may tip. */
        val isInstacart: Boolean get() = order.partnerId == SummarizedOrder.INSTACART_PARTNER_ID
        val hasSubs: Boolean get() = order.hasSubs()
    }

    /** The service answered with [code], or not at all (null). */
    data class Failure(val code: Int?) : TipRateGetOrderState()
}
