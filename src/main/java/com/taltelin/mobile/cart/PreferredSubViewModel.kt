/*
 * Loads substitute recommendations for a cart item, trims them to the items that fit the active
 * fulfillment mode, and publishes each stage of the load through
 * recommendationsNetworkStateLiveData. getSimilarItems drives this flow: it posts Loading, fetches
 * on the injected dispatcher, passes a successful result through filterForActiveModality and posts
 * the outcome. updateItem sends a changed cart item to CartHelper in the background.
 * substitutionType holds the chosen substitution kind for callers to read.
 */
package com.taltelin.mobile.cart

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.modality.data.LAFSelectors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class PreferredSubViewModel @Inject constructor(
    private val recommendationsRepo: RecommendationsRepository,
    private val cartHelper: CartHelper,
    private val lafSelectors: LAFSelectors,
    @IoDispatcher val dispatcher: CoroutineDispatcher,
) : ViewModel() {

  var substitutionType: String = ""

  internal val recommendationsNetworkStateLiveData: MutableLiveData<RecommendationsNetworkState> = MutableLiveData()

  /**
   * Loading is posted before the coroutine starts, so observers see it before any result.
   * postValue is used because the result is posted from the background dispatcher.
   */
  fun getSimilarItems(upc: String, banner: String) {
    recommendationsNetworkStateLiveData.postValue(RecommendationsNetworkState.Loading)

    viewModelScope.launch(dispatcher) {
      var result = recommendationsRepo.getRecommendationsForItem(
        banner,
        upc,
        size = 20
      )

      // Only a Success is rebuilt; any other state is posted exactly as the repository returned
      // it. Filtering can only shrink the list it received.
      if (result is RecommendationsNetworkState.Success) {
        result = RecommendationsNetworkState.Success(filterForActiveModality(result.data, upc))
      }

      recommendationsNetworkStateLiveData.postValue(result)
    }
  }

  /**
   * Keeps the input order. For example, with the active modality "X" and the original UPC "1", the
   * items (upc "1", options ["X"]), (upc "2", options ["X"]) and (upc "3", options null) give only
   * the item with upc "2".
   */
  fun filterForActiveModality(items: List<EnrichedProduct>, ogUPC: String): List<EnrichedProduct> {
    val results = mutableListOf<EnrichedProduct>()

    for (item in items) {
      // the same item can be considered a recommendation and it can never be a recommendation
      // for itself
      if (item.upc == ogUPC) {
        continue
      }

      // if the item is not for the active modality it should not be shown
      if (item.fulfillmentOptions == null || !item.fulfillmentOptions!!.contains(
          lafSelectors.activeModalityType()?.value ?: "")
      ) {
        continue
      }

      results.add(item)
    }

    return results
  }

  fun updateItem(item: CartItem) {
    // This is fire and forget: nothing is posted to the LiveData when the update finishes or
    // fails.
    viewModelScope.launch(dispatcher) {
      cartHelper.newUpdateCartItem(item)
    }
  }

  fun updateSubstitutionType(subType: String) {
    substitutionType = subType
  }
}
