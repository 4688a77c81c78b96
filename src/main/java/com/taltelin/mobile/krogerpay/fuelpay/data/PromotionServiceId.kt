/*
 * Holds a promotion service id value with its empty flag and maxLength, stored as given.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class PromotionServiceId(
    val empty: Boolean,
    val maxLength: Int,
    val value: String
)
