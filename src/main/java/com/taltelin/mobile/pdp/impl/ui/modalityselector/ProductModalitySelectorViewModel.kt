/*
 * Turns each product emitted by the data manager into a view state for the modality selector: a
 * sheet state when the product's modalities are available, otherwise a hide-drawer state, both
 * carrying the UPC and the features that pass their configuration toggles. The state stays Loading
 * until init is called and the product flow first emits. Analytics calls are passed straight to
 * the analytics manager.
 */
package com.taltelin.mobile.pdp.impl.ui.modalityselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.pdp.impl.PDPFeaturesToggle
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsFeatures
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProductModalitySelectorViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
    private val pdpAnalytics: ProductDetailsAnalyticsManager,
    private val configurationManager: ConfigurationManager,
) : ViewModel() {

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)

    internal val viewState: StateFlow<ViewState> = _viewState

    fun init() {
        viewModelScope.launch {
            // Collects for the life of viewModelScope. Every emission overwrites the state, and
            // the feature list is rebuilt on each emission, so a toggle change only shows up with
            // the next product.
            dataManager.productFlow.collect { product ->
                _viewState.value = if (product.modalities.isAvailable()) {
                    ViewState.ShowModalitiesSheet(product.modalities.upc, getProductFeatures())
                } else {
                    ViewState.HideModalitiesDrawer(product.modalities.upc, getProductFeatures())
                }
            }
        }
    }

    private fun getProductFeatures(): List<ProductDetailsFeatures> =
        ProductDetailsFeatures.getFeaturesBasedOnConfiguration(dataManager.getConfiguration())
            .filter {
                isFeatureEnabled(it.toggle)
            }

    /**
     * Reversed inverts the config flag: an enabled toggle with reversed true yields false, which
     * hides the feature, while reversed false yields true.
     */
    private fun isFeatureEnabled(toggle: PDPFeaturesToggle): Boolean = when (toggle) {
        is PDPFeaturesToggle.Toggle -> {
            val hasToggleConfig =
                configurationManager.getConfiguration(toggle.toggle)
            hasToggleConfig.isEnabled
                .let { configEnabled ->
                    if (toggle.reversed) !configEnabled else configEnabled
                }
        }
        // Features without a toggle always pass the filter.
        PDPFeaturesToggle.NoToggle -> true
    }

    fun fireStartNavigateEvent(usageContext: String) {
        pdpAnalytics.fireStartNavigateEvent(usageContext, null)
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class ShowModalitiesSheet(
            val productUpc: String,
            val productDetailsFeatures: List<ProductDetailsFeatures>,
        ) : ViewState()

        data class HideModalitiesDrawer(
            val productUpc: String,
            val productDetailsFeatures: List<ProductDetailsFeatures>,
        ) : ViewState()

        /**
         * Null only for Loading; both content states expose their productUpc.
         */
        val upc: String?
            get() = when (this) {
                is ShowModalitiesSheet -> productUpc
                is HideModalitiesDrawer -> productUpc
                else -> null
            }
    }
}
