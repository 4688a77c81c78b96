/*
 * Splits a coupon title into the text before the first price, that price as a number of dollars,
 * and the text after it. build returns null for a null title, and with no price match the whole
 * title becomes prePrice.
 */
package com.taltelin.mobile.pdp.impl.model

data class CouponTitleWrapper(
    val prePrice: String?,
    val price: Double?,
    val postPrice: String?,
) {
    companion object {
        private val PRICE_COMBINED_REGEX = "\\${'$'}[0-9]*(.[0-9][0-9])?|(.?[0-9]?[0-9])?¢".toRegex()
        fun build(couponTitle: String?) = couponTitle?.let {
            val priceMatch = PRICE_COMBINED_REGEX.find(it)
            // For "Save $1.50 on two" this gives "Save " and " on two", while the match "$1.50"
            // parses to 1.5.
            val priceSplit = it.split(PRICE_COMBINED_REGEX)
            CouponTitleWrapper(
                prePrice = priceSplit.firstOrNull()?.takeIf(String::isNotBlank),
                price = priceMatch?.value?.replace("\\${'$'}?¢?( Cash Back)?".toRegex(), "")?.toDoubleOrNull().let { price ->
                    if (priceMatch?.value?.contains("¢") == true && priceMatch.value.contains(".").not() && price != null) {
                        price * 0.01 // 55¢ -> 55_cents to $0.55
                    } else {
                        price
                    }
                },
                postPrice = priceSplit.getOrNull(1)?.takeIf(String::isNotBlank),
            )
        }
    }
}
