package com.taltelin.mobile.pdp.impl.ui.sellerinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.commons.domains.SellerInfo
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.analytics.ViewInfoComponent
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Seller information view model
 */
class SellerInfoViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
    private val pdpAnalytics: ProductDetailsAnalyticsManager
) : ViewModel() {

    /**
     * Starts hidden so no panel shows before the first product arrives.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Hide)

    /**
     * The exposed view state for the UI to observe
     */
    internal val viewState: StateFlow<ViewState> = _viewState

    init {
        viewModelScope.launch {
            // Re-evaluated on each product emission. This collector does not react to a modality
            // change on its own.
            dataManager.productFlow.collect {
                handleSellerInfo(it.enrichedProduct.sellerInfo)
            }
        }
    }

    /**
     * Handle the seller info for the UI
     */
    fun handleSellerInfo(info: SellerInfo?) {
        // The null check comes first, so the later checks can read info.id and pass a non-null
        // info.
        _viewState.value = when {
            // no seller info, hide view
            info == null -> ViewState.Hide
            // seller matches SELLER_ID, so hide view
            info.id == SELLER_ID -> ViewState.Hide
            // in-store modality, hide view
            dataManager.selectedModality.value == ModalityType.IN_STORE -> ViewState.Hide
            else -> ViewState.ShowSellerInfo(info)
        }
    }

    /**
     * Fire the view info event
     */
    fun fireViewInfoEvent() {
        // No event is fired when no product is selected.
        dataManager.getSelectedEnrichedProduct()?.let {
            pdpAnalytics.fireViewInfoEvent(ViewInfoComponent.SellerShippingAndReturn, it)
        }
    }

    /**
     * Viewstate of this ViewModel
     */
    interface ViewState {
        /**
         * Render Seller Info panel with the provided [info].
         */
        data class ShowSellerInfo(
            val info: SellerInfo
        ) : ViewState

        /**
         * Hide Seller Info panel in the PDP.
         */
        object Hide : ViewState
    }

    companion object {
        /**
         * A seller with this id hides the panel.
         */
        private const val SELLER_ID = "KR000001"
    }
}
