/*
 * Turns product data into a view state for the item details section, and separately reports a
 * view-info analytics event when the screen calls fireViewInfoEvent. Collection starts in init
 * inside viewModelScope, so it runs from construction until the ViewModel is cleared. Each
 * productFlow emission replaces the current state, and the latest wins.
 */
package com.taltelin.mobile.pdp.impl.ui.itemdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.analytics.ViewInfoComponent
import com.taltelin.mobile.pdp.impl.model.ItemDetailsWrapper
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * This class is responsible to load data to do in the item detail screen
 * it uses ProductDetailsDataManger to get details about the product, so this can be show in different field.
 */
class ItemDetailsViewModel @Inject constructor(
    private val dataManger: ProductDetailsDataManager,
    private val pdpAnalytics: ProductDetailsAnalyticsManager,
) : ViewModel() {

    /**
     * Stays Loading until productFlow emits its first value.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState

    init {
        viewModelScope.launch {
            dataManger.productFlow.collect { details ->
                handleItemDetails(details.itemDetailsWrapper)
            }
        }
    }

    private fun handleItemDetails(details: ItemDetailsWrapper) {
        // Hide is chosen only when all three fields are null or blank; for example, a description
        // of "  " with the other two null gives Hide. If any one field has text, Success carries
        // all three as they are, including blank ones.
        if (
            details.itemDescription.isNullOrBlank() &&
            details.itemIngredients.isNullOrBlank() &&
            details.itemAllergies.isNullOrBlank()
        ) {
            _viewState.value = ViewState.Hide
        } else {
            _viewState.value = ViewState.Success(
                description = details.itemDescription,
                ingredients = details.itemIngredients,
                allergens = details.itemAllergies
            )
        }
    }

    fun fireViewInfoEvent() {
        // Nothing is reported when no selected enriched product is returned.
        dataManger.getSelectedEnrichedProduct()?.run {
            pdpAnalytics.fireViewInfoEvent(
                ViewInfoComponent.ItemDescription,
                this
            )
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class Success(
            val description: String?,
            val ingredients: String?,
            val allergens: String?
        ) : ViewState()

        object Hide : ViewState()
    }
}
