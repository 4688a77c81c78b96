/*
 * Converts a ViewCouponScenario into a ViewCoupon event through toV1, the opposite direction from
 * the toV0 mappers. Each coupon becomes a CouponCardCoupon and each product becomes a
 * ViewCouponProduct. The sealed wrappers for eligibility, monetization, mega events, coupon
 * sections and search are flattened with safe casts, so a field that only the positive subtype
 * carries becomes null for any other subtype. Target fields with no source are filled with fixed
 * values: coupon and facetFilterSectionTitle are null, and exitlink is false. The data
 * classification is always HighlyPrivateEmbeddedPersonalInformation.
 */
package com.taltelin.mobile.analytics.app.mapper.mappers

import com.taltelin.analytics.definitions.CouponCardCoupon
import com.taltelin.analytics.definitions.Monetization
import com.taltelin.analytics.definitions.Personalization
import com.taltelin.analytics.definitions.ProductSearch
import com.taltelin.analytics.definitions.ViewCouponProduct
import com.taltelin.analytics.scenarios.ViewCoupon
import com.taltelin.analytics.values.getAppPageName
import com.taltelin.mobile.analytics.app.mapper.BehavioralAnalyticsMapper
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponSection
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearchType

// Not everything from the v0 event has coordinating fields in the v1 event.
object ViewCouponMapper : BehavioralAnalyticsMapper<ViewCouponScenario, ViewCoupon>(
    scenarioClass = ViewCouponScenario::class,
    scenarioDataClass = ViewCoupon::class
) {
    /**
     * Coupon monetization only ever carries a placementId, and product monetization only carries
     * an impressionID and payload. A product that is not IsMonetized gets null monetization, while
     * a coupon always gets a Monetization object. A coupon pznTag that is blank, such as "  ",
     * gives null personalization, and "abc" gives Personalization("abc"). A product pznTag is only
     * null-checked, not blank-checked. clicklistOffers and sequence both need IsFromCouponSection,
     * with sequence taking numberOfItemsPerRow. A null products list stays null. Search maps only
     * IsFromSearch, and its type is chosen by an exhaustive when.
     */
    override fun ViewCouponScenario.toV1() = ViewCoupon(
        exitlink = false,
        component = component.value.value,
        coupons = coupons.map { coupon ->
            CouponCardCoupon(
                deliveryEligible = coupon.deliveryEligible,
                inStoreEligible = coupon.inStoreEligible,
                pickupEligible = coupon.pickupEligible,
                shipEligible = coupon.shipEligible,
                couponBrand = coupon.baseCoupon.couponBrand,
                couponCategory = coupon.baseCoupon.couponCategory,
                couponDescription = coupon.baseCoupon.couponDescription,
                couponLoaded = coupon.couponLoaded,
                couponNumberOfUses = coupon.baseCoupon.couponNumberOfUses,
                couponProductsNeeded = coupon.baseCoupon.couponProductsNeeded,
                couponSavings = coupon.baseCoupon.couponSavings,
                taltelinCouponID = coupon.taltelinCouponID,
                couponID = coupon.baseCoupon.couponID,
                clicklistOffers = (coupon.isFromCouponSection as? CouponSection.IsFromCouponSection)
                    ?.clicklistOffers,
                monetization = Monetization(
                    impressionID = null,
                    monetizationPayload = null,
                    placementId = (coupon.isMonetized() as? CouponKPM.IsMonetized)?.placementId
                ),
                pznTag = coupon.pznTag.takeUnless(String::isBlank)?.let { acousticId ->
                    Personalization(acousticId)
                },
                sequence = (coupon.isFromCouponSection as? CouponSection.IsFromCouponSection)
                    ?.numberOfItemsPerRow
            )
        },
        coupon = null,
        facetFilterSectionTitle = null,
        itemIndex = itemIndex,
        pageName = pageName.getAppPageName(),
        products = products?.map { product ->
            ViewCouponProduct(
                isDeliveryEligible = product.deliveryEligible is DeliveryEligibility.IsEligible,
                isMegaEvent = product.isMegaEvent() is ProductMegaEvent.IsFromMegaEvent,
                isPickupEligible = product.pickupEligible is PickupEligibility.IsEligible,
                isShipEligible = product.shipEligible is ShipEligibility.IsEligible,
                yellowTag = product.yellowTag,
                categoryCodes = product.categoryCode.map { it.toInt().toString() },
                categoryDescription = product.categoryDescription,
                name = product.name,
                upc = product.upc,
                monetization = (product.isMonetized() as? ProductKPM.IsMonetized)?.let { monetized ->
                    Monetization(
                        impressionID = monetized.impressionID,
                        monetizationPayload = monetized.monetizationPayload,
                        placementId = null
                    )
                },
                pznTag = product.pznTag?.let { bcn ->  Personalization(acousticId = bcn) },
                deliveryPrice = (product.deliveryEligible as? DeliveryEligibility.IsEligible)?.deliveryPrice,
                megadealDetails = (product.isMegaEvent() as? ProductMegaEvent.IsFromMegaEvent)?.megaEventDetails,
                pickupPrice = (product.pickupEligible as? PickupEligibility.IsEligible)?.pickupPrice,
                shipPrice = (product.shipEligible as? ShipEligibility.IsEligible)?.shipPrice,
            )
        },
        search = (search as? ViewCouponSearch.IsFromSearch)?.let { search ->
            ProductSearch(
                term = search.searchType.term,
                searchType = when (search.searchType) {
                    is ViewCouponSearchType.Natural -> ProductSearch.SearchType.Natural
                    is ViewCouponSearchType.Historical -> ProductSearch.SearchType.Historical
                    is ViewCouponSearchType.Predictive -> ProductSearch.SearchType.Predictive
                    is ViewCouponSearchType.MktgAttribute -> ProductSearch.SearchType.MktgAttribute
                    is ViewCouponSearchType.Scan -> ProductSearch.SearchType.Scan
                },
                search = search.productSearchId,
                searchSavedId = ""
            )
        },
        selectedCategory = selectedCategory,
        dataClassification = ViewCoupon.DataClassification.HighlyPrivateEmbeddedPersonalInformation
    )
}
