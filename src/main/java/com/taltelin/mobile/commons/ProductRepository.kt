package com.taltelin.mobile.commons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.commons.data.ProductRequest
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.domains.EnrichedProduct
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The app's store of product details, which screens read products from once they were fetched,
 * and of the shopper's favorite products ([favoritesFetcher] fetches those); the app holds one.
 */
@Singleton
class ProductRepository @Inject constructor(
    private val productFetcher: EnrichedProductFetcher,
    @Named("RecommendedProductsFetcher") private val favoritesFetcher: EnrichedProductFetcher = productFetcher,
) {
    /** The shopper's favorites, and their observers. */
    @Volatile
    private var kept: List<FavoritesEntity> = emptyList()
    private val favorites = MutableLiveData<List<FavoritesEntity>>()

    /** Keeps the newer details of [products] for the screens that read them later. */
    fun updateProductDetails(products: List<EnrichedProduct>) {
        productFetcher.updateProductsCache(products)
    }

    /** The details of the products that [request] names, fetched when they are not kept yet. */
    fun getProducts(request: ProductRequest): List<EnrichedProduct> =
        productFetcher.getProductsForUpcs(request.banner, request.upcs.filterNotNull())

    /**
     * Replaces the kept favorites with the shopper's favorite products of [banner], fetched now
     * (their details go into the product cache); [onComplete] tells whether the fetch worked. A
     * failed fetch keeps the favorites as they were.
     */
    fun syncFavoriteItems(banner: String, onComplete: (Boolean) -> Unit) {
        val products = try {
            favoritesFetcher.getProducts(banner, listOf("mostRelevantCoupon", "variantGroups", "variantGroupsPerItem"))
        } catch (e: Exception) {
            onComplete(false)
            return
        }
        kept = products.mapNotNull { product -> product.upc?.let { FavoritesEntity(it, banner, product.pznTag) } }
        favorites.postValue(kept)
        onComplete(true)
    }

    /** The kept favorites, as they change. */
    fun getFavoritesLiveData(): LiveData<List<FavoritesEntity>> = favorites

    /** The products of the kept favorites, in their order. */
    fun getFavoriteProducts(): List<EnrichedProduct> =
        kept.groupBy { it.banner }.flatMap { (banner, entities) ->
            productFetcher.getProductsForUpcs(banner, entities.map { it.upc })
        }
}
