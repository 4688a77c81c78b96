/*
 * Backs a shopping list screen by reading list data from one of two repositories, sending
 * analytics, building an ESpot request and driving navigation, refresh and retry state through
 * LiveData. Every list read first checks isRoomMigrationToggleEnabled() and then calls either
 * shoppingListRepo or shoppingListRepository, so both paths must stay in step. The selected tab
 * label in _listSegmentedTab is written by onMapTabSelected and read by shouldRefreshList and
 * isMapViewTabSelected. createDefaultShoppingList handles the case where only one list exists and
 * it has no id and an empty name: it creates a list remotely, stores it as active, sends analytics
 * and reloads the names and views.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.util.Event
import kotlinx.coroutines.launch

/**
 * Both repositories are injected, and each read picks one of them at call time. Because the toggle
 * is checked on every call, a change to it takes effect on the next call.
 */
class ShoppingListViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListWebServiceInteractor: ShoppingListWebServiceInteractor,
    private val shoppingListAnalytics: ShoppingListAnalytics,
    private val storeModeStatus: StoreModeStatus,
    private val authStatus: AuthStatus,
    private val shoppingListRepo: ShoppingListRepo,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    /* Shopping List action data setting data for UI and UI related setting */
    private val mutableMenuAction = MutableLiveData<Event<ShoppingListAction>>()

    /**
     * Holds the label of the selected segmented tab. It is written with postValue, so a read made
     * right after onMapTabSelected may still see the previous label.
     */
    private val _listSegmentedTab = MutableLiveData<String>()
    /**
     * Passed as-is to the view-list analytics and never changed here.
     */
    internal var shoppingListItems = listOf<ShoppingListItem>()

    /**
     * Runs in viewModelScope, so the analytics call is dropped if the view model is cleared first.
     * It gets the counts first and then the defaultList flag of the active list from the same
     * repository path.
     */
    private fun sendViewListAnalytics(navigatedFrom: NavigatingFrom) = viewModelScope.launch {
        val (listCount, indexOfActiveList) = getListAnalyticCounts(navigatedFrom)
        val defaultList =
            if (isRoomMigrationToggleEnabled()) {
                shoppingListRepo.getActiveShoppingList().defaultList
            } else {
                shoppingListRepository.getActiveList().defaultList
            }

        shoppingListAnalytics.sendViewListAnalytics(
            shoppingListItems = shoppingListItems,
            productCount = listCount,
            modalityType = activeModalityType,
            defaultList = defaultList,
            navigatedFrom = navigatedFrom,
            activeListIndex = indexOfActiveList
        )
    }

    /**
     * Returns the total number of lists and the 1-based position of the active list. For example,
     * with lists [A, B, C] and B active, indexOf gives 1 and the reported index is 2.
     */
    private suspend fun getListAnalyticCounts(navigatedFrom: NavigatingFrom): Pair<Int, Int?> {
        val shoppingList = if (isRoomMigrationToggleEnabled()) {
            shoppingListRepo.getAllLists()
        } else {
            shoppingListRepository.getAllShoppingLists()
        }
        val selectedList = activeList()

        // 1-based position of the active list, reported only for these entry points
        val activeListIndex: Int? = if (navigatedFrom is NavigatingFrom.FromInStoreMap ||
            navigatedFrom is NavigatingFrom.FromPdp ||
            navigatedFrom is NavigatingFrom.FromListLibrary
        ) {
            // indexOf compares with equals, so an active list that doesn't equal any loaded list
            // gives -1, which is reported as null.
            val index = shoppingList.indexOf(selectedList)
            if (index != -1) index + 1 else null
        } else {
            null
        }

        return Pair(shoppingList.size, activeListIndex)
    }

    /**
     * Only product rows whose item is a ProductShoppingListItem send a coupon event. Any other
     * view is ignored without a signal.
     */
    fun onCouponAnalyticsAction(
        itemView: ShoppingListView,
        position: Int,
        action: ProductCouponAnalyticAction
    ) {
        if (itemView is ShoppingListView.Product &&
            itemView.shoppingListItem is ProductShoppingListItem
        ) {
            shoppingListAnalytics.sendCouponAnalyticsEvent(
                itemView.shoppingListItem,
                position,
                action
            )
        }
    }

    fun sendInitAppAnalytics(fromSortPage: Boolean = false) {
        shoppingListAnalytics.sendInitAppScenarioAnalytics(fromSortPage)
    }

    /**
     * Builds the [ESpotRequest] for the current store, or returns null when no store is set.
     */
    fun getESpotRequest(): ESpotRequest? = lafSelectors.storeId()?.let {
        // The target is InStoreList while store mode is active and List otherwise. A null storeId
        // short-circuits the let, and the function returns null.
        ESpotRequest(
            division = it.division,
            store = it.store,
            offerIds = mutableListOf(""),
            source = ESpotSource.StartMyCart,
            target = if (storeModeStatus.isStoreModeActive()) ESpotTarget.InStoreList else ESpotTarget.List
        )
    }

    fun navigateSearch() {
        setAction(ShoppingListAction.NavigateToSearchActivity)
    }

    fun refreshList() {
        setDisplayAction(ShoppingListAction.RefreshList)
    }

    /**
     * A null or unrelated action means no refresh. Returning from product or weekly-ad details
     * always refreshes.
     */
    fun shouldRefreshList(): Boolean {
        val action = mutableMenuAction.value?.peek()
        return when {
            // Returning from search refreshes unless the map tab is showing. A tab that was never
            // set (null) counts as not the map.
            action is ShoppingListAction.NavigateToSearchActivity ->
                _listSegmentedTab.value != "Store Map View"
            action is ShoppingListAction.NavigateToProductDetails -> true
            action is ShoppingListAction.NavigateToWeeklyAdDetails -> true
            else -> false
        }
    }

    fun createDefaultShoppingList() = viewModelScope.launch {
        val shoppingListCount = if (isRoomMigrationToggleEnabled()) {
            shoppingListRepo.getAllLists()
        } else {
            shoppingListRepository.getAllShoppingLists()
        }
        // Both the single-entry check and the index access rely on size being exactly 1, so an
        // empty result skips the block without indexing.
        if (shoppingListCount.size == 1 && shoppingListCount[0].shoppingListId == null &&
            shoppingListCount[0].name.isEmpty()
        ) {
            // Marks the refresh as running while the create request is in flight. Each result
            // branch resets it, except the first error, which leaves it on for the retry.
            refreshMutableLiveData.postValue(true)
            when (val result = shoppingListWebServiceInteractor.createNewShoppingList(
                "My Shopping List"
            )) {
                is ShoppingListWebServiceResult.Error -> {
                    // retryStatus allows one retry: the first error posts RETRY and clears the
                    // flag, and a later error stops the refresh and posts DO_NOTHING.
                    if (retryStatus) {
                        retryStatus = false
                        retryMutableLiveData.postValue(RetryStatus.RETRY)
                    } else {
                        refreshMutableLiveData.postValue(false)
                        retryMutableLiveData.postValue(RetryStatus.DO_NOTHING)
                    }
                }
                is ShoppingListWebServiceResult.Success -> {
                    retryMutableLiveData.postValue(RetryStatus.DO_NOTHING)
                    refreshMutableLiveData.postValue(false)
                    result.data.let {
                        // A created list with an empty name is not stored as active, but the
                        // analytics and reloads below still run.
                        if (it.name.isNotEmpty()) {
                            if (isRoomMigrationToggleEnabled()) {
                                shoppingListRepo.addActiveShoppingList(it)
                            } else {
                                shoppingListRepository.addActiveShoppingList(it)
                            }
                        }
                    }
                    // Analytics are sent before the names and views reload, so the view-list event
                    // reads shoppingListItems as they were before this reload.
                    shoppingListAnalytics.sendCreateListScenarioAnalytics(navigatingFrom)
                    sendViewListAnalytics(NavigatingFrom.FromTabChange)
                    loadShoppingListNames()
                    loadListViews()
                }
            }
        }
    }

    /**
     * True only when map-and-list mode is on and the map tab label is selected.
     */
    private fun isMapViewTabSelected(): Boolean =
        listMode.value == ListMode.MAP_AND_LIST && _listSegmentedTab.value == "Store Map View"

    fun shouldShowMapTabs(): Boolean = listMode.value == ListMode.MAP_AND_LIST

    fun isUnauthenticated(): Boolean = !authStatus.isAuthenticated()

    /**
     * Only the legacy repository is told to stop observing. shoppingListRepo gets no call here.
     */
    override fun onCleared() {
        super.onCleared()
        shoppingListRepository.stopObserving()
    }

    /**
     * A null or unknown label does nothing. Only the list tab updates navigatingFrom before
     * navigating.
     */
    fun onMapTabSelected(tabString: String?) {
        when (tabString) {
            "Store Map View" -> {
                _listSegmentedTab.postValue("Store Map View")
                navigateToMap()
            }
            "List View" -> {
                _listSegmentedTab.postValue("List View")
                navigatingFrom = NavigatingFrom.FromTabChange
                navigateToShoppingList()
            }
            else -> {}
        }
    }
}
