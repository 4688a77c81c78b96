package com.taltelin.mobile.checkout.impl.domain

import com.taltelin.mobile.commons.viewmodel.PriceModel
import kotlinx.parcelize.Parcelize

/**
 * Holds price strings that are already formatted; a promotion price counts as available exactly
 * when one was supplied.
 */
@Parcelize
class CheckoutProductPriceModel(
    val price: String,
    private val promotionPrice: String?,
) : PriceModel {
    override fun getStandardPrice(): String {
        return price
    }

    override fun getPromoPrice(): String? {
        return promotionPrice
    }

    override fun isPromoPriceAvailable(): Boolean = promotionPrice != null
}
