/*
 * Turns a product's per-modality availability into the pickup, delivery and ship options offered
 * for getting the product, each carrying a label, subtext, icon, price, display flags and an
 * action. buildFulfillmentOptions calls buildFulfillmentOption once per modality in a fixed order,
 * then settles which option is selected. Each option takes its text, subtext and icon from private
 * lookups keyed on the modality, and its flags from whether the availability is the Available
 * subtype. Every field is read-only except selected, which the list builder can set on an option
 * after building it.
 */
package com.taltelin.mobile.pdp.impl.model

import androidx.annotation.DrawableRes
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.math.BigDecimal

/**
 * selected is the only var, so an option already inside a list can be marked in place; equals and
 * copy include it like every other constructor field.
 */
data class ProductFulfillmentOption(
    val upc: String,
    val modality: ModalityType,
    val modalityDisplayText: StringResult,
    val modalitySubText: StringResult?,
    @DrawableRes val modalityLogo: Int,
    val displayPrice: BigDecimal?,
    val showPromo: Boolean,
    val showEach: Boolean,
    val showAbout: Boolean,
    val available: Boolean,
    val action: ProductActionWrapper?,
    val ebtEligible: Boolean,
    var selected: Boolean = false
) {

    companion object {

        /**
         * Options come out in the order pickup, delivery, ship, and only pickup receives the
         * product's EBT flag. Example: selectedModality DELIVERY with delivery unavailable but
         * ship available leaves nothing selected after building, so ship is chosen (pickup would
         * win if it were available, since it comes first). If nothing is available, no option is
         * selected.
         */
        fun buildFulfillmentOptions(
            modalities: ProductModalityWrapper,
            selectedModality: ModalityType?,
            primary: Boolean = true,
            isFromModifyOrder: Boolean
        ): List<ProductFulfillmentOption> {
            val fulfillmentOptions = listOf(
                buildFulfillmentOption(
                    modalities.upc,
                    ModalityType.PICKUP,
                    modalities.pickup,
                    modalities.ebtEligible,
                    selectedModality,
                    primary,
                    isFromModifyOrder
                ),
                buildFulfillmentOption(
                    modalities.upc,
                    ModalityType.DELIVERY,
                    modalities.delivery,
                    false,
                    selectedModality,
                    primary,
                    isFromModifyOrder
                ),
                buildFulfillmentOption(
                    modalities.upc,
                    ModalityType.SHIP,
                    modalities.ship,
                    false,
                    selectedModality,
                    primary,
                    isFromModifyOrder
                )
            )

            // if nothing is selected yet, select the first available modality
            if (fulfillmentOptions.none { it.selected }) {
                // Each option has a distinct modality and is selected only when it matches
                // selectedModality, so at most one is selected before this step and at most one
                // after it.
                fulfillmentOptions.firstOrNull { it.available }?.selected = true
            }
            return fulfillmentOptions
        }

        /**
         * primary and isFromModifyOrder only feed ProductActionWrapper.build. selectedModality
         * marks this option selected only when it matches and the availability is Available.
         */
        @SuppressWarnings("LongParameterList")
        fun buildFulfillmentOption(
            upc: String,
            modalityType: ModalityType,
            productAvailability: ProductAvailability,
            ebtEligible: Boolean,
            selectedModality: ModalityType?,
            primary: Boolean = true,
            isFromModifyOrder: Boolean = false
        ): ProductFulfillmentOption {
            val modalityDisplayText = getModalityDisplayText(modalityType)
            val modalitySubText = getModalitySubText(modalityType, productAvailability)
            val modalityLogo = getModalityLogo(modalityType)
            // The price is read from any availability subtype, so an unavailable option can still
            // carry a price.
            val displayPrice = productAvailability.displayPrice
            // Only the Available subtype counts. Any other subtype gets null subtext, false flags
            // and no preselection.
            val available = productAvailability is ProductAvailability.Available
            val actionWrapper = ProductActionWrapper.build(
                upc,
                productAvailability,
                primary,
                isFromModifyOrder
            )
            val showEach = (productAvailability as? ProductAvailability.Available)?.showEach == true
            val showAbout = (productAvailability as? ProductAvailability.Available)?.showAbout == true
            // The promo flag depends only on promoPrice being non-null. The price shown is still
            // displayPrice.
            val showPromo = (productAvailability as? ProductAvailability.Available)?.promoPrice != null
            // EBT shows only for pickup, even if a caller passes true for another modality.
            val showEBT = ebtEligible && modalityType == ModalityType.PICKUP
            // A requested but unavailable modality is not preselected, which lets
            // buildFulfillmentOptions fall back to the first available option.
            val selected = selectedModality == modalityType && available
            return ProductFulfillmentOption(
                upc = upc,
                modality = modalityType,
                modalityDisplayText = modalityDisplayText,
                modalitySubText = modalitySubText,
                modalityLogo = modalityLogo,
                displayPrice = displayPrice,
                showPromo = showPromo,
                showEach = showEach,
                showAbout = showAbout,
                available = available,
                action = actionWrapper,
                ebtEligible = showEBT,
                selected = selected
            )
        }

        /**
         * The else branch covers IN_STORE, the only other ModalityType, and reuses the delivery
         * text; the subtext and logo lookups below do the same.
         */
        private fun getModalityDisplayText(modalityType: ModalityType): StringResult {
            return when (modalityType) {
                ModalityType.PICKUP -> Resource(R.string.pickup_modality)
                ModalityType.DELIVERY -> Resource(R.string.delivery_modality)
                ModalityType.SHIP -> Resource(R.string.ship_modality)
                else -> Resource(R.string.delivery_modality)
            }
        }

        private fun getModalitySubText(
            modalityType: ModalityType,
            productAvailability: ProductAvailability
        ): StringResult? {
            return when {
                productAvailability is ProductAvailability.Available -> {
                    when (modalityType) {
                        ModalityType.PICKUP -> Resource(R.string.pickup_subtext)
                        ModalityType.DELIVERY -> Resource(R.string.delivery_subtext)
                        ModalityType.SHIP -> Resource(R.string.ship_subtext)
                        else -> Resource(R.string.delivery_subtext)
                    }
                }
                else -> null
            }
        }

        @DrawableRes
        private fun getModalityLogo(modalityType: ModalityType): Int {
            return when (modalityType) {
                ModalityType.PICKUP -> R.drawable.kds_icons_pickup
                ModalityType.DELIVERY -> R.drawable.kds_icons_delivery
                ModalityType.SHIP -> R.drawable.kds_icons_ship
                else -> R.drawable.kds_icons_delivery
            }
        }
    }
    /**
     * Returns a copy with the action's currentQuantity replaced. A null action stays null, and
     * selected and every other field carry over unchanged.
     */
    fun updateCurrentQuantity(newQuantity: Int): ProductFulfillmentOption {
        return this.copy(action = this.action?.copy(currentQuantity = newQuantity))
    }
}
