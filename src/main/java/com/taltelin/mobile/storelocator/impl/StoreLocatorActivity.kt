/*
 * Hosts the store locator as a Compose Scaffold whose top bar, main content and overlay are driven
 * by the view model's StoreLocatorState. The activity is also the interactor for the search bar,
 * store cards, store details and location permission callbacks, and forwards each user action to
 * StoreLocatorViewModel. onCreate builds the UI and assigns the triggerSnackBar and
 * clearKeyboardFocus lambdas that later callbacks rely on. onStart reads intent extras to open one
 * store's details directly, or otherwise starts a search around the last known location, which
 * flows through handleLocation into viewModel.getStores. Pickup and delivery error flags live here
 * as two MutableStates exposed through the details interface.
 */
package com.taltelin.mobile.storelocator.impl

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Scaffold
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.locator.LocationPermissionHandler
import com.taltelin.mobile.locator.Locator
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.storelocator.GenericStoreAppBar
import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import com.taltelin.mobile.storelocator.StoreLocatorScreen
import com.taltelin.mobile.storelocator.StoreLocatorState
import com.taltelin.mobile.storelocator.StoreLocatorViewModel
import com.taltelin.mobile.storelocator.TextLinkType
import com.taltelin.mobile.storelocator.impl.appbar.SearchBarInterface
import com.taltelin.mobile.storelocator.impl.appbar.StoreLocatorTopAppBar
import com.taltelin.mobile.storelocator.impl.details.PopularFeaturesInterface
import com.taltelin.mobile.storelocator.impl.details.StoreDetailsInterface
import com.taltelin.mobile.storelocator.impl.storecard.StoreCardInterface
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Composables receive this activity as their interactor, so their callbacks run here and are
 * routed to the view model.
 */
class StoreLocatorActivity :
    BaseActivity(),
    SearchBarInterface,
    StoreCardInterface,
    StoreDetailsInterface,
    LocationPermissionHandler {

    /**
     * The viewModels delegate reads this factory lazily on first access of viewModel, so injection
     * must be complete before viewModel is touched.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained through the viewModels delegate, so the same instance is kept across configuration
     * changes while activity fields are recreated.
     */
    private val viewModel: StoreLocatorViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var locator: Locator

    /**
     * Both lambdas are assigned inside the composition in onCreate; reading either before the
     * first composition throws, which is why querySearch checks isInitialized first.
     */
    lateinit var triggerSnackBar: () -> Unit
    lateinit var clearKeyboardFocus: () -> Unit

    @Inject
    internal lateinit var storeLocatorNavigator: StoreLocatorNavigator
    /**
     * True while a permission snackbar is on screen, so repeated denials do not queue further
     * snackbars.
     */
    private var lockSnackBar = false
    /**
     * Set by updateErrorState after a failed modality change and cleared by
     * onStoreDetailsBackClicked; being activity fields, they start false again after recreation.
     */
    private val showPickupErrorMutableState = mutableStateOf(false)
    private val showDeliveryErrorMutableState = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            KdsTheme {
                ChangeStatusBarColor()

                val storeLocatorFeatureState =
                    rememberStoreLocatorFeatureState(
                        storeLocatorState = viewModel.state.collectAsState()
                    )

                // Shows the location permission snackbar unless one is already showing
                triggerSnackBar = {
                    if (!lockSnackBar) {
                        // showSnackbar suspends until the snackbar is dismissed or its action is
                        // tapped, so the lock stays held for the whole time it is visible.
                        lifecycleScope.launch {
                            lockSnackBar = true
                            storeLocatorFeatureState.scaffoldState.snackbarHostState.showSnackbar(
                                getString(R.string.store_locator_permissions_snackbar_message),
                                getString(R.string.store_locator_permissions_snackbar_action_label)
                            )
                            lockSnackBar = false
                        }
                    }
                }

                // LocalFocusManager can only be read during composition, so it is captured here
                // and wrapped in a lambda that non-composable callbacks can invoke.
                val focusManager = LocalFocusManager.current
                clearKeyboardFocus =
                    {
                        focusManager.clearFocus()
                    }
                // Filter screen gets a bar whose back discards the pending selection; details
                // screen gets one routed through onBackPressed so deep-link handling applies;
                // every other screen gets the search bar showing the current filter count.
                Scaffold(scaffoldState = storeLocatorFeatureState.scaffoldState,
                    topBar = {
                        if ((storeLocatorFeatureState.storeLocatorState.value as StoreLocatorState).screen == StoreLocatorScreen.FilterScreen) {
                            GenericStoreAppBar(getString(R.string.store_filter_header)) {
                                viewModel.updateFilterSelection(null, false)
                            }
                        } else if ((storeLocatorFeatureState.storeLocatorState.value as StoreLocatorState).screen
                            is StoreLocatorScreen.DetailsScreen
                        ) {
                            GenericStoreAppBar(getString(R.string.generic_store_details_header)) {
                                onBackPressed()
                            }
                        } else {
                            StoreLocatorTopAppBar(
                                interactor = this@StoreLocatorActivity,
                                filterCount =
                                viewModel
                                    .filterCount(),
                                searchQuery = viewModel.searchBarQuery
                            )
                        }
                    },
                    snackbarHost = { state ->
                        SnackBarHost(state) {
                            // The snackbar action opens the system location settings so the user
                            // can turn location services on.
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                        }
                    },
                    content = { paddingValues ->
                        MainContent(
                            StoreLocatorMainContentCollector(
                                storeLocatorFeatureState,
                                viewModel,
                                this@StoreLocatorActivity,
                                onTagClicked = {
                                    reSearch()
                                    viewModel.sendFilterAnalytics()
                                },
                                locationIconClicked = {
                                    locationIconClicked()
                                }
                            )
                        )
                        OverlayComposable(
                            OverlayDataDataCollector(
                                overlay =
                                (storeLocatorFeatureState.storeLocatorState.value as StoreLocatorState).overlay,
                                viewModel = viewModel,
                                handleLocationPermissionsResult = {
                                    handleLocationPermissionsResult(it)
                                }
                            )
                        )
                    }
                )
            }
        }

        // Filters are fetched only while the list is empty; because the view model outlives
        // recreation, a rotated activity reuses the filters already loaded.
        if (viewModel.mutableFilterState.value.mutableStoreFilters.isEmpty()) {
            viewModel.getStoreFilters(intent?.getStringExtra("filterValue"))
        }
    }

    /**
     * Priority is a StoreDetailsV2 extra, then a StoreId extra, then a nearby search; extras are
     * removed once consumed so a later onStart does not reload the same store.
     */
    override fun onStart() {
        var loadedFromStoreDetails = false
        // Store details passed directly in the intent
        (intent?.getParcelableExtra<Parcelable>("storeDetails") as? StoreDetailsV2)
            ?.apply {
                intent?.removeExtra("storeDetails")
                loadedFromStoreDetails = true
                // The loading state is told whether the activity was opened from a deep link,
                // which onBackPressed also uses to decide where back goes.
                viewModel.setLoadingDetailsState(fromDeepLink())
                viewModel.loadStoreDetails(this)
            }
        // Otherwise load store details from a StoreId passed in the intent
        if (!loadedFromStoreDetails) {
            // Loading by id needs a network call, so without connectivity a toast is shown and the
            // activity finishes.
            val storeId = intent?.getParcelableExtra<Parcelable>("locationId") as? StoreId
            if (storeId != null) {
                intent?.removeExtra("locationId")
                if (viewModel.isNetworkAvailable()) {
                    viewModel.setLoadingDetailsState(fromDeepLink())
                    viewModel.loadStoreDetailsFromStoreId(
                        storeId,
                        fromDeepLink()
                    )
                } else {
                    Toast.makeText(
                        this,
                        R.string.no_network_message,
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
                // Set even on the offline path so no location search is started while the activity
                // is finishing.
                loadedFromStoreDetails = true
            }
        }

        // Snapshots of the current state, used to avoid overwriting a details or filter screen
        // with a fresh location search.
        val notInStoreDetails =
            (viewModel.state.value as StoreLocatorState).screen !is StoreLocatorScreen.DetailsScreen
        val notInStoreFilters =
            (viewModel.state.value as StoreLocatorState).screen != StoreLocatorScreen.FilterScreen
        val searchQueryIsEmpty = viewModel.lastSearchQuery.value.isEmpty()
        val dataIsEmpty = (viewModel.state.value as StoreLocatorState).data.isEmpty()

        // Auto-search runs only when nothing is loaded yet: no store from the intent, no previous
        // query and no results; returning from the background with results present leaves them
        // untouched.
        if (loadedFromStoreDetails.not() && searchQueryIsEmpty && dataIsEmpty) {
            if (!locator.isLocationEnabled()) {
                viewModel.initialState()
            } else if (locator.isLocationEnabled() &&
                notInStoreDetails &&
                notInStoreFilters
            ) {
                locator.lastKnownLocation(::handleLocation)
            }
        }

        super.onStart()
    }

    /**
     * Any temporary modality chosen on this screen is discarded when the activity is destroyed.
     */
    override fun onDestroy() {
        viewModel.clearTempModality()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Filter screen: discard the pending selection and stay. Details opened by deep link:
        // leave the activity. Details opened from the list: return to the list. Anything else:
        // reset the fuel filter and exit.
        when (val screen = (viewModel.state.value as StoreLocatorState).screen) {
            StoreLocatorScreen.FilterScreen -> {
                viewModel.updateFilterSelection(null, false)
            }
            is StoreLocatorScreen.DetailsScreen -> {
                if (fromDeepLink()) {
                    viewModel.clearTempModality()
                    super.onBackPressed()
                } else {
                    onStoreDetailsBackClicked()
                }
            }
            else -> {
                viewModel.resetFuelFilter(intent?.getStringExtra("filterValue"))
                viewModel.clearTempModality()
                super.onBackPressed()
            }
        }
    }
    /**
     * False when the intent is null or lacks the extra.
     */
    private fun fromDeepLink() = intent?.getBooleanExtra("fromDeepLink", false) ?: false
    /**
     * An empty last query means the previous search was location based, so it is repeated by
     * location; otherwise the text query is re-run with forceSearch true.
     */
    private fun reSearch() {
        val locationQuery = viewModel.lastSearchQuery.value
        if (locationQuery.isEmpty()) {
            locator.lastKnownLocation(::handleLocation)
        } else {
            querySearch(locationQuery, forceSearch = true)
        }
    }

    /**
     * location is passed as null so the search uses only the text; onSearch passes forceSearch
     * false and reSearch passes true.
     */
    private fun querySearch(
        locationQuery: String,
        forceSearch: Boolean
    ) {
        if (this::clearKeyboardFocus.isInitialized) {
            clearKeyboardFocus()
        }
        viewModel.getStores(
            query = locationQuery,
            location = null,
            forceSearch = forceSearch
        )
    }
    /**
     * Same cleanup as the default branch of onBackPressed, but closes the activity with finish
     * directly.
     */
    override fun backButtonClicked() {
        clearKeyboardFocus()
        viewModel.resetFuelFilter(intent?.getStringExtra("filterValue"))
        viewModel.clearTempModality()
        finish()
    }

    /**
     * With location services off, a rationale is shown instead of starting a search.
     */
    override fun locationIconClicked() {
        clearKeyboardFocus()
        if (locator.isLocationEnabled()) {
            locator.lastKnownLocation(::handleLocation)
        } else {
            viewModel.showRationale()
        }
    }

    override fun onSearch(query: String) = querySearch(query, forceSearch = false)

    override fun filterIconClicked() {
        clearKeyboardFocus()
        viewModel.updateToFilterScreen()
    }

    override val popularFeaturesInterface =
        object : PopularFeaturesInterface {
            // collect suspends until the modality flow completes and ignores its values, so
            // orderAheadClicked runs only after the IN_STORE update has finished.
            override fun orderAheadClicked() {
                lifecycleScope.launch {
                    viewModel.updateModality(ModalityType.IN_STORE).collect {
                    }
                    viewModel.orderAheadClicked(this@StoreLocatorActivity)
                }
            }

            override fun fuelPointsClicked() {
                viewModel.fuelPointsClicked(this@StoreLocatorActivity)
            }

            override fun listClicked() {
                viewModel.listClicked(this@StoreLocatorActivity)
            }

            override fun taltelinPayClicked() {
                viewModel.taltelinPayClicked(this@StoreLocatorActivity)
            }
        }

    // location is allowed to be nullable because we must initiate a search even if the location is null
    private fun handleLocation(location: Location?) {
        // The search bar is cleared so it does not show an older text query for a location search;
        // a null fix searches at latitude 0.0, longitude 0.0.
        viewModel.searchBarQuery.value = ""
        viewModel.getStores(
            query = null,
            location = com.taltelin.mobile.alayer.address.Location(
                location?.latitude ?: 0.0,
                location?.longitude ?: 0.0
            ),
            forceSearch = false
        )
    }

    override fun cardClicked(storeDetails: StoreDetailsV2?) {
        // In store selection mode the card's address is returned under RETURN_STORE_ADDRESS with
        // RESULT_OK and the activity closes; a null storeDetails returns a null address.
        if (intent?.getBooleanExtra("storeSelectionValue", false) == true) {
            setResult(Activity.RESULT_OK, Intent().putExtra("RETURN_STORE_ADDRESS", storeDetails?.locale?.address))
            finish()
        } else {
            // Map status is fetched only when the store has an id, while details are loaded for
            // any non-null store.
            if (storeDetails != null) {
                val storeId = storeDetails.storeId()
                if (storeId != null) {
                    viewModel.fetchStoreMapStatus(storeDetails.banner, storeId)
                }
                viewModel.loadStoreDetails(storeDetails)
            }
        }
    }

    /**
     * applicationContext is passed so the view model never holds this activity's context for these
     * actions.
     */
    override fun phoneNumberClicked(phoneNumber: String) {
        viewModel.phoneOnClick(applicationContext, phoneNumber)
    }

    override fun directionsClicked(address: AddressContract?) {
        viewModel.directionsOnClick(applicationContext, address)
    }

    /**
     * Owned by the view model, unlike the two error flags below, so the map visibility survives
     * recreation.
     */
    override val showStoreMap: MutableState<Boolean>
        get() = viewModel.showStoreMap

    override val showPickupError: MutableState<Boolean>
        get() = showPickupErrorMutableState

    override val showDeliveryError: MutableState<Boolean>
        get() = showDeliveryErrorMutableState

    /**
     * Both error flags are cleared so the next store's details do not show the previous store's
     * error.
     */
    override fun onStoreDetailsBackClicked() {
        showPickupErrorMutableState.value = false
        showDeliveryErrorMutableState.value = false
        viewModel.closeStoreDetails()
    }

    override fun viewStoreMap() {
        viewModel.viewStoreMap(applicationContext)
    }

    override fun textLinkClicked(textLinkType: TextLinkType) {
        viewModel.textLinkClicked(applicationContext, textLinkType)
    }

    /**
     * Each emission is handled: true clears the error, opens home and finishes, finishing even if
     * navigation throws; false flags an error, for example PICKUP false sets showPickupError to
     * true.
     */
    override fun waysToShopClicked(modalityType: ModalityType) {
        lifecycleScope.launch {
            viewModel.updateModality(modalityType).collect {
                if (it) {
                    try {
                        updateErrorState(modalityType, false)
                        viewModel.navigateToHome(this@StoreLocatorActivity)
                        finish()
                    } catch (e: Throwable) {
                        finish()
                    }
                } else {
                    updateErrorState(modalityType, true)
                }
            }
        }
    }

    /**
     * A granted permission starts a location search; a denial shows the settings snackbar through
     * triggerSnackBar.
     */
    override fun onLocationResult(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            locator.lastKnownLocation(::handleLocation)
        } else {
            triggerSnackBar()
        }
    }

    /** Granted when the user allows either precise or approximate location. */
    private fun handleLocationPermissionsResult(permissions: Map<String, Boolean>) =
        onLocationResult(permissions.values.any { it })

    /**
     * Only PICKUP and DELIVERY have flags; any other modality, such as IN_STORE, changes neither.
     */
    private fun updateErrorState(modalityType: ModalityType, hasError: Boolean) {
        if (modalityType == ModalityType.PICKUP) {
            showPickupErrorMutableState.value = hasError
        } else if (modalityType == ModalityType.DELIVERY) {
            showDeliveryErrorMutableState.value = hasError
        }
    }
}
