package com.taltelin.mobile.pharmacy.impl.home.widget.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.home.widget.util.HomePharmacyAnalytics
import com.taltelin.mobile.pharmacy.impl.home.widget.util.HomePharmacyHelper
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model for the Pharmacy Home Screen feature
 */
class HomePharmacyViewModel @Inject constructor(
    private val analytics: HomePharmacyAnalytics,
    private val helper: HomePharmacyHelper,
    private val banner: TaltelinBanner,
    private val pharmacyUtil: PharmacyUtil,
) : ViewModel() {

    /**
     * Current state of the view
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * Stays Loading until the coroutine started in init finishes. Collectors get the read-only
     * StateFlow.
     */
    val viewState: StateFlow<ViewState> = _viewState

    /**
     * Event emitter and observer for sending navigation events to Fragment.
     */
    private val _navigation = SingleLiveEvent<PharmacyFeature>()
    /**
     * Exposed as LiveData so only this view model can post destinations.
     */
    val navigation: LiveData<PharmacyFeature> = _navigation

    /**
     * Returns true if the current banner is Harris Teeter, otherwise false
     */
    val isHarrisTeeter: Boolean
        get() = banner == Banners.HARRISTEETER

    /**
     * Determines authentication. Updates ViewState.
     */
    fun init() {
        // The profile check suspends, so it runs in viewModelScope. Calling init again re-runs the
        // check and overwrites the state.
        viewModelScope.launch {
            _viewState.value = if (isUserLoggedInAndActive()) {
                ViewState.Authenticated
            } else {
                ViewState.Unauthenticated
            }
        }
    }

    /**
     * Navigates to Pharmacy -> Refills.
     */
    fun navigateToRefills() {
        analytics.viewRefillsAnalytics()
        // postValue hands the value to the main thread. If several posts happen before it is
        // dispatched, only the last one is delivered.
        _navigation.postValue(PharmacyFeature.Refills)
    }

    /**
     * Navigates to Pharmacy -> Add/Transfer Prescription, or to Pharmacy Login if the user
     * has no active pharmacy profile.
     */
    fun navigateToAddTransferPrescription() {
        // The destination and its analytics event are both chosen after the profile check, inside
        // the coroutine, so they always match.
        viewModelScope.launch {
            _navigation.postValue(
                if (isUserLoggedInAndActive()) {
                    analytics.addTransferStartAnalytics()
                    PharmacyFeature.AddTransferPrescription
                } else {
                    analytics.signInPharmacyAnalytics()
                    PharmacyFeature.PharmacyLogin
                }
            )
        }
    }

    /**
     * Navigates to Pharmacy -> Pharmacy Login.
     */
    fun navigateToMyPrescriptionsSignIn() {
        analytics.signInPharmacyAnalytics()
        _navigation.postValue(PharmacyFeature.PharmacyLogin)
    }

    /**
     * Navigates to Pharmacy -> Manage Prescriptions.
     */
    fun navigateToMyPrescriptionsMenu(btnText: String) {
        analytics.managePrescriptionsAnalytics(btnText)
        _navigation.postValue(PharmacyFeature.MyPrescriptionsMenu)
    }

    /**
     * Navigates to Pharmacy -> Pharmacy Locator.
     */
    fun navigateToPharmacyLocator() {
        analytics.findPharmacyAnalytics()
        _navigation.postValue(PharmacyFeature.PharmacyLocator)
    }

    /**
     * Returns the [url] formatted with the active banner.
     */
    fun getBannerizedUrl(url: String): String {
        return banner.bannerizeUrl(url)
    }

    /**
     * Emits an analytic event for enrolling within Pharmacy services.
     *
     * @param link The enrollment url
     * @param buttonText The CTA button text
     */
    fun enrollPharmacyAnalytics(link: String, buttonText: String) {
        analytics.enrollPharmacyAnalytics(link, buttonText)
    }

    /**
     * Determines if the user has a pharmacy-active profile.
     */
    private suspend fun isUserLoggedInAndActive(): Boolean {
        // Short-circuits: isPatientProfileActive is only called when at least one patient profile
        // exists. An empty profile list counts as not logged in.
        return pharmacyUtil.getPatientProfilesSorted().isNotEmpty() && helper.isPatientProfileActive()
    }

    /**
     * Current state of the View
     */
    sealed interface ViewState {
        /**
         * Initial state, held until init resolves to one of the other two.
         */
        object Loading: ViewState

        object Authenticated: ViewState

        object Unauthenticated: ViewState
    }

    /**
     * An enumeration of each Pharmacy Action button's navigation destination.
     */
    enum class PharmacyFeature {
        Refills,
        AddTransferPrescription,
        MyPrescriptionsMenu,
        PharmacyLogin,
        PharmacyLocator
    }
}
