package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

/**
 * No-op implementation of [InstacartAlcoholDeliveryErrorInterface].
 */
public object InstacartAlcoholDeliveryErrorInterfaceStub : InstacartAlcoholDeliveryErrorInterface {

    /**
     * Does nothing, so back-to-cart requests are ignored wherever this stub is used.
     */
    override fun backToCart() {
        // intentional NOOP for stub
    }
}
