package com.taltelin.mobile.coupon.common.util.analytics

/**
 * Where a coupon stands in the list it is shown in, counted from zero as adapters and lazy lists
 * give it, and from one as analytics report it.
 */
sealed class Position {
    abstract val zeroBasedPosition: Int

    val oneBasedPosition: Int get() = zeroBasedPosition + 1
}

/**
 * A position given counted from zero.
 */
data class ZeroBasedPosition(override val zeroBasedPosition: Int) : Position()
