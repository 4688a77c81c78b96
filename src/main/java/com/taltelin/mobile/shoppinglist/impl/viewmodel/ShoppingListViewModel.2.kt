/*
 * Holds the shopping list screen's state as LiveData and derives UI values from it. Each stream is
 * a private mutable holder paired with a read-only public view of the same object. Construction
 * posts a default NavConfig, loads list names, marks completed items as shown and, when the
 * room-migration toggle is on, updates the last-list value. It also recomputes the list mode
 * whenever the LAF header updates. Menu option visibility and the running total are recomputed
 * from every value placed in mutableShoppingListItems. The sort helpers rebuild the selected sort
 * from preferences, toggles and store map availability on each call.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus
import com.taltelin.mobile.shoppinglist.impl.action.CartAction
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.ui.model.MenuOptionVisibilityConfig
import com.taltelin.mobile.shoppinglist.impl.ui.model.NavConfig
import com.taltelin.mobile.shoppinglist.impl.ui.model.RunningTotal
import com.taltelin.mobile.shoppinglist.impl.ui.model.ShoppingListNameData
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.Lce
import com.taltelin.mobile.util.LiveDataBuilder
import javax.inject.Inject

/**
 * All dependencies are constructor-injected, and the interactors, repositories and analytics are
 * internal so code in the same module can reach them.
 */
class ShoppingListViewModel @Inject constructor(
    internal val shoppingListRepository: ShoppingListRepository,
    private val shoppingListSyncInteractor: ShoppingListSyncInteractor,
    internal val shoppingListInteractor: ShoppingListInteractor,
    internal val shoppingListItemsCacheInteractor: ShoppingListItemsCacheInteractor,
    private val shoppingListWebServiceInteractor: ShoppingListWebServiceInteractor,
    private val cartAction: CartAction,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val toggles: Toggles,
    internal val shoppingListAnalytics: ShoppingListAnalytics,
    private val searchAction: SearchAction,
    private val storeModeStatus: StoreModeStatus,
    private val authStatus: AuthStatus,
    internal val shoppingListRepo: ShoppingListRepo,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    companion object {
        const val DEFAULT_SHOPPING_LIST = "My Shopping List"
        const val ELLIPSIS = "..."
        const val NOT_FOUND = -1
        const val STORE_LAYOUT = "Store Layout"
        const val MAX_LIST_NAME_LENGTH = 15
    }

    private var cartCount = 0

    val lafHeaderUpdatedLiveData = lafSelectors.lafHeaderUpdatedLiveData()

    /**
     * Code in this module writes to the internal mutable holder, and screens observe the read-only
     * LiveData below it, which is the same object.
     */
    internal val mutableShoppingListNames: MutableLiveData<List<ShoppingListNameData>> =
        MutableLiveData()
    val shoppingListNames: LiveData<List<ShoppingListNameData>> = mutableShoppingListNames

    /**
     * Each value is wrapped in Event, and getDisplayAction reads the action back through
     * Event.get().
     */
    internal val mutableEventAction: MutableLiveData<Event<ShoppingListAction>> = MutableLiveData()
    val eventAction: LiveData<Event<ShoppingListAction>> = mutableEventAction

    private val mutableMenuAction: MutableLiveData<Event<ShoppingListAction>> = MutableLiveData()
    val menuAction: LiveData<Event<ShoppingListAction>> = mutableMenuAction

    // Used for the Retry button
    private val retryMutableLiveData: MutableLiveData<RetryStatus> = MutableLiveData()

    val retryLiveData: LiveData<RetryStatus> = retryMutableLiveData

    private var retryStatus = true

    private val refreshMutableLiveData: MutableLiveData<Boolean> =
        MutableLiveData()

    val refreshLiveData: LiveData<Boolean> = refreshMutableLiveData

    private val actionLiveData: SingleLiveEvent<Int> = SingleLiveEvent()

    private val mutableMessageData: SingleLiveEvent<String> = SingleLiveEvent()
    val messageData: LiveData<String> = mutableMessageData

    private val mutableNameValidity = MutableLiveData<Boolean>()
    /**
     * Nothing is emitted until mutableNameValidity first gets a value. After that, a valid name
     * maps to an enabled button with the accentLessProminent colour attribute, and an invalid name
     * maps to a disabled button with textColorSecondary.
     */
    val buttonState: LiveData<ButtonState> = Transformations.switchMap(mutableNameValidity) { valid ->
        LiveDataBuilder.create(
            ButtonState(
                if (valid) R.attr.accentLessProminent else R.attr.textColorSecondary,
                valid
            )
        )
    }

    /**
     * Set to true in init, so observers see completed items as shown from the start.
     */
    private val _isCompletedItemsShown = MutableLiveData<Boolean>()
    val isCompletedItemsShown: LiveData<Boolean> = _isCompletedItemsShown

    private var nameAndSimilarItemsLcePair:
            Pair<String, Lce<List<CartProduct>>?> = Pair("", null)

    private var _actionText: MutableLiveData<DialogData> = MutableLiveData()
    val actionText: LiveData<DialogData> = _actionText

    private val _spinnerStatus: SingleLiveEvent<Int> = SingleLiveEvent()
    val spinnerStatusLD: LiveData<Int> = _spinnerStatus

    /**
     * menuOptionConfig and runningTotal both map from this holder, so every value set here
     * recomputes both.
     */
    internal val mutableShoppingListItems: MutableLiveData<List<ShoppingListItem>> =
        MutableLiveData()
    internal var shoppingListItems: List<ShoppingListItem> = emptyList()

    private var mutableShoppingListViews: MutableLiveData<List<ShoppingListView>> =
        MutableLiveData()
    val shoppingListViews: LiveData<List<ShoppingListView>> = mutableShoppingListViews
    var shouldDismissLoader = true
    internal var navigatingFrom: NavigatingFrom = NavigatingFrom.FromMenu
    private var isFirstTimeListView = true
    private val _fragmentTag = MutableLiveData<FragmentState>()
    private val isLastShoppingList = MutableLiveData<Boolean>()

    /**
     * Its only source is lafHeaderUpdatedLiveData, added in init. As a MediatorLiveData, it reacts
     * to that source only while it has an active observer.
     */
    private val _listMode = MediatorLiveData<ListMode>()
    val listMode: LiveData<ListMode> = _listMode

    private val _listSegmentedTab = MutableLiveData<String?>()
    val listSegmentedTab: LiveData<String?> = _listSegmentedTab
    private val _navConfig = MutableLiveData<NavConfig>()
    val navConfig: LiveData<NavConfig> = _navConfig
    /**
     * Read once at construction, falling back to ModalityType.defaultModalityType when the
     * selector returns null. Later modality changes are not reflected here.
     */
    internal val activeModalityType: ModalityType =
        lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType
    /**
     * A successful retrieval ignores the items passed in and calls loadListViews. A failure is
     * swallowed, so no error state reaches the UI from this callback.
     */
    private val itemCallback = object : ShoppingListRepository.ItemsForListCallback {
        override fun onListItemsRetrieved(items: List<ShoppingListItem>) {
            loadListViews()
        }

        override fun onListItemsFailure(e: Exception) {
            // Failures are ignored
        }
    }

    /**
     * Property initializers and this block run in textual order, so init can only use the fields
     * declared above it, and menuOptionConfig and runningTotal are not yet set here.
     */
    init {
        _navConfig.postValue(NavConfig())
        loadShoppingListNames()
        _isCompletedItemsShown.value = true

        // Only called when the ProductRoomMigration toggle is enabled.
        if (isRoomMigrationToggleEnabled()) {
            updateLastListValue()
        }

        // The emitted header value is not used; each emission simply triggers updateListMode.
        _listMode.addSource(lafHeaderUpdatedLiveData) {
            updateListMode()
        }
    }

    /**
     * Computed lazily: the mapping runs only while this LiveData is observed, once per emission of
     * mutableShoppingListItems.
     */
    val menuOptionConfig: LiveData<MenuOptionVisibilityConfig> =
        Transformations.map(mutableShoppingListItems) { list ->
            createMenuOptionConfig(list)
        }

    val runningTotal: LiveData<RunningTotal> =
        Transformations.map(mutableShoppingListItems) { list ->
            createRunningTotal(list)
        }

    enum class ListMode {
        MAP_AND_LIST, LIST
    }

    enum class RetryStatus {
        RETRY,
        DO_NOTHING
    }

    /**
     * Returns null when no action has been posted yet. Because setDisplayAction uses postValue, a
     * read right after a set can still see the previous event.
     */
    private fun getDisplayAction(): ShoppingListAction? {
        return eventAction.value?.get()
    }

    /**
     * A null action is ignored, and postValue lets this be called off the main thread.
     */
    private fun setDisplayAction(action: ShoppingListAction?) {
        action?.let {
            mutableEventAction.postValue(Event(it))
        }
    }

    /**
     * Reads the menu action stream the same way getDisplayAction reads the display stream.
     */
    private fun getAction(): ShoppingListAction? {
        return menuAction.value?.get()
    }

    /**
     * Null is skipped here too, so observers never receive an empty Event.
     */
    private fun setAction(action: ShoppingListAction?) {
        action?.let {
            mutableMenuAction.postValue(Event(it))
        }
    }

    /**
     * Queried on every call, so the result follows the current toggle state.
     */
    internal fun isRoomMigrationToggleEnabled(): Boolean {
        return toggles.get(Toggle.ProductRoomMigration).isEnabled
    }

    private fun isSegmentedListMapEnabled(): Boolean {
        return toggles.get(Toggle.SegmentedListAndMapToggle).isEnabled
    }

    /**
     * Not cached: each call rebuilds the sort from current preferences, toggles and
     * doesStoreHaveMaps(), so a changed preference takes effect on the next call.
     */
    fun getSortPreference(): ShoppingListSort {
        return ShoppingListSort.getSelectedSort(
            taltelinPreferencesManager,
            toggles,
            doesStoreHaveMaps()
        )
    }

    /**
     * Calls getSortPreference up to twice, rebuilding the sort each time. It is true for both the
     * ascending and descending in-store layout sorts.
     */
    private fun isStoreModeSort(): Boolean {
        return getSortPreference() == ShoppingListSort.INSTORE_STORE_LAYOUT_ASC
                || getSortPreference() == ShoppingListSort.INSTORE_STORE_LAYOUT_DESC
    }

    /**
     * True for either direction of alphabetical sort.
     */
    private fun isAlphabeticalSort(): Boolean {
        return getSortPreference() == ShoppingListSort.ALPHABETICAL_ASC
                || getSortPreference() == ShoppingListSort.ALPHABETICAL_DESC
    }

    /**
     * True for either direction of category sort.
     */
    private fun isCategorySort(): Boolean {
        return getSortPreference() == ShoppingListSort.CATEGORY_ASC
                || getSortPreference() == ShoppingListSort.CATEGORY_DESC
    }
}
