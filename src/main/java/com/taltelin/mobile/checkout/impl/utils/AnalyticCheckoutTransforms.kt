/*
 * Maps a checkout's fulfillment type (pickup, delivery or ship) onto the page names, component
 * names and enum values that analytics events expect. Each function is a pure `when` over
 * CheckoutType with one branch per type, so adding a type stops compilation at every exhaustive
 * mapping and forces a choice there. Only the inner cart branches of the FromPage functions fall
 * back to pickup through `else`. Two page-name families run side by side, the older
 * AnalyticsPageName and the newer AppPageName, and several functions return the matching page in
 * each family. The object at the end re-exposes some of these under the same names, reaching the
 * top-level versions through the aliased imports above.
 */
package com.taltelin.mobile.checkout.impl.utils

import com.taltelin.analytics.definitions.ContinueCheckoutProduct
import com.taltelin.analytics.definitions.RemoveAndContinueProduct
import com.taltelin.analytics.definitions.StartCheckoutProduct
import com.taltelin.analytics.definitions.UpdateItemAvailabilityProduct
import com.taltelin.analytics.scenarios.ContinueCheckout
import com.taltelin.analytics.scenarios.SelectDate
import com.taltelin.analytics.scenarios.StartCheckout
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartCheckoutComponent
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.impl.utils.analyticsRemoveAndContinueProductModalitySelected as removeAndContinueModality
import com.taltelin.mobile.checkout.impl.utils.productModalitySelected as itemAvailabilityModality
import com.taltelin.mobile.checkout.impl.utils.toAnalyticsModality as analyticsModality

/**
 * Older-family page for the item fallout screen; toItemFalloutAnalyticsPageName returns these same
 * pages whenever the basket is not MODIFIABLE.
 */
internal fun CheckoutType.legacyFalloutPageName(): AnalyticsPageName = when (this) {
    CheckoutType.PICKUP -> AnalyticsPageName.Checkout.PickupFalloutItems
    CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryFalloutItems
    CheckoutType.SHIP -> AnalyticsPageName.Checkout.ShipFalloutItems
}

/**
 * Newer-family counterpart of legacyFalloutPageName, e.g. DELIVERY gives
 * CheckoutDeliveryItemFallout; toItemFalloutAppPageName returns the same value for any basket
 * other than MODIFIABLE.
 */
internal fun CheckoutType.falloutPageName(): AppPageName = when (this) {
    CheckoutType.PICKUP -> AppPageName.CheckoutPickupItemFallout
    CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryItemFallout
    CheckoutType.SHIP -> AppPageName.CheckoutShipItemFallout
}

/**
 * Review-order page in the older family; legacySubmitOrderAnalyticsPageName and
 * toLegacyAnalyticsSubmitOrderPageName map every type to these same pages, so the three stay equal
 * only if they are edited together.
 */
internal fun CheckoutType.legacyReviewOrderAnalyticsPageName(): AnalyticsPageName = when (this) {
    CheckoutType.PICKUP -> AnalyticsPageName.Checkout.ReviewPickupOrder
    CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.ReviewDeliveryOrder
    CheckoutType.SHIP -> AnalyticsPageName.Checkout.ReviewShipOrder
}

/**
 * Fulfillment method for the newer continue-checkout scenario;
 * legacyContinueCheckoutFulfillmentMethod is the older-family counterpart with the same three
 * branches.
 */
internal fun CheckoutType.toAnalyticsContinueCheckoutFulfillmentMethod(): ContinueCheckout.FulfillmentMethod =
    when (this) {
        CheckoutType.PICKUP -> ContinueCheckout.FulfillmentMethod.Pickup
        CheckoutType.DELIVERY -> ContinueCheckout.FulfillmentMethod.Delivery
        CheckoutType.SHIP -> ContinueCheckout.FulfillmentMethod.Ship
    }

/**
 * Fulfillment-step page in the older family; toAnalyticsContinueCheckoutPageName gives the
 * matching newer page, e.g. PICKUP yields PickupFulfillment here and CheckoutPickupFulfillment
 * there.
 */
internal fun CheckoutType.legacyCheckoutAnalyticsPageName(): AnalyticsPageName = when (this) {
    CheckoutType.PICKUP -> AnalyticsPageName.Checkout.PickupFulfillment
    CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryFulfillment
    CheckoutType.SHIP -> AnalyticsPageName.Checkout.ShipFulfillment
}

/**
 * Same mapping as legacyReviewOrderAnalyticsPageName: submitting an order is reported on the
 * review page of its fulfillment type.
 */
internal fun CheckoutType.legacySubmitOrderAnalyticsPageName(): AnalyticsPageName = when (this) {
    CheckoutType.PICKUP -> AnalyticsPageName.Checkout.ReviewPickupOrder
    CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.ReviewDeliveryOrder
    CheckoutType.SHIP -> AnalyticsPageName.Checkout.ReviewShipOrder
}

/**
 * Unlike the Pickup and Ship branches, Delivery is invoked with parentheses, so this branch
 * produces its value by a call on each use rather than returning a shared object.
 */
internal fun CheckoutType.legacyContinueCheckoutFulfillmentMethod(): ContinueCheckoutFulfillmentMethod =
    when (this) {
        CheckoutType.PICKUP -> ContinueCheckoutFulfillmentMethod.Pickup
        CheckoutType.DELIVERY -> ContinueCheckoutFulfillmentMethod.Delivery()
        CheckoutType.SHIP -> ContinueCheckoutFulfillmentMethod.Ship
    }

/**
 * Older-family page the checkout was started from. Only a cart start depends on the checkout type;
 * starts from the address book or store selector return one fixed page whatever the type.
 */
internal fun CheckoutType.legacyCartAndListAnalyticsPageNameFromPage(fromPage: FromPage):
    AnalyticsPageName = when (fromPage) {
    // The `else` sends PICKUP, and any type other than DELIVERY and SHIP, to the pickup cart, e.g.
    // SHIP gives ShipCart while PICKUP reaches PickupCart only through the fallback.
    FromPage.CART -> when (this) {
        CheckoutType.DELIVERY -> AnalyticsPageName.CartAndList.DeliveryCart
        CheckoutType.SHIP -> AnalyticsPageName.CartAndList.ShipCart
        else -> AnalyticsPageName.CartAndList.PickupCart
    }

    FromPage.ADDRESS_BOOK -> AnalyticsPageName.Account.AddressesWithAddressSaved
    FromPage.STORE_SELECTOR -> AnalyticsPageName.StoreLocator.StoresTab
}

/**
 * Component counterpart of the function above for the older StartCheckoutComponent, with the same
 * branch shape, so a cart start with PICKUP or any unlisted type yields PickupCart.
 */
internal fun CheckoutType.legacyStartCheckoutComponentNameFromPageName(fromPage: FromPage):
    StartCheckoutComponent = when (fromPage) {
    FromPage.CART -> when (this) {
        CheckoutType.DELIVERY -> StartCheckoutComponent.DeliveryCart
        CheckoutType.SHIP -> StartCheckoutComponent.ShipCart
        else -> StartCheckoutComponent.PickupCart
    }

    FromPage.ADDRESS_BOOK -> StartCheckoutComponent.AddressBook
    FromPage.STORE_SELECTOR -> StartCheckoutComponent.Stores
}

/**
 * Newer-family version of legacyStartCheckoutComponentNameFromPageName; it keeps the same fallback
 * to PickupCart and picks its branches the same way as appPageNameFromPageName.
 */
internal fun CheckoutType.startCheckoutComponentNameFromPageName(fromPage: FromPage):
    StartCheckout.ComponentName = when (fromPage) {
    FromPage.CART -> when (this) {
        CheckoutType.DELIVERY -> StartCheckout.ComponentName.DeliveryCart
        CheckoutType.SHIP -> StartCheckout.ComponentName.ShipCart
        else -> StartCheckout.ComponentName.PickupCart
    }

    FromPage.ADDRESS_BOOK -> StartCheckout.ComponentName.AddressBook
    FromPage.STORE_SELECTOR -> StartCheckout.ComponentName.Stores
}

/**
 * Newer-family page checkout started from, e.g. (DELIVERY, CART) gives ShoppingCartDelivery while
 * (DELIVERY, STORE_SELECTOR) gives StorelocatorStores, the checkout type being ignored outside the
 * cart.
 */
internal fun CheckoutType.appPageNameFromPageName(fromPage: FromPage): AppPageName = when (fromPage) {
    FromPage.CART -> when (this) {
        CheckoutType.DELIVERY -> AppPageName.ShoppingCartDelivery
        CheckoutType.SHIP -> AppPageName.ShoppingCartShip
        else -> AppPageName.ShoppingCartPickup
    }

    FromPage.ADDRESS_BOOK -> AppPageName.AccountAddresses
    FromPage.STORE_SELECTOR -> AppPageName.StorelocatorStores
}

/**
 * Modality for the remove-and-continue product event; the object below reaches it through the
 * removeAndContinueModality alias.
 */
internal fun CheckoutType.analyticsRemoveAndContinueProductModalitySelected():
    RemoveAndContinueProduct.ProductModalitySelected {
    return when (this) {
        CheckoutType.PICKUP -> RemoveAndContinueProduct.ProductModalitySelected.Pickup
        CheckoutType.DELIVERY -> RemoveAndContinueProduct.ProductModalitySelected.Delivery
        CheckoutType.SHIP -> RemoveAndContinueProduct.ProductModalitySelected.Ship
    }
}

/**
 * Newer-family page of the fulfillment step, the AppPageName match of
 * legacyCheckoutAnalyticsPageName.
 */
internal fun CheckoutType.toAnalyticsContinueCheckoutPageName(): AppPageName {
    return when (this) {
        CheckoutType.PICKUP -> AppPageName.CheckoutPickupFulfillment
        CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryFulfillment
        CheckoutType.SHIP -> AppPageName.CheckoutShipFulfillment
    }
}

/**
 * Each event declares its own nested ProductModalitySelected or FulfillmentMethod type, so this
 * and the next functions each need a separate mapping even though their branch names match.
 */
internal fun CheckoutType.toAnalyticsStartCheckoutProductModalitySelected():
    StartCheckoutProduct.ProductModalitySelected {
    return when (this) {
        CheckoutType.PICKUP -> StartCheckoutProduct.ProductModalitySelected.Pickup
        CheckoutType.DELIVERY -> StartCheckoutProduct.ProductModalitySelected.Delivery
        CheckoutType.SHIP -> StartCheckoutProduct.ProductModalitySelected.Ship
    }
}

internal fun CheckoutType.toAnalyticsContinueCheckoutProductModalitySelected():
    ContinueCheckoutProduct.ProductModalitySelected {
    return when (this) {
        CheckoutType.PICKUP -> ContinueCheckoutProduct.ProductModalitySelected.Pickup
        CheckoutType.DELIVERY -> ContinueCheckoutProduct.ProductModalitySelected.Delivery
        CheckoutType.SHIP -> ContinueCheckoutProduct.ProductModalitySelected.Ship
    }
}

internal fun CheckoutType.toAnalyticsStartCheckoutProductFulfillmentMethod():
    StartCheckoutProduct.FulfillmentMethod {
    return when (this) {
        CheckoutType.PICKUP -> StartCheckoutProduct.FulfillmentMethod.Pickup
        CheckoutType.DELIVERY -> StartCheckoutProduct.FulfillmentMethod.Delivery
        CheckoutType.SHIP -> StartCheckoutProduct.FulfillmentMethod.Ship
    }
}

/**
 * Event-independent product modality; aliased as analyticsModality so the object's member of the
 * same name can call it.
 */
internal fun CheckoutType.toAnalyticsModality(): AnalyticsObject.ProductModality {
    return when (this) {
        CheckoutType.PICKUP -> AnalyticsObject.ProductModality.Pickup
        CheckoutType.DELIVERY -> AnalyticsObject.ProductModality.Delivery
        CheckoutType.SHIP -> AnalyticsObject.ProductModality.Ship
    }
}

/**
 * Fulfillment method reported by the select-date scenario, one value per checkout type.
 */
internal fun CheckoutType.toSelectDateFulfillmentMethod(): SelectDate.FulfillmentMethod = when (this) {
    CheckoutType.PICKUP -> SelectDate.FulfillmentMethod.Pickup
    CheckoutType.DELIVERY -> SelectDate.FulfillmentMethod.Delivery
    CheckoutType.SHIP -> SelectDate.FulfillmentMethod.Ship
}

/**
 * Review page in the newer family; toReviewOrderAppPageName returns the same page for every type.
 */
internal fun CheckoutType.toAnalyticsCheckoutPageName(): AppPageName {
    return when (this) {
        CheckoutType.PICKUP -> AppPageName.CheckoutPickupReview
        CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryReview
        CheckoutType.SHIP -> AppPageName.CheckoutShipReview
    }
}

/**
 * Another older-family mapping to review pages, equal to legacySubmitOrderAnalyticsPageName for
 * every type.
 */
internal fun CheckoutType.toLegacyAnalyticsSubmitOrderPageName(): AnalyticsPageName {
    return when (this) {
        CheckoutType.PICKUP -> AnalyticsPageName.Checkout.ReviewPickupOrder
        CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.ReviewDeliveryOrder
        CheckoutType.SHIP -> AnalyticsPageName.Checkout.ReviewShipOrder
    }
}

internal fun CheckoutType.toReviewOrderAppPageName(): AppPageName {
    return when (this) {
        CheckoutType.PICKUP -> AppPageName.CheckoutPickupReview
        CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryReview
        CheckoutType.SHIP -> AppPageName.CheckoutShipReview
    }
}

/**
 * Modality for item-availability update events, aliased as itemAvailabilityModality for use inside
 * the object below.
 */
internal fun CheckoutType.productModalitySelected(): UpdateItemAvailabilityProduct.ProductModalitySelected =
    when (this) {
        CheckoutType.PICKUP -> UpdateItemAvailabilityProduct.ProductModalitySelected.Pickup
        CheckoutType.DELIVERY -> UpdateItemAvailabilityProduct.ProductModalitySelected.Delivery
        CheckoutType.SHIP -> UpdateItemAvailabilityProduct.ProductModalitySelected.Ship
    }

/**
 * Chooses between the modify-order and checkout variants of the fallout page: only
 * BasketType.MODIFIABLE leads to a Modifyorder page, and every other basket gets the page
 * falloutPageName returns. Example: (SHIP, MODIFIABLE) gives ModifyorderShipItemFallout, while
 * SHIP with any other basket gives CheckoutShipItemFallout.
 */
internal fun CheckoutType.toItemFalloutAppPageName(basketType: BasketType): AppPageName = when (this) {
    CheckoutType.PICKUP -> {
        if (basketType == BasketType.MODIFIABLE) {
            AppPageName.ModifyorderPickupItemFallout
        } else {
            AppPageName.CheckoutPickupItemFallout
        }
    }

    CheckoutType.DELIVERY -> {
        if (basketType == BasketType.MODIFIABLE) {
            AppPageName.ModifyorderDeliveryItemFallout
        } else {
            AppPageName.CheckoutDeliveryItemFallout
        }
    }

    CheckoutType.SHIP -> {
        if (basketType == BasketType.MODIFIABLE) {
            AppPageName.ModifyorderShipItemFallout
        } else {
            AppPageName.CheckoutShipItemFallout
        }
    }
}

/**
 * Older-family twin of toItemFalloutAppPageName with the same MODIFIABLE test; other baskets get
 * the legacyFalloutPageName pages, e.g. PICKUP gives PickupFalloutItems.
 */
internal fun CheckoutType.toItemFalloutAnalyticsPageName(basketType: BasketType): AnalyticsPageName = when (this) {
    CheckoutType.PICKUP -> {
        if (basketType == BasketType.MODIFIABLE) {
            AnalyticsPageName.ModifyOrder.ItemFalloutPickup
        } else {
            AnalyticsPageName.Checkout.PickupFalloutItems
        }
    }

    CheckoutType.DELIVERY -> {
        if (basketType == BasketType.MODIFIABLE) {
            AnalyticsPageName.ModifyOrder.ItemFalloutDelivery
        } else {
            AnalyticsPageName.Checkout.DeliveryFalloutItems
        }
    }

    CheckoutType.SHIP -> {
        if (basketType == BasketType.MODIFIABLE) {
            AnalyticsPageName.ModifyOrder.ItemFalloutShip
        } else {
            AnalyticsPageName.Checkout.ShipFalloutItems
        }
    }
}

/**
 * The transforms above under the name that callers reach them by: as functions of a checkout
 * type, or imported as extensions.
 */
internal object AnalyticCheckoutTransforms {
    /**
     * These three member extensions share their names with top-level extensions; inside the object
     * an unaliased call on a CheckoutType would resolve to the member itself and recurse without
     * end, so each delegates through the import alias that names the top-level function. They are
     * callable only where the object is in scope as a receiver.
     */
    fun CheckoutType.analyticsRemoveAndContinueProductModalitySelected() = removeAndContinueModality()
    fun CheckoutType.productModalitySelected() = itemAvailabilityModality()
    fun CheckoutType.toAnalyticsModality() = analyticsModality()

    /**
     * The remaining members take the type as a parameter instead of a receiver, so the
     * extension-style call inside each resolves to the top-level function and needs no alias; each
     * only forwards and adds no logic.
     */
    fun falloutPageName(checkoutType: CheckoutType) = checkoutType.falloutPageName()
    fun legacyFalloutPageName(checkoutType: CheckoutType) = checkoutType.legacyFalloutPageName()
    fun legacyCheckoutAnalyticsPageName(checkoutType: CheckoutType) =
        checkoutType.legacyCheckoutAnalyticsPageName()
    fun legacyReviewOrderAnalyticsPageName(checkoutType: CheckoutType) =
        checkoutType.legacyReviewOrderAnalyticsPageName()
    fun legacySubmitOrderAnalyticsPageName(checkoutType: CheckoutType) =
        checkoutType.legacySubmitOrderAnalyticsPageName()
    fun toAnalyticsCheckoutPageName(checkoutType: CheckoutType) = checkoutType.toAnalyticsCheckoutPageName()
    fun toAnalyticsContinueCheckoutPageName(checkoutType: CheckoutType) =
        checkoutType.toAnalyticsContinueCheckoutPageName()
    fun toReviewOrderAppPageName(checkoutType: CheckoutType) = checkoutType.toReviewOrderAppPageName()
    fun toItemFalloutAppPageName(checkoutType: CheckoutType, basketType: BasketType) =
        checkoutType.toItemFalloutAppPageName(basketType)
    fun toItemFalloutAnalyticsPageName(checkoutType: CheckoutType, basketType: BasketType) =
        checkoutType.toItemFalloutAnalyticsPageName(basketType)
}
