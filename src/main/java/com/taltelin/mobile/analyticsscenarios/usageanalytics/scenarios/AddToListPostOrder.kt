package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add to list post order values of legacy usage analytics.
 */
sealed class AddToListPostOrder(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotFromPostOrder : AddToListPostOrder("is not from post order")

    class IsFromProstOrder(value: String) : AddToListPostOrder(value.toString())
}
