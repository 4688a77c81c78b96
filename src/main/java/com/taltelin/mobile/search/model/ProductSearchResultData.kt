package com.taltelin.mobile.search.model

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.EnrichedProduct
import kotlinx.parcelize.Parcelize

/**
 * One page of a product search: the products found for [searchTerm] ([cartProducts]), how many
 * match in all ([resultsCount]), the service's id for the search ([productSearchId]) and, when
 * nothing matches, the term the service would search instead ([spellCheckQuery]).
 */
@Parcelize
data class ProductSearchResultData(
    val searchTerm: String,
    val productSearchId: String?,
    val resultsCount: Int,
    val cartProducts: List<EnrichedProduct>,
    val spellCheckQuery: String? = null,
) : Parcelable
