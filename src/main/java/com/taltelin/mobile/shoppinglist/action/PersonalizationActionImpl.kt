/*
 * Supplies shopping-list personalization content: sale items from one of two sources chosen by a
 * feature toggle, recent items converted to enriched products, and paged seasonal recommendations.
 * A refresh resets the recent-items interactor before its next fetch. Every seasonal request uses
 * the page location SEASONAL and the utility's query, and excludes UPCs already in the cart when a
 * cart list is available.
 */
package com.taltelin.mobile.shoppinglist.action

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.taltelin.mobile.cart.productrecommendations.repository.RecommendationsRepository
import com.taltelin.mobile.cart.productrecommendations.util.RecommendationsUtil
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.purchasehistory.recentitems.network.RecentItemsInteractor
import com.taltelin.mobile.saleitems.view.data.SaleItemsFetcher
import com.taltelin.mobile.saleitems.view.data.UseCaseFetchSaleItems
import com.taltelin.mobile.shoppinglist.impl.action.PersonalizationAction
import com.taltelin.mobile.startmycart.impl.data.UseCaseFetchFavoriteItems
import com.taltelin.mobile.startmycart.impl.db.FavoritesFetcher
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles

import javax.inject.Inject

class PersonalizationActionImpl @Inject constructor(
    private val fetcher: FavoritesFetcher,
    private val useCaseFetchFavoriteItems: UseCaseFetchFavoriteItems,
    private val saleItemsFetcher: SaleItemsFetcher,
    private val productConverter: ProductConverterCoInteractor,
    private val useCaseFetchSaleItems: UseCaseFetchSaleItems,
    private val toggles: Toggles,
    private val interactor: RecentItemsInteractor,
    private val lafSelector: LAFSelectors,
    private val recommendationsUtil: RecommendationsUtil,
    private val recommendationsRepository: RecommendationsRepository,
    private val cartHelper: CartHelper
) : PersonalizationAction {
    /**
     * The toggle is read on every call, so a change to ProductRoomMigration applies to the next
     * fetch without rebuilding this object.
     */
    private fun isRoomMigrationToggleEnabled() = toggles.get(Toggle.ProductRoomMigration).isEnabled

    override suspend fun getPersonalizationProducts(): List<CartProduct> {
        return if (isRoomMigrationToggleEnabled()) {
            useCaseFetchSaleItems.getSaleItems()
        } else {
            saleItemsFetcher.saleItems
        }
    }

    override suspend fun getRecentItem(
        shouldRefresh: Boolean,
        pageSize: Int
    ): List<EnrichedProduct> {
        // This runs before the fetch, so a refresh clears the interactor's state before pageSize
        // items are requested.
        if (shouldRefresh) {
            interactor.reset()
        }

        // Only a Success result yields products, converted from its data; Failed and Error both
        // become an empty list, so callers cannot tell a failure from having no recent items.
        return when (val result = interactor.getRecentItems(pageSize)) {
            is RecentItemsInteractor.Result.Success -> {
                productConverter.run(result.data)
            }

            is RecentItemsInteractor.Result.Failed -> {
                emptyList()
            }

            is RecentItemsInteractor.Result.Error -> {
                emptyList()
            }
        }
    }

    override suspend fun getSeasonalItem(modalityType: ModalityType): LiveData<PagedList<CartProduct>> {
        // When the selector has no store ID for this modality, recommendations are requested right
        // away without reading the cart, so no UPCs are excluded.
        val storeId = lafSelector.storeId(modalityType) ?: return emptyList<String>().let {
            recommendationsRepository.getRecommendationItems(
                modality = modalityType,
                excludedUpcList = emptyList(),
                term = recommendationsUtil.getQuery() ?: "",
                pageLocationName = "SEASONAL"
            )
        }

        // Cart items fetched without a modality order type supply the UPCs to exclude. For
        // example, a cart holding UPCs 111 and 222 sends excludedUpcList [111, 222]. A null cart
        // list falls through to the unfiltered request below.
        return cartHelper.getCartItemList(modalityOrderType = null)?.let { cartProductList ->
            recommendationsRepository.getRecommendationItems(
                modality = modalityType,
                excludedUpcList = cartProductList.map { it.upc },
                term = recommendationsUtil.getQuery() ?: "",
                pageLocationName = "SEASONAL"
            )
        } ?: emptyList<String>().let {
            recommendationsRepository.getRecommendationItems(
                modality = modalityType,
                excludedUpcList = emptyList(),
                pageLocationName = "SEASONAL",
                term = recommendationsUtil.getQuery() ?: ""
            )
        }
    }

    override fun isSeasonalAvailable(): Boolean {
        return recommendationsUtil.isSeasonalAvailable()
    }

    /**
     * Passes the utility's title to orElse with Seasonal as the alternative value.
     */
    override val title: String
        get() = orElse(recommendationsUtil.getTitle(), "Seasonal")
}
