/*
 * One flash sale entry: GTIN-13, coupon, percent off, quantity cap.
 */
package com.taltelin.mobile.flashsales.domain

data class FlashSale(
    val gtin13: String,
    val couponId: String,
    val percentOff: Double,
    val maxQuantity: Int
)
