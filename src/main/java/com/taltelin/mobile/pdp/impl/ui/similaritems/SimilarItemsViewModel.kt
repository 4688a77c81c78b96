/*
 * Drives the product page's recommendation carousels. Whenever the data manager emits a product,
 * it fetches similar items and complements, and also better-for-you items when the product has a
 * nutritional rating. It turns them into carousel UI wrappers published through viewState. Each
 * result is cached, and its products are kept in productsMap so that later taps, looked up by UPC,
 * can update the cart or shopping list. When the data manager signals a refresh, the cached result
 * goes back to the manager to recompute quantities and the UI is rebuilt. Badge and stepper taps
 * are debounced per UPC before the cart or list changes and analytics fire.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.model.SelectNewProductWrapper
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsMainViewModel
import com.taltelin.mobile.pdp.impl.ui.similaritems.SimilarItemsManager.RecommendItemsResult
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.mobile.productcarousel.builder.util.ProductCarouselHelper
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselAction
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselConfiguration
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselUIWrapper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SimilarItemsViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
    private val similarItemsManager: SimilarItemsManager,
    private val cartAndShoppingListHelper: ProductCartAndShoppingListUtil,
    private val productCarouselHelper: ProductCarouselHelper,
    private val pdpAnalytics: ProductDetailsAnalyticsManager,
) : ViewModel() {

    /**
     * Last result handled, kept so a refresh can recompute quantities without refetching; it stays
     * null until the first load finishes, and fetchProductQuantities does nothing while it is
     * null.
     */
    private var cacheRecommendItemsResult : RecommendItemsResult? = null

    /**
     * Starts as Loading and moves to Success or Hide once a result has been handled.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState

    /**
     * Products of the current recommendations keyed by UPC, emptied when a new product load starts
     * and filled by handleRecommendItemsResult. A UPC that is missing or maps to null makes badge
     * and stepper taps for it do nothing.
     */
    internal val productsMap = HashMap<String, EnrichedProduct?>()

    /** Coroutine Job that handles completing the badge add to list functionality */
    private var badgeJob: Job? = null

    /** Coroutine Job that handles stepper add to cart / modify and saved for later functionality */
    private var stepperJob: Job? = null

    /** Coroutine Job that loads recommendations for the current product */
    private var productJob: Job? = null

    /** Pending badge Jobs keyed by UPC */
    private val badgeJobs = HashMap<String, Job>()

    /** Pending stepper Jobs keyed by UPC */
    private val stepperJobs = HashMap<String, Job>()


    /**
     * Two collectors run for the life of the view model: one reloads recommendations on each
     * emitted product, the other recomputes quantities when a refresh is signalled.
     */
    init {
        viewModelScope.launch {
            dataManager.productFlow.collect {
                // Better-for-you items are requested only when the product has a non-blank
                // nutritional rating; a null, empty or whitespace rating gives false.
                val betterForYou = !it.enrichedProduct.nutritionalRating.isNullOrBlank()
                handleProduct(it.upc, betterForYou)
            }
        }

        viewModelScope.launch {
            dataManager.refreshDataNotificationFlow.collect { refreshData ->
                if (refreshData) {
                    fetchProductQuantities() // fetch product quantities if data refreshed
                }
            }
        }

    }

    /**
     * Used to fetch product quantities from newly updated cart / shoppingList data.
     */
    private suspend fun fetchProductQuantities() {
        // Without a cached result there is nothing to refresh, so a refresh arriving before the
        // first load finishes is ignored.
        val cacheResult = cacheRecommendItemsResult ?: return
        val modalityType = dataManager.getActiveOrModifyModalityType()
        val isFromModify = dataManager.isFromModify()

        // Quantities are recomputed against the cached result with the current modality and modify
        // flag instead of fetching recommendations again.
        val result =
            similarItemsManager.fetchProductQuantities(
                result = cacheResult,
                modalityType = modalityType,
                isFromModify = isFromModify
            )

        // Unlike handleProduct, productsMap is not emptied first, so the refreshed entries are
        // merged over the existing ones.
        handleRecommendItemsResult(result, modalityType)
    }

    private fun handleProduct(upc: String, fetchBetterForYou: Boolean) {
        // Cancelling the previous load means only the latest product's recommendations reach the
        // UI when products change quickly.
        productJob?.cancel()
        productJob = viewModelScope.launch {
            val modalityType = dataManager.getActiveOrModifyModalityType()

            // Emptied before the fetch so taps during the load cannot act on products from the
            // previous recommendations.
            productsMap.clear()

            val result =
                similarItemsManager.getRecommendedItems(
                    upc = upc,
                    fetchBetterForYou = fetchBetterForYou,
                    modalityType = modalityType,
                    isFromModify = dataManager.isFromModify()
                )
            // If this job was cancelled while the fetch was suspended, stop here so a superseded
            // result does not overwrite the cache and view state.
            ensureActive()
            handleRecommendItemsResult(result, modalityType)
        }
    }

    /**
     * handler for the get recommended items.
     * @param result result object returned from SimilarItemsManager.getRecommendedItems.
     * @param modalityType modality type used to build product carousel UI data.
     * */
    private suspend fun handleRecommendItemsResult(
        result: RecommendItemsResult,
        modalityType: ModalityType
    ) {
        // Cached even when the result turns out empty, so a later refresh works from the newest
        // result.
        cacheRecommendItemsResult = result

        val recommendedItemsFetchFailed = result.failures?.isEmpty() !== null

        val similarItems = result.similarItems
        val complements = result.complements
        val betterForYou = result.betterForYou

        // The section hides when all three lists are null or empty; productsMap is then left
        // untouched, so after a new load it stays empty.
        if (similarItems.isNullOrEmpty() && complements.isNullOrEmpty() && betterForYou.isNullOrEmpty()) {
            _viewState.value = ViewState.Hide
            return
        }

        productsMap.putAll(result.productsMap)

        // One configuration is shared by the three carousels so they render with the same
        // modality, modify and list flags.
        val carouselConfiguration = ProductCarouselConfiguration.Builder()
            .withModalityType(modalityType)
            .isFromModify(dataManager.isFromModify())
            .isFromList(dataManager.isFromList)
            .build()

        // A null list yields a null wrapper, while a non-null empty list is still wrapped, so
        // Success can mix present and absent sections.
        val similarItemsWrapper = similarItems?.let {
            productCarouselHelper.getProductCarouselUiWrapper(
                productCarousels = similarItems,
                configuration = carouselConfiguration
            )
        }
        val complementsWrapper = complements?.let {
            productCarouselHelper.getProductCarouselUiWrapper(
                productCarousels = complements,
                configuration = carouselConfiguration
            )
        }
        // Better-for-you carousels are the only ones built with departments shown.
        val betterForYouWrapper = betterForYou?.let {
            productCarouselHelper.getProductCarouselUiWrapper(
                productCarousels = betterForYou,
                configuration = carouselConfiguration.copy(
                    shouldShowDepartment = true)
            )
        }

        _viewState.value = ViewState.Success(
            complements = complementsWrapper,
            similarItems = similarItemsWrapper,
            betterForYou = betterForYouWrapper
        )

    }

    /**
     * Function called when a new product is selected in either the similar items or complements carousel
     *
     * @param upc
     * @param itemIndex index of product in a given list where carousel item was selected
     * @param source used for analytics
     */
    fun selectNewProduct(
        upc: String,
        itemIndex: Int,
        source: ComponentSource
    ) {
        dataManager.selectNewProduct(
            SelectNewProductWrapper(
                upc = upc,
                source = source,
                itemIndex = itemIndex
            )
        )
    }

    /**
     * Function called upon quantity change in a Complements or Similar Items carousel with a badge
     *
     * @param newQuantity
     * @param upc
     * @param source
     */
    fun badgeClicked(
        newQuantity: Int,
        upc: String,
        source: ComponentSource,
        itemIndex: Int
    ) {
        // The outer coroutine only swaps jobs; the debounced work runs in a child job so a newer
        // tap on the same UPC can cancel it.
        viewModelScope.launch {
            badgeJobs[upc]?.cancel()
            badgeJob = launch {
                // Debounce: cancelling this UPC's pending job and waiting DELAY_TIME means taps on
                // one product less than 250 ms apart collapse into one update with the last newQuantity.
                delay(DELAY_TIME)

                // Looked up after the delay, so a tap on a product dropped by a new load during
                // the wait is ignored.
                val item = productsMap[upc] ?: return@launch

                // The helper's Boolean result is passed on to analytics as isInitialAdd.
                val addingToCart: Boolean = cartAndShoppingListHelper.addOrUpdateShoppingListItem(
                    product = item,
                    newQuantity = newQuantity
                )

                pdpAnalytics.fireAddToListEvent(
                    source = source,
                    product = item,
                    isInitialAdd = addingToCart,
                    quantity = newQuantity,
                    itemIndex = itemIndex
                )
            }
            // The new job replaces this UPC's entry so the next tap cancels it; finished jobs stay
            // in the map, and cancelling them has no effect.
            badgeJob?.let { badgeJobs[upc] = it }
        }
    }

    /**
     *  Function called upon quantity change in a Complements or Similar Items carousel with a stepper
     *
     * @param newQuantity
     * @param actionButton the action button of the individual carousel item
     * @param upc
     * @param source The product card source
     * @param stepperAction The action taken on the stepper
     */
    fun stepperQuantityChanged(
        newQuantity: Int,
        actionButton: ProductCarouselAction,
        upc: String,
        source: ComponentSource,
        stepperAction: KdsStepperAction,
        itemIndex: Int
    ) {
        viewModelScope.launch {

            // Read before the delay, so the cart update uses the modality active when the tap
            // happened.
            val activeModality = dataManager.getActiveOrModifyModalityType()
            stepperJobs[upc]?.cancel()

            stepperJob = launch {
                delay(DELAY_TIME)

                val product = productsMap[upc]

                if(product == null){
                    return@launch
                }

                when {
                    // Only the two stepper actions change anything; the other action types are
                    // ignored here.
                    actionButton is ProductCarouselAction.SecondaryActionButton -> {}
                    actionButton is ProductCarouselAction.CustomActionButton -> {}
                    actionButton is ProductCarouselAction.Unavailable -> {}
                    actionButton is ProductCarouselAction.SignInButton -> {}
                    actionButton is ProductCarouselAction.AddToCartStepper -> {
                        // The helper reports whether this is a first add and the quantity before
                        // the change, which gives the removed count below.
                        val (addingToCart, previousQuantity) = cartAndShoppingListHelper.addOrUpdateCartQuantity(
                            newQuantity,
                            product,
                            activeModality
                        )

                        // Increments fire an add-to-cart event; any other stepper action is
                        // treated as a removal.
                        if (stepperAction == KdsStepperAction.Increment) {
                            pdpAnalytics.fireAddToCartEvent(
                                source = source,
                                isInitialAdd = addingToCart,
                                product = product,
                                selectedModalityType = activeModality,
                                itemIndex = itemIndex,
                                quantity = newQuantity
                            )
                        } else {
                            // Removal events fire only for Complements and Similar Items sources;
                            // for example, going from 5 to 2 reports 3 removed, while other
                            // sources change the cart without an event.
                            if (source == ComponentSource.Complements ||
                                source == ComponentSource.SimilarItems) {
                                // The last argument is the number of items removed by this change
                                pdpAnalytics.fireRemoveFromCartEvent(
                                    source,
                                    product,
                                    newQuantity,
                                    previousQuantity - newQuantity
                                )
                            }
                        }
                    }
                    actionButton is ProductCarouselAction.AddToListStepper -> {
                        val addingToList = cartAndShoppingListHelper.addOrUpdateShoppingListItem(
                            product,
                            newQuantity
                        )

                        // Only increments are reported for lists; lowering a list quantity fires
                        // no event.
                        if (stepperAction == KdsStepperAction.Increment) {
                            pdpAnalytics.fireAddToListEvent(
                                source = source,
                                product = product,
                                isInitialAdd = addingToList,
                                quantity = newQuantity,
                                itemIndex = itemIndex
                            )
                        }
                    }
                }
            }
            // Same per-UPC job bookkeeping as in badgeClicked.
            stepperJob?.let { stepperJobs[upc] = it }
        }
    }


    fun navigateToSignIn() {
        dataManager.navigateTo(
            ProductDetailsMainViewModel.Navigation.SignIn
        )
    }

    /**
     * Loading is the initial state, Success carries the wrapped carousels with null for any
     * section that had no list, and Hide means there is nothing to show.
     */
    sealed class ViewState {
        object Loading : ViewState()

        data class Success(
            val complements: List<ProductCarouselUIWrapper>?,
            val similarItems: List<ProductCarouselUIWrapper>?,
            val betterForYou: List<ProductCarouselUIWrapper>?,
        ) : ViewState()

        object Hide : ViewState()
    }

    companion object {
        /**
         * Debounce window in milliseconds shared by badge and stepper taps.
         */
        private const val DELAY_TIME = 250L
    }

}
