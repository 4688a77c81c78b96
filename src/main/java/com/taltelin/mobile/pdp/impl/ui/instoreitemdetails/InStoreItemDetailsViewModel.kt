/*
 * Produces the display state for an in-store item card: a single StateFlow switches between Hide
 * and a Success snapshot built from the product's top section, aisle location, in-store price and
 * shopping-list quantity. In init, the product flow from the data manager is collected; each
 * emission caches both wrappers and rebuilds the state. Stepper changes are debounced, saved to
 * the list, reported to analytics on increment, and then trigger a rebuild from the cached
 * wrappers. The two cached wrappers and the pending save job are the state shared between init and
 * updateListQuantity.
 */
package com.taltelin.mobile.pdp.impl.ui.instoreitemdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.model.HeadingToStoreWrapper
import com.taltelin.mobile.pdp.impl.model.ProductPriceSavingsWrapper
import com.taltelin.mobile.pdp.impl.model.ProductTopSectionWrapper
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductTopSectionViewModel
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class InStoreItemDetailsViewModel @Inject constructor(
    private val dataManger: ProductDetailsDataManager,
    private val shoppingListHelper: ProductCartAndShoppingListUtil,
    private val pdpAnalytics: ProductDetailsAnalyticsManager
) : ViewModel() {

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Hide)
    internal val viewState: StateFlow<ViewState> = _viewState

    /**
     * Holds the pending debounced save, so a newer stepper change can cancel an older one that has
     * not run yet.
     */
    private var saveToList: Job? = null

    /**
     * Cached from the latest product emission so updateListQuantity can rebuild state without a
     * new emission; null until the first one arrives.
     */
    private var headingToStoreWrapper: HeadingToStoreWrapper? = null
    private var topSectionWrapper: ProductTopSectionWrapper? = null

    init {
        viewModelScope.launch {
            dataManger.productFlow.collect { productDetailsWrapper ->
                topSectionWrapper = productDetailsWrapper.productTopSectionWrapper
                headingToStoreWrapper = productDetailsWrapper.headingToStoreWrapper

                // buildViewState suspends while it collects the list-quantity flow, so the next
                // product emission is handled only after that collection returns.
                buildViewState(topSectionWrapper, headingToStoreWrapper)
            }
        }
    }

    private fun getProductPrice(
        savingsWrapper: ProductPriceSavingsWrapper?
    ): ProductTopSectionViewModel.ProductPriceWrapper? {
        // A null savings input yields a null price, which Success accepts.
        return savingsWrapper?.let {
            ProductTopSectionViewModel.ProductPriceWrapper(
                promoPrice = it.promoPrice,
                regularPrice = it.regularPrice,
                showEach = it.showEach,
                showAbout = it.showAbout,
                unitPrice = it.unitPrice
            )
        }
    }

    private suspend fun buildViewState(
        topSectionWrapper: ProductTopSectionWrapper?,
        headingToStoreWrapper: HeadingToStoreWrapper?
    ) {
        // Success needs both wrappers; if either is null, the let chain yields null and the state
        // falls back to Hide. Each value from the list-quantity flow replaces the state with a new
        // Success.
        topSectionWrapper?.let { topSection ->
            headingToStoreWrapper?.let { headingToStore ->
                shoppingListHelper.getListQuantityForItem(
                    upc = topSection.upc
                ).collect { listQuantity ->
                    _viewState.value = ViewState.Success(
                        imageUrl = topSection.images.firstOrNull(),
                        isleDescription = headingToStore.aisleLocation,
                        priceWrapper = getProductPrice(
                            topSection.priceSavingsWrapper.firstOrNull {
                                // Only the first in-store entry is used; with none, priceWrapper
                                // is null.
                                it.modalityType == ModalityType.IN_STORE
                            }
                        ),
                        itemDesc = topSection.productName,
                        listQuantity = listQuantity,
                        isAuthenticated = dataManger.isAuthenticatedUser()
                    )
                }
            }
        } ?: kotlin.run {
            _viewState.value = ViewState.Hide
        }
    }

    fun updateListQuantity(updatedQuantity: Int, stepperAction: KdsStepperAction) {
        // With no selected product the change is ignored and nothing is saved.
        val product = dataManger.getSelectedEnrichedProduct()
        product?.run {
            viewModelScope.launch {
                // Cancelling the previous job means only the last change within the delay is
                // saved: taps at 0 ms and 200 ms cancel the first job mid-delay, and only the
                // second saves, at about 550 ms.
                saveToList?.cancel()
                saveToList = launch {
                    // Adding delay to prevent multiple clicks
                    delay(350)

                    // This result becomes isInitialAdd in the analytics event below.
                    val addOrUpdateSuccess = shoppingListHelper.addOrUpdateShoppingListItem(
                        this@run,
                        updatedQuantity
                    )

                    // Decrements are saved without firing an analytics event.
                    if (stepperAction == KdsStepperAction.Increment) {
                        pdpAnalytics.fireAddToListEvent(
                            source = ComponentSource.InStoreTopSection,
                            product = this@run,
                            isInitialAdd = addOrUpdateSuccess,
                            quantity = updatedQuantity,
                            itemIndex = null
                        )
                    }

                    // Rebuilds from the cached wrappers so the shown quantity follows the saved
                    // change.
                    buildViewState(topSectionWrapper, headingToStoreWrapper)
                }
            }
        }
    }

    /**
     * Hide is the initial value and is shown whenever either wrapper is missing.
     */
    sealed class ViewState {

        object Hide : ViewState()

        data class Success(
            val imageUrl: String?,
            val isleDescription: String?,
            val priceWrapper: ProductTopSectionViewModel.ProductPriceWrapper?,
            val itemDesc: String,
            val listQuantity: Int,
            val isAuthenticated: Boolean
        ) : ViewState()
    }
}
