// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk), which no registry
// serves. The reviews service is not reached: BVSDK holds the reviews in memory, and the client
// answers display requests from them, computing each product's statistics.
package com.bazaarvoice.bvandroidsdk

import javax.inject.Inject
import javax.inject.Singleton

/** The review store that clients read; the app holds one, as it holds the SDK's single instance. */
@Singleton
class BVSDK @Inject constructor() {
    val reviews: MutableList<Review> = mutableListOf()
}

data class Review(
    val productId: String,
    val rating: Int,
    val title: String?,
    val reviewText: String?,
)

data class RatingDistribution(
    val oneStarCount: Int,
    val twoStarCount: Int,
    val threeStarCount: Int,
    val fourStarCount: Int,
    val fiveStarCount: Int,
)

data class ReviewStatistics(
    val averageOverallRating: Float,
    val totalReviewCount: Int,
    val ratingDistribution: RatingDistribution?,
)

data class Product(
    val id: String,
    val reviewStatistics: ReviewStatistics?,
    val reviews: List<Review>,
)

class ProductDisplayPageResponse(val results: List<Product>)

class ReviewResponse(val results: List<Review>)

class ConversationsException(message: String) : Exception(message)

enum class PDPContentType { Reviews }

interface ConversationsDisplayCallback<ResponseType> {
    fun onSuccess(response: ResponseType)
    fun onFailure(exception: ConversationsException)
}

sealed class ConversationsDisplayRequest<ResponseType>

class ProductDisplayPageRequest private constructor(
    val productId: String,
    val includeStatistics: Boolean,
    val reviewLimit: Int,
) : ConversationsDisplayRequest<ProductDisplayPageResponse>() {
    class Builder(private val productId: String) {
        private var includeStatistics = false
        private var reviewLimit = 0

        /**
         * The content type is ignored in this stub, and any call turns on review statistics. The
         * SDK's builder instead records the statistics of the type it is given.
         */
        fun addIncludeStatistics(type: PDPContentType) = apply { includeStatistics = true }
        fun addIncludeContent(type: PDPContentType, limit: Int) = apply { reviewLimit = limit }
        fun build() = ProductDisplayPageRequest(productId, includeStatistics, reviewLimit)
    }
}

class ReviewsRequest private constructor(
    val productId: String,
    val limit: Int,
    val offset: Int,
) : ConversationsDisplayRequest<ReviewResponse>() {
    class Builder(private val productId: String, private val limit: Int, private val offset: Int) {
        fun build() = ReviewsRequest(productId, limit, offset)
    }
}

/** One prepared request; the answer is delivered at once on the calling thread. */
class LoadCallDisplay<RequestType : ConversationsDisplayRequest<ResponseType>, ResponseType>(
    private val request: RequestType,
    private val answer: (RequestType) -> ResponseType,
) {
    private var cancelled = false

    fun loadAsync(callback: ConversationsDisplayCallback<ResponseType>) {
        if (cancelled) return
        val response = runCatching { answer(request) }
        response.onSuccess(callback::onSuccess)
            .onFailure { callback.onFailure(ConversationsException(it.message ?: "Request failed")) }
    }

    fun cancel() {
        cancelled = true
    }
}

class BVConversationsClient private constructor(private val sdk: BVSDK) {
    class Builder(private val sdk: BVSDK) {
        fun build() = BVConversationsClient(sdk)
    }

    fun prepareCall(request: ProductDisplayPageRequest) =
        LoadCallDisplay<ProductDisplayPageRequest, ProductDisplayPageResponse>(request) { pdp ->
            val reviews = reviewsOf(pdp.productId)
            val statistics = if (pdp.includeStatistics) statisticsOf(reviews) else null
            ProductDisplayPageResponse(listOf(Product(pdp.productId, statistics, reviews.take(pdp.reviewLimit))))
        }

    fun prepareCall(request: ReviewsRequest) =
        LoadCallDisplay<ReviewsRequest, ReviewResponse>(request) {
            ReviewResponse(reviewsOf(it.productId).drop(it.offset).take(it.limit))
        }

    private fun reviewsOf(productId: String) = synchronized(sdk.reviews) {
        sdk.reviews.filter { it.productId == productId }
    }

    private fun statisticsOf(reviews: List<Review>): ReviewStatistics {
        fun count(stars: Int) = reviews.count { it.rating == stars }
        return ReviewStatistics(
            averageOverallRating = if (reviews.isEmpty()) 0f else reviews.map { it.rating }.average().toFloat(),
            totalReviewCount = reviews.size,
            ratingDistribution = RatingDistribution(count(1), count(2), count(3), count(4), count(5)),
        )
    }
}
