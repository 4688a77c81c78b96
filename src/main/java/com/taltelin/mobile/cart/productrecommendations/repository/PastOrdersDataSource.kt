/*
 * Fetches past-order product recommendations for the current fulfillment modality and turns them
 * into a PastOrdersWrapper. getPastOrders checks that the modality has a store or postal code. It
 * then builds a single-cart request from the fulfillable basket ID, the modality destination and
 * the cart's UPCs. processValidResponse makes a blocking API call. extractProducts and getProducts
 * turn the returned UPCs into CartProducts, attach monetization details and, optionally, cart
 * quantities. They then drop items that don't fit the modality or are already in the caller's cart
 * list. Every path ends in Items, Empty or Error.
 */
package com.taltelin.mobile.cart.productrecommendations.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.productrecommendations.servicemanager.ProductRecommendationsApi
import com.taltelin.mobile.cart.productrecommendations.servicemanager.RecommendationCartRequest
import com.taltelin.mobile.cart.productrecommendations.servicemanager.RecommendationCartResponse
import com.taltelin.mobile.cart.productrecommendations.servicemanager.RecommendationModality
import com.taltelin.mobile.cart.productrecommendations.servicemanager.RecommendationRequest
import com.taltelin.mobile.cart.productrecommendations.servicemanager.Recommendation
import com.taltelin.mobile.cart.productrecommendations.util.PastOrdersItem
import com.taltelin.mobile.cart.productrecommendations.util.PastOrdersWrapper
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import javax.inject.Inject

/**
 * Data source for DYF, responsible for making request and parsing results.
 */
@StabilityInferred(parameters = 0)
class PastOrdersDataSource @Inject constructor(
    private val api: ProductRecommendationsApi,
    private val productFetcher: EnrichedProductFetcher,
    private val cartHelper: CartHelper,
    private val taltelinBanner: TaltelinBanner,
    internal val lafSelectors: LAFSelectors,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Based on customer UPC.
     * Get past orders items from service manager.
     * @return [PastOrdersWrapper]
     */
    suspend fun getPastOrders(
        modalityType: ModalityType,
        includeCartData: Boolean = true,
        cartItemsUPCList: List<String>
    ): PastOrdersWrapper {
        // Runs on the IO dispatcher because processValidResponse makes a blocking execute() call
        // and the cart helper reads happen synchronously.
        return withContext(ioDispatcher) {
            // Store-based modalities need a selected store, because the request destination uses
            // it as locationId. Without one, Empty is returned and no network call is made.
            if ((modalityType == ModalityType.PICKUP || modalityType == ModalityType.IN_STORE)
                && lafSelectors.divStore(modalityType) == null
            ) {
                return@withContext PastOrdersWrapper.Empty
            }

            // Address-based modalities need a postal code for the destination address. Without
            // one, Empty is returned early.
            if ((modalityType == ModalityType.DELIVERY || modalityType == ModalityType.SHIP) &&
                lafSelectors.address(modalityType)?.postalCode == null
            ) {
                return@withContext PastOrdersWrapper.Empty
            }
            // Api requires 'cart ID' (almost always just the fulfillable basketId)
            //   and list of items in that cart
            // We give the API the current modality.
            // The modality defines destination needed for a-layer to determine which products
            // are available
            val request = buildDidYouForgetRequest(modalityType)

            // Any exception from processValidResponse, including a declared IOException, becomes
            // an Error with null endpoint and null code and the flag set to true. Exceptions from
            // buildDidYouForgetRequest are thrown before this try and are not caught here.
            return@withContext try {
                processValidResponse(
                    request,
                    modalityType = modalityType,
                    includeCartData = includeCartData,
                    cartItemsUPCList = cartItemsUPCList
                )
            } catch (exception: Exception) {
                // Any failure is reported as an error without service details.
                PastOrdersWrapper.Error(null, null, true)
            }
        }
    }

    /**
     * Blocking call that must run off the main thread. It needs a request with at least one cart,
     * because it reads carts[0] directly.
     */
    @Throws(IOException::class)
    internal fun processValidResponse(
        request: RecommendationRequest,
        modalityType: ModalityType,
        includeCartData: Boolean,
        cartItemsUPCList: List<String>
    ): PastOrdersWrapper {
        // An empty basket ID means there is no cart to send, so the method returns Empty before
        // calling the API.
        if (request.carts[0].id.isEmpty()) {
            return PastOrdersWrapper.Empty
        }

        val didYouForgetResponse = api.didYouForget(request).execute()

        // Unwraps data, didYouForget and carts with safe calls. If any of them is missing, null is
        // passed on and extractProducts turns it into Empty.
        if (didYouForgetResponse.isSuccessful) {
            return extractProducts(
                didYouForgetResponse.body().data?.didYouForget?.carts,
                modalityType,
                includeCartData,
                cartItemsUPCList
            )
        } else {
            // A non-2xx response is reported with the endpoint path, the HTTP status as text (for
            // example 503 becomes "503") and the flag set to false, unlike the exception path.
            return PastOrdersWrapper.Error(
                ENDPOINT,
                didYouForgetResponse.code().toString(),
                false
            )
        }
    }

    /**
     * Always sends exactly one cart, which is the one processValidResponse reads as carts[0].
     */
    internal fun buildDidYouForgetRequest(modalityType: ModalityType): RecommendationRequest {
        return RecommendationRequest(
            carts = listOf(
                RecommendationCartRequest(
                    id = cartHelper.getBasketId(BasketType.FULFILLABLE),
                    modality = buildRecommendationModality(modalityType),
                    items = getCartItems(modalityType)
                )
            )
        )
    }

    private fun getCartItems(
        modalityType: ModalityType
    ): List<String> =
        cartHelper.getCartItemsWithoutDataSynchronous(modalityType).map { it.upc }

    /**
     * The destination depends on the modality. Pickup and in-store send the selected store as
     * locationId. Delivery and ship send the postal code plus the location from lafSelectors.
     */
    private fun buildRecommendationModality(modalityType: ModalityType) = RecommendationModality(
        type = modalityType.aLayerSerializedName,
        destination = when (modalityType) {
            /**
             * If the modality has two possible options (both pickup and delivery for example)
             * we must provide the currently selected option to a-layer.
             */
            ModalityType.PICKUP,
            ModalityType.IN_STORE -> Destination(locationId = lafSelectors.divStore(modalityType))
            ModalityType.DELIVERY,
            ModalityType.SHIP -> Destination(
                address = Address(postalCode = lafSelectors.address(modalityType)?.postalCode),
                location = lafSelectors.getLocation(modalityType)
            )
        }
    )

    /**
     * Only the first response cart is read. Recommendations are keyed by UPC, and associateBy
     * keeps the last duplicate. For example, two entries for UPC "A" at positions 1 and 4 keep
     * position 4.
     */
    private fun extractProducts(
        carts: List<RecommendationCartResponse>?,
        modalityType: ModalityType,
        includeCartData: Boolean,
        cartItemsUPCList: List<String>
    ): PastOrdersWrapper {
        if (carts != null) {
            val recommendations: Map<String, Recommendation>? =
                carts.firstOrNull()?.recommendations?.associateBy { it.upc }

            if (recommendations?.isNotEmpty() == true) {
                val products = getProducts(recommendations, includeCartData)

                // Position comes from the recommendation with the same UPC. It is null if the
                // fetched product's UPC is not a key in the map.
                val pastOrderItems = products.map {
                    PastOrdersItem(
                        product = it,
                        position = recommendations[it.upc]?.position
                    )
                }
                // Keep only items offered for the current fulfillment type
                // that are not already in the cart.
                val items = pastOrderItems.filter {
                    // Compares the string form of the modality's cart fulfillment type with the
                    // product's fulfillmentOptions. Cart exclusion uses the caller's
                    // cartItemsUPCList, not the UPCs sent in the request.
                    it.product.fulfillmentOptions.contains(
                        modalityType.cartFulfillmentType.toString()
                    ) &&
                        !cartItemsUPCList.contains(it.product.upc)
                }

                // If every item was filtered out, the result is Empty rather than an empty Items
                // list.
                return if (items.isNotEmpty()) {
                    PastOrdersWrapper.Items(
                        pastOrdersItemList = items
                    )
                } else {
                    PastOrdersWrapper.Empty
                }
            }
        }
        // Reached when carts is null, has no first cart, or carries no recommendations.
        return PastOrdersWrapper.Empty
    }

    /**
     * Fetches products for every recommended UPC under the current banner key and wraps each one
     * in a CartProduct, in the order the fetcher returns them.
     */
    private fun getProducts(
        recommendationsMap: Map<String, Recommendation>,
        includeCartData: Boolean
    ): List<CartProduct> {
        val upcs = recommendationsMap.keys
        val bannerKey = taltelinBanner.bannerKey
        val products = productFetcher.getProductsForUpcs(bannerKey, upcs)

        val productMap = mutableListOf<CartProduct>()

        products.forEach {
            val productPlacementId = recommendationsMap[it.upc]?.productPlacementId
            val position = recommendationsMap[it.upc]?.position
            // monetize these products with the product placement id
            if (productPlacementId != null && position != null) {
                it.monetizationDetails = MonetizationDetails("", productPlacementId)
            }
            productMap.add(CartProduct(it))
        }

        // When requested, quantities from a synchronously built cart cache are set on the products
        // in the list.
        if (includeCartData) {
            productMap.setCartQuantitiesForProducts(cartHelper.buildCartCacheSynchronous())
        }

        return productMap
    }

    companion object {
        /**
         * Endpoint path reported in Error results for unsuccessful HTTP responses.
         */
        private const val ENDPOINT = "mobileatlas/v1/product-recommendations/did-you-forget"
    }
}
