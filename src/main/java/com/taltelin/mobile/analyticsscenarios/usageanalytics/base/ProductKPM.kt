package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The product kpm values of legacy usage analytics.
 */
sealed class ProductKPM(val value: String) {
    override fun toString(): String = value.toString()

    object IsMonetized : ProductKPM("is monetized")
}
