/*
 * Turns the product data and the selected modality held by ProductDetailsDataManager into one view
 * state for the top section of a product page. Two coroutines in viewModelScope collect the
 * product flow and the modality flow, and both end in buildViewState. The cached wrapper is the
 * state they share: product emissions replace it, and a missing section switches the view to Hide.
 * Price and saving tags come from the price entry whose modality matches the selection.
 */
package com.taltelin.mobile.pdp.impl.ui.topsection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pdp.impl.model.ProductPriceSavingsWrapper
import com.taltelin.mobile.pdp.impl.model.ProductTopSectionWrapper
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.mobile.productcarousel.ui.util.getColor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProductTopSectionViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
) : ViewModel() {

    /**
     * Null until the first product emission, and again whenever an emission carries no top
     * section.
     */
    private var topSectionWrapper: ProductTopSectionWrapper? = null

    sealed interface ViewState {
        object Loading : ViewState
        data class Success(
            val imagesUrl: List<String>,
            val displayName: String,
            val price: ProductPriceWrapper?,
            val savingTags: List<Pair<String, Int>>?,
            val unavailableMessage: String? = null,
        ) : ViewState
        object Hide : ViewState
    }

    /**
     * Stays Loading until the first product emission.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState
    init {
        viewModelScope.launch {
            dataManager.productFlow.collect {
                topSectionWrapper = it.productTopSectionWrapper
                buildViewState()
            }
        }

        // Modality changes rebuild from the cached wrapper. Before any product section has
        // arrived, the state is left as it is.
        viewModelScope.launch {
            dataManager.selectedModality.collect {
                if (topSectionWrapper != null) {
                    buildViewState()
                }
            }
        }
    }

    private fun buildViewState() {
        val wrapper = topSectionWrapper
        if (wrapper == null) {
            _viewState.value = ViewState.Hide
        } else {
            // Read from the flow's current value rather than passed in, so both collectors build
            // from the latest modality.
            val selectedModality = dataManager.selectedModality.value
            // If no entry matches the modality, both price and savingTags end up null.
            val priceSavingsWrapper = wrapper.priceSavingsWrapper.firstOrNull {
                it.modalityType == selectedModality
            }
            // Get unavailable message for selected modality
            val unavailableMessage = wrapper.unavailableMessages
                ?.get(selectedModality)
                ?.takeIf { it.isNotBlank() }
            val imagesUrl = wrapper.images

            _viewState.value = ViewState.Success(
                imagesUrl = imagesUrl,
                displayName = wrapper.productName,
                price = priceSavingsWrapper?.getProductPrice(),
                savingTags = priceSavingsWrapper?.getSavingTags(),
                unavailableMessage = unavailableMessage,
            )
        }
    }

    data class ProductPriceWrapper(
        val promoPrice: Double?,
        val regularPrice: Double,
        val showEach: Boolean,
        val showAbout: Boolean,
        val unitPrice: String?,
    ) {
        /**
         * Promo wins when present, so promo 3.0 with regular 4.0 gives 3.0.
         */
        val currentPrice: Double
            get() = promoPrice ?: regularPrice

        /**
         * Gives the regular price only when a promo exists. With promo 3.0 and regular 4.0 it is
         * 4.0, and with no promo it is null.
         */
        val originalPrice: Double?
            get() = promoPrice?.let { regularPrice }
    }

    private fun ProductPriceSavingsWrapper.getProductPrice(): ProductPriceWrapper? {
        val productPriceWrapper = ProductPriceWrapper(
            promoPrice = promoPrice,
            regularPrice = regularPrice,
            showEach = showEach,
            showAbout = showAbout,
            unitPrice = unitPrice,
        )
        // A regular price of zero or below yields no price at all, even when a promo price is set.
        return if (productPriceWrapper.regularPrice > 0) {
            productPriceWrapper
        } else {
            null
        }
    }

    private fun ProductPriceSavingsWrapper.getSavingTags(): List<Pair<String, Int>>? {
        // A null tag list stays null instead of becoming an empty list.
        return savingTags?.map { Pair(it.text, it.style.getColor()) }
    }
}
