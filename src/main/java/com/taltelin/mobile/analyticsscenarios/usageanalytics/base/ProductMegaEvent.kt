package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The product mega event values of legacy usage analytics.
 */
sealed class ProductMegaEvent(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotFromMegaEvent : ProductMegaEvent("is not from mega event")

    object IsFromMegaEvent : ProductMegaEvent("is from mega event")
}
