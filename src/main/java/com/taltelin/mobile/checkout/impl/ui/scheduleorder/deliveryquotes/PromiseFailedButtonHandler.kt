package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton

/**
 * Used to handle the result of the particular button within a [DeliveryQuotesFragment]
 */
internal class PromiseFailedButtonHandler(
    private val fragment: DeliveryQuotesFragment
) : Function1<CheckoutDynamicErrorButton, Unit> {

    /**
     * Handles the [button] clicked.
     */
    override fun invoke(button: CheckoutDynamicErrorButton) {
        // The clicked button is passed on unchanged; the fragment decides what each button does.
        fragment.promiseFailed(button)
    }
}
