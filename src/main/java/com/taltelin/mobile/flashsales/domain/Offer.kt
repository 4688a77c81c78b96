/*
 * Innermost wrapper, carrying the FlashSale entries in its flashSales list.
 */
package com.taltelin.mobile.flashsales.domain

data class Offer(
    val flashSales: List<FlashSale>
)
