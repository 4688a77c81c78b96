package com.taltelin.mobile.storelocator

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.alayer.store.StoreFilterContract
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * This is the ViewModel responsible for state changes in Store locator.
 *
 * @property dispatcher Dispatcher used for the coroutines fired from here.
 */
abstract class StoreLocatorViewModel(val dispatcher: CoroutineDispatcher) : ViewModel() {
    private val _state = MutableStateFlow(StoreLocatorState())

    /**
     * StateFlow containing the state needed to render Store locator.
     */
    val state: StateFlow<StoreLocatorState> by this::_state

    internal val _mutableFilterState = MutableStateFlow(MutableFilterState())

    /**
     * StateFlow containing the state needed to render Filter view.
     */
    val mutableFilterState: StateFlow<MutableFilterState> by this::_mutableFilterState

    /**
     * Store filter contracts for the stateless filters.
     * */
    var storeFilterContracts: List<StoreFilterContract> = emptyList()

    /**
     * True if Store Screen is Details and Map is Visible.
     */
    var showStoreMap: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Contains the last searched query.
     */
    var lastSearchQuery: MutableState<String> = mutableStateOf("")

    /**
     * Contains the last searched location.
     */
    var lastLocationQuery: MutableState<String> = mutableStateOf("")

    /**
     * Contains the current string in the search bar.
     */
    var searchBarQuery: MutableState<String> = mutableStateOf("")

    /**
     * Contains the location flow to get set and emitted as latest location.
     */
    internal val _location =
        MutableSharedFlow<Location>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * The locationFlow to expose the Location.
     */
    val locationFlow: SharedFlow<Location> = _location

    /**
     * True when the list state should be reset after new results.
     */
    var resetListState = false

    /**
     * Shows the details screen while the store details are loading.
     */
    fun setLoadingDetailsState(fromDeepLink: Boolean) {
        // The details screen is shown with no store until loadStoreDetails supplies one.
        _state.update { currentState ->
            currentState.copy(
                screen = StoreLocatorScreen.DetailsScreen(null, fromDeepLink)
            )
        }
    }

    /**
     * Shows the fullscreen loading overlay.
     */
    protected fun loading() {
        _state.update { currentState ->
            currentState.copy(
                overlay = StoreLocatorOverlay.Loading
            )
        }
    }

    /**
     * Transitions to the error screen.
     */
    protected fun triggerError() {
        // Clearing the overlay here removes the loading overlay that getStores set.
        _state.update { currentState ->
            currentState.copy(screen = StoreLocatorScreen.ErrorScreen, overlay = StoreLocatorOverlay.Nothing)
        }
    }

    /**
     * Joins the values of checked "departments" filters with a bare comma, e.g. "a,b". Gives ""
     * when none are checked.
     */
    internal val departmentFilters: String
        get() = _mutableFilterState.value.mutableStoreFilters.filter {
            it.isChecked.value &&
                    it.type == "departments"
        }.joinToString(",") { it.value }

    internal val storeTypeFilters: String
        get() = _mutableFilterState.value.mutableStoreFilters.filter {
            it.isChecked.value &&
                    it.type == "storeType"
        }.joinToString(",") { it.value }

    internal val customFilters: String
        get() = _mutableFilterState.value.mutableStoreFilters.filter {
            it.isChecked.value &&
                    it.type == "custom"
        }.joinToString(",") { it.value }

    private val filterOptions: List<String>
        get() = _mutableFilterState.value.mutableStoreFilters.map { it.name }

    private val filterChoices: List<String>
        get() = _mutableFilterState.value.mutableStoreFilters.filter {
            it.isChecked.value
        }
            .map { it.name }

    /**
     * Shows the location permissions rationale overlay.
     */
    fun showRationale() {
        _state.update { currentState -> currentState.copy(overlay = StoreLocatorOverlay.LocationPermissions) }
    }

    /**
     * Hides the location permissions rationale overlay.
     */
    fun hideRationale() {
        _state.update { currentState -> currentState.copy(overlay = StoreLocatorOverlay.Nothing) }
    }

    /**
     * Used to initially set the state to [StoreLocatorScreen.InitialScreen].
     */
    fun initialState() {
        // The permissions rationale is shown as soon as the initial screen appears.
        _state.update { currentState ->
            currentState.copy(
                screen = StoreLocatorScreen.InitialScreen,
                overlay = StoreLocatorOverlay.LocationPermissions
            )
        }
    }

    /**
     * Switch to the given tab and show its screen; the map keeps the store
     * that was shown on the details screen, if any.
     */
    fun tabChanged(tab: StoreLocatorTab) {
        // update may run this lambda more than once under concurrent updates, and each run sends
        // the tab event. previouslySelectedStore reads state.value, not currentState.
        _state.update { currentState ->
            sendTabChangedAnalytics(tab)
            return@update when (tab) {
                StoreLocatorTab.MAP -> {
                    // Coming from the details screen, the map opens on that store. From any other
                    // screen it gets null.
                    currentState.copy(
                        screen = StoreLocatorScreen.MapScreen(previouslySelectedStore()?.locationId),
                        tab = tab
                    )
                }

                StoreLocatorTab.LIST -> {
                    currentState.copy(
                        screen = StoreLocatorScreen.ListScreen,
                        tab = tab
                    )
                }
            }
        }
    }

    /**
     * Store search API call for results.
     */
    abstract suspend fun storeSearch(
        query: String? = null,
        latLng: String? = null,
        open24Hours: String? = null,
        radiusInMiles: String? = null,
        departmentsFilter: String? = null,
        storeTypeFilter: String? = null,
        customFilter: String? = null
    ): List<StoreDetailsV2>?

    /**
     * Make the Corresponding store calls for a location or query to search.
     */

    fun getStores(query: String?, location: Location?, forceSearch: Boolean): Job {
        return viewModelScope.launch {

            var locationString: String? = null

            if (location != null) {
                // Every non-null location is emitted before the duplicate check, so locationFlow
                // gets it even when the search itself is skipped. The flow replays one value and
                // drops the oldest, so this emit never suspends.
                _location.emit(location)
                // Built from toString of each coordinate, e.g. 39.1 and -84.5 give "39.1,-84.5".
                // Duplicate detection compares this exact string.
                locationString =
                    location.lat.toString() + "," + location.lng.toString()
            }

            // This is null when there is no location, so the duplicate check falls back to the
            // last text query. For a location, it is true only when a previous location search
            // stored the same non-empty "lat,lng" string.
            val isLastSearchLocation =
                locationString?.let { lastLocationQuery.value.isNotEmpty() && lastLocationQuery.value == it }

            // Unless forced, skip the search when it repeats the last location or query.
            val isDuplicateSearch = !forceSearch && ((isLastSearchLocation
                ?: lastSearchQuery.value.isNotEmpty()) && lastSearchQuery.value == query)

            // A location search counts as a duplicate only when the location matches and query
            // also equals lastSearchQuery. Location searches always store "" in lastSearchQuery.
            if (!isDuplicateSearch) {
                // Only searches that actually run show the loading overlay. A skipped duplicate
                // leaves the state unchanged.
                loading()

                var locationSearchString: String? = null
                var querySearchString: String? = null

                // After a search runs, at most one of lastSearchQuery and lastLocationQuery is
                // non-empty. The re-search in updateFilterSelection relies on this to pick which
                // one to replay.
                when (location) {
                    null -> {
                        // A null query is sent as an empty string, not null.
                        querySearchString = query ?: ""
                        locationSearchString = null
                        lastLocationQuery.value = ""
                        lastSearchQuery.value = query ?: ""
                    }

                    else -> {
                        querySearchString = null
                        locationSearchString = locationString
                        // locationString is always non-null when location is, so this block always
                        // runs in this branch.
                        locationString?.let {
                            lastLocationQuery.value = it
                            lastSearchQuery.value = ""
                        }
                    }
                }

                // The filter strings are read from the filter state when the call is made. When
                // nothing of a type is checked, that type is sent as "", not null. Open 24 hours
                // and radius are never set from here.
                val storesResult = storeSearch(
                    querySearchString,
                    locationSearchString,
                    null,
                    null,
                    departmentFilters,
                    storeTypeFilters,
                    customFilters
                )

                handleResults(storesResult)
            }
        }
    }

    /**
     * Filter count containing the filter select count for Filter view.
     */
    fun filterCount(): Int {
        // Counts checked filters across all types.
        return _mutableFilterState.value.mutableStoreFilters.count { it.isChecked.value }
    }

    /**
     * Updates to the Filter screen.
     */
    fun updateToFilterScreen() {
        _state.update { currentState ->
            currentState.copy(
                screen = StoreLocatorScreen.FilterScreen
            )
        }
    }

    /**
     * GetStatelessFilters And Updates in storeFilterContracts
     */
    fun getStatelessFilters(): List<StoreFilterContract> {
        // Rebuilt from the current mutable filter state on every call, overwriting any earlier
        // contracts.
        storeFilterContracts = convertToStoreFilterContracts(_mutableFilterState.value.mutableStoreFilters)
        return storeFilterContracts
    }

    /**
     * Updates current selection from Filter screen,
     * selection from stateless Filter Section and
     * Perform Fresh Search with new selected Filters
     */
    fun updateFilterSectionResearch(
        mutableStatelessStoreFilters: List<MutableStoreFilter>?
    ) {
        updateFilterSelection(mutableStatelessStoreFilters, true)
    }

    /**
     * Updates current selection from Filter screen,
     * selection from stateless Filter Section and
     * re-search if required
     */
    fun updateFilterSelection(
        mutableStatelessStoreFilters: List<MutableStoreFilter>?,
        reSearch: Boolean = true
    ) {
        // Leaves the filter screen for the current tab's screen before filters change. This also
        // sends the tab analytics event.
        tabChanged(state.value.tab)
        if (mutableStatelessStoreFilters != null) {
            _mutableFilterState.update { currentState ->
                currentState.copy(
                    mutableStoreFilters = mutableStatelessStoreFilters
                )
            }
            storeFilterContracts =
                convertToStoreFilterContracts(mutableStatelessStoreFilters)
        }
        if (reSearch) {
            // filterOptions reads the state updated just above when a list was passed. Choices
            // come from the passed list, or are empty when it is null.
            sendStoreFilterEvent(
                true, filterOptions, mutableStatelessStoreFilters?.filter { it.isChecked.value }
                    ?.map { it.name } ?: emptyList()
            )

            // Prefers the last text query, then the last location string. If both are empty, an
            // empty query is searched.
            val query = when (lastSearchQuery.value.isNotEmpty()) {
                true -> {
                    lastSearchQuery.value
                }

                false -> {
                    lastLocationQuery.value
                }
            }

            // Location is passed as null, so a previous location search is re-run as a text query.
            // For example, "39.1,-84.5" is sent as the query, lastSearchQuery becomes that string
            // and lastLocationQuery is cleared. forceSearch bypasses the duplicate check.
            getStores(query, null, true)
        }
    }

    /**
     * Function to send filter analytics
     */
    fun sendFilterAnalytics() {
        sendStoreFilterEvent(false, filterOptions, filterChoices)
    }

    /**
     * Retrieves store filters from endpoint.
     */
    abstract suspend fun fetchStoreFilters(): List<StoreFilterContract>?

    /**
     * This will fetch the Filter list start in coroutine, fetch the store filters from endpoint and convert to [MutableStoreFilter].
     */
    fun getStoreFilters(defaultSelectedFilterValue: String?): Job {
        return viewModelScope.launch {
            // The fetch, the state updates and the storeFilterContracts write all run on the given
            // dispatcher.
            withContext(dispatcher) {
                val filters = fetchStoreFilters()
                // The default filter is marked checked on the fetched contract before conversion,
                // so its mutable copy starts checked. Only the first matching value is marked.
                // With a null default, the fetched checked flags are kept as they are.
                filters?.let { storeFilters ->
                    defaultSelectedFilterValue?.let { defaultSelectedFilter ->
                        storeFilters.find { storeFilter ->
                            storeFilter.value == defaultSelectedFilter
                        }?.let { selectedStoreFilter ->
                            selectedStoreFilter.isChecked = true
                        }
                    }
                    _mutableFilterState.update { currentState ->
                        currentState.copy(
                            mutableStoreFilters = convertToMutableFilter(
                                storeFilters
                            )
                        )
                    }
                    storeFilterContracts = storeFilters
                } ?: run {
                    // A null fetch result clears all filters, so filterCount becomes 0.
                    _mutableFilterState.update { currentState ->
                        currentState.copy(mutableStoreFilters = emptyList())
                    }
                    storeFilterContracts = emptyList()
                }
            }
        }
    }

    /**
     * This is used to reset selected Fuel Filter from Filters
     */
    fun resetFuelFilter(defaultSelectedFilterValue: String?): Job {
        return viewModelScope.launch {
            withContext(dispatcher) {
                val filters = fetchStoreFilters()
                // Unlike getStoreFilters, a null fetch here leaves the current filters untouched.
                // On success, every other filter's checked state is replaced by the fetched value,
                // not the user's prior selection.
                filters?.let { storeFilters ->
                    defaultSelectedFilterValue?.let { defaultSelectedFilter ->
                        storeFilters.firstOrNull { storeFilter ->
                            storeFilter.value == defaultSelectedFilter
                        }?.let { selectedStoreFilter ->
                            selectedStoreFilter.isChecked = false
                        }
                    }
                    _mutableFilterState.update { currentState ->
                        currentState.copy(
                            mutableStoreFilters = convertToMutableFilter(
                                storeFilters
                            )
                        )
                    }
                    storeFilterContracts = storeFilters
                }
            }
        }
    }

    /**
     * Transitions based on the storeSearchResult, or to Error if we didn't get results.
     */
    internal fun handleResults(storeSearchResult: List<StoreDetailsV2>?) {
        // Null means the search failed, while an empty list means no matches. Every branch clears
        // the loading overlay set in getStores. The stores list is only replaced on non-empty
        // results, so error and empty results keep the previous list.
        if (storeSearchResult == null) {
            triggerError()
        } else if (storeSearchResult.isNotEmpty()) {
            // Set only for non-empty results, so the list scroll is reset just when new stores
            // arrive.
            resetListState = true
            _state.update { currentState ->
                currentState.copy(
                    handleScreenUpdate(),
                    data = storeSearchResult,
                    overlay = StoreLocatorOverlay.Nothing
                )
            }
        } else {
            _state.update { currentState ->
                currentState.copy(
                    screen = StoreLocatorScreen.EmptyResultsScreen,
                    overlay = StoreLocatorOverlay.Nothing
                )
            }
        }
    }

    /**
     * Helper function to load store details
     */
    abstract fun loadStoreDetailsFromStoreId(
        storeId: StoreId,
        fromDeepLink: Boolean
    ): Job

    /**
     * Loads store details page and sends the view analytics.
     */
    fun loadStoreDetails(storeDetails: StoreDetailsV2, fromDeepLink: Boolean = false) {
        _state.update { currentState ->
            currentState.copy(
                screen = StoreLocatorScreen.DetailsScreen(
                    storeDetails,
                    fromDeepLink
                )
            )
        }

        // Filter names are joined with ", " here, while search parameters use a bare comma.
        sendViewStoreDetailsAnalytics(storeDetails.locationId, filterChoices.joinToString(", "))
    }

    /**
     * Closes store details page and loads the screen for current tab
     */
    fun closeStoreDetails() {
        // The temporary modality is cleared before the tab screen replaces the details screen.
        // Coming from details, the map then opens on that store.
        clearTempModality()
        tabChanged(state.value.tab)
    }

    /**
     * Supports transition from current Screen type to the other in case of Map and List modes.
     */
    private fun handleScreenUpdate(): StoreLocatorScreen {
        return when (state.value.tab) {
            StoreLocatorTab.MAP -> {
                // New results open the map without focusing any store.
                StoreLocatorScreen.MapScreen(null)
            }

            StoreLocatorTab.LIST -> {
                StoreLocatorScreen.ListScreen
            }
        }
    }

    /**
     * Returns the store shown on the details screen, if any.
     */
    private fun previouslySelectedStore(): StoreDetailsV2? {
        return when (val screen = state.value.screen) {
            is StoreLocatorScreen.DetailsScreen -> {
                // The store details can be null while the details screen is still loading.
                screen.storeDetails
            }

            else -> {
                null
            }
        }
    }

    abstract fun setTemporaryModality(): Job

    abstract fun fetchStoreMapStatus(storeBannerKey: String, storeId: StoreId): Job

    abstract fun clearTempModality()

    abstract val homeDeepLink: String

    abstract fun isOrderAheadEnabled(): Boolean

    /** Send analytics tracking event when viewing store details.
     */
    abstract fun sendViewStoreDetailsAnalytics(storeNumber: String, storeFilter: String)

    /**
     * Tracking and Event recording function for List Tab.
     * */
    abstract fun listClicked(context: Context)

    /**
     * Tracking and Event recording function for Map Tab.
     * */
    abstract fun viewStoreMap(context: Context)

    /**
     * Tracking event for Filter view.
     * @param fromFilterPage boolean representing if the event is from clicking on Filter Icon.
     * @param filterOptions List of the filter options.
     * @param filterChoices List of chosen options.
     * */
    abstract fun sendStoreFilterEvent(fromFilterPage: Boolean, filterOptions: List<String>, filterChoices: List<String>)

    /**
     * Tracking event for List and Map tab.
     * @param tab Contain the enum value for tab choosen.
     * */
    abstract fun sendTabChangedAnalytics(tab: StoreLocatorTab)

    /**
     * Tracking event for Order Ahead button on details view.
     * @param context Context used for the link handling.
     * */
    abstract fun orderAheadClicked(context: Context)

    /**
     * Tracking event for Taltelin Pay button.
     * @param context Context used for the link handling.
     * */
    abstract fun taltelinPayClicked(context: Context)

    /**
     * Tracking event for Get FuelPoints button on details view.
     * @param context Context used for the link handling.
     * */
    abstract fun fuelPointsClicked(context: Context)

    /**
     * Tracking event for listed tap options.
     * @param context Context used for the link handling.
     * @param textLinkType determine which link to open
     * */
    abstract fun textLinkClicked(context: Context, textLinkType: TextLinkType)

    /**
     * Tracking event for Directions in the details view.
     * @param context Context used for the link handling.
     * @param address Address to start the direction for.
     * */
    abstract fun directionsOnClick(context: Context, address: AddressContract?)

    /**
     * Tracking event for Call to store in the details view.
     * @param context Context used for the link handling.
     * @param phoneNumber number to dial.
     * */
    abstract fun phoneOnClick(context: Context, phoneNumber: String?)

    /**
     * Fetch the type of payment
     * @return payMethodName
     * */
    abstract val payMethodName: String

    /**
     * Get the current aisle Banner key
     * @return currentBannerKey
     * */
    abstract val currentBannerKey: String

    /**
     * Checks whether network is available or not
     * @return true or false
     * */
    abstract fun isNetworkAvailable(): Boolean

    /**
     * Update customer modality of the store
     * @param modalityType need to update the modality status to store
     * @return flow of Boolean containing the status of request
     * */
    abstract fun updateModality(modalityType: ModalityType): Flow<Boolean>

    /**
     * Navigate to Household user home screen
     * @param context
     * */
    abstract fun navigateToHome(context: Context)
}
