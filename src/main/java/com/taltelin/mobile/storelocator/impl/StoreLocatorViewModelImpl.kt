/*
 * Carries out the store locator view model's work against services and the platform. Store
 * searches, filters and details come from the store service, and searches and filters read only
 * the first emission of its flows. The active modality is set through the LAF service, and
 * activities are started for calls, directions, pharmacy and web links, each followed by a
 * telemetry event. Shared state (state, lastSearchQuery, showStoreMap) belongs to the base class.
 * Many methods check whether state.value.screen is the details screen, which decides both which
 * store is acted on and how analytics are tagged. Background work runs on the injected dispatcher,
 * through viewModelScope.launch or flowOn.
 */
package com.taltelin.mobile.storelocator.impl

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.firstStreetAddressLine
import com.taltelin.mobile.alayer.address.secondStreetAddressLine
import com.taltelin.mobile.alayer.store.StoreFilterContract
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.pharmacy.PharmacyEntryPoint
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.mobile.storelocator.StoreDetailsClickAction
import com.taltelin.mobile.storelocator.StoreDetailsFailureEvent
import com.taltelin.mobile.storelocator.StoreLocatorEvent
import com.taltelin.mobile.storelocator.StoreLocatorScreen
import com.taltelin.mobile.storelocator.StoreLocatorTab
import com.taltelin.mobile.storelocator.StoreLocatorViewModel
import com.taltelin.mobile.storelocator.TextLinkType
import com.taltelin.mobile.storeordering.StoreOrderingConfigurations
import com.taltelin.mobile.storeordering.StoreOrderingNavigator
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.stringresult.Resource
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Passing true follows attribute references, so an attribute that points at a color resource
 * leaves the final ARGB value in data.
 */
@ColorInt
private fun Context.resolveColorAttr(
    @AttrRes colorAttrRes: Int,
): Int {
    val value = TypedValue()
    theme.resolveAttribute(colorAttrRes, value, true)
    return value.data
}

/**
 * Every collaborator is injected. The dispatcher goes to the base constructor, and the coroutines
 * and flows in this class run on it.
 */
class StoreLocatorViewModelImpl @Inject constructor(
    private val storeServiceManager: StoreServiceManager,
    private val configurationManager: ConfigurationManager,
    private val pharmacyEntryPoint: PharmacyEntryPoint,
    private val lafServiceManager: LAFServiceManager,
    private val networkMonitor: NetworkMonitor,
    private val storeOrderingNavigator: StoreOrderingNavigator,
    private val storeDetailsClickAction: StoreDetailsClickAction,
    private val polygonGeofenceProvider: PolygonGeofenceProvider,
    private val telemeter: Telemeter,
    private val taltelinBanner: TaltelinBanner,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : StoreLocatorViewModel(dispatcher) {

    /**
     * The order-ahead flag is read from the configuration manager on every call, not cached.
     */
    override fun isOrderAheadEnabled() = configurationManager
        .getConfiguration(StoreOrderingConfigurations.OrderAhead)
        .isEnabled

    override fun isNetworkAvailable() = networkMonitor.isConnected

    /**
     * Sets the active modality for the store shown on the details screen and emits whether it succeeded.
     */
    override fun updateModality(modalityType: ModalityType) = flow {
        // If the details screen is not showing, the flow completes without emitting anything.
        // Collectors must handle getting no value at all, which differs from getting false.
        val details = state.value
            .screen
            .let { it as? StoreLocatorScreen.DetailsScreen }
            ?.storeDetails
            ?: return@flow
        // In-store and pickup target the exact store: its location id, full address and
        // coordinates. Delivery carries only the store's postal code, with no id or coordinates.
        // Any other modality type becomes null, emits false and stops.
        val destination = when (modalityType) {
            ModalityType.IN_STORE,
            ModalityType.PICKUP -> Destination(
                details.locationId,
                Address.fromAddressContract(details.locale.address),
                details.locale.location
            )
            ModalityType.DELIVERY -> Destination(
                null,
                Address(postalCode = details.locale.address.postalCode),
                null
            )
            else -> null
        } ?: run {
            emit(false)
            return@flow
        }

        // Only a Modalities result counts as success; any other ModalityResult emits false. On
        // success clearTempModality runs before true is emitted, though in this class that method
        // is empty.
        if (lafServiceManager.setActiveModality(destination, modalityType) is ModalityResult.Modalities) {
            clearTempModality()
            emit(true)
        } else {
            emit(false)
        }
    }.flowOn(dispatcher)

    override suspend fun storeSearch(
        query: String?,
        latLng: String?,
        open24Hours: String?,
        radiusInMiles: String?,
        departmentsFilter: String?,
        storeTypeFilter: String?,
        customFilter: String?
    ): List<StoreDetailsV2>? {
        // Only the first emission of findStores is used. A Success gives its store list, and an
        // Error becomes null, so callers can tell a failed search from a result.
        return when (val result = storeServiceManager
            .findStores(
                query,
                latLng,
                open24Hours,
                radiusInMiles,
                departmentsFilter,
                storeTypeFilter,
                customFilter
            )
            .first()) {
            is StoreServiceManager.StoreLocatorResult.Success -> result.stores
            is StoreServiceManager.StoreLocatorResult.Error -> null
        }
    }

    override suspend fun fetchStoreFilters(): List<StoreFilterContract>? {
        // Same first-emission pattern as storeSearch: null means the filter request returned an
        // Error.
        return when (val result = storeServiceManager.getStoreFilters().first()) {
            is StoreServiceManager.StoreFilterResult.Success -> result.storeFilters
            is StoreServiceManager.StoreFilterResult.Error -> null
        }
    }

    override fun loadStoreDetailsFromStoreId(storeId: StoreId, fromDeepLink: Boolean) =
        viewModelScope.launch(dispatcher) {
            // A null result here is handled as a failure: telemetry records the store id and the
            // fromDeepLink flag, and then triggerError runs.
            val storeDetails = storeServiceManager.storeDetails(storeId.toString())
            if (storeDetails != null) {
                // Before the details load, the search query is set to the store's postal code, or
                // to an empty string when there is none.
                lastSearchQuery.value = storeDetails.locale.address.postalCode.orEmpty()
                loadStoreDetails(storeDetails, fromDeepLink)
            } else {
                telemeter.record(
                    StoreDetailsFailureEvent(
                        "Error fetching store details from with fromDeepLink: $fromDeepLink",
                        storeId.toString(),
                    )
                )
                triggerError()
            }
        }

    /**
     * Both modality hooks do nothing here. setTemporaryModality still launches an empty coroutine
     * to return a Job.
     */
    override fun setTemporaryModality() = viewModelScope.launch(dispatcher) {}
    override fun clearTempModality() {}

    override fun phoneOnClick(context: Context, phoneNumber: String?) {
        // Returns for null and for blank numbers. For null, the safe call gives null, and null !=
        // false is true. For "  ", isBlank() is true, which also differs from false.
        if (phoneNumber?.isBlank() != false) return
        // The telephony feature check tells the intent builder whether the device can dial. A null
        // packageManager counts as no telephony. NEW_TASK lets the activity start from a Context
        // that is not an Activity.
        val intent = IntentUtil.buildIntentForDialingPhoneNumber(
            context.packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ?: false,
            phoneNumber
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent)
        // Analytics are recorded only after startActivity returns. If it throws, for example
        // ActivityNotFoundException, no click event is sent.
        sendPhoneOnClickAnalytics(phoneNumber)
    }

    override fun directionsOnClick(context: Context, address: AddressContract?) {
        if (address == null) return
        // The theme accent color is resolved from the caller's Context and passed to the
        // directions intent along with the split address fields.
        val intent = IntentUtil.buildIntentForDrivingDirectionsToLocation(
            address.firstStreetAddressLine(),
            address.secondStreetAddressLine(),
            address.cityTown,
            address.stateProvince,
            address.postalCode,
            context.resolveColorAttr(R.attr.accentLessProminent)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent)
        sendStartNavigateEvent(DIRECTION_ANALYTICS_USAGE_CONTEXT)
    }

    override fun textLinkClicked(context: Context, textLinkType: TextLinkType) {
        // Only three link types lead anywhere; every other TextLinkType is ignored and records
        // nothing. The vaccine scheduler URL goes through bannerizeUrl, while the appointment URL
        // is opened as the string resource gives it.
        when (textLinkType) {
            TextLinkType.MY_PRESCRIPTIONS -> {
                val intent = pharmacyEntryPoint
                    .getPharmacyIntent(context)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                sendStartNavigateEvent(MY_PRESCRIPTIONS_USAGE_CONTEXT)
            }
            TextLinkType.VACCINE_SCHEDULER -> {
                val intent = IntentUtil.buildIntentForOpeningWebpage(
                    taltelinBanner.bannerizeUrl(
                        Resource(R.string.vaccine_schedule_link).asString(context)
                    )
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                sendStartNavigateEvent(VACCINE_SCHEDULER_USAGE_CONTEXT)
            }
            TextLinkType.FIND_AN_APPOINTMENT -> {
                val intent = IntentUtil.buildIntentForOpeningWebpage(
                    Resource(R.string.find_appointment_link).asString(context)
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                sendStartNavigateEvent(FIND_APPOINTMENT_USAGE_CONTEXT)
            }
            else -> {}
        }
    }

    /**
     * Shows the store map only for stores of the current banner that have indoor map data.
     */
    override fun fetchStoreMapStatus(storeBannerKey: String, storeId: StoreId) = viewModelScope.launch(dispatcher) {
        // Resetting to false first keeps a previous store's map flag from lasting while the lookup
        // runs. Stores from another banner (the key match ignores case) stop here with the map
        // hidden.
        showStoreMap.value = false
        if (!taltelinBanner.bannerKey.equals(storeBannerKey, ignoreCase = true)) return@launch

        val result = polygonGeofenceProvider.getPolygonStores(taltelinBanner.bannerUrl)
        if (result is PolygonGeofenceProvider.ImdfEnabledStoreListResults.Success) {
            // The map shows only when a store in the indoor-map list matches both division and
            // store number of the requested id. For example, the same store number in a different
            // division does not match.
            showStoreMap.value = result.storesWithImdf.any {
                it.division == storeId.division && it.store == storeId.store
            }
        } else {
            showStoreMap.value = false
        }
    }

    override fun orderAheadClicked(context: Context) {
        storeOrderingNavigator.launch(context)
        sendStartNavigateEvent(START_ORDER_USAGE_CONTEXT)
    }

    override fun fuelPointsClicked(context: Context) {
        storeDetailsClickAction.fuelPointsClicked(context)
        sendStartNavigateEvent(VIEW_POINTS_USAGE_CONTEXT)
    }

    override fun listClicked(context: Context) {
        storeDetailsClickAction.listClicked(context)
    }

    override fun taltelinPayClicked(context: Context) {
        storeDetailsClickAction.taltelinPayClicked(context)
        sendStartNavigateEvent(TALTELIN_PAY_USAGE_CONTEXT)
    }

    override fun navigateToHome(context: Context) {
        storeDetailsClickAction.navigateToHome(context)
    }

    /**
     * Built once when the object is created, from the banner's URL name plus "://home".
     */
    override val homeDeepLink: String = "${taltelinBanner.bannerUrlName}://home"

    override val currentBannerKey: String
        get() = taltelinBanner.bannerKey

    override fun viewStoreMap(context: Context) {
        // The id is null unless the details screen is showing. It is passed on as it is in either
        // case.
        val storeId =
            state.value.screen
                .let { it as? StoreLocatorScreen.DetailsScreen }?.storeDetails?.storeId()
        storeDetailsClickAction.viewStoreMap(context, storeId)
    }

    override val payMethodName: String
        get() = taltelinBanner.payMethodName

    override fun sendTabChangedAnalytics(tab: StoreLocatorTab) {
        // The event gets true for the LIST tab and false for MAP.
        telemeter.record(StoreLocatorEvent.LocatorViewEvent(tab == StoreLocatorTab.LIST))
    }

    override fun sendStoreFilterEvent(
        fromFilterPage: Boolean,
        filterOptions: List<String>,
        filterChoices: List<String>
    ) {
        telemeter.record(StoreLocatorEvent.StoreFilterEvent(fromFilterPage, filterOptions, filterChoices))
    }

    override fun sendViewStoreDetailsAnalytics(
        storeNumber: String,
        storeFilter: String
    ) {
        telemeter.record(
            StoreLocatorEvent.ViewStoreDetailsEvent(storeNumber = storeNumber, storeFilter = storeFilter)
        )
    }

    /**
     * componentName and pageName are read when the event is recorded. The same kind of click is
     * tagged differently depending on whether the details screen is showing at that moment.
     */
    internal fun sendPhoneOnClickAnalytics(phoneNumber: String) {
        val analytic = StoreLocatorEvent.ClickToCallAnalytics(
            componentName,
            pageName,
            phoneNumber
        )
        telemeter.record(analytic)
    }

    internal fun sendStartNavigateEvent(usageContext: String) {
        val analytic = StoreLocatorEvent.StartNavigateEvent(
            componentName,
            pageName,
            usageContext
        )
        telemeter.record(analytic)
    }

    /**
     * Details screen maps to StoreDetails; any other screen, including list and map, maps to
     * StoreLocator.
     */
    private val componentName: ComponentName
        get() {
            return if (state.value.screen is StoreLocatorScreen.DetailsScreen) {
                ComponentName.StoreDetails
            } else {
                ComponentName.StoreLocator
            }
        }

    private val pageName: AppPageName
        get() = if (state.value.screen is StoreLocatorScreen.DetailsScreen) {
            AppPageName.StoresDetail
        } else {
            AppPageName.StorelocatorStores
        }

    /**
     * Usage-context labels sent with StartNavigateEvent to name which action started the
     * navigation.
     */
    companion object {
        const val TALTELIN_PAY_USAGE_CONTEXT = "taltelin pay"
        const val VIEW_POINTS_USAGE_CONTEXT = "view points"
        const val FIND_APPOINTMENT_USAGE_CONTEXT = "find an appointment"
        const val MY_PRESCRIPTIONS_USAGE_CONTEXT = "view my prescriptions"
        const val VACCINE_SCHEDULER_USAGE_CONTEXT = "schedule a vaccine"
        const val START_ORDER_USAGE_CONTEXT = "start order"
        const val DIRECTION_ANALYTICS_USAGE_CONTEXT = "get directions"
    }
}
