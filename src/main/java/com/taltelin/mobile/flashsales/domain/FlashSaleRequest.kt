/*
 * Wraps a list of GTIN-13 codes as one request value.
 */
package com.taltelin.mobile.flashsales.domain

data class FlashSaleRequest(val gtin13s: List<String>)
