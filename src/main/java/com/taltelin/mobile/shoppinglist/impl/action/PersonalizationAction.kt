/*
 * Declares the personalization source for the shopping list: sale products, a seasonal title and
 * availability check, paged recent items with an optional refresh, and seasonal items that
 * implementations may return as null.
 */
package com.taltelin.mobile.shoppinglist.impl.action

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

interface PersonalizationAction {

  suspend fun getPersonalizationProducts(): List<CartProduct>

  fun isSeasonalAvailable(): Boolean

  val title: String

  suspend fun getRecentItem(
    shouldRefresh: Boolean = false,
    pageSize: Int
  ): List<EnrichedProduct>

  suspend fun getSeasonalItem(modalityType: ModalityType): LiveData<PagedList<CartProduct>>?
}
