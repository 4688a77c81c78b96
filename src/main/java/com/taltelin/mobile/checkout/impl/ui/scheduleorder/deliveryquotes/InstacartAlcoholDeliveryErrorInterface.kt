package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

/**
 * Interface used to breakout the alcohol/delivery constraint to instacart for the
 * DeliveryQuotesFragment view.
 */
public interface InstacartAlcoholDeliveryErrorInterface {

    /**
     * Back to cart invoked by the fragment.
     */
    public fun backToCart()
}
