/*
 * Middle layer of FlashSaleResponse, holding exactly one Offer under offers.
 */
package com.taltelin.mobile.flashsales.domain

data class Data(
    val offers: Offer
)
