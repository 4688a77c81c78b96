/*
 * Declares search-related UI hooks for the shopping list: creating and binding a search view
 * binding and a similar-items view, toggling search visibility, launching search or barcode
 * scanning from a Context, and fetching similar items for a free-form query.
 */
package com.taltelin.mobile.shoppinglist.impl.action

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.util.Either

interface SearchAction {
  fun createSimilarItemsView(parent: ViewGroup): View

  fun startSearch(context: Context)

  fun startBarcodeScan(context: Context)

  fun bindSearchViewBinding(
    binding: ViewBinding,
    hintText: String,
    image: Drawable?,
    navigateToSearch: () -> Unit = {},
  )

  fun bindSimilarItemsView(
    view: View,
    similarItems: List<CartProduct>,
    onItemAction: (consumerActionId: Int, item: CartProduct, action: ItemAction) -> Unit
  )

  fun toggleSearchViewVisibility(
    binding: ViewBinding,
    isVisible: Boolean
  )

  fun createSearchViewBinding(parent: ViewGroup): ViewBinding

  /**
   * Returns either search error data or the similar products; the division and store numbers are
   * null when omitted.
   */
  suspend fun fetchSimilarItemsForFreeFormItem(
    searchQuery: String,
    divNumber: String? = null,
    storeNumber: String? = null
  ):
    Either<SearchErrorData, List<CartProduct>>
}
