package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The item type values of legacy usage analytics.
 */
sealed class ItemType(val value: String) {
    override fun toString(): String = value.toString()

    class CartItem(value: List<Any?>) : ItemType(value.toString())
}
