package com.taltelin.mobile.substitutions.utils

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.substitutions.models.SubstitutionsOrder
import com.taltelin.mobile.substitutions.models.UpcDetail
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsOrderResponse

object SubstitutionsOrderMapper {

    /**
     * This method converts a Substitutions order response object into a
     * SubstitutionsOrder object used by the app.
     *
     * @return a SubstitutionsOrder DO
     */
    fun convertALayerResponse(
        response: SubstitutionsOrderResponse.Substitution,
        inflatedItems: List<EnrichedProduct>
    ): SubstitutionsOrder {
        // Derived once from the order ID suffix and shared by every item; null for an unrecognised
        // suffix, so the price lookup gets no modality and the modality name is null.
        val modality = response.orderId.subOrderToModalityType()

        return SubstitutionsOrder(
            response.orderId,
            response.isSubstitutionWindowExpired,
            response.isPickupWindowExpired,
            response.address,
            response.city,
            response.state,
            response.vanityName,
            response.supportPhoneNumber,
            response.isSubmitted,
            response.reservationInfo,
            response.actionableItems,
            response.nonActionableItems,
            response.facilityName,
            inflatedItems.associateBy(
                { it.upc },
                {
                    // associateBy keys by UPC, so when two inflated items share a UPC the later
                    // one wins. With no modality the price is null, and missing categories give an
                    // empty list.
                    UpcDetail(
                        it.displaySize,
                        it.title,
                        it.primaryImageUrl,
                        it.fulfillmentDetails.any { detail ->
                            detail.isOfModality(ModalityType.DELIVERY)
                        },
                        it.fulfillmentDetails.any { detail ->
                            detail.isOfModality(ModalityType.PICKUP)
                        },
                        it.fulfillmentDetails.any { detail ->
                            detail.isOfModality(ModalityType.SHIP)
                        },
                        modality?.let { type -> it.getPromoPriceOrRegularPrice(type).toDouble() },
                        modality?.displayName,
                        it.categoryIds ?: emptyList()
                    )
                }
            )
        )
    }
}
