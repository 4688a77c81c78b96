/*
 * Describes one fuel product, with its price kept as a String rather than a number.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

data class FuelProductInfo(
    @Expose
    val description: String,

    @Expose
    val itemId: String,

    @Expose
    val regularUnitPrice: String
)
