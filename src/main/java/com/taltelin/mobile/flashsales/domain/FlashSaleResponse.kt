/*
 * Outermost reply type, nested as data, then offers, then flashSales.
 */
package com.taltelin.mobile.flashsales.domain

data class FlashSaleResponse(
    val data: Data
)
