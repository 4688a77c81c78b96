/*
 * Drives an espot card on the product details screen. It collects the data manager's product flow
 * for the view model's lifetime, and for authenticated users turns each product's upc into a
 * top-location espot request wrapped in a LoadTOA state. Emissions seen while unauthenticated
 * leave the state as it is. The UI observes viewState, and any exception while building falls back
 * to Hide.
 */
package com.taltelin.mobile.pdp.impl.ui.espot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.espot.network.ESpotLocations
import com.taltelin.mobile.espot.util.EspotUtil
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProductDetailsEspotViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
    private val espotUtil: EspotUtil
) : ViewModel() {

    /**
     * Starts as Hide so nothing is shown before the first product is emitted.
     */
    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Hide)
    internal val viewState = _viewState as StateFlow<ViewState>

    init {
        viewModelScope.launch {
            // Each new product emission replaces the state, so the card always follows the latest
            // upc.
            dataManager.productFlow.collect { wrapper ->
                if (dataManager.isAuthenticatedUser()) {
                    buildToa(wrapper.upc)
                }
            }
        }
    }

    private fun buildToa(upc: String) {
        runCatching {
            // Authentication is checked again here, so a false result at this point yields Hide.
            _viewState.value = when(dataManager.isAuthenticatedUser()) {
                true -> {
                    val request = espotUtil.buildRequest(
                        targetType = ESpotTarget.ProductDetails,
                        targetLocation = ESpotLocations.Top,
                        identifierValue = listOf(upc),
                        espotSource = ESpotSource.Upc
                    )

                    ViewState.LoadTOA(
                        eSpotRequest = request,
                        analyticsScope = ESpotAnalyticsScope.ProductDetails,
                        isCard = true,
                        shouldAllowRepeatAnalytics = false,
                        shouldSendAnalyticsOnLoading = false
                    )
                }
                false -> ViewState.Hide
            }
        }.onFailure {
            // If building the request or the auth check throws, the card is hidden rather than
            // left showing an earlier product's request.
            _viewState.value = ViewState.Hide
        }
    }

    sealed class ViewState {
        data class LoadTOA(
            val eSpotRequest: ESpotRequest,
            val analyticsScope: ESpotAnalyticsScope,
            val isCard: Boolean,
            val shouldAllowRepeatAnalytics: Boolean,
            val shouldSendAnalyticsOnLoading: Boolean
        ) : ViewState()

        object Hide : ViewState()
    }
}
