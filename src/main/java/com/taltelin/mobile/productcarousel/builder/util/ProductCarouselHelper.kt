/*
 * Builds carousel models for a list of products by joining each product with its cart quantities
 * and its list quantity, then turns those into UI models. The suspend functions move the work onto
 * the injected IO dispatcher and delegate to @WorkerThread synchronous versions, which callers
 * already off the main thread can call directly. Cart data flows from getCartQuantities into
 * ProductCarouselWrapper.build, and the UI step adds whether an active customer profile exists.
 * When neither the caller nor the configuration supplies a modality, the active one from
 * lafSelectors is used. getProductsMap separately fetches products for UPCs and keys them by UPC.
 */
package com.taltelin.mobile.productcarousel.builder.util

import androidx.annotation.WorkerThread
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselConfiguration
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Wrapper to bundle together all functions that require a combination of cart, list and profile to render
 */
class ProductCarouselHelper @Inject constructor(
    private val cartAndListHelper: CartAndListHelper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    internal val lafSelectors: LAFSelectors,
    private val customerProfileRepository: CustomerProfileRepository,
    private val productCache: EnrichedProductFetcher,
    private val banner: TaltelinBanner
) {

    /**
     * returns wrapper class that bundles together model needed to render a carousel
     * model includes [EnrichedProduct], cart info and list info
     * productCarouselWrapper will always be derived from modality
     */
    suspend fun getProductCarouselWrapper(
        products: List<EnrichedProduct>,
        modalityType: ModalityType = lafSelectors.getActiveModalityType(),
        isFromModify: Boolean = false
    ): List<ProductCarouselWrapper> {
        // Default arguments such as the active modality are evaluated at the call site, before the
        // switch to the IO dispatcher; only the cart, list and build work runs on it.
        return withContext(dispatcher) {
            getProductCarouselWrapperSynchronous(products, modalityType, isFromModify)
        }
    }

    /**
     * - Synchronous implementation of getProductCarouselWrapper
     */
    @WorkerThread
    fun getProductCarouselWrapperSynchronous(
        products: List<EnrichedProduct>,
        modalityType: ModalityType = lafSelectors.getActiveModalityType(),
        isFromModify: Boolean = false
    ): List<ProductCarouselWrapper> {
        // One UPC list drives both the cart lookup and the list lookup, so each product is matched
        // to both by its UPC.
        val upcs = products.map { it.upc }
        val cartDataMap: HashMap<String, CartDataWrapper> =
            getCartQuantities(upcs, modalityType, isFromModify)
        val listQuantityMap =
            cartAndListHelper.getListQuantityForItemsSync(upcs)

        return products.map {
            // getCartQuantities adds an entry for every requested UPC, and the orElse defaults of
            // 0 and false still cover a missing entry.
            val cartData = cartDataMap[it.upc]
            ProductCarouselWrapper.build(
                it,
                cartData?.quantityInAllModalities.orElse(0),
                cartData?.isInMultipleCarts.orElse(false),
                listQuantityMap.getOrDefault(it.upc, 0),
                modalityType
            )
        }
    }

    /**
     * Returns UI model used to render product carousel
     */
    suspend fun getProductCarouselUiWrapper(
        productCarousels: List<ProductCarouselWrapper>,
        configuration: ProductCarouselConfiguration
    ): List<ProductCarouselUIWrapper> {
        return withContext(dispatcher) {
            getProductCarouselUiWrapperSynchronous(productCarousels, configuration)
        }
    }

    /**
     * Returns UI model used to render product carousel from product list
     */
    suspend fun getProductCarouselUiWrapperFromProducts(
        products: List<EnrichedProduct>,
        configuration: ProductCarouselConfiguration
    ): List<ProductCarouselUIWrapper> {
        return withContext(dispatcher) {
            // A modality set on the configuration takes precedence over the active one, so the
            // wrapper and UI steps use the same modality.
            val modality = configuration.modalityType ?: lafSelectors.getActiveModalityType()
            val productCarousels = getProductCarouselWrapperSynchronous(
                products,
                modality,
                configuration.isFromModify
            )
            // This runs in the same dispatcher block as the wrapper build, avoiding a second
            // context switch.
            getProductCarouselUiWrapperSynchronous(productCarousels, configuration)
        }
    }

    /**
     * -Synchronous implementation of getProductCarouselUIWrapper
     */
    @WorkerThread
    fun getProductCarouselUiWrapperSynchronous(
        productCarousels: List<ProductCarouselWrapper>,
        configuration: ProductCarouselConfiguration
    ): List<ProductCarouselUIWrapper> {
        // Computed once per call and shared by every item, so all items in the batch see the same
        // login state.
        val hasValidatedProfileLogin = customerProfileRepository.activeProfile != null
        // This uses the same precedence as getProductCarouselUiWrapperFromProducts, so the UI
        // modality matches the wrapper built there.
        val modality = configuration.modalityType ?: lafSelectors.getActiveModalityType()
        return productCarousels.map {
            ProductCarouselUIWrapper.build(it, modality, configuration, hasValidatedProfileLogin)
        }
    }

    suspend fun getProductsMap(upcs: List<String>): Map<String, EnrichedProduct> =
        withContext(dispatcher) {
            // associateBy keeps the last product for a repeated UPC, and UPCs the fetcher returns
            // nothing for are simply absent from the map.
            productCache.getProductsForUpcs(banner.bannerKey, upcs).associateBy { it.upc }
        }

    /**
     * gets quantity of each item user has in cart, for the given modality and across all modalities
     */
    private fun getCartQuantities(
        upcs: List<String>,
        modalityType: ModalityType,
        isFromModify: Boolean
    ): HashMap<String, CartDataWrapper> {
        val cartItems: HashMap<String, CartDataWrapper> = hashMapOf()
        val cartItemsSynchronous: List<CartItem> =
            cartAndListHelper.getCartItemsSynchronous(upcs, isFromModify, modalityType)

        val quantityInAllModality: MutableMap<String, Int> = mutableMapOf()
        val quantityInActiveCart: MutableMap<String, Int> = mutableMapOf()

        // Every cart item adds to its UPC's cross-modality total, while only items whose
        // fulfillment maps to the requested modality set the active-cart quantity.
        cartItemsSynchronous.forEach { item ->
            quantityInAllModality[item.upc] = quantityInAllModality.getOrDefault(item.upc, 0).plus(item.cartQuantity)
            if (item.itemFulfillmentToModalityType() == modalityType) {
                quantityInActiveCart[item.upc] = item.cartQuantity
            }
        }

        // Every requested UPC gets an entry, even with no cart items. For example, 2 units in the
        // requested modality and 3 in another gives quantity 2, total 5 and isInMultipleCarts
        // true. 3 units only in another modality gives 0 and 3, also true. No cart items gives 0
        // and 0, which is false.
        upcs.forEach { upc ->
            val oldQuantityInCart: Int = quantityInActiveCart.getOrDefault(upc, 0)

            val newQuantityInCart: Int = quantityInAllModality.getOrDefault(upc, 0)
            cartItems[upc] = CartDataWrapper(
                quantity = oldQuantityInCart,
                quantityInAllModalities = newQuantityInCart
            )
        }
        // Keys are exactly the distinct requested UPCs, so a duplicate UPC shares one entry.
        return cartItems
    }

    /**
     * Data class wrapper around item quantity.
     * Keeps track of the quantity in the given modality and across all modalities
     */
    data class CartDataWrapper(
        val quantity: Int = 0,
        val quantityInAllModalities: Int = 0
    ) {
        /**
         * returns true if there is one or more same item in cart but different fulfillment
         */
        val isInMultipleCarts: Boolean
            get() = quantity != quantityInAllModalities
    }
}
