package com.taltelin.mobile.coupon.common.util.analytics

/**
 * Where a coupon stands in the list it is shown in, as analytics report it (counting from one).
 */
sealed class Position {
    abstract val oneBasedPosition: Int
}

/**
 * A position counted from zero, as adapters and lazy lists give it.
 */
data class ZeroBasedPosition(val zeroBasedPosition: Int) : Position() {
    override val oneBasedPosition: Int get() = zeroBasedPosition + 1
}
