/*
 * Lists cashback projections, and toString yields the wire value, such as cashback.compact, for
 * the query.
 */
package com.taltelin.mobile.savings.balance.api.model.alayer

enum class CashbackProjection(val projection: String) {
    FULL("cashback.full"),
    COMPACT("cashback.compact");

    override fun toString(): String {
        return projection
    }
}
