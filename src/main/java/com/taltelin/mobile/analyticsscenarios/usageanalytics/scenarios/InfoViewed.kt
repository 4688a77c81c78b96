/*
 * Identifies which info panel was viewed; some cases carry products and a basket id, others only
 * the label.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The info viewed values of legacy usage analytics.
 */
sealed class InfoViewed(val value: String) {
    override fun toString(): String = value.toString()

    // products and basketId ride along, but toString returns only "romance", and instances compare
    // by identity.
    class Romance(val products: List<Any?>, val basketId: String) : InfoViewed("romance")
    class Nutrition(val products: List<Any?>, val basketId: String) : InfoViewed("nutrition")
    object SellerShippingAndReturn : InfoViewed("seller shipping and return")
    class OptupScorecard(val monthlyScore: Any? = null, val monthlyOrders: Any? = null) : InfoViewed("optup scorecard")
}
