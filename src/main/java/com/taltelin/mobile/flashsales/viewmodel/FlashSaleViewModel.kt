package com.taltelin.mobile.flashsales.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.flashsales.analytics.FlashSaleAnalyticsManager
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.flashsales.service.FlashSaleServiceManager
import com.taltelin.mobile.flashsales.service.FlashSaleServiceResult
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * FlashSaleViewModel for managing the ui state of the flashsale screens
 */
class FlashSaleViewModel @Inject constructor(
    private val flashSaleServiceManager: FlashSaleServiceManager,
    private val productFetcher: EnrichedProductFetcher,
    private val banner: TaltelinBanner,
    val flashSaleBasket: FlashSaleBasket,
    private val flashSaleAnalyticsManager: FlashSaleAnalyticsManager,
    private val cartHelper: CartHelper
) : ViewModel() {

    /**
     * Starts as Loading, so observers get a state before the first fetch posts.
     */
    private val _flashSaleUiState: MutableLiveData<FlashSaleState> =
        MutableLiveData(FlashSaleState.Loading)

    val flashSaleUiState: LiveData<FlashSaleState>
        get() = _flashSaleUiState

    /**
     * Runs on Dispatchers.IO, so every state change uses postValue rather than setValue. Each call
     * starts a new job that the caller can cancel or join.
     */
    fun getFlashSales(gtin13sInCart: List<String> = listOf()): Job = viewModelScope.launch(Dispatchers.IO) {
        // Update the flashSaleUiState with loading
        _flashSaleUiState.postValue(FlashSaleState.Loading)

        // Get the list of flash sale products
        val productsResult = flashSaleServiceManager.getProducts(gtin13sInCart)

        when (productsResult) {
            is FlashSaleServiceResult.Failure -> {
                _flashSaleUiState.postValue(FlashSaleState.ApiError)
            }
            // NetworkError is a single object, so it is matched by equality rather than by type.
            FlashSaleServiceResult.NetworkError -> {
                _flashSaleUiState.postValue(FlashSaleState.NetworkError)
            }
            is FlashSaleServiceResult.Success -> {
                if (productsResult.response.data.offers.flashSales.isEmpty()) {
                    _flashSaleUiState.postValue(FlashSaleState.EmptyList)
                } else {
                    // Fetch the products for the upcs that we got from the flash sale service
                    val upcs = productsResult.response.data.offers.flashSales.map { it.gtin13 }
                    // Only the offer gtin13s are passed here. Offers with no returned product are
                    // dropped later in mapping.
                    val enrichedProducts = productFetcher.getProductsForUpcs(banner.bannerKey, upcs)

                    // Map the enriched product to flashSale product
                    val products = mapToFlashSaleProducts(productsResult, enrichedProducts)
                    // If offers exist but none matched an enriched product, this shows EmptyList
                    // rather than an empty ShowList.
                    if (products.isNotEmpty()) {
                        // Update the quantities for the promo items
                        updateQuantitiesFromFlashSaleBasket(products)
                        _flashSaleUiState.postValue(FlashSaleState.ShowList(products))
                    } else {
                        _flashSaleUiState.postValue(FlashSaleState.EmptyList)
                    }
                }
            }
        }
    }

    /**
     * Map the flash sales to flash sale products, using the enriched product matching each gtin13.
     */
    private fun mapToFlashSaleProducts(
        productsResult: FlashSaleServiceResult.Success,
        enrichedProducts: List<EnrichedProduct>
    ): MutableList<FlashSaleProduct> {
        val result = mutableListOf<FlashSaleProduct>()
        productsResult.response.data.offers.flashSales.forEach { flashSale ->
            val product = enrichedProducts.firstOrNull { it.upc == flashSale.gtin13 }
            if (null != product) {
                val flashSaleProduct = FlashSaleProduct(
                    product,
                    flashSale.couponId,
                    flashSale.percentOff,
                    flashSale.maxQuantity
                )
                // Set the default quantity shown to be 1
                flashSaleProduct.setListQuantity(1)
                // Every product starts with a list quantity of 1, even if its cart quantity is
                // later set from the basket.
                result.add(flashSaleProduct)
            }
        }
        return result
    }

    /**
     * Update the quantities from flash sales basket
     * @param products
     */
    private fun updateQuantitiesFromFlashSaleBasket(products: MutableList<FlashSaleProduct>) {
        // Checked per modality. A basket item whose upc is missing from this list is removed for
        // each modality where it has a quantity above 0.
        ModalityType.values().forEach { modalityType ->
            val promoItems = flashSaleBasket.getFlashSaleItems(modalityType)
            // Only the promo items that have a cart quantity for this modality
            promoItems.filter { it.getCartQuantity(modalityType) > 0 }
                // Find them in the product list we got
                .forEach { promoItem ->
                    val product = products.firstOrNull { it.upc == promoItem.upc }
                    if (null != product) {
                        // Set the cart quantity for this modality
                        product.setCartQuantity(promoItem.getCartQuantity(modalityType), modalityType)
                    } else {
                        // Remove the promo item from the basket since it is no longer available/eligible
                        flashSaleBasket.remove(promoItem, modalityType)
                    }
                }
        }
    }

    /**
     * Update the item quantity for the product & modality.
     *
     * @param product FlashSaleProduct object to update.
     * @param itemAction Action that triggered this flow.
     * @param qty New quantity of the item.
     * @param modalityType Modality for the quantity change.
     * @param position Position of the item, reported to analytics.
     */
    fun flashSaleItemQuantityChange(
        product: FlashSaleProduct,
        itemAction: ItemAction,
        qty: Int,
        modalityType: ModalityType,
        position: Int
    ) {
        // Update the item in the cached basket
        product.setCartQuantity(qty, modalityType)
        // If the new quantity is 0, remove the item from the basket.
        if (qty == 0) {
            // A quantity of 0 removes the item and fires no analytics.
            flashSaleBasket.remove(product, modalityType)
        } else {
            // Update/Add the item to the basket
            flashSaleBasket.addOrReplace(product, modalityType)
            // Fires for any non-zero quantity, including a decrease, and reports the fulfillable
            // basket id.
            flashSaleAnalyticsManager.fireAddFlashSaleItemToCartAnalytics(
                modalityType,
                product,
                qty,
                position,
                cartHelper.getBasketId(BasketType.FULFILLABLE)
            )
        }
    }

    /**
     * Various UI states of the flash sale screen
     */
    sealed class FlashSaleState {
        object Loading : FlashSaleState()
        object EmptyList : FlashSaleState()
        object NetworkError : FlashSaleState()
        object ApiError : FlashSaleState()
        /**
         * A data class, so two lists with equal products compare equal.
         */
        data class ShowList(val products: List<FlashSaleProduct>) : FlashSaleState()
    }
}
