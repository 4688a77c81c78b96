package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list

import android.location.LocationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationRequest
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.location.LocationRequestRange
import com.taltelin.mobile.location.LocationUpdates
import com.taltelin.mobile.pharmacy.impl.PharmacyLunchHourAlertMessage
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.LunchHourMessage
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStore
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.util.PharmacyLocatorAnalytics
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.util.PharmacyLocatorHelper
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.util.PharmacyLocatorManager
import com.taltelin.mobile.store.contract.SimilarAddress
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * View model which contains the logic for the pharmacy locator list.
 *
 * @param helper An instance of PharmacyLocatorHelper
 * @param analytics An instance of PharmacyLocatorAnalytics
 * @param locationUpdates An instance of LocationUpdates
 * @param locationManager An instance of LocationManager
 * @param configurationManager An instance of ConfigurationManager
 * @param banner An instance of TaltelinBanner
 */
class PharmacyLocatorListViewModel @Inject constructor(
    private val helper: PharmacyLocatorHelper,
    private val analytics: PharmacyLocatorAnalytics,
    private val locationUpdates: LocationUpdates,
    private val locationManager: LocationManager,
    private val configurationManager: ConfigurationManager,
    private val banner: TaltelinBanner,
) : ViewModel() {

    companion object {
        /**
         * In milliseconds, so 5000 is five seconds.
         */
        private const val LOCATION_REQUEST_FASTEST_INTERVAL = 5000L
        /**
         * Keys read from the lunch hour configuration map.
         */
        private const val HEADER_KEY = "HEADER"
        private const val MSG_KEY = "MSG"
    }

    /**
     * Whether the store list now shown came from the device location. It changes only when a store
     * list arrives, not on errors or suggestions, and is reported when a store is picked in
     * selector mode.
     */
    private var currentLocation: Boolean = false

    /**
     * Exposes the view state of the pharmacy locator list.
     */
    private val _viewState = MutableLiveData<PharmacyLocatorListViewState>()
    val viewState: LiveData<PharmacyLocatorListViewState> = _viewState

    /**
     * Navigation is exposing the navigation events.
     */
    private val _navigation = SingleLiveEvent<PharmacyLocatorNavigation>()
    val navigation: LiveData<PharmacyLocatorNavigation> = _navigation

    /**
     * Fire an analytic for the view being initialized.
     */
    fun init() {
        analytics.firePharmacyLocatorInit()
    }

    /**
     * Search for Pharmacy Stores near the user's current location.
     */
    fun searchUsingCurrentLocation() {
        // Only the GPS provider is checked. When it is off, LocationDisabled is posted directly
        // and no Loading state is shown.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            viewModelScope.launch {
                _viewState.postValue(PharmacyLocatorListViewState.Loading)
                getLocationAndSearchForStores()
            }
        } else {
            _viewState.postValue(PharmacyLocatorListViewState.LocationDisabled)
        }
    }

    /**
     * Search for Pharmacy Stores around a specified location.
     *
     * @param searchQuery The location to search for stores around.
     */
    fun searchUsingQuery(searchQuery: String?) {
        // A null or blank query shows a dialog-only error and makes no request. isNullOrBlank also
        // smart-casts the query to non-null in the else branch.
        if (searchQuery.isNullOrBlank()) {
            _viewState.postValue(PharmacyLocatorListViewState.Error(
                PharmacyGenericError(
                    errorMessage = Resource(R.string.store_locator_no_search_value_entered_text))))
        } else {
            _viewState.postValue(PharmacyLocatorListViewState.Loading)
            viewModelScope.launch {
                // The search query is passed to analytics before the request is made.
                analytics.firePharmacySearch(searchQuery)
                val result = helper.getPharmacyStores(searchQuery)
                // Query searches are never treated as current-location searches.
                handleSearchResults(result, false)
            }
        }
    }

    /**
     * Get store search results for a given suggestion.
     *
     * @param suggestion The selected suggestion's SimilarAddress model.
     */
    fun suggestionSelected(suggestion: SimilarAddress?) {
        // A null suggestion or a suggestion without a location does nothing, and no state is
        // posted.
        suggestion?.location?.let { location ->
            viewModelScope.launch {
                _viewState.postValue(PharmacyLocatorListViewState.Loading)
                // Suggestions are searched by coordinates but still count as manual searches.
                getStoresForLocation(location.lat, location.lng, false)
            }
        }
    }

    /**
     * Handles when a store has been selected. Either navigates to the detail screen, or returns
     * the selected store based on usage mode.
     *
     * @param pharmacyStore Selected store
     * @param analyticsPosition The store list position, used for analytics
     * @param selectorMode Used to set the flow mode
     * @param searchQuery The user's search parameter used to find the stores
     */
    fun storeSelected(
        pharmacyStore: PharmacyStore,
        analyticsPosition: Int,
        selectorMode: Boolean,
        searchQuery: String?,
    ) {
        val analyticsStoreId = pharmacyStore.divisionNumber + pharmacyStore.storeNumber

        // Selector mode returns the store as a PharmacyStoreDetails result. Otherwise the raw
        // PharmacyStore is passed on for the details screen.
        if (selectorMode) {
            analytics.fireSelectPharmacy(currentLocation,
                                         searchQuery,
                                         analyticsPosition,
                                         analyticsStoreId)

            val event = PharmacyLocatorNavigation
                .SetAsResult(PharmacyStoreDetails.build(pharmacyStore, fallbackBanner = banner))

            _navigation.postValue(event)
        } else {
            analytics.fireSelectPharmacyForDetails(analyticsPosition, analyticsStoreId)
            _navigation.postValue(PharmacyLocatorNavigation.NavigateToDetails(pharmacyStore))
        }
    }

    /**
     * Handles when a store phone number has been tapped. Triggers a navigation event with
     * the tapped phone number.
     *
     * @param phoneNumber The tapped phone number
     */
    fun phoneNumberTapped(phoneNumber: String) {
        analytics.fireCallPharmacyFromPharmacyList(phoneNumber)
        _navigation.postValue(PharmacyLocatorNavigation.NavigateToPhoneCall(phoneNumber))
    }

    private suspend fun getStoresForLocation(lat: Double, lng: Double, currentLocation: Boolean) {
        val result = helper.getPharmacyStores(lat, lng)
        handleSearchResults(result, currentLocation)
    }

    /**
     * Every state is sent with postValue, so this may run off the main thread. LiveData delivers
     * only the latest value posted before the main thread runs, so a quick Loading may never be
     * seen.
     */
    private fun handleSearchResults(result: PharmacyLocatorManager.PharmacyLocatorResult,
                                    currentLocation: Boolean) {
        when (result) {
            // Only this error closes the activity through its button. The other errors are dialogs
            // only.
            PharmacyLocatorManager.PharmacyLocatorResult.Failure -> {
                _viewState.postValue(PharmacyLocatorListViewState.Error(
                    PharmacyGenericError(
                        errorTitle = Resource(R.string.pharmacy_checkout_generic_error_title),
                        action = PharmacyGenericErrorAction.FinishActivity)))
            }
            PharmacyLocatorManager.PharmacyLocatorResult.NoPharmacyStoreFound -> {
                _viewState.postValue(PharmacyLocatorListViewState.Error(
                    PharmacyGenericError(
                        errorMessage = Resource(R.string.store_locator_no_stores_found))))
            }
            PharmacyLocatorManager.PharmacyLocatorResult.NoSearchResultFound -> {
                _viewState.postValue(PharmacyLocatorListViewState.Error(
                    PharmacyGenericError(
                        errorTitle = Resource(R.string.store_finder_location_not_found_title),
                        errorMessage = Resource(R.string.store_finder_location_not_found))))
            }
            is PharmacyLocatorManager.PharmacyLocatorResult.PharmacyStoreList -> {
                // The parameter shadows the field, so "this." is needed to store it.
                this.currentLocation = currentLocation
                // totalCount is always the size of the list passed with it.
                _viewState.postValue(PharmacyLocatorListViewState
                                         .StoresList(result.list,
                                                     result.list.size,
                                                     currentLocation,
                                                     buildLunchHourMessage()))
            }
            is PharmacyLocatorManager.PharmacyLocatorResult.SuggestionList -> {
                _viewState.postValue(PharmacyLocatorListViewState.SuggestionsList(result.list))
            }
        }
    }

    /**
     * Generic type arguments are not checked at runtime. A non-Map value throws here, but a map
     * with non-String entries fails only when an entry is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildLunchHourMessage(): LunchHourMessage? {
        val lunchMap = configurationManager.getConfiguration(PharmacyLunchHourAlertMessage)
            .value as Map<String, String>?

        if (lunchMap != null) {
            val header = lunchMap[HEADER_KEY]
            val message = lunchMap[MSG_KEY]

            // A message is shown only when both header and body are non-blank. A missing map or
            // either key blank gives null, and the list shows no lunch hour message.
            if (!header.isNullOrBlank() && !message.isNullOrBlank()) {
                return LunchHourMessage(header, message)
            }
        }

        return null
    }

    private suspend fun getLocationAndSearchForStores() {
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequestRange.MEDIUM.accuracy)
            .setFastestInterval(LOCATION_REQUEST_FASTEST_INTERVAL)
            .setInterval(LocationRequestRange.MEDIUM.interval)

        // The request asks for medium accuracy and interval, with updates no faster than one every
        // five seconds.
        locationUpdates.locationFlow(locationRequest)
            .take(1).collect {
                analytics.fireCurrentLocationPharmacySearch()
                // Results from this path are marked as current location, which sets the field used
                // by selection analytics.
                getStoresForLocation(it.latitude, it.longitude, true)
            }
    }

    /**
     * View states for the pharmacy locator list.
     */
    sealed class PharmacyLocatorListViewState {

        /**
         * Loading state.
         */
        object Loading : PharmacyLocatorListViewState()

        /**
         * Location services disabled state for the device.
         */
        object LocationDisabled : PharmacyLocatorListViewState()

        /**
         * An error has occurred state.
         *
         * @param pharmacyGenericError The error's information
         */
        data class Error(val pharmacyGenericError: PharmacyGenericError)
            : PharmacyLocatorListViewState()

        /**
         * A list of Pharmacy Stores has been found.
         *
         * @param list List of pharmacy stores found
         * @param totalCount The total count of stores found
         * @param currentLocation Flag indicating if a usage of current location was present
         * @param lunchHourMessage Lunch hour message to display, if applicable
         */
        data class StoresList(
            val list: List<PharmacyStore>,
            val totalCount: Int,
            val currentLocation: Boolean,
            val lunchHourMessage: LunchHourMessage?,
        ) : PharmacyLocatorListViewState()

        /**
         * List of address suggestions matching a search parameter.
         *
         * @param list The list of search suggestions
         */
        data class SuggestionsList(val list: List<SimilarAddress>)
            : PharmacyLocatorListViewState()
    }

    /**
     * Navigation events for the pharmacy locator list.
     */
    sealed class PharmacyLocatorNavigation {

        /**
         * Navigation event to navigate to the store details screen.
         *
         * @property store The selected PharmacyStore model
         */
        data class NavigateToDetails(val store: PharmacyStore) : PharmacyLocatorNavigation()

        /**
         * Navigation event indicating to set the selected store as the result.
         *
         * @property store The selected PharmacyStoreDetails model
         */
        data class SetAsResult(val store: PharmacyStoreDetails) : PharmacyLocatorNavigation()

        /**
         * Navigation event to fire off a phone call for the tapped phone number.
         *
         * @property phoneNumber The selected phone number to call
         */
        data class NavigateToPhoneCall(val phoneNumber: String) : PharmacyLocatorNavigation()
    }
}
