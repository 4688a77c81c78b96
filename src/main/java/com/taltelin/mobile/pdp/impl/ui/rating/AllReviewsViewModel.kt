/*
 * Loads a product's reviews one page at a time from the Bazaarvoice conversations client and
 * publishes the growing list through reviewsLiveData. On creation it resets the shared OFFSET and,
 * if a product is selected, requests the first page, and loadMoreReviews asks for each later page.
 * The loading flag is set just before the async call and cleared on every outcome, so only one
 * page is in flight at a time. Every path, including failures, publishes a list, so observers
 * always get an update.
 */
package com.taltelin.mobile.pdp.impl.ui.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewsRequest
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.mobile.pdp.impl.util.addCheckDigitToUpc
import com.taltelin.mobile.pdp.impl.util.filterValidReviews
import com.taltelin.mobile.pdp.impl.util.toReviewInfoList
import javax.inject.Inject

/**
 * A view model for getting the ratings and reviews
 */
class AllReviewsViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
    private val bvClient: BVConversationsClient
) : ViewModel() {

    /**
     * List of reviews to display
     */
    val reviewsLiveData = MutableLiveData<List<RatingReviewViewModel.ReviewInfo>>()
    /**
     * Stays null when no product is selected, and then each load publishes the current list
     * without a request.
     */
    private var productUpc: String? = null
    private var loading = false

    init {
        // OFFSET is held in the companion object, so it is shared by all instances and must be
        // reset here for a new screen to start at the first page.
        OFFSET = 0
        dataManager.getSelectedEnrichedProduct()?.upc?.let {
            productUpc = it
            loadReviews(productUpc)
        }
    }

    /**
     * Load more reviews for the product
     */
    fun loadMoreReviews() {
        // While a page is loading, it is not asked for again.
        if (!loading) loadReviews(productUpc)
    }

    /**
     * Load reviews for the product
     */
    private fun loadReviews(upc: String?) {
        // Works on a copy of the shown reviews, so a new page is appended to it and then published
        // as a new list, for example 10 shown plus 10 loaded gives 20.
        var list = mutableListOf<RatingReviewViewModel.ReviewInfo>()
        reviewsLiveData.value?.let {
            list = reviewsLiveData.value?.toMutableList() ?: mutableListOf()
        }

        runCatching {
            // The product id sent to the client is the UPC with its check digit added.
            val productId = upc?.addCheckDigitToUpc()
            productId?.let {
                // After two successful pages OFFSET is 20, so this asks for 10 reviews starting at
                // position 20.
                val request = ReviewsRequest.Builder(it, REVIEWS_LIMIT, OFFSET)
                    .build()
                loading = true
                bvClient.prepareCall(request)
                    .loadAsync(
                        object : ConversationsDisplayCallback<ReviewResponse> {
                            override fun onSuccess(response: ReviewResponse) {
                                loading = false
                                try {
                                    // Moves forward by the page size before filtering, even when
                                    // the page is empty or some reviews are dropped as invalid.
                                    OFFSET += REVIEWS_LIMIT
                                    if (response.results.isNotEmpty()) {
                                        list.addAll(response.results.filterValidReviews().toReviewInfoList())
                                    }
                                    reviewsLiveData.value = list
                                } catch (e: Exception) {
                                    // Mapping runs before addAll, so a throw leaves the list
                                    // unchanged, but OFFSET has already skipped that page.
                                    reviewsLiveData.value = list
                                }
                            }

                            // OFFSET is not advanced, so the next loadMoreReviews asks for the
                            // same page again.
                            override fun onFailure(exception: ConversationsException) {
                                loading = false
                                reviewsLiveData.value = list
                            }
                        }
                    )
            } ?: run { reviewsLiveData.value = list }
        }.onFailure {
            // Catches exceptions thrown while building or preparing the request, so the loading
            // flag cannot stay set.
            loading = false
            reviewsLiveData.value = list
        }
    }

    /**
     * Sealed class for view state observation
     */
    sealed class ViewState {
        object Success : ViewState()
        object Hide : ViewState()
    }

    companion object {
        const val REVIEWS_LIMIT = 10
        var OFFSET = 0
    }
}
