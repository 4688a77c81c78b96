/*
 * Loads the user's favorite products and turns them into cart products. The steps run in order:
 * repository fetch, fulfillment filter, conversion, cart quantities, then list quantities for the
 * current division and store. It also exposes the raw favorites as LiveData, skipping that
 * pipeline.
 */
package com.taltelin.mobile.startmycart.impl.data

import androidx.lifecycle.LiveData
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productmanager.ProductConverter
import com.taltelin.mobile.utils.ProductFilterUtil
import javax.inject.Inject

class UseCaseFetchFavoriteItems @Inject constructor(
    private val productRepository: ProductRepository,
    private val productFilterUtil: ProductFilterUtil,
    private val lafSelectors: LAFSelectors,
    private val productConverter: ProductConverter
) {
    suspend fun getFavorites(): List<CartProduct> {
        val favoriteProducts = productRepository.getFavoriteProducts()
        // Conversion sees only the output of this filter, never the full favorites list.
        val filteredFavoriteProducts = productFilterUtil.filterProductsBasedOnSupportedFulfillments(favoriteProducts)
        return convertToCartProducts(filteredFavoriteProducts)
    }

    /**
     * Emits FavoritesEntity rows unfiltered and unconverted, unlike getFavorites.
     */
    fun getFavoritesLiveData(): LiveData<List<FavoritesEntity>> =
        productRepository.getFavoritesLiveData()

    private suspend fun convertToCartProducts(products: List<EnrichedProduct>): List<CartProduct> {
        val convertToCartProductsAsync = productConverter.convertToCartProductsAsync(products)
        // The results of both quantity calls are discarded, and the method returns the converted
        // list itself.
        productConverter.getCartQuantityAsync(convertToCartProductsAsync)
        // The division and store numbers are read here only because the list-quantity call needs
        // them. The cart-quantity call takes neither.
        val divNumber = lafSelectors.divNumber()
        val storeNumber = lafSelectors.storeNumber()
        productConverter.getListQuantityAsync(
            convertToCartProductsAsync,
            divNumber,
            storeNumber
        )
        return convertToCartProductsAsync
    }
}
