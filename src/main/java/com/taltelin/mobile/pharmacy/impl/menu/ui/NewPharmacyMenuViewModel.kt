/*
 * Decides whether the pharmacy menu shows a guest or a signed-in layout and exposes the result as
 * state flows for the UI. fetchMenuItems checks the sign-in flag and the patient profile, then
 * either reuses the cached status summary or fetches it through the helper. Every path ends in
 * postAuthorizedState or postUnauthorizedState, which write menuViewState, clear isRefreshing and
 * may send the one-time page analytics. Menu lists are fixed item lists filtered by configuration
 * toggles. navigation carries one external-link request until resetNavigation clears it.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.pharmacy.core.model.PharmacyMenuResponse
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.core.util.capitalizeWords
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuAnalytics
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NewPharmacyMenuViewModel @Inject constructor(
    private val helper: PharmacyMenuHelper,
    private val pharmacyUtil: PharmacyUtil,
    private val configurationManager: ConfigurationManager,
    private val banner: TaltelinBanner,
    private val analytics: PharmacyMenuAnalytics
) : ViewModel() {

    /**
     * Starts as Loading so the UI has a state before the first fetch finishes.
     */
    private val _menuViewState = MutableStateFlow<MenuViewState>(MenuViewState.Loading)
    internal val menuViewState: StateFlow<MenuViewState> = _menuViewState
    private val _isRefreshing = MutableStateFlow(false)
    internal val isRefreshing: StateFlow<Boolean> = _isRefreshing
    /**
     * Holds a pending external link; it keeps that value until resetNavigation sets it back to
     * None.
     */
    private val _navigation = MutableStateFlow<PharmacyMenuDestination>(PharmacyMenuDestination.None)
    internal val navigation: StateFlow<PharmacyMenuDestination> = _navigation

    /**
     * Becomes false after the first init page event, so that event is sent once per ViewModel
     * instance, even across refreshes and sign-outs.
     */
    private var fireInitAnalytics: Boolean = true

    /**
     * With showLoadingState false, the current content stays on screen while data reloads.
     */
    fun fetchMenuItems(showLoadingState: Boolean = true) {
        viewModelScope.launch {
            if (showLoadingState) {
                _menuViewState.value = MenuViewState.Loading
            }
            if (pharmacyUtil.pharmacyUserSignInState.value) {
                if (helper.isPatientProfileActive()) {
                    // A cached summary skips the network; if none is returned, fetchStatusSummary
                    // loads one.
                    pharmacyUtil.getValidStatusSummary()?.let {
                        postAuthorizedState(it)
                    } ?: fetchStatusSummary()
                } else {
                    // A signed-in user whose patient profile is not active takes the guest path,
                    // and postUnauthorizedState also signs them out of the pharmacy.
                    postUnauthorizedState()
                }
            } else {
                postUnauthorizedState()
            }
        }
    }

    /**
     * Clearing the cached summary first forces a signed-in user with an active profile through
     * fetchStatusSummary instead of the cache. isRefreshing is set back to false by whichever post
     * function runs.
     */
    fun swipeToRefresh(usageContext: String?) {
        _isRefreshing.value = true
        pharmacyUtil.clearStatusSummary()
        fetchMenuItems(false)
        if (!usageContext.isNullOrBlank()) {
            fireAnalyticsForButtonClick(usageContext)
        }
    }

    fun fireNavigationAnalytics(usageContext: String, position: Int?) {
        // Positions are reported one-based: a position of 0 is sent as 1, and null stays null.
        analytics.fireStartNavigationScenario(usageContext, position?.plus(1))
    }

    fun fireActionAnalytics(action: PharmacyViewMenuItem.PharmacyActionMenu) {
        when (action) {
            PharmacyViewMenuItem.PharmacyActionMenu.SignIn -> analytics.fireSignInAnalytics()
            PharmacyViewMenuItem.PharmacyActionMenu.Enroll -> analytics.firePharmacyEnrollAnalytics()
            // Sign-out sends no analytics here.
            PharmacyViewMenuItem.PharmacyActionMenu.SignOut -> {
            }
        }
    }

    /**
     * Reloads with the Loading state shown once the pharmacy session is cleared.
     */
    fun signOut() {
        pharmacyUtil.signOutOfPharmacy()
        fetchMenuItems()
    }

    /**
     * The link is converted for the current banner before it is used for analytics and navigation.
     * Analytics are skipped for an empty usageContext, but navigation is always emitted.
     */
    fun bannerizeUrl(usageContext: String, position: Int?, url: String) {
        val bannerizedUrl = banner.bannerizeUrl(url)
        if (usageContext.isNotEmpty()) {
            analytics.fireStartNavigationLeavingApp(
                usageContext = usageContext,
                position = position?.plus(1),
                destination = bannerizedUrl
            )
        }
        _navigation.value = PharmacyMenuDestination.ExternalLink(bannerizedUrl)
    }

    fun resetNavigation() {
        _navigation.value = PharmacyMenuDestination.None
    }

    private fun isHarrisTeeterBanner(): Boolean {
        return banner.bannerKey == Banners.HARRISTEETER.bannerKey
    }

    /**
     * Collects inside a new coroutine, so the caller returns before any result arrives. Each
     * emitted result replaces the view state.
     */
    private suspend fun fetchStatusSummary() {
        viewModelScope.launch {
            pharmacyUtil.clearStatusSummary()
            helper.fetchStatusSummary().collect { result ->
                when (result) {
                    is PharmacyMenuHelper.StatusSummaryResult.Success -> {
                        // Caches the summary so a later fetchMenuItems call can reuse it.
                        pharmacyUtil.setStatusSummary(result.data)
                        postAuthorizedState(result.data)
                    }

                    PharmacyMenuHelper.StatusSummaryResult.Unauthorized -> {
                        pharmacyUtil.signOutOfPharmacy()
                        postUnauthorizedState()
                    }

                    is PharmacyMenuHelper.StatusSummaryResult.Failure -> {
                        // A failed call still shows the signed-in menu; a null response becomes
                        // StatusData.Failure.
                        fireCustomerFacingServiceErrorAnalytics(result.responseCode)
                        postAuthorizedState(null)
                    }
                }
            }
        }
    }

    private fun postUnauthorizedState() {
        pharmacyUtil.signOutOfPharmacy()
        _menuViewState.value = MenuViewState.Unauthorized(
            menuItems = buildUnauthorizedMenuItemList(),
            isHarrisTeeterBanner = isHarrisTeeterBanner()
        )
        fireInitPageEvent(statusData = null)
        _isRefreshing.value = false
    }

    private fun postAuthorizedState(menuResponse: PharmacyMenuResponse?) {
        pharmacyUtil.changeUserAuthorizationState(signedIn = true)
        // If there is no default patient, the view state is left unchanged and no page event is
        // sent, but the refresh indicator is still cleared.
        pharmacyUtil.getDefaultPatient()?.let { patientInfo ->
            val statusData = buildStatusData(menuResponse)
            _menuViewState.value = MenuViewState.Authorized(
                primaryPatientName = patientInfo.firstName.capitalizeWords(),
                statusData = statusData,
                quickLinks = buildAuthorizedMenuItemList(true),
                tools = buildAuthorizedMenuItemList(false),
                isHarrisTeeterBanner = isHarrisTeeterBanner()
            )
            fireInitPageEvent(statusData = statusData)
        }
        _isRefreshing.value = false
    }

    /**
     * Null response gives Failure. A null or empty statusSummary gives Empty, which keeps
     * refillCount. A non-empty list gives Success, for example 2 entries with refillCount 3.
     */
    private fun buildStatusData(menuResponse: PharmacyMenuResponse?) = when {
        menuResponse == null -> StatusData.Failure
        menuResponse.statusSummary.isNullOrEmpty() -> StatusData.Empty(menuResponse.refillCount)
        else -> StatusData.Success(
            RxMenuStatusSummaryDisplay.build(
                menuResponse.statusSummary ?: emptyList()
            ),
            menuResponse.refillCount
        )
    }

    /**
     * Each item appears only if its toggle is on, and the list order is kept.
     */
    private fun buildUnauthorizedMenuItemList(): List<PharmacyMenuItem> {
        val menuItems = listOf(
            PharmacyMenuItem.NewGuestRefills,
            PharmacyMenuItem.NewAddOrTransferPrescription,
            PharmacyMenuItem.NewFindPharmacy
        )
        return menuItems.filter { it.toggleWrapper.isToggledOn() }
    }

    /**
     * true builds the quick-links row and false builds the tools section. Both lists are filtered
     * by toggles.
     */
    private fun buildAuthorizedMenuItemList(forQuickLinks: Boolean): List<PharmacyMenuItem> {
        val menuItems = if (forQuickLinks) {
            listOf(PharmacyMenuItem.NewFindPharmacy, PharmacyMenuItem.NewPrescriptionHistory)
        } else {
            listOf(
                PharmacyMenuItem.NewAutoRefill,
                PharmacyMenuItem.NewPatientProfile,
                PharmacyMenuItem.NewNotifications,
                PharmacyMenuItem.NewAddOrTransferPrescription,
                PharmacyMenuItem.AddPatient
            )
        }
        return menuItems.filter { it.toggleWrapper.isToggledOn() }
    }

    /**
     * Items without a toggle always show. For a Configuration toggle, reversed inverts the flag:
     * an enabled configuration with reversed true hides the item.
     */
    private fun PharmacyMenuToggleWrapper.isToggledOn(): Boolean = when (this) {
        PharmacyMenuToggleWrapper.NoToggle -> true
        is PharmacyMenuToggleWrapper.Configuration -> configurationManager
            .getConfiguration(this.configuration).isEnabled
            .let { if (this.reversed) !it else it }
    }

    private fun fireCustomerFacingServiceErrorAnalytics(responseCode: Int) {
        analytics.fireCustomerFacingServiceErrorAnalytics(responseCode)
    }

    fun fireAnalyticsForRxStatusClick(usageContext: String) {
        analytics.fireStartNavigateForMenuRxStatusAndStatusDetailButton(usageContext)
    }

    // region Analytics
    private fun fireInitPageEvent(statusData: StatusData?) {
        if (fireInitAnalytics) {
            // fire analytics
            val items = when (statusData) {
                is StatusData.Success -> {
                    // Flattens the status lists of all summary entries into one list, so matching
                    // works across entries.
                    statusData.items.map { it.statusList }.flatten()
                }

                else -> null
            }

            // If several entries share a status type, the count comes from the last one. A status
            // type with no entry reports null.
            val pendingCount = items?.lastOrNull { it.statusType == RxMenuStatus.ReadyForPickup }?.count
            val inProgressCount = items?.lastOrNull { it.statusType == RxMenuStatus.InProgress }?.count
            val onHoldCount = items?.lastOrNull { it.statusType == RxMenuStatus.OnHold }?.count
            val inTransitCount = items?.lastOrNull { it.statusType == RxMenuStatus.Delivery }?.count
            analytics.fireAnalyticsForSuccessfulAuthorizedMenuInitPageEvent(
                ready = pendingCount,
                inProgress = inProgressCount,
                onHold = onHoldCount,
                delivery = inTransitCount
            )
            fireInitAnalytics = false
        }
    }

    /**
     * Also called from swipeToRefresh when a non-blank usageContext is given.
     */
    fun fireAnalyticsForButtonClick(usageContext: String) {
        analytics.fireStartNavigateButtonClick(usageContext = usageContext)
    }
    // endregion

    sealed class PharmacyMenuDestination {
        object None : PharmacyMenuDestination()
        data class ExternalLink(val url: String) : PharmacyMenuDestination()
    }

    sealed class MenuViewState {
        object Loading : MenuViewState()

        data class Unauthorized(
            val menuItems: List<PharmacyMenuItem>,
            val isHarrisTeeterBanner: Boolean,
        ) : MenuViewState()

        /**
         * quickLinks and tools are filtered separately, so either one can be empty.
         */
        data class Authorized(
            val primaryPatientName: String,
            val statusData: StatusData,
            val quickLinks: List<PharmacyMenuItem>,
            val tools: List<PharmacyMenuItem>,
            val isHarrisTeeterBanner: Boolean,
        ) : MenuViewState()
    }

    sealed class StatusData {
        data class Success(
            val items: List<RxMenuStatusSummaryDisplay>,
            val refillsCount: Int,
        ) : StatusData()

        data class Empty(val refillsCount: Int) : StatusData()

        object Failure : StatusData()

        /**
         * Gives one way to read the refill count: Empty and Success return their stored count, and
         * Failure returns null because no response was received.
         */
        val refillCount: Int? get() = when (this) {
            is Empty -> this.refillsCount
            is Success -> this.refillsCount
            Failure -> null
        }
    }
}
