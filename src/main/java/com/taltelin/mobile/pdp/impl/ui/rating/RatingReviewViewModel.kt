/*
 * Loads rating and review data for each product that the data manager emits and exposes it as a
 * view state that either shows a rating summary or hides the section. Each emission of productFlow
 * starts a Bazaarvoice request for that product's UPC with a check digit added. The client's
 * callbacks update the state flow only when they belong to the newest request. A missing UPC,
 * missing statistics, an average rating of zero or a failed call all lead to Hide. Tapping the
 * section asks the shared data manager to navigate to the ratings screen.
 */
package com.taltelin.mobile.pdp.impl.ui.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.PDPContentType
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsMainViewModel
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.mobile.pdp.impl.util.addCheckDigitToUpc
import com.taltelin.mobile.pdp.impl.util.toRatingStatistics
import com.taltelin.mobile.pdp.impl.util.toReviewInfoList
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * RatingReviewViewModel handles the PDP Preview UI interactions and
 * responsible for making
 * Bazaar Voice calls to get the preview.
 */
class RatingReviewViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
    private val bvClient: BVConversationsClient,
    private val banner: TaltelinBanner
) : ViewModel() {

    /**
     * Starts as Hide so the section stays invisible until a response with a positive rating
     * arrives; only this class writes it and the UI reads viewState.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Hide)
    internal val viewState: StateFlow<ViewState> = _viewState

    /**
     * Counter raised once per request so callbacks can tell whether they are stale; for example,
     * if product A gets id 1 and product B then gets id 2, A's late response sees 1 != 2 and is
     * dropped.
     */
    private var latestRequestId = 0

    init {
        viewModelScope.launch {
            // Runs for the life of viewModelScope, and every new product starts another request
            // without cancelling the earlier one, which is why the request id check exists.
            dataManager.productFlow.collect {
                getProductReviewData(it.upc)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun getProductReviewData(upc: String) {
        // Captured as a local before launching, so each callback compares its own number against
        // the latest one.
        val requestId = ++latestRequestId
        try {
            viewModelScope.launch {
                val addCheckDigit = upc.addCheckDigitToUpc()
                when (addCheckDigit) {
                    null -> {
                        // no usable UPC, so the Bazaarvoice call is skipped
                        _viewState.value = ViewState.Hide
                    }
                    else -> {
                        // Asks for review statistics plus at most PDP_REVIEW_LIMIT reviews, with
                        // the result delivered to the callback object below.
                        bvClient
                            .prepareCall(
                                ProductDisplayPageRequest.Builder(
                                    addCheckDigit
                                )
                                    .addIncludeStatistics(PDPContentType.Reviews)
                                    .addIncludeContent(
                                        PDPContentType.Reviews,
                                        PDP_REVIEW_LIMIT
                                    )
                                    .build()
                            )
                            .loadAsync(object : ConversationsDisplayCallback<ProductDisplayPageResponse> {

                                override fun onSuccess(response: ProductDisplayPageResponse) {
                                    if (requestId != latestRequestId) return
                                    // Only the first result is used; an empty results list makes
                                    // review null and the section hides.
                                    val review = response.results.firstOrNull()?.let {
                                        val model = it.reviewStatistics?.let {
                                            // A wrapper is built only when statistics exist, and
                                            // it is kept only if averageOverallRating is above
                                            // zero, with null counted as 0, so an average of 0.0
                                            // or null hides the section while 4.2 shows it.
                                            RatingReviewWrapper(
                                                header = Formatted(
                                                    R.string.rating_disclaimer,
                                                    banner.displayText
                                                ),
                                                termsUrl = Formatted(
                                                    R.string.rating_terms_url,
                                                    banner.bannerUrl
                                                ),
                                                ratingStatistics = it.toRatingStatistics(),
                                                reviewsList = response.results.first().reviews.toReviewInfoList()
                                            )
                                        }
                                        when {
                                            (it.reviewStatistics?.averageOverallRating?.toFloat() ?: 0f) > 0f -> model
                                            else -> null
                                        }
                                    }
                                    // Maps the outcome onto the two view states, so the UI never
                                    // receives partial data.
                                    when (review) {
                                        null ->
                                            _viewState.value = ViewState.Hide
                                        else ->
                                            _viewState.value = ViewState.Success(review)
                                    }
                                }

                                // Any Bazaarvoice error simply hides the section, as long as this
                                // is still the latest request.
                                override fun onFailure(exception: ConversationsException) {
                                    if (requestId != latestRequestId) return
                                    _viewState.value = ViewState.Hide
                                }
                            })
                    }
                }
            }
        } catch (exception: Throwable) {
            // Falls back to hiding the section when starting the request throws.
            _viewState.value = ViewState.Hide
        }
    }

    fun onClickReview() {
        // Navigation is routed through the data manager rather than handled here.
        dataManager.navigateTo(ProductDetailsMainViewModel.Navigation.Ratings)
    }

    /**
     * The UI has only two cases to render: a populated summary or nothing.
     */
    sealed class ViewState {
        data class Success(
            val ratingReviewWrapper: RatingReviewWrapper
        ) : ViewState()

        object Hide : ViewState()
    }

    /**
     * Holds everything the section displays; header and termsUrl are formatted with the banner's
     * display text and URL.
     */
    data class RatingReviewWrapper(
        val header: StringResult,
        val termsUrl: StringResult,
        val ratingStatistics: RatingStatistics,
        val reviewsList: List<ReviewInfo>
    )

    data class ReviewInfo(
        val rating: Float,
        val title: String,
        val reviewText: String
    )

    /**
     * Overall rating and total count are required, while the individual star counts may be null.
     */
    data class RatingStatistics(
        val overallRating: Float,
        val totalReviewsCount: Int,
        val countFiveStar: Int?,
        val countFourStar: Int?,
        val countThreeStar: Int?,
        val countTwoStar: Int?,
        val countOneStar: Int?
    )

    companion object {
        /**
         * Caps the number of reviews requested from Bazaarvoice and passed to the list.
         */
        const val PDP_REVIEW_LIMIT = 3
    }
}
