package com.taltelin.mobile.productmanager

import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.dagger.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Turns catalog products into cart products that hold how many of each the cart has, per modality. */
class ProductConverterCoInteractor @Inject constructor(
    private val cartHelper: CartHelper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    suspend fun run(products: List<EnrichedProduct>): List<CartProduct> = withContext(dispatcher) {
        products.map(::CartProduct).also { it.setCartQuantitiesForProducts(cartHelper.buildCartCacheSynchronous()) }
    }
}
