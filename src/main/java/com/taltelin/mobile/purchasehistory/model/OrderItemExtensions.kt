/*
 * Decides whether an order item's unit of measure marks it as sold by weight rather than by count.
 */
package com.taltelin.mobile.purchasehistory.model

internal val OrderItem.shouldShowAsWeighted: Boolean
    get() {
        // A null unit of measure gives false.
        return unitOfMeasure?.let { it.isWeighted() } ?: false
    }

/**
 * Any value other than null, "EA" or "EACH" counts as weighted. The check is case-sensitive, so
 * both "ea" and "LB" return true.
 */
internal fun String?.isWeighted(): Boolean {
    return !setOf("EA", "EACH", null).contains(this)
}
