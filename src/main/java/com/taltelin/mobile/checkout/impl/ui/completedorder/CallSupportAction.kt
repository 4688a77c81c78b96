/*
 * Builds a no-argument support-call callback that reads the phone number from the order view state
 * only when invoked.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

internal class CallSupportAction(
    private val orderCompleteInterface: OrderCompleteInterface,
    private val orderDetailsViewState: OrderDetailsViewModel.ViewState,
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the state is OrderDetail.
        orderCompleteInterface.callSupport(
            (orderDetailsViewState as OrderDetailsViewModel.ViewState.OrderDetail).supportPhoneNumber,
        )
    }
}
