package com.taltelin.mobile.cart.repository

import android.app.Activity
import android.os.Bundle
import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.alayer.Cart
import com.taltelin.mobile.cart.domain.alayer.CartLineItem
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.cart.service.endpoint.AtlasCartsApi
import com.taltelin.mobile.cart.service.endpoint.CartResponse
import com.taltelin.mobile.cart.service.endpoint.UpdateCartItemsRequest
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.service.DetachableResultsReceiver
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.withContext

/**
 * The shopper's cart: the baskets that the carts service ([AtlasCartsApi]) holds, read and
 * changed through it. The last basket read of each [BasketType] is kept, so that its id and lines
 * can be had at once (the ids also in the app's preferences, through [CartUtils]); every change is
 * sent to the service and its answer kept.
 *
 * A cart item "with data" carries its product's details from the [EnrichedProductFetcher] (name,
 * prices, limits); lines whose product can't be had are left out of those lists. One "without
 * data" holds only the line (UPC, quantity, fulfillment type, substitution).
 *
 * Methods whose names end in Synchronous block the calling thread; the others run on the IO
 * dispatcher.
 */
@Singleton
class CartHelper @Inject constructor(
    private val atlasCartsApi: AtlasCartsApi,
    private val productFetcher: EnrichedProductFetcher,
    private val banner: TaltelinBanner,
    private val preferencesManager: TaltelinPreferencesManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    private val carts = ConcurrentHashMap<BasketType, Cart>()

    /** The id of the basket of [basketType] that the carts service gave last, or "" before it gave one. */
    fun getBasketId(basketType: BasketType = BasketType.FULFILLABLE): String =
        carts[basketType]?.id ?: CartUtils.getBasketId(basketType, preferencesManager)

    /** Reads the basket of [basketType] from the carts service. */
    suspend fun getCartBasket(basketType: BasketType = BasketType.FULFILLABLE): Cart =
        withContext(dispatcher) { fetchCart(basketType) }

    /** Brings the shopper's basket up to date with the carts service. */
    suspend fun startSync() {
        getCartBasket()
    }

    /** Brings the shopper's basket up to date with the carts service, as [startSync]. */
    suspend fun syncCartIfThereIsUpdates() = startSync()

    // ---- lines without product data

    /** Every line of the shopper's basket, in all modalities. */
    fun buildCartCacheSynchronous(): List<CartItem> = getCartItemsWithoutDataSynchronous(null)

    fun getCartItemsWithoutDataSynchronous(
        modalityType: ModalityType?,
        basketType: BasketType = BasketType.FULFILLABLE,
    ): List<CartItem> = lines(basketType, modalityType).map { it.toCartItem(null) }

    fun getCartItemsByUpcWithoutDataSynchronous(
        upcs: List<String>,
        modalityType: ModalityType?,
        basketType: BasketType = BasketType.FULFILLABLE,
    ): List<CartItem> = getCartItemsWithoutDataSynchronous(modalityType, basketType).filter { it.upc in upcs }

    fun getCartItemByUpcWithoutDataSynchronous(
        upc: String,
        modalityType: ModalityType?,
        basketType: BasketType = BasketType.FULFILLABLE,
    ): CartItem? = getCartItemsByUpcWithoutDataSynchronous(listOf(upc), modalityType, basketType).firstOrNull()

    suspend fun getCartItemByUpcWithoutData(
        upc: String,
        modalityType: ModalityType?,
        basketType: BasketType = BasketType.FULFILLABLE,
    ): CartItem? = withContext(dispatcher) { getCartItemByUpcWithoutDataSynchronous(upc, modalityType, basketType) }

    /** The number of units in the shopper's basket for [selectedModalityType]; all modalities when null. */
    suspend fun getCartCount(selectedModalityType: ModalityType?): Int =
        withContext(dispatcher) { lines(BasketType.FULFILLABLE, selectedModalityType).sumOf { it.quantity } }

    // ---- cart items with product data

    fun getCartItemsByUpcSynchronous(
        upcs: List<String>,
        modalityType: ModalityType?,
        basketType: BasketType = BasketType.FULFILLABLE,
    ): List<CartItem> = withData(lines(basketType, modalityType).filter { it.upc in upcs })

    suspend fun getCartItemsByUpc(
        upcs: List<String>,
        modalityType: ModalityType?,
        basketType: BasketType = BasketType.FULFILLABLE,
    ): List<CartItem> = withContext(dispatcher) { getCartItemsByUpcSynchronous(upcs, modalityType, basketType) }

    /**
     * The items of the shopper's basket for [modalityOrderType]; all modalities when null. While an
     * order is being modified (ORDER_MODIFY_MODE), those of its modifiable basket.
     */
    suspend fun getCartItemList(modalityOrderType: ModalityType? = null): List<CartItem> = withContext(dispatcher) {
        val basketType = if (preferencesManager.getBoolean("ORDER_MODIFY_MODE")) BasketType.MODIFIABLE else BasketType.FULFILLABLE
        withData(lines(basketType, modalityOrderType))
    }

    /** As [getCartItemList], with every product's details fetched again rather than cached. */
    suspend fun getCartItemListThroughProductFetcher(modalityOrderType: ModalityType?): List<CartItem> =
        withContext(dispatcher) {
            val basketType = if (preferencesManager.getBoolean("ORDER_MODIFY_MODE")) BasketType.MODIFIABLE else BasketType.FULFILLABLE
            withData(lines(basketType, modalityOrderType), forceRefresh = true)
        }

    /**
     * The items of the shopper's basket for [modalityOrderType], read again from the carts
     * service; a failed read is tried again up to [RETRIES] times before the flow fails.
     */
    fun getCartItemListRetryFlow(modalityOrderType: ModalityType?): Flow<List<CartItem>> =
        flow {
            val lines = fetchCart(BasketType.FULFILLABLE).lineItems.orEmpty()
            emit(withData(lines.filter { it.isOf(modalityOrderType) }))
        }
            .retry(RETRIES) { it is ApplicationException || it is IOException }
            .flowOn(dispatcher)

    /** The units of [modalityType] whose products could be had. */
    suspend fun getCartQuantitiesWithData(modalityType: ModalityType?): Int =
        getCartItemList(modalityType).sumOf { it.cartQuantity }

    /** What the items of [modalityType] cost: each at its promotional price when it has one. */
    suspend fun getCartTotals(modalityType: ModalityType?): BigDecimal =
        getCartItemList(modalityType).fold(BigDecimal.ZERO) { total, item ->
            total.add(item.getPromoPriceOrRegularPrice(item.modalityType).multiply(BigDecimal(item.cartQuantity)))
        }

    suspend fun getAlcoholItems(modalityType: ModalityType?): List<CartItem> =
        getCartItemList(modalityType).filter { it.isAlcohol }

    suspend fun hasAlcoholItems(modalityOrderType: ModalityType?): Boolean =
        getAlcoholItems(modalityOrderType).isNotEmpty()

    // ---- changes

    /**
     * Puts [product] in the shopper's basket for [modalityType] with the quantity it holds for
     * that modality ([ProductQuantity]), or its minimum order quantity when it holds none.
     */
    suspend fun addOrUpdateProductToCart(product: EnrichedProduct, modalityType: ModalityType) =
        withContext(dispatcher) {
            val quantity = (product as? ProductQuantity)?.getCartQuantity(modalityType)
                ?: product.getMinimumOrderQuantity(modalityType)
            write(BasketType.FULFILLABLE, listOf(product.toLine(modalityType, quantity)))
        }

    /** Takes [product] out of the shopper's basket for [modalityType]. */
    suspend fun removeProductFromCart(product: EnrichedProduct, modalityType: ModalityType) =
        withContext(dispatcher) { write(BasketType.FULFILLABLE, listOf(product.toLine(modalityType, 0))) }

    /** Takes each of [cartItems] out of the shopper's basket, in its own modality. */
    suspend fun removeCartItemListFromCart(cartItems: List<CartItem>) =
        withContext(dispatcher) {
            write(BasketType.FULFILLABLE, cartItems.map { it.toLine(it.modalityType, 0) })
        }

    /** Sends [item]'s line as it stands: its quantity, substitution and instructions. */
    suspend fun newUpdateCartItem(item: CartItem) =
        withContext(dispatcher) {
            write(BasketType.FULFILLABLE, listOf(item.toLine(item.modalityType, item.cartQuantity)))
        }

    /**
     * Sends the lines of [cartItems] to the basket [basketId] (the shopper's basket when null),
     * each in [modalityType], or in its own modality when that is null.
     */
    suspend fun addOrUpdateCartItemList(
        cartItems: List<CartItem>,
        basketId: String?,
        modalityType: ModalityType? = null,
    ) = withContext(dispatcher) {
        write(basketTypeOf(basketId), cartItems.map { it.toLine(modalityType ?: it.modalityType) })
    }

    /** As [addOrUpdateCartItemList], sending only the lines that differ from the basket's. */
    suspend fun addOrUpdateCartItemListOnlyIfThereAreChanges(
        cartItems: List<CartItem>,
        basketId: String?,
        modalityType: ModalityType?,
    ) = withContext(dispatcher) {
        val basketType = basketTypeOf(basketId)
        val current = lines(basketType, null)
        val changed = cartItems.map { it.toLine(modalityType ?: it.modalityType) }.filter { line ->
            current.none { it == line }
        }
        write(basketType, changed)
    }

    /**
     * Reads the shopper's basket and its products' details again, then tells [resultReceiver]:
     * [Activity.RESULT_OK], or [Activity.RESULT_CANCELED] when either could not be read.
     */
    suspend fun newRefreshCartProducts(resultReceiver: DetachableResultsReceiver) {
        val resultCode = try {
            withContext(dispatcher) {
                withData(fetchCart(BasketType.FULFILLABLE).lineItems.orEmpty(), forceRefresh = true)
            }
            Activity.RESULT_OK
        } catch (e: ApplicationException) {
            Activity.RESULT_CANCELED
        } catch (e: IOException) {
            Activity.RESULT_CANCELED
        }
        resultReceiver.send(resultCode, Bundle())
    }

    // ---- the carts service

    private fun lines(basketType: BasketType, modalityType: ModalityType?): List<CartLineItem> =
        (carts[basketType] ?: fetchCart(basketType)).lineItems.orEmpty().filter { it.isOf(modalityType) }

    private fun CartLineItem.isOf(modalityType: ModalityType?) =
        modalityType == null || fulfillmentType == modalityType.value

    private fun basketTypeOf(basketId: String?): BasketType =
        BasketType.values().firstOrNull { basketId != null && getBasketId(it) == basketId } ?: BasketType.FULFILLABLE

    private fun fetchCart(basketType: BasketType): Cart =
        keep(basketType, atlasCartsApi.getCart(basketType).execute())

    private fun write(basketType: BasketType, lines: List<CartLineItem>) {
        if (lines.isEmpty()) return
        val basketId = (carts[basketType] ?: fetchCart(basketType)).id.orEmpty()
        keep(basketType, atlasCartsApi.updateCartItems(basketId, UpdateCartItemsRequest(lines)).execute())
    }

    private fun keep(basketType: BasketType, response: Response<CartResponse, ALayerErrorResponse>): Cart {
        val cart = response.takeIf { it.isSuccessful }?.body()?.data
            ?: throw ApplicationException(
                "Carts service answered ${response.code()}: ${response.error()?.errors}",
                CARTS_ENDPOINT,
                response.code().toString()
            )
        carts[basketType] = cart
        CartUtils.setBasketId(basketType, cart.id.orEmpty(), preferencesManager)
        return cart
    }

    /** The lines' items, each with its product's details; lines whose product can't be had are left out. */
    private fun withData(lines: List<CartLineItem>, forceRefresh: Boolean = false): List<CartItem> {
        if (lines.isEmpty()) return emptyList()
        val products = productFetcher.getProductsForUpcs(
            banner = banner.bannerKey,
            upcs = lines.mapNotNull { it.upc },
            forceRefresh = forceRefresh
        ).associateBy { it.upc }
        return lines.mapNotNull { line -> products[line.upc]?.let { line.toCartItem(it) } }
    }

    private fun CartLineItem.toCartItem(product: EnrichedProduct?): CartItem {
        val line = this
        return CartItem(product ?: EnrichedProduct().apply { upc = line.upc }, fulfillmentType, false).apply {
            setCartQuantity(line.quantity)
            substitutionPolicy = line.substitutionPolicy ?: SubstitutionPolicy.SHOPPER_CHOICE
            allowSubstitutes = substitutionPolicy != SubstitutionPolicy.NONE
            substitutionItems = line.substitutionItems.orEmpty()
            specialInstructions = line.specialInstructions
        }
    }

    private fun EnrichedProduct.toLine(modalityType: ModalityType, quantity: Int): CartLineItem {
        val item = this as? CartItem
        return CartLineItem(
            upc = upc,
            quantity = quantity,
            fulfillmentType = modalityType.value,
            substitutionPolicy = item?.let { if (it.allowSubstitutes) it.substitutionPolicy else SubstitutionPolicy.NONE },
            substitutionItems = item?.substitutionItems,
            specialInstructions = item?.specialInstructions,
        )
    }

    private fun CartItem.toLine(modalityType: ModalityType): CartLineItem = toLine(modalityType, cartQuantity)

    private companion object {
        const val RETRIES = 2L
        const val CARTS_ENDPOINT = "/atlas/v1/carts"
    }
}

/**
 * Sets on each of these products the quantities that [itemsInCart] hold of it, per modality.
 */
@JvmName("setCartQuantitiesOfProducts")
fun List<CartProduct>.setCartQuantitiesForProducts(itemsInCart: List<CartItem>) =
    setCartQuantitiesForProducts(this, itemsInCart)

/**
 * Sets on each of [cartProducts] the quantities that [itemsInCart] hold of it, per modality; a
 * product not in the cart holds none.
 */
fun setCartQuantitiesForProducts(cartProducts: List<CartProduct>, itemsInCart: List<CartItem>) {
    val byUpc = itemsInCart.groupBy { it.upc }
    cartProducts.forEach { product ->
        product.allCartQuantities.forEach { it.cartQuantity = 0 }
        byUpc[product.upc].orEmpty().forEach { product.setCartQuantity(it.cartQuantity, it.modalityType) }
    }
}
