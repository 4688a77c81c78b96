/*
 * Drives the heading-to-store panel through a view state that starts as Loading and then becomes
 * Hide or Success. Three coroutines started in init re-run handleHeadingToStore when the product
 * changes, when the selected modality changes, or when a refresh notification with value true
 * arrives. Only the product collector replaces selected. A Success state holds the list quantity
 * (only for authenticated users), the aisle location, and a store address shown only for pickup or
 * in-store. updateListQuantity waits 350 ms before saving a stepper change and then rebuilds the
 * state the same way.
 */
package com.taltelin.mobile.pdp.impl.ui.headingtostore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.pdp.impl.analytics.ComponentSource
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.model.HeadingToStoreWrapper
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HeadingToStoreViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
    private val lafSelectors: LAFSelectors,
    internal val shoppingListHelper: ProductCartAndShoppingListUtil,
    internal val pdpAnalytics: ProductDetailsAnalyticsManager
) : ViewModel() {

    /**
     * Holds the pending delayed save. Each stepper change cancels and replaces it, so a burst of
     * changes within 350 ms saves only the last quantity.
     */
    private var addToList: Job? = null
    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState
    /**
     * Set only by the product collector. When it is null, handleHeadingToStore emits Hide.
     */
    internal var selected: HeadingToStoreWrapper? = null

    init {
        // Wait for data
        viewModelScope.launch {
            dataManager.productFlow.collect {
                // This must be assigned before handleHeadingToStore runs, because that method
                // reads it.
                selected = it.headingToStoreWrapper
                handleHeadingToStore()
            }
        }

        // Observe modality changes
        viewModelScope.launch {
            dataManager.selectedModality.collect {
                handleHeadingToStore()
            }
        }

        // Listen for refresh data notifications
        viewModelScope.launch {
            dataManager.refreshDataNotificationFlow.collect {
                if (it) {
                    handleHeadingToStore()
                }
            }
        }
    }

    /**
     * Copies selected into a local value so the null check and the later upc read see the same
     * wrapper. For authenticated users it emits a new Success for every quantity the list flow
     * produces, and it does not return until that flow completes.
     */
    internal suspend fun handleHeadingToStore() {
        val selected = this.selected

        // make sure we can show hts
        if (selected == null) {
            _viewState.value = ViewState.Hide
            return
        }

        if (dataManager.isAuthenticatedUser()) {
            shoppingListHelper.getListQuantityForItem(selected.upc).collect {
                _viewState.value = buildSuccessState(it)
            }
        } else {
            _viewState.value = buildSuccessState(null)
        }
    }

    private fun buildSuccessState(listQuantity: Int?): ViewState.Success {
        val description = getStoreAddress()
        val aisleLocation = selected?.aisleLocation
        // Read again here rather than passed in, so every Success reflects the current
        // authentication state.
        val authenticatedUser = dataManager.isAuthenticatedUser()

        return ViewState.Success(
            isAuthenticatedUser = authenticatedUser,
            listQuantity = listQuantity,
            storeAddress = description,
            aisleLocation = aisleLocation,
        )
    }

    // Return the address only when both the selected and the active modality are pickup or in-store
    private fun getStoreAddress(): String? {
        val address  = lafSelectors.streetAddress()

        // Both checks must pass. A selected PICKUP with an active IN_STORE gives the address. A
        // selected PICKUP with any other active type gives null.
        val showAddress = ((dataManager.selectedModality.value == ModalityType.PICKUP ||
                dataManager.selectedModality.value == ModalityType.IN_STORE) &&
            (lafSelectors.activeModalityType() == ModalityType.PICKUP ||
                lafSelectors.activeModalityType() == ModalityType.IN_STORE))

        return if (showAddress) address else null
    }

    /**
     * Updates a products listQuantity
     */
    fun updateListQuantity(newQuantity: Int, stepperAction: KdsStepperAction) {
        // Make sure we can still update item
        val enrichedProduct: EnrichedProduct? = dataManager.getSelectedEnrichedProduct()
        // With no selected product, the change is dropped and the view state is not touched.
        if (enrichedProduct != null) {
            viewModelScope.launch {
                // debounce calls to add or update item
                addToList?.cancel()
                // Launched as a child of the outer coroutine. Cancelling it through addToList does
                // not cancel the outer coroutine.
                addToList = launch {
                    // debounce
                    delay(350)
                    // The returned flag is passed to analytics to tell an update apart from a new
                    // addition.
                    val isUpdatedItem = shoppingListHelper.addOrUpdateShoppingListItem(
                        enrichedProduct,
                        newQuantity
                    )

                    // fire off analytics if adding to list
                    if (stepperAction == KdsStepperAction.Increment) {
                        pdpAnalytics.fireAddToListEvent(
                            ComponentSource.HeadingToStore,
                            enrichedProduct,
                            isUpdatedItem,
                            newQuantity,
                            null
                        )
                    }
                    // Rebuilds the state so the saved quantity appears.
                    handleHeadingToStore()
                }
            }
        }
    }

    /**
     * Loading is only the initial value. No code shown here sets it again.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Hide : ViewState()
        data class Success(
            val isAuthenticatedUser: Boolean,
            val listQuantity: Int?,
            val storeAddress: String?,
            val aisleLocation: String?,
        ) : ViewState()
    }
}
