package com.taltelin.mobile.flashsales.viewmodel

import android.os.Parcelable

import com.taltelin.mobile.commons.viewmodel.PriceModel

import kotlinx.parcelize.Parcelize

@Parcelize
class FlashSaleProductPriceModel(
    override val standardPrice: String,
    override val promoPrice: String
) : PriceModel, Parcelable {
    /**
     * An empty promoPrice means no promo; FlashSaleProduct always passes a formatted price.
     */
    override val isPromoPriceAvailable: Boolean
        get() = promoPrice.isNotEmpty()
}
