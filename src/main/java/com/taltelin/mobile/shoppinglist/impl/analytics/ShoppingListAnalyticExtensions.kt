/*
 * Converts shopping list items and enriched products into analytics payloads for both the newer
 * analytics types (ViewListProduct, CheckItemProduct, AddToListProduct) and the legacy
 * ProductValueBuilder and AnalyticsProductValues types. Items are routed either by their itemType
 * enum (view list mappers) or by their runtime subclass (add to list), so one item can reach
 * different list inputs through different paths. Product fields come from the nullable
 * containedProduct or from a product's delivery, pickup and ship eligibility results. Prices use
 * the first fulfillment detail through analyticsSalePriceValue, which prefers the promo price. The
 * functions hold no shared state, and their outputs depend only on their arguments.
 */
package com.taltelin.mobile.shoppinglist.impl.analytics

import com.taltelin.analytics.definitions.AddToListProduct
import com.taltelin.analytics.definitions.CheckItemProduct
import com.taltelin.analytics.definitions.Monetization
import com.taltelin.analytics.definitions.Personalization
import com.taltelin.analytics.definitions.ViewListProduct
import com.taltelin.mobile.analytics.transform.AnalyticsProductValues
import com.taltelin.mobile.analytics.transform.analyticsSalePrice
import com.taltelin.mobile.analytics.transform.deliveryEligibility
import com.taltelin.mobile.analytics.transform.getAnalyticsDeliveryEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsPickupEligible
import com.taltelin.mobile.analytics.transform.getAnalyticsShipEligible
import com.taltelin.mobile.analytics.transform.pickupEligibility
import com.taltelin.mobile.analytics.transform.shipEligibility
import com.taltelin.mobile.analytics.transform.toAnalyticsObjectProductModality
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToCartProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewListInput
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem

/**
 * Mapper for the new analytics library [ViewListProduct]
 */
fun ShoppingListItem.viewListAnalyticProduct(): ViewListProduct =
    ViewListProduct(
        listInput = getListInput(this),
        productName = this.name,
        quantity = this.quantity.toLong(),
        categoryIds = listOf(categoryId.toString()),
        categoryNames = listOf(categoryName),
        eligibleForDelivery = this.containedProduct?.getAnalyticsDeliveryEligible(),
        eligibleForPickup = this.containedProduct?.getAnalyticsPickupEligible(),
        productRegularPrice = this.containedProduct?.fulfillmentDetails?.firstOrNull()?.analyticsSalePriceValue(),
        eligibleForShipping = this.containedProduct?.getAnalyticsShipEligible(),
        productId = this.upc
    )

/**
 * Legacy mapper
 */
fun ShoppingListItem.legacyViewListAnalyticProduct(): ProductValueBuilder.ViewListProduct =
    ProductValueBuilder.ViewListProduct(
        name,
        quantity,
        getLegacyListInput(this)
    )

/**
 * Builds the legacy check item payload from positional arguments, so their order must match the
 * ProductValueBuilder.CheckItemsProduct constructor. When containedProduct is null, each
 * eligibility becomes false and the price becomes 0.0. A upc that is null, empty or blank (for
 * example "  ") is sent as null. Category ids are sent as Int here, but the newer mappers send
 * them as String.
 */
fun ShoppingListItem.checkItemAnalytics(modalityType: ModalityType): ProductValueBuilder.CheckItemsProduct =
    ProductValueBuilder.CheckItemsProduct(
        listOf(categoryId.toInt()),
        listOf(categoryName),
        containedProduct?.getAnalyticsDeliveryEligible() ?: false,
        name,
        quantity,
        containedProduct?.getAnalyticsPickupEligible() ?: false,
        modalityType.toAnalyticsObjectProductModality(),
        containedProduct?.fulfillmentDetails?.firstOrNull()?.analyticsSalePriceValue() ?: 0.0,
        containedProduct?.getAnalyticsShipEligible() ?: false,
        if (!upc.isNullOrBlank()) upc else null
    )

/**
 * Because this when expression has no else branch, a new ShoppingListItemType value fails
 * compilation until it is handled here and in getListInput.
 */
private fun getLegacyListInput(item: ShoppingListItem) = when (item.itemType) {
    // Missing product data defaults to false or 0.0, and a null upc becomes an empty string.
    // checkItemAnalytics sends null in that case, so the two legacy payloads disagree for the same
    // item.
    ShoppingListItemType.PRODUCT -> ViewListInput.Product(
        listOf(item.categoryId.toInt()),
        listOf(item.categoryName),
        item.containedProduct?.getAnalyticsDeliveryEligible() ?: false,
        item.containedProduct?.getAnalyticsPickupEligible() ?: false,
        item.containedProduct?.fulfillmentDetails?.firstOrNull()?.analyticsSalePriceValue()
            ?: 0.0,
        item.containedProduct?.getAnalyticsShipEligible() ?: false,
        item.upc ?: ""
    )
    // Freeform items carry no category, price or eligibility data in the legacy payload.
    ShoppingListItemType.FREEFORM -> ViewListInput.Freeform
    // Weekly ad items carry only their single category, with its id converted to Int.
    ShoppingListItemType.WEEKLY_AD -> ViewListInput.WeeklyAd(
        listOf(item.categoryId.toInt()),
        listOf(item.categoryName)
    )
}

/**
 * Maps each item type one to one onto the newer library's list input. The legacy variant above
 * also carries product details.
 */
private fun getListInput(item: ShoppingListItem) = when (item.itemType) {
    ShoppingListItemType.PRODUCT -> ViewListProduct.ListInput.Product
    ShoppingListItemType.FREEFORM -> ViewListProduct.ListInput.Freeform
    ShoppingListItemType.WEEKLY_AD -> ViewListProduct.ListInput.WeeklyAd
}

/**
 * Mapper for the new analytics library [CheckItemProduct]
 */
public fun ShoppingListItem.toCheckItemProduct(modalityType: ModalityType): CheckItemProduct =
    CheckItemProduct(
        eligibleForDelivery = containedProduct?.getAnalyticsDeliveryEligible() ?: false,
        productQuantity = quantity.toLong(),
        eligibleForPickup = containedProduct?.getAnalyticsPickupEligible() ?: false,
        productModalitySelected = modalityType.toAnalyticsCheckItemModalitySelected(),
        eligibleForShipping = containedProduct?.getAnalyticsShipEligible() ?: false,
        categoryIds = listOf(categoryId.toString()),
        categoryNames = listOf(categoryName),
        productName = name,
        productId = upc ?: "",
        productRegularPrice = containedProduct?.fulfillmentDetails?.firstOrNull()?.analyticsSalePriceValue()
    )

/**
 * Only PICKUP, DELIVERY and SHIP have dedicated values. Every other modality falls through to
 * InStore, so a modality added later is reported as InStore unless a branch is added here.
 */
public fun ModalityType.toAnalyticsCheckItemModalitySelected(): CheckItemProduct.ProductModalitySelected =
    when (this) {
        ModalityType.PICKUP -> CheckItemProduct.ProductModalitySelected.Pickup
        ModalityType.DELIVERY -> CheckItemProduct.ProductModalitySelected.Delivery
        ModalityType.SHIP -> CheckItemProduct.ProductModalitySelected.Ship
        else -> CheckItemProduct.ProductModalitySelected.InStore
    }

/**
 * Produces one payload per map entry, keyed by product with the quantity as value. HashMap
 * iteration order is unspecified, so the output order should not be relied on. An eligibility flag
 * is true for any result except IsNotEligible, but the matching price is set only for IsEligible.
 * A product can therefore be flagged eligible with a null price. Monetization is sent only when
 * either monetization detail is present.
 */
public fun HashMap<EnrichedProduct, Int>.toAddToListProduct(
    modalityType: ModalityType
): List<AddToListProduct> {
    // Presized to the entry count because exactly one payload is added per entry.
    val addToListProducts = ArrayList<AddToListProduct>(this.size)
    // Each entry is destructured into the product and its quantity. recommendationEnabled is true
    // only when that quantity is exactly 1; for example, 3 gives false.
    forEach { (product, quantity) ->
        addToListProducts.add(
            AddToListProduct(
                listInput = AddToListProduct.ListInput.Product,
                categoryIds = product.categoryIds.map { it.toString() },
                categoryNames = product.categoryNames,
                productName = product.title,
                eligibleForDelivery = deliveryEligibility(product) !is DeliveryEligibility.IsNotEligible,
                productRegularPrice = (deliveryEligibility(product) as? DeliveryEligibility.IsEligible)?.deliveryPrice,
                personalizedResults = false,
                recommendationEnabled = quantity == 1,
                productId = product.upc,
                itemReferenceId = product.upc,
                sponsored = product.sellerInfo != null,
                pznRecommendationEnabled = false,
                pznTileType = null,
                productsAddedToShoppingListCount = 1,
                monetization =
                Monetization(
                    impressionID = product.monetizationDetails?.impressionId,
                    monetizationPayload = product.monetizationDetails?.payload,
                    placementId = product.monetizationPlacementDetails?.placementId
                ).takeIf { product.monetizationDetails != null || product.monetizationPlacementDetails != null },
                topProductCount = 1,
                pznDetails = product.pznTag?.let { Personalization(acousticId = it) },
                eligibleForPickup = pickupEligibility(product) !is PickupEligibility.IsNotEligible,
                pickupPrice = (pickupEligibility(product) as? PickupEligibility.IsEligible)?.pickupPrice,
                sellerName = product.sellerInfo?.name,
                promoPriceInCartPurchased = product.isPromoPriceAvailable(modalityType),
                eligibleForShipping = shipEligibility(product) !is ShipEligibility.IsNotEligible,
                shipPrice = (shipEligibility(product) as? ShipEligibility.IsEligible)?.shipPrice,
                productActualCMBPrice = product.analyticsSalePrice(modalityType)
            )
        )
    }
    // An empty map yields an empty list.
    return addToListProducts
}

/**
 * The single modality argument fills both the active and the selected modality of the legacy add
 * to cart payload, so the two can never differ on this path. The monetized flag comes from the
 * product itself.
 */
public fun EnrichedProduct.addToCartAnalyticShoppingList(
    initialAdd: Boolean,
    modality: ModalityType,
    quantity: Int
): AnalyticsProductValues = this.toLegacyAnalyticsAddToCartProduct(
    initialAdd = initialAdd,
    quantity = quantity,
    activeModality = modality,
    selectedModality = modality,
    isMonetized = isMonetized
)

/**
 * Routes by runtime subclass rather than by itemType. A ProductShoppingListItem gets the full
 * product mapping, and every other subclass gets a reduced payload.
 */
public fun ShoppingListItem.toAddToListShoppingListItem(modalityType: ModalityType): AddToListProduct =
    if (this is ProductShoppingListItem) {
        // This resolves to the ProductShoppingListItem overload below because the if condition has
        // already smart-cast the receiver.
        toAddToListProduct(modalityType)
    } else {
        // Only WeeklyAdShoppingListItem is reported as WeeklyAd. Any other non-product subclass is
        // reported as Freeform.
        val listInput = if (this is WeeklyAdShoppingListItem) {
            AddToListProduct.ListInput.WeeklyAd
        } else {
            AddToListProduct.ListInput.Freeform
        }

        // Non-product items have no product data, so eligibility, price, sponsored and
        // monetization are null, categories are empty and productId is an empty string.
        // itemReferenceId still comes from the item.
        AddToListProduct(
            listInput = listInput,
            categoryIds = emptyList(),
            categoryNames = emptyList(),
            productName = name,
            eligibleForDelivery = null,
            productRegularPrice = null,
            personalizedResults = false,
            productId = "",
            recommendationEnabled = quantity == 1,
            itemReferenceId = itemReferenceId,
            productsAddedToShoppingListCount = 1,
            topProductCount = 1,
            pznTileType = null,
            pznRecommendationEnabled = false,
            sponsored = null,
            monetization = null
        )
    }

/**
 * Carries the same field rules as the HashMap mapper, so changes to one usually need to be
 * mirrored in the other. Three fields differ: productName uses the item's name rather than
 * product.title, itemReferenceId uses the item's own id rather than the upc, and
 * recommendationEnabled uses the item's quantity.
 */
public fun ProductShoppingListItem.toAddToListProduct(modalityType: ModalityType): AddToListProduct =
    AddToListProduct(
        listInput = AddToListProduct.ListInput.Product,
        categoryIds = product.categoryIds.map { it.toString() },
        categoryNames = product.categoryNames,
        productName = name,
        eligibleForDelivery = deliveryEligibility(product) !is DeliveryEligibility.IsNotEligible,
        productRegularPrice = (deliveryEligibility(product) as? DeliveryEligibility.IsEligible)?.deliveryPrice,
        personalizedResults = false,
        recommendationEnabled = (quantity == 1),
        productId = product.upc,
        itemReferenceId = itemReferenceId,
        sponsored = product.sellerInfo != null,
        pznRecommendationEnabled = false,
        pznTileType = null,
        productsAddedToShoppingListCount = 1,
        monetization = Monetization(
            impressionID = product.monetizationDetails?.impressionId,
            monetizationPayload = product.monetizationDetails?.payload,
            placementId = product.monetizationPlacementDetails?.placementId
        ).takeIf { product.monetizationDetails != null || product.monetizationPlacementDetails != null },
        topProductCount = 1,
        pznDetails = product.pznTag?.let { Personalization(acousticId = it) },
        eligibleForPickup = pickupEligibility(product) !is PickupEligibility.IsNotEligible,
        pickupPrice = (pickupEligibility(product) as? PickupEligibility.IsEligible)?.pickupPrice,
        sellerName = product.sellerInfo?.name,
        promoPriceInCartPurchased = product.isPromoPriceAvailable(modalityType),
        eligibleForShipping = shipEligibility(product) !is ShipEligibility.IsNotEligible,
        shipPrice = (shipEligibility(product) as? ShipEligibility.IsEligible)?.shipPrice,
        productActualCMBPrice = product.analyticsSalePrice(modalityType)
    )

/** The price that the shopper pays in this fulfillment: the promo price when there is one. */
private fun FulfillmentDetail.analyticsSalePriceValue(): Double = if (isPromoPriceAvailable) promoPriceValue else regularPrice
