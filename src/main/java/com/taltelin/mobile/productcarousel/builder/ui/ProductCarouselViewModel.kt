package com.taltelin.mobile.productcarousel.builder.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase
import com.taltelin.mobile.productcarousel.builder.analytics.ProductCarouselAnalyticsManager
import com.taltelin.mobile.productcarousel.builder.model.ProductCarouselAnalyticsWrapper
import com.taltelin.mobile.productcarousel.builder.util.CartAndListHelper
import com.taltelin.mobile.productcarousel.builder.util.ProductCarouselHelper
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselConfiguration
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for Product Carousel.
 */
public class ProductCarouselViewModel @Inject internal constructor(
    private val lafSelectors: LAFSelectors,
    private val productCarouselHelper: ProductCarouselHelper,
    private val cartAndListHelper: CartAndListHelper,
    private val analyticsManager: ProductCarouselAnalyticsManager,
    private val toaUseCase: ToaUseCase,
) : ViewModel() {

    /**
     * Stores scheme for product carousel.
     */
    private var configuration: ProductCarouselConfiguration? = null
    private var analyticsWrapper: ProductCarouselAnalyticsWrapper? = null

    /**
     * One pending job per target and product. Each holds the delayed update that a newer tap on
     * that product replaces.
     */
    private val cartQuantityJobs: MutableMap<EnrichedProduct, Job> = mutableMapOf()
    private val listQuantityJobs: MutableMap<EnrichedProduct, Job> = mutableMapOf()
    private var buildJob: Job? = null

    /**
     * The carousel is hidden until a load finds products.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Hide)
    internal val viewState: StateFlow<ViewState> = _viewState

    private val productsMap: MutableMap<String, EnrichedProduct> = mutableMapOf()

    /**
     * Loads the products for [productsUpc] and any targeted onsite ads, then
     * publishes [ViewState.Success] if products were found, otherwise [ViewState.Hide].
     */
    public fun buildProductCarousels(
        productsUpc: List<String>,
        configuration: ProductCarouselConfiguration,
        analyticsWrapper: ProductCarouselAnalyticsWrapper,
    ) {
        buildJob?.cancel()
        buildJob = viewModelScope.launch {
            // The map and configuration are replaced only after this fetch returns. Until then,
            // taps resolve against the previous products.
            val products = productCarouselHelper.getProductsMap(productsUpc)
            // Clear existing map before assigning new product map
            productsMap.clear()
            productsMap.putAll(products)
            this@ProductCarouselViewModel.analyticsWrapper = analyticsWrapper
            this@ProductCarouselViewModel.configuration = configuration
            val carouselItems = productCarouselHelper.getProductCarouselUiWrapperFromProducts(
                productsMap.values.toList(),
                configuration,
            )

            // This is null when no ad configuration is set, and then no ads are inserted.
            val ads = configuration.toaConfiguration?.let { toaConfiguration ->
                toaUseCase.getToa(toaConfiguration.toaRequest)
                    .map { ad ->
                        ProductCarouselUIType.Ad(
                            toa = ad,
                            cardHeight = configuration.calculateProductCarouselHeight(),
                            scrollableSize = toaConfiguration.scrollableParent,
                            toaAnalyticsScope = toaConfiguration.toaAnalyticsScope,
                        )
                    }
            }

            // The list starts with products only, in the order returned by the helper, and stays
            // mutable so ads can be inserted.
            val carouselList: MutableList<ProductCarouselUIType> =
                carouselItems.map {
                    ProductCarouselUIType.Product(it)
                }.toMutableList()

            // Ads go in after all products, in the order returned, and each position counts the
            // ads already inserted before it. An ad whose position is past the end is dropped. For
            // example, with 3 products, position 3 appends at the end and position 5 is skipped.
            ads?.forEach {ad ->
                if (carouselList.size >= ad.toa.position) {
                    carouselList.add(ad.toa.position, ad)
                }
            }

            // Visibility depends only on products. If no products are found, the carousel stays
            // hidden even when ads were returned.
            if (carouselItems.isNotEmpty()) {
                _viewState.value =
                    ViewState.Success(carouselList.toMutableStateList())
            } else {
                _viewState.value = ViewState.Hide
            }
        }
    }

    /**
     * Update list when product quantity is updated via the add to list badge.
     */
    public fun addToListFromBadge(newQuantity: Int, upc: String, index: Int) {
        // A upc not in the current products is ignored.
        productsMap[upc]?.let { product ->
            addOrUpdateList(product, index, newQuantity, true)
        }
    }

    /**
     * Update products quantity and fire Analytics.
     *
     * @param newQuantity [Int], item quantity
     * @param action [ProductCarouselAction] , carousel action to perform
     * @param upc [String] upc code of the product to be updated/added/deleted
     * @param stepperAction [KdsStepperAction] value indicating the stepper button pressed
     * @param index [Int] index of product in carousel.
     */
    public fun updateQuantity(
        newQuantity: Int,
        action: ProductCarouselAction,
        upc: String,
        stepperAction: KdsStepperAction,
        index: Int,
    ) {
        // Only the cart and list stepper actions change quantities. Any other action, or an
        // unknown upc, does nothing.
        productsMap[upc]?.let { product ->
            when (action) {
                is ProductCarouselAction.AddToCartStepper -> addOrUpdateCart(
                    product = product,
                    index = index,
                    newQuantity = newQuantity,
                    fireAnalytics = stepperAction == KdsStepperAction.Increment,
                )
                is ProductCarouselAction.AddToListStepper -> addOrUpdateList(
                    product = product,
                    index = index,
                    newQuantity = newQuantity,
                    fireAnalytics = stepperAction == KdsStepperAction.Increment,
                )
                else -> {}
            }
        }
    }

    /**
     * Fire view product analytics.
     *
     * @param upc [String] upc code of product.
     * @param index [Int] index of product in carousel.
     */
    public fun fireViewProductAnalytics(upc: String, index: Int) {
        // No event is sent before buildProductCarousels has stored a wrapper.
        productsMap[upc]?.let { product ->
            analyticsWrapper?.let { wrapper ->
                analyticsManager.fireViewProductEvent(
                    product = product,
                    itemIndex = index,
                    analyticsWrapper = wrapper,
                )
            }
        }
    }

    /**
     * Fire sign in start analytics.
     */
    public fun fireStartSignInAnalytics() {
        // This is a no-op until buildProductCarousels has run.
        analyticsWrapper?.let {
            analyticsManager.fireSignInStartEvent(it)
        }
    }

    /**
     * Cancel pending update if any & Add/Update ShoppingListItem in UserBasket.
     *
     * @param product [EnrichedProduct], product to be updated/added in to list.
     * @param index [Int] position of the product in the carousel.
     * @param newQuantity [Int], updated quantity
     * @param fireAnalytics [Boolean] to determine if the analytics should be fired,
     * based on if [newQuantity] has increased.
     */
    private fun addOrUpdateList(
        product: EnrichedProduct,
        index: Int,
        newQuantity: Int,
        fireAnalytics: Boolean,
    ) {
        viewModelScope.launch {
            // Cancelling the product's pending job debounces rapid taps on its stepper. Only the
            // last tap within DELAY_TIME reaches the helper, with its quantity and analytics flag.
            listQuantityJobs[product]?.cancel()

            listQuantityJobs[product] = launch {
                delay(DELAY_TIME)
                val isInitialAdd = cartAndListHelper.addOrUpdateShoppingListItem(
                    product,
                    newQuantity,
                )
                // Only fire Analytics if the new requested quantity has increased
                if (fireAnalytics) {
                    fireAddToListEvent(product, isInitialAdd, index, newQuantity)
                }
            }
        }
    }

    /**
     * Cancel pending update if any & Add/Update CartItem in UserBasket.
     *
     * @param product [EnrichedProduct], product to be updated/added in to cart.
     * @param index [Int] position of the product in the carousel.
     * @param newQuantity [Int], updated quantity
     * @param fireAnalytics [Boolean] to determine if the analytics should be fired,
     * based on if [newQuantity] has increased.
     */
    private fun addOrUpdateCart(
        product: EnrichedProduct,
        index: Int,
        newQuantity: Int,
        fireAnalytics: Boolean,
    ) {
        viewModelScope.launch {
            // Same debounce as the list update, but tracked by its own jobs, so cart and list
            // updates never cancel each other.
            cartQuantityJobs[product]?.cancel()
            cartQuantityJobs[product] = launch {
                delay(DELAY_TIME)
                // Read after the delay, so the request uses the configuration current when it is
                // sent. This falls back to the active modality when the configuration gives none.
                val modalityType = configuration?.modalityType
                    ?: lafSelectors.getActiveModalityType()
                val isInitialAdd = cartAndListHelper.addOrUpdateCartQuantity(
                    newQuantity,
                    product,
                    modalityType,
                )
                // Only fire Analytics if the new requested quantity has increased
                if (fireAnalytics) {
                    fireAddToCartEvent(product, isInitialAdd, index, newQuantity)
                }
            }
        }
    }

    /**
     * Utility function to fire the Add To List Event.
     */
    internal fun fireAddToListEvent(
        product: EnrichedProduct,
        isInitialAdd: Boolean,
        index: Int,
        newQuantity: Int,
    ) {
        // The fields are copied to locals so the null check holds for the call. No event is sent
        // until both are set by buildProductCarousels.
        val wrapper = analyticsWrapper
        val scheme = configuration
        if (wrapper != null && scheme != null) {
            analyticsManager.fireAddToListEvent(
                product,
                isInitialAdd,
                index,
                wrapper,
                scheme,
                newQuantity,
            )
        }
    }

    /**
     * Utility function to fire the Add To Cart Event.
     */
    internal fun fireAddToCartEvent(
        product: EnrichedProduct,
        isInitialAdd: Boolean,
        index: Int,
        newQuantity: Int,
    ) {
        // Same null guard as the list event, with the modality resolved the same way as in the
        // cart update.
        val wrapper = analyticsWrapper
        val scheme = configuration
        if (wrapper != null && scheme != null) {
            val modalityType = scheme.modalityType
                ?: lafSelectors.getActiveModalityType()
            analyticsManager.fireAddToCartEvent(
                product,
                isInitialAdd,
                index,
                wrapper,
                scheme,
                modalityType,
                newQuantity,
            )
        }
    }

    /**
     * variable holds the view state of the product carousel
     */
    public sealed class ViewState {
        /**
         * carousel state indicating show carousel
         */
        public data class Success(val productCarouselList: SnapshotStateList<ProductCarouselUIType>) : ViewState()

        /**
         * carousel state indicating hide carousel
         */
        public object Hide : ViewState()
    }

    public companion object {
        /**
         * Debounce window in milliseconds. Taps less than 300 ms apart replace the pending update.
         */
        private const val DELAY_TIME = 300L
    }
}
