package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add to cart post order values of legacy usage analytics.
 */
sealed class AddToCartPostOrder(val value: String) {
    override fun toString(): String = value.toString()

    class IsFromPostOrder(value: String? = null) : AddToCartPostOrder(value.toString())

    object IsNotFromPostOrder : AddToCartPostOrder("is not from post order")
}
