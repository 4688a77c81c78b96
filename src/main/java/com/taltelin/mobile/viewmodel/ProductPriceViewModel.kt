/*
 * Exposes a PriceModel's prices and display flags to a product item view. Reads pass straight
 * through to the model, while a local switch can suppress the per-unit price; minimum advertised
 * price visibility is written back into the model, so the last call wins.
 */
package com.taltelin.mobile.viewmodel

import androidx.annotation.VisibleForTesting

import com.taltelin.mobile.commons.viewmodel.PriceModel

/**
 * View model class for managing price related element display on product item view.
 */
class ProductPriceViewModel(@VisibleForTesting val priceModel: PriceModel) {

    val standardPrice: String?
        get() = priceModel.getStandardPrice()

    val promoPrice: String?
        get() = priceModel.getPromoPrice()

    /**
     * Copied once at construction, so later model changes don't update it.
     */
    var superScripDisabled: Boolean = priceModel.isPromoSuperScriptDisabled()

    var displayPromoPriceOnly = false

    val isPromoAvailable: Boolean
        get() = priceModel.isPromoPriceAvailable()

    val showAboutEach: Boolean
        get() = priceModel.showAboutEach()

    /**
     * Nothing sets this back to true after hidePricePerUnit.
     */
    private var canShowPricePerUnit = true

    val showPricePerUnit: Boolean
        get() = canShowPricePerUnit && priceModel.showPricePerUnit()

    fun hideMinAdvPrice() {
        priceModel.setShowMinAdvPrice(false)
    }

    fun setIsFromCartFlow(isFromCartFlow: Boolean) {
        // Cart flow hides the minimum advertised price, overriding any earlier hideMinAdvPrice
        // call.
        priceModel.setShowMinAdvPrice(isFromCartFlow.not())
    }

    fun hidePricePerUnit() {
        canShowPricePerUnit = false
    }

    /**
     * Null whenever showPricePerUnit is false.
     */
    val pricePerUnit
        get() = if (showPricePerUnit) {
            priceModel.getPricePerUnit()
        } else {
            null
        }
}
