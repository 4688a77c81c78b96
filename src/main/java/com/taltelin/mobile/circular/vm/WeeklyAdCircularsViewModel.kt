package com.taltelin.mobile.circular.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.appPageName
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.circular.vm.interactors.ShoppingListRepositoryInteractorInterface
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.components.network_notification.NetworkStatus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.network.circulars.repo.WeeklyAdCircularsRepo
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.weeklyads.model.circulars.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The state that the weekly ad screens of one activity share: the items of a circular with how many
 * of each the active shopping list holds, and adding an item to that list.
 */
class WeeklyAdCircularsViewModel @Inject constructor(
    private val weeklyAdCircularsRepo: WeeklyAdCircularsRepo,
    private val shoppingListRepositoryInteractor: ShoppingListRepositoryInteractorInterface,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val lafSelectors: LAFSelectors,
    networkMonitor: NetworkMonitor,
    private val telemeter: Telemeter,
) : ViewModel() {
    /** Whether the host's toolbar shows the menu and the weekly-ad search; each screen sets them. */
    var showHamburgerMenu = true
    var showWeeklyAdSearch = false

    /** The address of the weekly ad in Spanish, where the banner has one. */
    var savingsSpanishLink: String? = null

    /** The search that led to the print view, if any. */
    var printViewSearchTerm: String? = null

    val networkStatusLiveData: LiveData<NetworkStatus> = networkMonitor.status

    val isShipSelected: Boolean get() = lafSelectors.activeModalityType() == ModalityType.SHIP

    private val currentWeeklyAdItemsWithCounts = MutableLiveData<List<ShoppingListWeeklyAdItem>>()
    val currentWeeklyAdItemsWithCountsLiveData: LiveData<List<ShoppingListWeeklyAdItem>> = currentWeeklyAdItemsWithCounts

    private val itemIdsInShoppingList = MutableLiveData<List<Long>>()
    val itemIdsInShoppingListLiveData: LiveData<List<Long>> = itemIdsInShoppingList

    /** Loads the circular's items of the store with their shopping list counts; no store, no load. */
    fun getWeeklyAdItemsWithCounts(circularId: Long, storeId: StoreId?) {
        storeId ?: return
        viewModelScope.launch {
            val items = weeklyAdCircularsRepo.getWeeklyAdItems(storeId.division, storeId.store, circularId)
            currentWeeklyAdItemsWithCounts.value = shoppingListRepositoryInteractor.getWeeklyAdItemCounts(items).orEmpty()
        }
    }

    /** Publishes the ids of the items that the shopping list holds at least once. */
    fun getItemsIdsForItemsInShoppingList(data: List<ShoppingListWeeklyAdItem>?) {
        itemIdsInShoppingList.value = data.orEmpty().filter { it.shoppingListCount > 0 }.mapNotNull { it.weeklyAdItem.circularItemId }
    }

    fun getWeeklyAdItemById(storeId: StoreId, weeklyAdId: Long?, weeklyAdItemId: Long): Flow<WeeklyAdItem?> = flow {
        emit(weeklyAdCircularsRepo.getWeeklyAdItem(storeId, weeklyAdId, weeklyAdItemId))
    }

    fun getWeeklyAdFlyerV2(adId: Int, token: String, pages: String): Flow<JSONArray?> = flow {
        emit(weeklyAdCircularsRepo.getWeeklyAdFlyerV2(adId, token, pages))
    }

    /** Puts [item] on the active shopping list with its ad details, to be sent with the next sync. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun addWeeklyAdItemToList(
        item: WeeklyAdItem,
        user: Any?,
        pageName: AnalyticsPageName,
        appPageName: AppPageName,
        search: String? = null,
    ) {
        shoppingListInteractor.addItemToList(
            WeeklyAdShoppingListItem(
                ShoppingListWeeklyAdProjection(
                    circularItemId = item.circularItemId ?: 0,
                    categoryId = item.categoryId ?: 0,
                    cachedCategoryName = item.categoryName.orEmpty(),
                    cachedEndDate = item.endDate ?: Date(0),
                    cachedStartDate = item.startDate ?: Date(0),
                    cachedImageUrl = item.imageFile.orEmpty(),
                    cachedThumbnailUrl = item.thumbnailFile.orEmpty(),
                    cachedName = item.title.orEmpty(),
                    priceString = item.priceString,
                    divisionId = item.divisionNumber.orEmpty(),
                    storeNumber = item.storeNumber.orEmpty(),
                    circularId = item.circularId ?: 0,
                )
            )
        )
    }

    /** Takes one [item] off the active shopping list: its entry holds one less, and goes at none. */
    suspend fun removeWeeklyAdItemFromList(item: WeeklyAdItem) {
        val entry = shoppingListRepositoryInteractor.getWeeklyAdEntries(item).firstOrNull { it.item.circularItemId == item.circularItemId }
        entry?.let { shoppingListInteractor.updateItemQuantity(it, it.quantity - 1) }
    }

    fun sendInitAppAnalytics(pageName: AnalyticsPageName) {
        telemeter.record(PageViewEvent(pageName.appPageName))
    }

    /** A print view item that opens [destination] (a web page or video) was tapped. */
    fun sendPrintViewStartNavigateScenario(itemName: String, destination: String) {
        telemeter.record(
            StartNavigateEvent(AppPageName.WeeklyadsWeeklyadPrintview, itemName, PRINT_VIEW_USAGE, destination = destination)
        )
    }

    /** The details of [item] were opened from the print view. */
    fun logViewProductScenario(item: WeeklyAdItem) {
        telemeter.record(StartNavigateEvent(AppPageName.WeeklyadsWeeklyadPrintview, item.title.orEmpty(), PRINT_VIEW_USAGE))
    }

    private companion object {
        const val PRINT_VIEW_USAGE = "weekly ad print view"
    }
}
