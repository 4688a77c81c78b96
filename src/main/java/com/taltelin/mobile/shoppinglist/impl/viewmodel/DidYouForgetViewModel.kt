/*
 * Feeds the "did you forget" tabs with recent purchases and seasonal products, dropping any
 * product whose UPC is already on the active shopping list. Each stream is published as a Loading,
 * Empty or items state, and both are merged into tabsLD, which is rebuilt whenever either one
 * changes. Seasonal results arrive as a LiveData of paged products attached to a MediatorLiveData,
 * and at most one such source is kept attached at a time. Loads start only when getRecentItemList
 * or getSeasonalItem is called.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.impl.action.PersonalizationAction
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.ui.model.AvailableTabs
import com.taltelin.mobile.shoppinglist.impl.ui.model.RecentOrderItem
import com.taltelin.mobile.shoppinglist.impl.ui.model.RecentOrderItemWrapper
import com.taltelin.mobile.shoppinglist.impl.ui.model.SeasonalProductWrapperOrderItem
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Did you forget tab viewmodel
 */
internal class DidYouForgetViewModel @Inject constructor(
    private val personalizationAction: PersonalizationAction,
    private val lafSelectors: LAFSelectors,
    private val cacheInteractor: ShoppingListItemsCacheInteractor,
    private val shoppingListInteractor: ShoppingListInteractor
) : ViewModel() {
    /**
     * Written with postValue from the coroutine, so the update is delivered on the main thread.
     */
    private val _recentOrderLd = MutableLiveData<RecentOrderItemWrapper>()
    internal val recentOrdersLD: LiveData<RecentOrderItemWrapper> = _recentOrderLd

    /**
     * A mediator so the seasonal LiveData can be attached as a source. seasonalSource remembers
     * that source so it can be detached before a reload.
     */
    private val _seasonalOrdersLD = MediatorLiveData<SeasonalProductWrapperOrderItem>()
    private var seasonalSource: LiveData<*>? = null
    internal val seasonalOrdersLD: LiveData<SeasonalProductWrapperOrderItem> = _seasonalOrdersLD

    /**
     * Both sources run the same rebuild, so the tabs always pair the latest value of each stream,
     * whichever one changed.
     */
    private val _tabsLD = MediatorLiveData<AvailableTabs>().apply {
        addSource(_recentOrderLd) {
            value = combineLatestData(_recentOrderLd, _seasonalOrdersLD)
        }
        addSource(_seasonalOrdersLD) {
            value = combineLatestData(_recentOrderLd, _seasonalOrdersLD)
        }
    }
    val tabsLD: LiveData<AvailableTabs> get() = _tabsLD

    /**
     * Read once at construction. It falls back to the default modality when the selector returns
     * null.
     */
    val activeModalityType: ModalityType = lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType
    val seasonalTabTitle: String get() = seasonTabTitle

    /**
     * Example: recent holds RecentItems while seasonal has no value yet, which gives
     * AvailableTabs(recentItems, Loading).
     */
    private fun combineLatestData(
        recentOrder: MutableLiveData<RecentOrderItemWrapper>,
        seasonal: MutableLiveData<SeasonalProductWrapperOrderItem>,
    ): AvailableTabs {
        return AvailableTabs(
            recentItemsTab = recentOrder.value.orElse(RecentOrderItemWrapper.Loading),
            seasonalItemsTab = seasonal.value.orElse(SeasonalProductWrapperOrderItem.Loading)
        )
    }

    private val seasonTabTitle: String
        get() = personalizationAction.title

    companion object {
        private const val DEFAULT_PAGE_SIZE = 20
    }

    /**
     * Shows Loading first, then asks for up to DEFAULT_PAGE_SIZE (20) recent items and keeps only
     * those whose UPC is not on the list.
     */
    fun getRecentItemList(shouldRefresh: Boolean = false) {
        viewModelScope.launch {
            _recentOrderLd.postValue(RecentOrderItemWrapper.Loading)
            val listItems = getListItems()
            val recents = personalizationAction.getRecentItem(
                shouldRefresh,
                DEFAULT_PAGE_SIZE
            )?.filter { product -> listItems.none { product.upc == it.upc } }

            // A null result and a list emptied by the filter both give Empty.
            if (recents.isNullOrEmpty()) {
                _recentOrderLd.postValue(RecentOrderItemWrapper.Empty)
            } else {
                val recentItems = recents.mapIndexed { index, item ->
                    val listQuantity = listItems.find { it.upc == item.upc }?.quantity ?: 0
                    val cartProduct = CartProduct(item).apply {
                        this.listQuantity = listQuantity
                    }
                    // The index is the item's position in the filtered list.
                    RecentOrderItem(cartProduct, index)
                }
                _recentOrderLd.postValue(RecentOrderItemWrapper.RecentItems(recentItems))
            }
        }
    }

    /**
     * With no store id it returns an empty list without fetching, so nothing gets filtered out.
     */
    private suspend fun getListItems(): List<ShoppingListItem> {
        return cacheInteractor.fetchShoppingListItems(
            shoppingListInteractor.getActiveList(),
            ShoppingListSort.AISLE_ASC,
            lafSelectors.storeId() ?: return emptyList()
        )
    }

    /**
     * Detaches any earlier seasonal source before setting Loading, so updates from an old paged
     * list cannot overwrite the new load.
     */
    fun getSeasonalItem() {
        viewModelScope.launch {
            removeSeasonalSource()
            _seasonalOrdersLD.value = SeasonalProductWrapperOrderItem.Loading
            val listItems = getListItems()

            // Checked after the list fetch. When seasonal is unavailable the tab is Empty and no
            // source is attached.
            if (!personalizationAction.isSeasonalAvailable()) {
                _seasonalOrdersLD.value = SeasonalProductWrapperOrderItem.Empty
                return@launch
            }
            // No seasonal list at all is shown as Empty too.
            val seasonalItems = personalizationAction.getSeasonalItem(activeModalityType)
                ?: return@launch _seasonalOrdersLD.setValue(SeasonalProductWrapperOrderItem.Empty)

            // Detaches again, because another call may have attached a source while this one was
            // suspended.
            removeSeasonalSource()
            seasonalSource = seasonalItems
            // Each later page update is filtered against the list snapshot taken at load time, not
            // against the current list.
            _seasonalOrdersLD.addSource(seasonalItems) { pagedList ->
                _seasonalOrdersLD.value = mapResultToWrapper(pagedList, listItems)
            }
        }
    }

    private fun removeSeasonalSource() {
        seasonalSource?.let { _seasonalOrdersLD.removeSource(it) }
        seasonalSource = null
    }

    private fun mapResultToWrapper(
        pagedList: PagedList<CartProduct>?,
        listItems: List<ShoppingListItem>
    ): SeasonalProductWrapperOrderItem {
        // filter returns a plain list of the matching products. A null paged list, or one where
        // every product is already listed, gives Empty.
        val filtered = pagedList?.filter { product ->
            listItems.none { product.upc == it.upc }
        }
        if (filtered.isNullOrEmpty()) {
            return SeasonalProductWrapperOrderItem.Empty
        } else {
            return SeasonalProductWrapperOrderItem.SeasonalItemsPagedList(filtered)
        }
    }
}
