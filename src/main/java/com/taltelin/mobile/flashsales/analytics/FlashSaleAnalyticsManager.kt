/*
 * Records a flash-sale add-to-cart action as telemetry. The single method wraps its arguments in
 * one AddToFlashSaleEvent and hands it to the injected Telemeter, so the page names, facets and
 * product conversion all come from that event.
 */
package com.taltelin.mobile.flashsales.analytics

import com.taltelin.mobile.flashsales.viewmodel.FlashSaleProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

class FlashSaleAnalyticsManager @Inject constructor(
    private val telemeter: Telemeter
) {
    fun fireAddFlashSaleItemToCartAnalytics(
        modalityType: ModalityType,
        product: FlashSaleProduct,
        qty: Int,
        position: Int,
        basketID: String
    ) = telemeter.record(
        FlashSaleEvent.AddToFlashSaleEvent(
            activeModalityType = modalityType,
            product = product,
            quantityDelta = qty,
            itemIndex = position + 1,
            basketID = basketID
        )
    )
}
