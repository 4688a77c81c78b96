/*
 * Per-month score record pairing month and year with order and product counts and the orders
 * themselves.
 */
package com.taltelin.mobile.newoptup.impl.model

internal data class MonthlyScore(
    val id: String,
    val monthlyDisplayText: String,
    val month: Int,
    val year: Int,
    val scores: OptUpScoresWrapper,
    val ordersCount: Int,
    val productsCount: Int,
    val emptyMonth: Boolean,
    val orders: List<OptUpOrderDetails>
)
