/*
 * Watches the data manager's product flow and, for each product it emits, asks the Bazaarvoice
 * conversations client for review statistics on that product's UPC. The result is published
 * through a StateFlow, either as Success with a rounded rating and a formatted review count or as
 * Hide. Each new product cancels the previous call before a new one starts, and onCleared cancels
 * whatever is still pending. Thrown exceptions, a null product id, a failed call and a zero
 * average all end in Hide.
 */
package com.taltelin.mobile.pdp.impl.ui.topsection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.LoadCallDisplay
import com.bazaarvoice.bvandroidsdk.PDPContentType
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.mobile.pdp.impl.util.addCheckDigitToUpc
import com.taltelin.mobile.pdp.impl.util.roundToRating
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View Model for Product ratings, which takes care of loading product ratings from the bazaarvoice SDK
 */
class ProductRatingsViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
    private val bvClient: BVConversationsClient
) : ViewModel() {
    /**
     * Holds the current call so that a newer product or clearing the view model can cancel it;
     * null when no call is pending.
     */
    private var bvClientRequest: LoadCallDisplay<ProductDisplayPageRequest, ProductDisplayPageResponse>? =
        null

    /**
     * ViewState for the Ratings Component
     */
    sealed class ViewState {
        /**
         * Ratings data fetch success
         */
        data class Success(val ratings: RatingWrapper) : ViewState()

        /**
         * Hide component as we don't have data to show
         */
        object Hide : ViewState()
    }

    /**
     * Starts as Hide, so the component stays hidden until a positive rating arrives.
     */
    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Hide)

    internal val viewState: StateFlow<ViewState> = _viewState

    init {
        // Collection lasts as long as viewModelScope, and every emitted product triggers a fresh
        // ratings load.
        viewModelScope.launch {
            dataManager.productFlow.collect { product ->
                getRatings(product.upc)
            }
        }
    }

    /**
     * method to load ratings for the given upc
     */
    private fun getRatings(upc: String) {
        runCatching {
            // Drops any pending call for an earlier product and hides the component until the new
            // result arrives.
            bvClientRequest?.cancel()
            bvClientRequest = null
            _viewState.value = ViewState.Hide
            // When addCheckDigitToUpc returns null, no request is made and the view stays hidden.
            val productId = upc.addCheckDigitToUpc()
            productId?.let { modifyProductId ->
                val request = ProductDisplayPageRequest
                    .Builder(modifyProductId)
                    .addIncludeStatistics(PDPContentType.Reviews)
                    .addIncludeContent(PDPContentType.Reviews, 3)
                    .build()
                // The request asks for review statistics and for review content limited to 3
                // items.
                bvClientRequest = bvClient.prepareCall(request)
                bvClientRequest?.loadAsync(object :
                    ConversationsDisplayCallback<ProductDisplayPageResponse> {
                    override fun onSuccess(response: ProductDisplayPageResponse) {
                        // Only the first result's statistics are used; a missing result or missing
                        // statistics gives null.
                        val ratings = response.results.firstOrNull()?.reviewStatistics?.run {
                            val rating = RatingWrapper(
                                averageOverallRating.roundToRating(),
                                String.format("(%,d)", totalReviewCount)
                            )
                            // With an average of 4.36 and 1234 reviews, the state becomes Success
                            // with the rate from roundToRating and the count "(1,234)" under a
                            // comma-grouping default locale; an average of 0 gives Hide.
                            if (averageOverallRating.toFloat() > 0) {
                                rating
                            } else null
                        }
                        ratings?.let { data ->
                            _viewState.value = ViewState.Success(
                                ratings = data
                            )
                        } ?: run {
                            _viewState.value = ViewState.Hide
                        }
                    }

                    override fun onFailure(exception: ConversationsException) {
                        _viewState.value = ViewState.Hide
                    }
                })
            } ?: run {
                _viewState.value = ViewState.Hide
            }
        }.onFailure {
            // Any exception thrown while building or starting the request is caught here and hides
            // the component.
            _viewState.value = ViewState.Hide
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the call still pending when the view model is cleared.
        bvClientRequest?.cancel()
        bvClientRequest = null
    }

    /**
     * RatingWrapper which hold rating data
     */
    data class RatingWrapper(val rate: Float, val totalCount: String)
}
