/*
 * Parcelable price model holding preformatted standard and promo price strings; a promo price
 * counts as available whenever its string is non-empty.
 */
package com.taltelin.mobile.flashsales.viewmodel

import android.os.Parcelable

import com.taltelin.mobile.commons.viewmodel.PriceModel

import kotlinx.parcelize.Parcelize

@Parcelize
class FlashSaleProductPriceModel(
    private val standardPrice: String,
    private val promoPrice: String
) : PriceModel, Parcelable {
    override fun getStandardPrice() = standardPrice

    override fun getPromoPrice() = promoPrice

    override fun isPromoPriceAvailable(): Boolean = promoPrice.isNotEmpty()
}
