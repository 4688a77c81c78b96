package com.taltelin.mobile.shoppinglist.impl.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticAction
import com.taltelin.mobile.shoppinglist.impl.analytics.event.DeleteListDialogEvent
import com.taltelin.mobile.shoppinglist.impl.analytics.event.DeleteListEvent
import com.taltelin.mobile.shoppinglist.impl.analytics.event.FindSimilarItemsEvent
import com.taltelin.mobile.shoppinglist.impl.analytics.event.ListDuplicatedEvent
import com.taltelin.mobile.shoppinglist.impl.analytics.event.NavigateToSortEvent
import com.taltelin.mobile.shoppinglist.impl.analytics.event.OpenDuplicateDialogEvent
import com.taltelin.mobile.shoppinglist.impl.analytics.event.ShoppingListEvent
import com.taltelin.mobile.shoppinglist.impl.analytics.event.StartShoppingEvent
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Responsible for handling analytics related to shopping list
 */
@StabilityInferred(parameters = 0)
class ShoppingListAnalytics @Inject constructor(
    private val telemeter: Telemeter,
    private val couponAnalyticAction: CouponAnalyticAction
) {

    /**
     * Records a page view for the shopping list, the sort page or the list management screen.
     * @param fromSortPage the condition if the page is init list from sort page
     */
    fun sendInitAppScenarioAnalytics(
        fromSortPage: Boolean = false,
        fromListManagementScreen: Boolean = false
    ) {
        // Each call records exactly one page view; with both flags false the plain shopping list
        // page is used.
        telemeter.record(
            PageViewEvent(
                pageName = when {
                    // Order matters: when both flags are true, the sort page wins and the list
                    // management page is never reported.
                    fromSortPage -> AppPageName.ShoppingListSort
                    fromListManagementScreen -> AppPageName.ShoppingListManageLists
                    else -> AppPageName.ShoppingList
                }
            )
        )
    }

    /**
     * Fired when the user navigates to change sort option for list items
     */
    fun sendSortListScenarioAnalytics() {
        telemeter.record(NavigateToSortEvent)
    }

    /**
     * Records a print list event.
     */
    fun sendPrintListScenarioAnalytics() {
        telemeter.record(ShoppingListEvent.PrintListEvent)
    }

    /**
     * Records a complete list event.
     */
    fun sendCompleteListAnalytics() {
        telemeter.record(ShoppingListEvent.CompleteListEvent)
    }

    /**
     * Fired when the last unchecked item is checked off
     */
    fun sendLastItemCheckedAnalytics() {
        telemeter.record(ShoppingListEvent.CheckFinalItemEvent)
    }

    /**
     * Fired when the user unchecks all items on a list and checks a box to add
     * all of these items to their cart
     */
    fun onUncheckAllItems() {
        telemeter.record(ShoppingListEvent.ReuseListEvent)
    }

    /**
     * Fired when an item is checked
     */
    fun sendCheckedActionScenarioAnalytics(
        itemPosition: Int,
        shoppingListItem: ShoppingListItem,
        navigatingFrom: NavigatingFrom,
        modalityType: ModalityType
    ) {
        // The item's position, the item, its origin and the modality go to the event in the order
        // they arrive.
        telemeter.record(
            ShoppingListEvent.CheckItemsEvent(
                itemPosition,
                shoppingListItem,
                navigatingFrom,
                modalityType
            )
        )
    }

    /**
     * Fired when shopping list screens are shown
     */
    fun sendViewListAnalytics(
        items: List<ShoppingListItem>,
        numberOfShoppingLists: Int,
        modalityType: ModalityType,
        isDefaultList: Boolean,
        navigatingFrom: NavigatingFrom,
        listIndex: Int? = null
    ) {
        // listIndex defaults to null and is forwarded unchanged when the caller has no index.
        telemeter.record(
            ShoppingListEvent.ViewListEvent(
                items,
                numberOfShoppingLists,
                modalityType,
                isDefaultList,
                navigatingFrom,
                listIndex
            )
        )
    }

    /**
     * Fired the user taps on "Add to list" button to add an item to a list
     */
    fun sendItemActionScenarioAnalytics(
        item: ShoppingListItem,
        newQuantity: Int,
        numberOfLists: Int,
        activeModality: ModalityType,
        itemIndex: Int
    ) {
        // The event takes the modality first and the new quantity last, unlike this method's
        // parameter order; the coupon action is passed through as well.
        telemeter.record(
            ShoppingListEvent.AddToListEvent(
                activeModality,
                item,
                numberOfLists,
                itemIndex,
                couponAnalyticAction,
                newQuantity
            )
        )
    }

    /**
     * Records adding an item to a list from search; itemName and position go into the event
     * unchanged.
     */
    fun sendAddSimilarItemToListScenarioAnalytics(
        item: ShoppingListItem,
        itemName: String,
        position: Int,
        numberOfLists: Int,
        activeModality: ModalityType
    ) {
        // Only product items are reported. For any other ShoppingListItem the elvis return leaves
        // the method before record runs, so nothing is sent.
        telemeter.record(
            (item as? ProductShoppingListItem)?.let {
                ShoppingListEvent.AddToListFromSearchEvent(
                    activeModality,
                    it,
                    numberOfLists,
                    position,
                    itemName,
                    couponAnalyticAction
                )
            } ?: return
        )
    }

    /**
     * Goes straight to the coupon action; nothing is recorded through the telemeter here.
     */
    fun sendCouponAnalyticsEvent(
        shoppingListItem: ProductShoppingListItem,
        position: Int,
        action: ProductCouponAnalyticAction
    ) {
        couponAnalyticAction.sendCouponAnalyticsEvent(shoppingListItem, position, action)
    }

    /**
     * Fired when the user taps on "Find items for [item]" button
     */
    fun sendFindItemsForAnalytics(
        similarItems: List<CartProduct>,
        itemName: String
    ) {
        telemeter.record(
            FindSimilarItemsEvent(
                similarItems,
                itemName
            )
        )
    }

    /**
     * Fired when the user taps on "Save" button on "Create list" drawer
     */
    fun sendCreateListScenarioAnalytics(
        navigatingFrom: NavigatingFrom,
        fromCart: Boolean = false
    ) {
        // fromCart defaults to false, so callers outside the cart need not pass it.
        telemeter.record(ShoppingListEvent.AddNewListEvent(navigatingFrom, fromCart))
    }

    /**
     * Fired when the user taps on a sorting option on "Sort list" drawer
     */
    fun sendSortSelectedAnalytics(
        sortOption: ShoppingListSort,
        navigatingFrom: NavigatingFrom
    ) {
        telemeter.record(
            ShoppingListEvent.SortListEvent(
                sortOption,
                navigatingFrom
            )
        )
    }

    fun fireDuplicateListCreatedAnalytics() {
        telemeter.record(
            ListDuplicatedEvent
        )
    }

    fun fireDuplicateListDialogAnalytics() {
        telemeter.record(
            OpenDuplicateDialogEvent
        )
    }

    fun fireStartShoppingAnalytics() {
        telemeter.record(
            StartShoppingEvent
        )
    }

    fun fireDeleteListAnalytics() {
        telemeter.record(DeleteListEvent)
    }

    /**
     * The list name is forwarded into the event, which sends it as the component name in both of
     * its facets.
     */
    fun fireDeleteListDialogAnalytics(listName: String) {
        telemeter.record(DeleteListDialogEvent(listName))
    }

    companion object {
        const val ADD_ALL_ANALYTICS_COMPONENT_NAME = "list details"
        const val VIEW_PAST_PURCHASES = "view past purchases"
    }
}
