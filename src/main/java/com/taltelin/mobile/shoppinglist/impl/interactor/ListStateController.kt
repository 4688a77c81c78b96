/*
 * Holds the shopping list screens' shared UI state: the pending list action, the current page, the
 * bottom bar, the details page, the navigation origin and the items queued to move to the cart.
 * Each is exposed read-only, and callers change it only through the update methods. Action and
 * page values are wrapped in Event objects before being published as StateFlow, while bottom bar,
 * details and origin states are published as they are. Only the collapsed or expanded layout
 * choice is persisted, through the preferences manager, and the move-to-cart items use LiveData
 * instead of a flow.
 */
package com.taltelin.mobile.shoppinglist.impl.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.model.BottomBarState
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListAction
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLayoutState
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarButtonState
import com.taltelin.mobile.util.Event
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * As a singleton, every class that injects this controller reads and writes the same flows, so an
 * update made from one screen reaches every collector.
 */
@Singleton
class ListStateController @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
) {
    private val perfListCollapsedState = "PREF_LIST_VIEW_STATE_IS_COLLAPSED"

    var listLayoutState: ListLayoutState
        get() {
            // A missing preference defaults to true, so a first launch reads Collapsable; the
            // setter stores true only for Collapsable and false for anything else, which then
            // reads back as Expanded.
            return if (
                taltelinPreferencesManager.getBoolean(perfListCollapsedState, true)
            ) ListLayoutState.Collapsable else ListLayoutState.Expanded
        }
        set(value) {
            taltelinPreferencesManager.setBoolean(
                perfListCollapsedState,
                value == ListLayoutState.Collapsable
            )
        }

    /**
     * Plain in-memory flag that is neither persisted nor observable, so readers see only its value
     * at the moment they check it.
     */
    var shouldShowWeeklyAdCleanUp = false

    // selected action is used to convey observe-only actions, such as add item or delete
    // these actions are short-lived and must never be started as a result of a page refresh.
    private val _selectedAction = MutableStateFlow(Event<ListAction>(ListAction.None))
    val selectedAction: StateFlow<Event<ListAction>> = _selectedAction

    private var action: ListAction
        get() = selectedAction.value.peek()
        set(value) {
            // Each assignment publishes a new Event around the action rather than changing the one
            // already held.
            _selectedAction.value = Event(value)
        }

    // page states act as the 'current location' of the system.
    private val _pageState = MutableStateFlow(
        Event<PageState>(PageState.ListLibrary(ToolbarButtonState.CreateList))
    )
    val currentPageState: StateFlow<Event<PageState>> = _pageState

    private var pageState: PageState
        get() = currentPageState.value.peek()
        set(value) {
            _pageState.value = Event(value)
        }

    // None refers to the bottom bar being invisible
    private val _bottomBarState = MutableStateFlow<BottomBarState>(BottomBarState.None)
    val currentBottomBarState: StateFlow<BottomBarState> = _bottomBarState

    private var bottomBarState: BottomBarState
        get() = currentBottomBarState.value
        set(value) {
            _bottomBarState.value = value
        }

    // None refers to the details page being requested to close.
    private val _detailsPageController = MutableStateFlow<DetailPageState>(DetailPageState.None)
    val currentDetailsState: StateFlow<DetailPageState> = _detailsPageController

    private var detailsState: DetailPageState
        get() = currentDetailsState.value
        set(value) {
            _detailsPageController.value = value
        }

    private val _navigatingFrom = MutableStateFlow<NavigatingFrom>(NavigatingFrom.FromMenu)
    val navigatingFrom: StateFlow<NavigatingFrom> = _navigatingFrom

    private var navFrom: NavigatingFrom
        get() = navigatingFrom.value
        set(value) {
            _navigatingFrom.value = value
        }

    fun updateAction(action: ListAction) {
        this.action = action
    }

    fun updateBottomBarState(bottomBarState: BottomBarState) {
        this.bottomBarState = bottomBarState
    }

    fun updatePageState(pageState: PageState) {
        this.pageState = pageState
    }

    fun updateDetailsState(state: DetailPageState) {
        this.detailsState = state
    }

    fun updateNavigatingFrom(navigatingFrom: NavigatingFrom) {
        this.navFrom = navigatingFrom
    }

    private val _moveToCartItems = MutableLiveData<List<ShoppingListItem>>(listOf())

    val moveToCartItems: LiveData<List<ShoppingListItem>> = _moveToCartItems

    fun updateMoveToCartListItems(items: List<ShoppingListItem>) {
        // postValue lets this be called from a background thread; delivery happens later on the
        // main thread, and several posts made before then collapse so observers receive only the
        // last list.
        _moveToCartItems.postValue(items)
    }
}
