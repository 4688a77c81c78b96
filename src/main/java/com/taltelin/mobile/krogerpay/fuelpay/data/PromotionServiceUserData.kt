/*
 * Holds a promotion user data value with its empty flag and maxLength, stored as given.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class PromotionServiceUserData(
    val empty: Boolean,
    val maxLength: Int,
    val value: String
)
