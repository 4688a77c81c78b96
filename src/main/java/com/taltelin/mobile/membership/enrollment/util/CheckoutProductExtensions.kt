/*
 * Turns a checkout product's subscription duration unit name and quantity into display text.
 * subscriptionPlanDuration gives a plan label, and subscriptionDurationName gives a price suffix
 * or a quantity label. Both match the unit name as a case-insensitive substring, checking "year"
 * before "month". Both count a month quantity that is a multiple of 12 as yearly.
 */
package com.taltelin.mobile.membership.enrollment.util

import com.taltelin.mobile.checkout.service.domain.CheckoutProduct

private const val MONTH_WITH_QUANTITY = "1 Month"
private const val MONTH = "/month"
/**
 * The plural month forms are reached only for quantities above 1 that are not multiples of 12: 3
 * gives "3 Months" or "/3 months".
 */
private fun monthsDurationWithQuantity(months: Int) = "$months Months"
private fun monthsDuration(months: Int) = "/$months months"
private const val YEAR_WITH_QUANTITY = "1 Year"
private const val YEAR = "/year"
/**
 * Takes whole years derived from a month count, so 24 months passes 2.
 */
private fun yearsDuration(years: Int) = "$years Year"
private const val MONTHLY = "Monthly"
private const val ANNUAL = "Annual"
/**
 * A month unit whose quantity is a multiple of 12 counts as annual: 24 months gives "Annual", 3
 * months gives "Monthly". A null quantity is treated as 1, so a month unit with no quantity gives
 * "Monthly", as subscriptionDurationName gives it the single-month text.
 */
fun CheckoutProduct.subscriptionPlanDuration(): String? =
    when (val uomName = subscriptionDurationUomName) {
        null -> null
        else ->
            when {
                // Because this is checked before the month test, a unit name containing both words
                // counts as a year.
                uomName.contains(
                    "year",
                    ignoreCase = true
                ) -> ANNUAL
                uomName.contains(
                    "month",
                    ignoreCase = true
                ) -> when ((subscriptionDurationQuantity ?: 1) % 12 != 0) {
                    true -> MONTHLY
                    false -> ANNUAL
                }
                else -> null
            }
    }

/**
 * A year unit ignores the quantity, so a year unit with quantity 2 still gives "1 Year" or
 * "/year".
 */
fun CheckoutProduct.subscriptionDurationName(showQuantity: Boolean = false): String? =
    when (val uomName = subscriptionDurationUomName) {
        null -> null
        else ->
            when {
                uomName.contains(
                    "year",
                    ignoreCase = true
                ) -> when (showQuantity) {
                    true -> YEAR_WITH_QUANTITY
                    false -> YEAR
                }
                uomName.contains(
                    "month",
                    ignoreCase = true
                ) -> when ((subscriptionDurationQuantity ?: 1) % 12 != 0) {
                    // A quantity of 1 or null fails takeIf and falls to the single-month text
                    // below; 3 with showQuantity true gives "3 Months".
                    true -> subscriptionDurationQuantity
                        ?.takeIf { it > 1 }
                        ?.let {
                            when (showQuantity) {
                                true -> monthsDurationWithQuantity(it)
                                false -> monthsDuration(it)
                            }
                        }
                        ?: when (showQuantity) {
                            true -> MONTH_WITH_QUANTITY
                            false -> MONTH
                        }
                    false -> when (showQuantity) {
                        // Uses integer division by 12, so 36 months gives yearsDuration(3) and 30
                        // months never gets here because 30 % 12 is 6.
                        true -> yearsDuration((subscriptionDurationQuantity ?: 0) / 12)
                        false -> YEAR
                    }
                }
                else -> ""
            }
    }
