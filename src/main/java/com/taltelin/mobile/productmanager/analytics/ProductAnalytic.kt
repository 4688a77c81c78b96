package com.taltelin.mobile.productmanager.analytics

import android.os.Parcelable
import com.taltelin.mobile.analytics.SearchType
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.domains.MonetizationDetails
import kotlinx.parcelize.Parcelize

/**
 * Where a product was picked, which the analytics of the screens it opens report: its position in
 * the list, the basket and order it belongs to, its sponsorship, and the search it came from.
 */
@Parcelize
data class ProductAnalytic(
    val itemPosition: Int? = null,
    val orderId: String? = null,
    val basketId: String? = null,
    val basketType: BasketType? = null,
    val monetizationDetails: MonetizationDetails? = null,
    val isFromSearch: Boolean = false,
    val searchTerm: String? = null,
    val searchType: SearchType? = null,
    val productSearchId: String? = null,
    val selectedCategory: String? = null,
) : Parcelable {

    class Builder {
        private var analytic = ProductAnalytic()

        fun withItemPosition(itemPosition: Int) = apply { analytic = analytic.copy(itemPosition = itemPosition) }

        fun withOrderId(orderId: String?) = apply { analytic = analytic.copy(orderId = orderId) }

        fun withBasketId(basketId: String?) = apply { analytic = analytic.copy(basketId = basketId) }

        fun withBasketType(basketType: BasketType) = apply { analytic = analytic.copy(basketType = basketType) }

        fun withMonetizationDetails(details: MonetizationDetails?) = apply { analytic = analytic.copy(monetizationDetails = details) }

        fun build(): ProductAnalytic = analytic
    }
}
