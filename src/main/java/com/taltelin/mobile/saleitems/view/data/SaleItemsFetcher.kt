package com.taltelin.mobile.saleitems.view.data

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.yellowtag.di.YellowTagQualifier
import javax.inject.Inject

/**
 * The shopper's sale items (yellow tags) as cart products, with the quantities the cart holds.
 * Blocks the calling thread; sale items that can't be had give an empty list.
 */
class SaleItemsFetcher @Inject constructor(
    @YellowTagQualifier private val saleItemsFetcher: EnrichedProductFetcher,
    private val taltelinBanner: TaltelinBanner,
    private val cartHelper: CartHelper,
) {
    val saleItems: List<CartProduct>
        get() = try {
            saleItemsFetcher.getProducts(taltelinBanner.bannerKey, emptyList())
        } catch (e: ApplicationException) {
            emptyList()
        }.map(::CartProduct).also { it.setCartQuantitiesForProducts(cartHelper.buildCartCacheSynchronous()) }
}
