package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.SubmitSubPreferencesProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.SubType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * Transform a [CartItem] to event specific [SubmitSubPreferencesProduct] object
 * [substitutionItem], [substitutionType] and [modalityType] are used as the inputs
 * to build the event specific analytic object.
 */
fun CartItem.toSubmitSubPreferencesProduct(
    modalityType: ModalityType,
    substitutionItem: EnrichedProduct,
    substitutionType: String
): SubmitSubPreferencesProduct =
    SubmitSubPreferencesProduct(
        categoryCodes = getAnalyticsCategoryCode(this),
        categoryNames = this.categoryNames,
        deliveryAvailable = isDeliveryAvailable(this),
        displayName = this.displayTitle,
        quantitySelected = this.cartQuantity.toLong(),
        shopAvailable = isPickupAvailable(this),
        modalitySelected = modalityType.analyticsSubmitSubPreferencesProductModalitySelected,
        originalPrice = analyticsSalesPrice(this, modalityType),
        shipAvailable = isShipAvailable(this),
        subPreference = listOf(substitutionItem.displayTitle),
        subPreferenceProductPrice = analyticsSalesPrice(substitutionItem, modalityType),
        subType = substitutionType,
        subUpcs = listOf(substitutionItem.upc),
        upc = this.upc,
        // Original price minus the price of the substitute
        priceDifference = analyticsSalesPrice(this, modalityType) - analyticsSalesPrice(substitutionItem, modalityType)
    )

/**
 * Transform a [CartItem] to event specific [ProductValueBuilder.SubmitSubPreferencesProduct] object
 * [substitutionItem], [substitutionType] and [modalityType] are used as the inputs
 * to build the event specific analytic object.
 *
 * LEGACY:
 * Legacy counterpart of [toSubmitSubPreferencesProduct].
 */
fun CartItem.toLegacySubmitSubPreferencesProduct(
    modalityType: ModalityType,
    substitutionItem: EnrichedProduct,
    substitutionType: String
): ProductValueBuilder.SubmitSubPreferencesProduct =
    ProductValueBuilder.SubmitSubPreferencesProduct(
        categoryCodes = getAnalyticsCategoryCode(this).map { it.toInt() },
        categoryNames = this.categoryNames,
        deliveryAvailable = isDeliveryAvailable(this),
        displayName = this.displayTitle,
        quantitySelected = this.cartQuantity,
        shopAvailable = isPickupAvailable(this),
        modalitySelected = modalityType.analyticsObjectProductModality,
        originalPrice = analyticsSalesPrice(this, modalityType),
        shipAvailable = isShipAvailable(this),
        subPreference = substitutionItem.displayTitle,
        subType = listOf(SubType.CustomSubType(substitutionType)),
        subUpcs = listOf(substitutionItem.upc),
        upc = this.upc,
        // Original price minus the price of the substitute
        priceDifference = analyticsSalesPrice(this, modalityType) - analyticsSalesPrice(substitutionItem, modalityType),
        subPreferenceProductPrice = analyticsSalesPrice(substitutionItem, modalityType)
    )

/**
 * Utility property to provide the correct event specific [ModalityType] to
 * [SubmitSubPreferencesProduct.ProductModalitySelected] mapping.
 * Any other modality maps to Fresh.
 */
val ModalityType.analyticsSubmitSubPreferencesProductModalitySelected: SubmitSubPreferencesProduct.ProductModalitySelected
    get() = when (this) {
        // Only PICKUP, DELIVERY and SHIP get a value of their own. Every other modality takes the
        // else branch, so a new ModalityType value compiles without a case here and is reported as
        // Fresh.
        ModalityType.PICKUP -> SubmitSubPreferencesProduct.ProductModalitySelected.Pickup
        // This property feeds modalitySelected only in toSubmitSubPreferencesProduct. The legacy
        // transform reads analyticsObjectProductModality instead, so changing this mapping leaves
        // the legacy event as it is.
        ModalityType.DELIVERY -> SubmitSubPreferencesProduct.ProductModalitySelected.Delivery
        // Both the new and the legacy transform compute priceDifference as the original price
        // minus the substitute price for the same modality. A cheaper substitute gives a positive
        // difference, e.g. 4.00 - 3.25 = 0.75, and a dearer one gives a negative difference.
        ModalityType.SHIP -> SubmitSubPreferencesProduct.ProductModalitySelected.Ship
        else -> SubmitSubPreferencesProduct.ProductModalitySelected.Fresh
    }
