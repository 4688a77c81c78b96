/*
 * Turns each product emitted by the data manager into a view state for the nutrition section and
 * passes analytics events on. A coroutine started in init collects productFlow for the ViewModel's
 * lifetime. Each emission calls handleNutrition, which replaces the single state value with either
 * Hide or Success. Until the first emission arrives, observers see Hide.
 */
package com.taltelin.mobile.pdp.impl.ui.optup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.commons.domains.NutritionFact
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.analytics.ViewInfoComponent
import com.taltelin.mobile.pdp.impl.model.DietaryTag
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OptUpViewModel @Inject constructor(
    private val dataManager: ProductDetailsDataManager,
    private val banner: TaltelinBanner,
    private val pdpAnalytics: ProductDetailsAnalyticsManager
) : ViewModel() {

    interface ViewState {
        data class Success(
            val dietaryTags: List<DietaryTag>?,
            val nutritionRating: String?,
            val url: String,
            val nutritionFacts: NutritionFact?
        ) : ViewState
        object Hide : ViewState
    }

    /**
     * Starts as Hide so the section stays hidden before any product arrives; only this class
     * writes it, while observers get the read-only view below.
     */
    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Hide)
    internal val viewState: StateFlow<ViewState> = _viewState

    init {
        // The collection is cancelled along with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch {
            dataManager.productFlow.collect { productAndNutrition ->
                handleNutrition(
                    dietaryTags = productAndNutrition.itemDetailsWrapper.itemDietaryTags,
                    nutritionRating = productAndNutrition.enrichedProduct.nutritionalRating,
                    nutritionFacts = productAndNutrition.itemDetailsWrapper.itemNutritionFacts
                )
            }
        }
    }

    private fun handleNutrition(
        dietaryTags: List<String>?,
        nutritionRating: String?,
        nutritionFacts: NutritionFact?
    ) {
        // Hide is chosen only when all three inputs are empty. For example, a blank rating, an
        // empty tag list and null facts give Hide, while one tag with the other two empty still
        // gives Success.
        if (nutritionRating.isNullOrBlank() && dietaryTags.isNullOrEmpty() && nutritionFacts == null) {
            _viewState.value = ViewState.Hide
        } else {
            _viewState.value = ViewState.Success(
                dietaryTags = buildDietaryTags(dietaryTags),
                nutritionRating = nutritionRating,
                url = banner.bannerizeUrl(BANNERIZE_URL),
                nutritionFacts = nutritionFacts
            )
        }
    }

    private fun buildDietaryTags(tags: List<String>?): List<DietaryTag>? {
        // Strings that getTagFromValue maps to null are dropped, so a non-null input can give an
        // empty list, while a null input stays null.
        return tags?.mapNotNull { DietaryTag.getTagFromValue(it) }
    }

    fun fireViewInfoEvent() {
        // No event is sent when no enriched product is selected.
        dataManager.getSelectedEnrichedProduct()?.let { product ->
            pdpAnalytics.fireViewInfoEvent(ViewInfoComponent.Nutrition, product)
        }
    }

    fun fireStartNavigateEvent(usageContext: String, url: String?) {
        pdpAnalytics.fireStartNavigateEvent(usageContext, url)
    }

    companion object {
        private const val BANNERIZE_URL = "https://www.#{banner.site}/health/pharmacy/optup"
    }
}
