/*
 * Chooses the single offer to show for a product under a given modality. It reads the fulfillment
 * detail that matches that modality and checks candidates in a fixed priority order. The result is
 * one ProductOfferType or null. couponFor only tests which special-savings name the product's most
 * relevant coupon carries, so every coupon result is that same coupon.
 */
package com.taltelin.mobile.product.view.components.savingzone

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.modality.ModalityType

object ProductOfferCalculator {
    /**
     * Sealed, so a when over the result is exhaustive across coupon, complex offer and pricing
     * text.
     */
    sealed class ProductOfferType {
        data class CouponType(val coupon: MostRelevantCoupon?) : ProductOfferType()
        data class ComplexOfferType(val identifier: String, val description: String) : ProductOfferType()
        data class PricingOfferType(val display: String?) : ProductOfferType()
    }

    fun findHighestPriorityOffers(product: EnrichedProduct, modalityType: ModalityType): ProductOfferType? {
        val detail = product.getMatchingFulfillmentDetail(modalityType)

        // With no matching fulfillment detail the result is null, even if the product has a
        // coupon.
        return detail?.let { fulfillmentDetail ->
            val complexOffer = fulfillmentDetail.offers?.firstOrNull { offer ->
                offer.isMustBuy()
            }

            val wdd = couponFor(product, "WDD")
            val frequentDisplay = couponFor(product, "5X")
            val nsk = couponFor(product, "NSK")

            // Order is priority: must-buy offer, then "WDD", "5X", promo text, "NSK", then any
            // most relevant coupon. For example, a coupon tagged only "NSK" plus a promo with
            // non-empty offerText yields PricingOfferType.
            when {
                complexOffer != null -> {
                    ProductOfferType.ComplexOfferType(complexOffer.offerCode, complexOffer.defaultDescription)
                }
                wdd != null -> {
                    ProductOfferType.CouponType(wdd)
                }
                frequentDisplay != null -> {
                    ProductOfferType.CouponType(frequentDisplay)
                }
                // A promo without offerText, or with empty text, falls through to the later
                // branches.
                fulfillmentDetail.promo != null && !fulfillmentDetail.offerText.isNullOrEmpty() -> {
                    ProductOfferType.PricingOfferType(fulfillmentDetail.offerText)
                }
                nsk != null -> {
                    ProductOfferType.CouponType(nsk)
                }
                // This branch catches a most relevant coupon that has none of the three names.
                product.couponDetails?.mostRelevantCoupon != null -> {
                    ProductOfferType.CouponType(product.couponDetails?.mostRelevantCoupon)
                }
                else -> {
                    null
                }
            }
        }
    }

    private fun couponFor(product: EnrichedProduct, displayType: String): MostRelevantCoupon? {
        val coupon = product.couponDetails?.mostRelevantCoupon
        val specialSavings = coupon?.specialSavings

        // Returns the coupon itself, not the matching saving entry. With names ["NSK","WDD"], both
        // "NSK" and "WDD" return the same coupon, and "5X" returns null.
        return specialSavings?.firstOrNull { it.name == displayType }?.let { coupon }
    }
}
