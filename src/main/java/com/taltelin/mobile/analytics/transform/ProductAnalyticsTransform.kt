/*
 * Turns enriched products, coupons and modalities into the values that analytics records carry.
 * Most product records go through the private toAnalyticsProductValues, which gathers name, upc,
 * categories, eligibility and a price in one modality. The add-to-cart, add-to-list, view-product
 * and drawer records differ only in the modality they pass and the fields they override. A product
 * is eligible for a modality when it has a matching fulfillment detail, and its price is the promo
 * price or else the regular one. Coupon records read a coupon's modalities, where an empty list
 * means every modality.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.CouponCardCoupon
import com.taltelin.analytics.definitions.Product
import com.taltelin.analytics.definitions.ViewCouponProduct
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.AddToListInput
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType

/**
 * The product attributes that the product analytics records report: one product in one modality.
 */
data class AnalyticsProductValues(
    val name: String?,
    val upc: String?,
    val categoryCodes: List<String>,
    val categoryDescriptions: List<String>,
    val modality: ModalityType?,
    val price: Double?,
    val deliveryEligible: Boolean,
    val pickupEligible: Boolean,
    val shipEligible: Boolean,
    val isYellowTag: Boolean,
    val isMonetized: Boolean,
    val quantity: Int? = null,
    val initialAdd: Boolean? = null
)

/**
 * The name may be null, since it is the display title as given.
 */
fun EnrichedProduct.getAnalyticsName(): String? = displayTitle

fun EnrichedProduct.getAnalyticsUpc(): String? = upc

/**
 * A null list becomes empty, so records never carry null codes; the descriptions below follow the
 * same rule.
 */
fun EnrichedProduct.getAnalyticsCategoryCode(): List<String> = categoryIds.orEmpty()

fun EnrichedProduct.getAnalyticsCategoryDescription(): List<String> = categoryNames.orEmpty()

/**
 * The product is eligible when a fulfillment detail matches the modality; pickup and ship below
 * use the same test.
 */
fun EnrichedProduct.getAnalyticsDeliveryEligible(): Boolean = getMatchingFulfillmentDetail(ModalityType.DELIVERY) != null

fun EnrichedProduct.getAnalyticsPickupEligible(): Boolean = getMatchingFulfillmentDetail(ModalityType.PICKUP) != null

fun EnrichedProduct.getAnalyticsShipEligible(): Boolean = getMatchingFulfillmentDetail(ModalityType.SHIP) != null

/** The price that the shopper pays in [modalityType]: the promo price when there is one. */
fun EnrichedProduct.analyticsSalePrice(modalityType: ModalityType): Double =
    getPromoPriceOrRegularPrice(modalityType).toDouble()

/**
 * This price is computed whether or not the product is eligible. The eligibility functions and
 * toAnalyticsViewCouponProduct read it only after checking eligibility.
 */
fun EnrichedProduct.getAnalyticsDeliveryPrice(): Double = analyticsSalePrice(ModalityType.DELIVERY)

fun EnrichedProduct.getAnalyticsPickupPrice(): Double = analyticsSalePrice(ModalityType.PICKUP)

fun EnrichedProduct.getAnalyticsShipPrice(): Double = analyticsSalePrice(ModalityType.SHIP)

/** A yellow tag is a sale price in the given modality. */
fun EnrichedProduct.analyticsIsYellowTag(modalityType: ModalityType): Boolean = isPromoPriceAvailable(modalityType)

/**
 * An eligible product carries its delivery price; an ineligible one gets IsNotEligible with no
 * price. Pickup and ship below work the same way.
 */
fun deliveryEligibility(product: EnrichedProduct): DeliveryEligibility =
    if (product.getAnalyticsDeliveryEligible()) {
        DeliveryEligibility.IsEligible(product.getAnalyticsDeliveryPrice())
    } else DeliveryEligibility.IsNotEligible

fun pickupEligibility(product: EnrichedProduct): PickupEligibility =
    if (product.getAnalyticsPickupEligible()) {
        PickupEligibility.IsEligible(product.getAnalyticsPickupPrice())
    } else PickupEligibility.IsNotEligible

fun shipEligibility(product: EnrichedProduct): ShipEligibility =
    if (product.getAnalyticsShipEligible()) {
        ShipEligibility.IsEligible(product.getAnalyticsShipPrice())
    } else ShipEligibility.IsNotEligible

/**
 * This is the modality's lowercased name, for example "pickup".
 */
fun ModalityType.toAnalyticsObjectProductModality(): String = analyticsValue

/**
 * An underscore becomes a space: IN_STORE gives "in_store" and then "in store". The product
 * modality, the add-to-cart fulfillment method and the basket record all share this string.
 */
private val ModalityType.analyticsValue: String get() = name.lowercase().replace('_', ' ')

/**
 * The isYellowTag default is evaluated from the modality. A null modality gives false for it and a
 * null price. isMonetized is read from the product itself.
 */
private fun EnrichedProduct.toAnalyticsProductValues(
    modality: ModalityType?,
    isYellowTag: Boolean = modality != null && analyticsIsYellowTag(modality),
    quantity: Int? = null,
    initialAdd: Boolean? = null
) = AnalyticsProductValues(
    name = getAnalyticsName(),
    upc = getAnalyticsUpc(),
    categoryCodes = getAnalyticsCategoryCode(),
    categoryDescriptions = getAnalyticsCategoryDescription(),
    modality = modality,
    price = modality?.let { analyticsSalePrice(it) },
    deliveryEligible = getAnalyticsDeliveryEligible(),
    pickupEligible = getAnalyticsPickupEligible(),
    shipEligible = getAnalyticsShipEligible(),
    isYellowTag = isYellowTag,
    isMonetized = isMonetized,
    quantity = quantity,
    initialAdd = initialAdd
)

/** The product of an add-to-cart record, priced in the modality the shopper chose. */
fun EnrichedProduct.toAnalyticsAddToCartProduct(
    initialAdd: Boolean,
    quantity: Int,
    activeModality: ModalityType,
    selectedModality: ModalityType,
    isMonetized: Boolean
): AnalyticsProductValues = toAnalyticsProductValues(selectedModality, quantity = quantity, initialAdd = initialAdd)
    .copy(isMonetized = isMonetized, isYellowTag = analyticsIsYellowTag(activeModality))

/**
 * The legacy form is the same values, built by the same call.
 */
fun EnrichedProduct.toLegacyAnalyticsAddToCartProduct(
    initialAdd: Boolean,
    quantity: Int,
    activeModality: ModalityType,
    selectedModality: ModalityType,
    isMonetized: Boolean
): AnalyticsProductValues = toAnalyticsAddToCartProduct(initialAdd, quantity, activeModality, selectedModality, isMonetized)

/**
 * The price and yellow tag both come from the active modality, and isMonetized comes from the
 * product.
 */
fun EnrichedProduct.toAnalyticsAddToListProduct(
    initialAdd: Boolean,
    quantity: Int,
    activeModality: ModalityType
): AnalyticsProductValues = toAnalyticsProductValues(activeModality, quantity = quantity, initialAdd = initialAdd)

/**
 * The parameter order differs from toAnalyticsAddToListProduct: activeModality comes before
 * quantity here. The values are wrapped with Freeform input and a not-a-recipe marker.
 */
fun EnrichedProduct.toLegacyAnalyticsAddToListProduct(
    initialAdd: Boolean,
    activeModality: ModalityType,
    quantity: Int
): ProductValueBuilder.AddToListProduct = ProductValueBuilder.AddToListProduct(
    productName = toAnalyticsAddToListProduct(initialAdd, quantity, activeModality),
    addToListInput = AddToListInput.Freeform,
    productRecipe = ProductRecipe.IsNotRecipe
)

/**
 * With no modality there is no price, so the caller supplies the yellow tag instead of it being
 * derived.
 */
fun EnrichedProduct.toAnalyticsViewProductProduct(isYellowTag: Boolean): AnalyticsProductValues =
    toAnalyticsProductValues(null, isYellowTag = isYellowTag)

/**
 * Returns a mixed list in this order: the product values, the mega-event marker, and the recipe
 * marker.
 */
fun EnrichedProduct.toLegacyAnalyticsViewProductProduct(
    analyticsIsYellowTag: Boolean,
    isFromMegaEvent: ProductMegaEvent,
    productRecipe: ProductRecipe
): List<Any> = listOf(toAnalyticsViewProductProduct(analyticsIsYellowTag), isFromMegaEvent, productRecipe)

/** The product whose details a view-info record reports. */
fun EnrichedProduct.toAnalyticsViewProductInfo(): AnalyticsProductValues = toAnalyticsProductValues(null)

/**
 * The record carries only the upc.
 */
fun EnrichedProduct.toAnalyticProduct(): Product = Product(value = upc)

/**
 * This and the legacy getter below both return the product's nutritionalRating unchanged.
 */
fun EnrichedProduct.getNutritionRatingInformation(): String? = nutritionalRating

fun EnrichedProduct.getLegacyNutritionRatingInformation(): String? = nutritionalRating

/**
 * With no modality, the drawer product has no price and a yellow tag of false; the legacy form
 * below is identical.
 */
fun toEngageModalityDrawerProduct(product: EnrichedProduct): AnalyticsProductValues =
    product.toAnalyticsProductValues(null)

fun EnrichedProduct.toLegacyAnalyticsEngageModalityDrawerProduct(): AnalyticsProductValues =
    toEngageModalityDrawerProduct(this)

/**
 * A null name or upc becomes an empty string. A price is set only for an eligible modality and is
 * null otherwise. For example, a pickup-only product gets a pickupPrice, while deliveryPrice and
 * shipPrice stay null. isMegaEvent is always false.
 */
fun EnrichedProduct.toAnalyticsViewCouponProduct(activeModality: ModalityType): ViewCouponProduct =
    ViewCouponProduct(
        name = getAnalyticsName().orEmpty(),
        upc = getAnalyticsUpc().orEmpty(),
        categoryCodes = getAnalyticsCategoryCode(),
        categoryDescription = getAnalyticsCategoryDescription(),
        yellowTag = analyticsIsYellowTag(activeModality),
        isDeliveryEligible = getAnalyticsDeliveryEligible(),
        isPickupEligible = getAnalyticsPickupEligible(),
        isShipEligible = getAnalyticsShipEligible(),
        isMegaEvent = false,
        deliveryPrice = if (getAnalyticsDeliveryEligible()) getAnalyticsDeliveryPrice() else null,
        pickupPrice = if (getAnalyticsPickupEligible()) getAnalyticsPickupPrice() else null,
        shipPrice = if (getAnalyticsShipEligible()) getAnalyticsShipPrice() else null
    )

/** The coupon ids a product carries: its most relevant coupon. */
val EnrichedProduct.coupons: List<String>
    get() = listOfNotNull(mostRelevantCouponId)

/**
 * The list is empty when the product has no most relevant coupon id, and holds one id otherwise.
 */
fun EnrichedProduct.getAnalyticsLegacyAddToCartCoupon(): List<String> = coupons

/**
 * Each id maps to the same AddToListCoupon value, so the list has at most one entry and does not
 * carry the id.
 */
fun EnrichedProduct.getAnalyticsLegacyAddToListCoupons(): List<CouponValueBuilder.AddToListCoupon> =
    coupons.map { CouponValueBuilder.AddToListCoupon }

/**
 * This is the same string as the product modality, for example "in store".
 */
fun ModalityType.toAddToCartFulfillmentMethod(): String = analyticsValue

/**
 * Pairs the modality string with basketId, for example "pickup" with the basket's id.
 */
fun ModalityType.toFulfillmentBasketIDType(basketId: String): FulfillmentBasketIDType =
    FulfillmentBasketIDType.Basket(analyticsValue, basketId)

/**
 * Marks the add as coming from search, carrying the search term and the product search id.
 */
fun SearchInfo.addToCartAnalyticsSearchInfo(): AddToCartSearch =
    AddToCartSearch.IsFromSearch(searchTerm, productSearchId)

/**
 * The V1 form is the SearchInfo itself.
 */
fun SearchInfo.addToCartAnalyticsSearchInfoV1(): SearchInfo = this

/**
 * An empty modality list means the coupon is offered everywhere. For example, [PICKUP] gives true
 * for pickup and false for delivery.
 */
private fun Coupon.isOfferedFor(modality: ModalityType) = modalities.isEmpty() || modality in modalities

/**
 * The coupon counts as loaded when it is on the card, or whenever isEcoupon is true. The
 * description falls back to the title.
 */
fun Coupon.toAnalyticsCouponCardCoupon(isEcoupon: Boolean = false): CouponCardCoupon = CouponCardCoupon(
    couponID = id,
    taltelinCouponID = id,
    couponBrand = masterbrandTitle,
    couponDescription = description ?: title,
    couponLoaded = isAddedToCard || isEcoupon,
    deliveryEligible = isOfferedFor(ModalityType.DELIVERY),
    inStoreEligible = isOfferedFor(ModalityType.IN_STORE),
    pickupEligible = isOfferedFor(ModalityType.PICKUP),
    shipEligible = isOfferedFor(ModalityType.SHIP)
)

/**
 * The base coupon's category, number of uses, products needed and savings are all null.
 * Eligibility uses the same empty-means-all rule.
 */
fun Coupon.toAnalyticsViewCoupon(
    isPickupAndDeliveryToggleEnabled: Boolean?,
    spanCount: Int?
): CouponValueBuilder.ViewCouponCoupon = CouponValueBuilder.ViewCouponCoupon(
    baseCoupon = CouponValueBuilder.BaseCoupon(
        couponID = id,
        couponBrand = masterbrandTitle,
        couponCategory = null,
        couponDescription = description ?: title,
        couponNumberOfUses = null,
        couponProductsNeeded = null,
        couponSavings = null
    ),
    taltelinCouponID = id,
    couponLoaded = isAddedToCard,
    deliveryEligible = isOfferedFor(ModalityType.DELIVERY),
    inStoreEligible = isOfferedFor(ModalityType.IN_STORE),
    pickupEligible = isOfferedFor(ModalityType.PICKUP),
    shipEligible = isOfferedFor(ModalityType.SHIP)
)

/**
 * This is the card record with isEcoupon false, so the coupon is loaded only when it has been
 * added to the card.
 */
fun Coupon.toAnalyticsLoadCoupon(couponStoreOffer: String?, retailOffer: String?): CouponCardCoupon =
    toAnalyticsCouponCardCoupon()

/** Builds the product payloads of the coupon records. */
object ProductAnalyticBuilder {
    // The coupon's product, with its yellow tag taken in the given modality.
    fun getLoadCouponProduct(enrichedProduct: EnrichedProduct, modalityType: ModalityType): ViewCouponProduct =
        enrichedProduct.toAnalyticsViewCouponProduct(modalityType)

    // The load-coupon data is identical to the view-coupon data.
    fun getLoadCouponProductAnalyticData(
        enrichedProduct: EnrichedProduct,
        modalityType: ModalityType
    ): ProductValueBuilder.ViewCouponProduct = getViewCouponProductAnalyticData(enrichedProduct, modalityType)

    // Eligibility is reported as sealed values that carry the modality's price when the product is
    // eligible. A monetized product gets IsMonetized with both of its arguments null.
    fun getViewCouponProductAnalyticData(
        enrichedProduct: EnrichedProduct,
        modalityType: ModalityType
    ): ProductValueBuilder.ViewCouponProduct = ProductValueBuilder.ViewCouponProduct(
        name = enrichedProduct.getAnalyticsName().orEmpty(),
        upc = enrichedProduct.getAnalyticsUpc().orEmpty(),
        categoryCode = enrichedProduct.getAnalyticsCategoryCode(),
        categoryDescription = enrichedProduct.getAnalyticsCategoryDescription(),
        yellowTag = enrichedProduct.analyticsIsYellowTag(modalityType),
        deliveryEligible = deliveryEligibility(enrichedProduct),
        pickupEligible = pickupEligibility(enrichedProduct),
        shipEligible = shipEligibility(enrichedProduct),
        monetization = if (enrichedProduct.isMonetized) ProductKPM.IsMonetized(null, null) else ProductKPM.IsNotMonetized
    )
}
