package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product is part of a mega event, with the event's details.
 */
sealed class ProductMegaEvent(val value: String) {
    override fun toString(): String = value

    class IsFromMegaEvent(val megaEventDetails: String?) : ProductMegaEvent("true")

    object IsNotFromMegaEvent : ProductMegaEvent("false")
}
