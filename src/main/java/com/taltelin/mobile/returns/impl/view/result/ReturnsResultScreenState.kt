package com.taltelin.mobile.returns.impl.view.result

/**
 * The special state required for the final Results screen, given its need to sometimes show
 * the customer some of the order.
 */
internal sealed class ReturnsResultScreenState {
    /**
     * Indicates the return was successfully submitted.
     */
    object Submitted : ReturnsResultScreenState()

    /**
     * Indicates the return was transmitted.
     */
    data class Marketplace(
        val sellerResponses: List<SellerResponseViewData>
    ) : ReturnsResultScreenState()

    /**
     * Indicates the return failed to be submitted, and we should display some information
     * to assist the customer
     */
    object Failed : ReturnsResultScreenState()
}
