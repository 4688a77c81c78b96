package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product was shown as a paid placement, with the ids that identify it.
 */
sealed class ProductKPM(val value: String) {
    override fun toString(): String = value

    class IsMonetized(val impressionID: String?, val monetizationPayload: String?) : ProductKPM("true")

    object IsNotMonetized : ProductKPM("false")
}
