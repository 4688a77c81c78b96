package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.Coupon
import com.taltelin.analytics.definitions.CouponCardCoupon
import com.taltelin.analytics.definitions.Monetization
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.analytics.definitions.ProductSearch
import com.taltelin.mobile.analytics.SearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearchType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.mapper.CouponAnalyticsSearchMapper
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.digitalcoupons.domain.Coupon as DigitalCoupon

/** The coupon record of the product's most relevant coupon; null when the product has none. */
fun EnrichedProduct.getAnalyticsMostRelevantCoupon(): List<Coupon>? = mostRelevantCoupon?.let { listOf(Coupon()) }

/**
 * The coupon card record of a coupon of a list. Only a [DigitalCoupon] tells its brand, description
 * and the modalities it is good for (all, when it names none); [isModalitiesEnabled] false reports
 * it good for all of them.
 */
fun BaseCoupon.toAnalyticsCouponCardCoupon(isModalitiesEnabled: Boolean = true): CouponCardCoupon {
    val modalities = (this as? DigitalCoupon)?.modalities.orEmpty().takeIf { isModalitiesEnabled }.orEmpty()
    fun offeredFor(modality: ModalityType) = modalities.isEmpty() || modality in modalities
    return CouponCardCoupon(
        couponID = id,
        taltelinCouponID = id,
        couponBrand = (this as? DigitalCoupon)?.masterbrandTitle,
        couponDescription = (this as? DigitalCoupon)?.description ?: title,
        couponLoaded = addedToCard,
        deliveryEligible = offeredFor(ModalityType.DELIVERY),
        inStoreEligible = offeredFor(ModalityType.IN_STORE),
        pickupEligible = offeredFor(ModalityType.PICKUP),
        shipEligible = offeredFor(ModalityType.SHIP)
    )
}

/** The legacy view-coupon record of a coupon of a list (only a [DigitalCoupon] has one). */
fun BaseCoupon.toAnalyticsViewCoupon(isPickupAndDeliveryToggleEnabled: Boolean?, spanCount: Int?): CouponValueBuilder.ViewCouponCoupon =
    (this as DigitalCoupon).toAnalyticsViewCoupon(isPickupAndDeliveryToggleEnabled, spanCount)

/** The legacy load-coupon record of a coupon of a list, in the coupon category browsed. */
fun BaseCoupon.toAnalyticsLoadCoupon(couponSectionData: Boolean?, spanCount: Int?, offerCategory: String?): CouponCardCoupon =
    toAnalyticsCouponCardCoupon().copy(couponCategory = offerCategory)

/** A cash back deal's card record, with the paid placement of a sponsored deal. */
fun BaseCoupon.toAnalyticsLoadCashBackCoupon(isSponsored: Boolean?, sponsorId: String?): CouponCardCoupon =
    toAnalyticsCouponCardCoupon().copy(monetization = Monetization(placementId = sponsorId).takeIf { isSponsored == true })

fun BaseCoupon.toAnalyticsViewCashBackCoupon(isSponsoredBannerOverride: Boolean?, overiddenSponsorId: String?): CouponCardCoupon =
    toAnalyticsLoadCashBackCoupon(isSponsoredBannerOverride, overiddenSponsorId)

/** A cash back deal's legacy record, monetized with its placement when sponsored. */
fun BaseCoupon.toLegacyAnalyticsLoadCashBackDeal(isMonetized: Boolean?, sponsorId: String?): CouponValueBuilder.ViewCouponCoupon =
    toAnalyticsViewCoupon(null, null).let {
        CouponValueBuilder.ViewCouponCoupon(
            it.baseCoupon, it.taltelinCouponID, it.couponLoaded, it.deliveryEligible, it.inStoreEligible,
            it.pickupEligible, it.shipEligible,
            monetization = if (isMonetized == true) CouponKPM.IsMonetized(sponsorId) else CouponKPM.IsNotMonetized
        )
    }

fun BaseCoupon.toLegacyAnalyticsViewCashBackDeal(isMonetized: Boolean?, sponsorId: String?): CouponValueBuilder.ViewCouponCoupon =
    toLegacyAnalyticsLoadCashBackDeal(isMonetized, sponsorId)

/** The coupons a product's card offers: its most relevant coupon; none when it has none. */
fun getBaseCoupons(product: EnrichedProduct): List<BaseCoupon>? = product.mostRelevantCoupon?.let { listOf(it) }

/** The legacy load-coupon record of a coupon of a product's card. */
fun BaseCoupon.toAnalyticsLoadCoupon(couponStoreOffer: String?, retailOffer: String?): CouponValueBuilder.LoadCouponCoupon =
    CouponValueBuilder.LoadCouponCoupon(id, title, addedToCard, couponStoreOffer, retailOffer)

/** The search type of a load-coupon record; none for an espot. */
fun SearchType.toLoadCouponSearchType(): ProductSearch.SearchType? = analyticsSearchType

/** The legacy search type of a load-coupon scenario, with its [term]; none for an espot. */
fun SearchType.toLoadCouponSearchTypeLegacy(term: String): ViewCouponSearchType? =
    analyticsSearchType?.let { CouponAnalyticsSearchMapper.viewCouponSearchType(it, term) }
