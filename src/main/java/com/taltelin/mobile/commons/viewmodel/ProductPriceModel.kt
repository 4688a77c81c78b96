package com.taltelin.mobile.commons.viewmodel

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import kotlinx.parcelize.Parcelize

/**
 * The prices of [product] in [modalityType], read from its fulfillment detail for that modality.
 *
 * @param showMinAdvPrice true while the minimum advertised price may be shown
 * @param showPerUnitPrice true when the per-unit price may be shown
 */
@Parcelize
class ProductPriceModel(
    private val product: EnrichedProduct,
    private val modalityType: ModalityType,
    private var showMinAdvPrice: Boolean,
    private val showPerUnitPrice: Boolean = true,
) : PriceModel {

    override fun getStandardPrice(): String = product.getRegularDisplayPrice(modalityType)

    override fun getPromoPrice(): String? =
        if (isPromoPriceAvailable()) EnrichedProduct.formatPrice(product.getPromoPriceValue(modalityType)) else null

    override fun isPromoPriceAvailable(): Boolean = product.isPromoPriceAvailable(modalityType)

    /**
     * Products sold by weight are priced "about" each.
     */
    override fun showAboutEach(): Boolean = product.requiresUnitSizing()

    override fun showPricePerUnit(): Boolean = showPerUnitPrice && getPricePerUnit() != null

    override fun getPricePerUnit(): String? =
        product.getMatchingFulfillmentDetail(modalityType)?.promoOrRegularPricePerUnitString

    override fun setShowMinAdvPrice(showMinAdvPrice: Boolean) {
        this.showMinAdvPrice = showMinAdvPrice
    }
}
