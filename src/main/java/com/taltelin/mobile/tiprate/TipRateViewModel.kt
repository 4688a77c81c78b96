/*
 * Drives tip and rate for one order. loadOrder fetches it, and show() publishes the summarized
 * order, its tip and its tip options. loadOrder also builds the item list and the substitution map
 * keyed by line item. updateTip sets the tip at once, then shows whichever order the service
 * returns, or the previous one when it does not. The survey fields are plain flows the screens
 * write. submitFeedback sends only the rating, the comments and the score, under the loaded
 * order's id.
 */
package com.taltelin.mobile.tiprate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.tiprate.model.ProductSubstitution
import com.taltelin.mobile.tiprate.model.ServiceIssue
import com.taltelin.mobile.tiprate.model.SubstitutionRating
import com.taltelin.mobile.tiprate.model.SurveyCategory
import com.taltelin.mobile.tiprate.model.TipRateGetOrderState
import com.taltelin.mobile.tiprate.model.TipRateInflatedItem
import com.taltelin.mobile.tiprate.model.TipRateOrderResponse
import com.taltelin.mobile.tiprate.model.TipRateOrderResponse.Data.PostOrder.SummarizedOrder
import com.taltelin.mobile.tiprate.model.TipTagOption
import com.taltelin.mobile.tiprate.network.TipRateApi
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Tip and rate one order ([loadOrder]): the tip, which the post-order service applies at once
 * ([updateTip]), the star rating, substitution ratings, the survey's items and issues, comments and
 * the net promoter score, sent when the survey is finished ([submitFeedback]).
 */
class TipRateViewModel @Inject constructor(
    private val api: TipRateApi,
    banner: TaltelinBanner,
) : ViewModel() {
    /**
     * Read once when the view model is built.
     */
    val bannerName: String = banner.displayText

    /**
     * A default order until a load succeeds; updateTip and submitFeedback take the order id from
     * here.
     */
    private val _summarizedOrder = MutableStateFlow(SummarizedOrder())
    val summarizedOrder: StateFlow<SummarizedOrder> = _summarizedOrder
    private val _networkState = MutableStateFlow<TipRateGetOrderState>(TipRateGetOrderState.Loading)
    val networkState: StateFlow<TipRateGetOrderState> = _networkState

    /**
     * Written first by updateTip and then overwritten by show with the order's gratuity.
     */
    val tipAmount = MutableStateFlow(0.0)
    val tipTagOptions = MutableStateFlow<List<TipTagOption>>(emptyList())
    /**
     * Keyed by line item; each value's rating starts null.
     */
    val substitutions = MutableStateFlow<Map<String, ProductSubstitution>>(emptyMap())
    val rating = MutableStateFlow(0)
    val surveyOtherComments = MutableStateFlow("")
    val tipRateItems = MutableStateFlow<List<TipRateInflatedItem>>(emptyList())
    val damagedItems = MutableStateFlow<List<TipRateInflatedItem>>(emptyList())
    val missingItems = MutableStateFlow<List<TipRateInflatedItem>>(emptyList())
    val wrongItems = MutableStateFlow<List<TipRateInflatedItem>>(emptyList())
    val serviceIssues = MutableStateFlow<List<ServiceIssue>>(emptyList())
    /**
     * Stays null until the shopper picks a score, and is sent as null then.
     */
    val netPromoterScore = MutableStateFlow<Int?>(null)

    /**
     * Failure carries the HTTP code, or null when the call threw. A 404 gives Failure(404); a 200
     * whose body lacks post-order data gives Failure(200).
     */
    fun loadOrder(orderId: String): Job = viewModelScope.launch {
        _networkState.value = TipRateGetOrderState.Loading
        val response = runCatching { api.getOrder(orderId) }.getOrNull()
        _networkState.value = orderOf(response)?.let { order ->
            show(order)
            // Every order item becomes one entry, built from its UPC and quantity.
            tipRateItems.value = order.items.map { TipRateInflatedItem(it.upc, it.quantity, it.upc) }
            // Only substitution items are kept. associate keeps the last item when two share a
            // line item.
            substitutions.value = order.items.filter { it.isSubstitution }
                .associate { it.lineItem to ProductSubstitution(it.upc, it.upc, "", it.lineItem, null) }
            TipRateGetOrderState.Success(order)
        } ?: TipRateGetOrderState.Failure(response?.code())
    }

    /** Tips [amount]; when the service refuses, the tip goes back to the order's. */
    fun updateTip(amount: Double): Job {
        // Set before the request, so the screen shows the new tip right away.
        tipAmount.value = amount
        return viewModelScope.launch {
            // Captured before the request so it can be shown again on failure. For example, with
            // an order gratuity of 3.0, tipping 5.0 and being refused puts tipAmount back to 3.0.
            val order = _summarizedOrder.value
            val response = runCatching { api.updateTip(order.id, mapOf("amount" to amount)) }.getOrNull()
            show(orderOf(response) ?: order)
        }
    }

    /**
     * Null on a null or unsuccessful response, or on any missing level of the body.
     */
    private fun orderOf(response: Response<TipRateOrderResponse>?): SummarizedOrder? =
        response?.takeIf { it.isSuccessful }?.body()?.data?.`post-order`?.summarizedOrder

    private fun show(order: SummarizedOrder) {
        _summarizedOrder.value = order
        tipAmount.value = order.gratuity.amount
        // A tip option with percentage 15 and amount 4.5 becomes TipTagOption("15%", 4.5).
        tipTagOptions.value = order.tipOptions.map { TipTagOption("${it.percentage}%", it.amount) }
    }

    /**
     * Builds a new map, so the flow emits. A line item not in the map leaves every entry as it
     * was.
     */
    fun updateSubstitutionRating(lineItem: String, substitutionRating: SubstitutionRating) {
        substitutions.value = substitutions.value.mapValues { (key, substitution) ->
            if (key == lineItem) substitution.copy(substitutionRating = substitutionRating) else substitution
        }
    }

    fun updateRating(stars: Int) {
        rating.value = stars
    }

    /**
     * Writes the same flow as updateOtherComments, so whichever ran last is what submitFeedback
     * sends.
     */
    fun updateStarRatingComments(comments: String) {
        surveyOtherComments.value = comments
    }

    fun updateOtherComments(comments: String) {
        surveyOtherComments.value = comments
    }

    fun onFeedbackItemsUpdate(category: SurveyCategory, items: List<TipRateInflatedItem>) {
        itemsOf(category)?.value = items
    }

    fun onCancelItemListEdit(category: SurveyCategory) {
        itemsOf(category)?.value = emptyList()
    }

    /**
     * Only the damaged, missing and wrong categories have lists; for any other category the update
     * is ignored.
     */
    private fun itemsOf(category: SurveyCategory) = when (category) {
        SurveyCategory.DAMAGED_ITEM -> damagedItems
        SurveyCategory.MISSING_ITEM -> missingItems
        SurveyCategory.WRONG_ITEM -> wrongItems
        else -> null
    }

    fun onUpdateSelectedServiceIssues(issues: List<ServiceIssue>) {
        serviceIssues.value = issues
    }

    fun updateNetPromoterScore(score: Int) {
        netPromoterScore.value = score
    }

    /** Sends the finished survey to the post-order service. */
    fun submitFeedback(): Job = viewModelScope.launch {
        // Substitution ratings, flagged items, service issues and the tip are not in this body.
        val feedback = mapOf("rating" to rating.value, "comments" to surveyOtherComments.value, "netPromoterScore" to netPromoterScore.value)
        // The outcome is not reported: an exception or an error response leaves every state
        // unchanged.
        runCatching { api.submitFeedback(_summarizedOrder.value.id, feedback) }
    }
}
