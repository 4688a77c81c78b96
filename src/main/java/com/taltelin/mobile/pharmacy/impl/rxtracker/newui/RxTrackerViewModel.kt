/*
 * Loads prescription tracker status, either for a deep link or for the signed-in pharmacy patient,
 * and turns the outcome into one view state for the screen. initViewModel posts Loading, fetches
 * through RxTrackerHelper inside viewModelScope, and passes the result to handleRxTrackerResult.
 * That method maps each result kind to a DOB prompt, an error message screen, a ready status or an
 * unauthorized state. A successful result's map is stored in RxTrackerStatusDataManager before
 * RxStatusReady is posted. An expired link session or a 401 failure signs the user out of the
 * pharmacy.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.PharmacyDelivery
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerAnalytics
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerHelper
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusDataManager
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class RxTrackerViewModel @Inject constructor(
    private val rxHelper: RxTrackerHelper,
    private val banner: TaltelinBanner,
    private val rxAnalytics: RxTrackerAnalytics,
    private val pharmacyUtil: PharmacyUtil,
    private val dataManager: RxTrackerStatusDataManager,
    private val configurationManager: ConfigurationManager
) : ViewModel() {

    /**
     * Only this class writes to this source; observers get the read-only viewState, and postValue
     * lets states be set from any thread.
     */
    private val _viewState = SingleLiveEvent<RxTrackerViewState>()
    internal val viewState: LiveData<RxTrackerViewState> = _viewState

    /**
     * The link path runs only when fromDeepLink is true and linkUrl has text; for example,
     * fromDeepLink = true with linkUrl = "" falls back to the patient status lookup.
     */
    fun initViewModel(fromDeepLink: Boolean, linkUrl: String?) {
        viewModelScope.launch {
            _viewState.postValue(RxTrackerViewState.Loading)
            if (fromDeepLink && !linkUrl.isNullOrBlank()) {
                val wrapper: RxTrackerManager.RxTrackerResultWrapper = rxHelper.getRxTrackerForLink(linkUrl)
                // sessionExpired is nullable, so null counts as not expired; the sign-out does not
                // stop the result from being handled below.
                if (wrapper.sessionExpired == true) {
                    pharmacyUtil.signOutOfPharmacy()
                }
                // The patient name comes from the link lookup rather than the local profile.
                this@RxTrackerViewModel.handleRxTrackerResult(wrapper.result, linkUrl, wrapper.patientName)
            } else {
                val result: RxTrackerResult = rxHelper.getRxTrackerStatus()
                // Passing a null link makes RxStatusReady report fromLink = false.
                this@RxTrackerViewModel.handleRxTrackerResult(result, linkUrl = null, getPatientProfileName())
            }
        }
    }

    /**
     * Branches are tried in order and the first match wins; data-carrying results are matched with
     * is, single objects with ==. A result matching no branch posts nothing, so Loading stays the
     * last state.
     */
    fun handleRxTrackerResult(result: RxTrackerResult, linkUrl: String?, patientName: String?) {
        when {
            result is RxTrackerResult.DOBRequired -> _viewState.postValue(RxTrackerViewState.DOBRequired(result.firstName, linkUrl))
            // An invalid date of birth posts the same prompt state as a first request, carrying
            // the link so the screen can retry it.
            result is RxTrackerResult.InvalidDOB -> _viewState.postValue(RxTrackerViewState.DOBRequired(result.firstName, linkUrl))
            result == RxTrackerResult.InvalidLink -> {
                val messageTitle = Resource(R.string.pharmacy_rx_tracker_link_error_header_text_link_not_valid)
                val messageBody = Resource(R.string.pharmacy_rx_tracker_link_error_info_text)
                // Each link error passes a TrackerLinkState so the screen can report the matching
                // alert type through fireDisplayAlertAnalytics.
                postMessageState(R.drawable.kds_accent_icons_alerts, messageTitle, messageBody, TrackerLinkState.Invalid)
            }
            result == RxTrackerResult.Locked -> {
                val messageTitle = Resource(R.string.pharmacy_rx_tracker_link_error_header_text_locked)
                val messageBody = Resource(R.string.pharmacy_rx_tracker_link_error_info_text)
                postMessageState(R.drawable.kds_accent_icons_shield, messageTitle, messageBody, TrackerLinkState.Locked)
            }
            result == RxTrackerResult.Picked -> {
                val messageTitle = Resource(R.string.pharmacy_rx_tracker_link_error_header_text_already_picked_up)
                val messageBody = Resource(R.string.pharmacy_rx_tracker_link_error_info_text)
                postMessageState(R.drawable.kds_accent_icons_shield, messageTitle, messageBody, TrackerLinkState.Picked)
            }
            result == RxTrackerResult.Expired -> {
                val messageTitle = Resource(R.string.pharmacy_rx_tracker_link_error_header_text_expired)
                val messageBody = Resource(R.string.pharmacy_rx_tracker_link_error_info_text)
                postMessageState(R.drawable.kds_accent_icons_shield, messageTitle, messageBody, TrackerLinkState.Expired)
            }
            result == RxTrackerResult.Returned -> {
                val messageTitle = Resource(R.string.pharmacy_rx_tracker_link_error_header_text_returned_to_stock)
                // Returned to stock is the only link error with its own body text; the others
                // share the generic info text.
                val messageBody = Resource(R.string.pharmacy_rx_tracker_link_error_info_text_for_returned_to_stock)
                postMessageState(R.drawable.kds_accent_icons_alerts, messageTitle, messageBody, TrackerLinkState.Returned)
            }
            result is RxTrackerResult.Success -> {
                // The data is stored before the state is posted, so an observer reacting to
                // RxStatusReady can read it from the data manager.
                dataManager.setRxTrackerData(result.resultMap)
                _viewState.postValue(RxTrackerViewState.RxStatusReady(
                    patientName = patientName,
                    fromLink = !linkUrl.isNullOrBlank(),
                    isDeliveryEnabled = isRxDeliveryEnabled()
                ))
            }
            // Only a 401 code leads to sign-out; every other code shows the generic service error
            // with no link state.
            result is RxTrackerResult.Failure -> {
                // 401: the pharmacy session is no longer authorized
                if (result.responseCode == 401) {
                    pharmacyUtil.signOutOfPharmacy()
                    _viewState.postValue(RxTrackerViewState.UnauthorizedUser)
                } else {
                    val messageTitle = Resource(R.string.pharmacy_rx_tracker_service_generic_error)
                    val messageBody = Resource(R.string.pharmacy_rx_tracker_link_error_info_text)
                    postMessageState(R.drawable.kds_accent_icons_alerts, messageTitle, messageBody)
                }
            }
            // Unknown gets the same generic error screen as a non-401 failure.
            result == RxTrackerResult.Unknown -> {
                val messageTitle = Resource(R.string.pharmacy_rx_tracker_service_generic_error)
                val messageBody = Resource(R.string.pharmacy_rx_tracker_link_error_info_text)
                postMessageState(R.drawable.kds_accent_icons_alerts, messageTitle, messageBody)
            }
        }
    }

    private fun getPatientProfileName(): String? {
        // Returns null when there is no default patient, and the ready state then carries a null
        // name.
        return pharmacyUtil.getDefaultPatient()?.firstName
    }

    private fun isRxDeliveryEnabled(): Boolean {
        // The delivery flag is read from configuration on each success, not cached.
        val deliveryConfig = configurationManager.getConfiguration(PharmacyDelivery)
        return deliveryConfig.isEnabled
    }

    private fun postMessageState(
        @DrawableRes logoId: Int,
        messageTitle: StringResult,
        messageBody: StringResult,
        linkState: TrackerLinkState? = null
    ) {
        // The banner's own logo is sent with the icon for this case, so the screen receives both
        // images.
        _viewState.postValue(RxTrackerViewState.MessageState(
            banner.logoResourceId,
            logoId,
            messageTitle,
            messageBody,
            linkState)
        )
    }

    fun firePharmacyMenuStartNavigate(linkText: String) {
        rxAnalytics.firePharmacyMenuStartNavigate(linkText)
    }

    fun fireDisplayAlertAnalytics(msg: String, state: TrackerLinkState) {
        rxAnalytics.fireDisplayAlertScenario(msg, state)
    }

    /**
     * Each link state holds one alert type in two forms: the AlertType object and its value
     * string.
     */
    enum class TrackerLinkState(
        val legacyAnalyticsAlertType: AnalyticsObject.AlertType,
        val analyticsAlertType: String
    ) {
        Invalid(AnalyticsObject.AlertType.GuestStatusInvalidLink, AnalyticsObject.AlertType.GuestStatusInvalidLink.value),
        Locked(AnalyticsObject.AlertType.GuestStatusLocked, AnalyticsObject.AlertType.GuestStatusLocked.value),
        Picked(AnalyticsObject.AlertType.GuestStatusAlreadyPickedUp, AnalyticsObject.AlertType.GuestStatusAlreadyPickedUp.value),
        Expired(AnalyticsObject.AlertType.GuestStatusExpired, AnalyticsObject.AlertType.GuestStatusExpired.value),
        Returned(AnalyticsObject.AlertType.GuestStatusReturnedBackToStock, AnalyticsObject.AlertType.GuestStatusReturnedBackToStock.value)
    }

    /**
     * The complete set of screen states; handleRxTrackerResult chooses which one to post.
     */
    sealed class RxTrackerViewState {
        object Loading : RxTrackerViewState()
        data class EmptyState(
            val patientName: String?
        ) : RxTrackerViewState()
        data class DOBRequired(val firstName: String, val linkUrl: String?) : RxTrackerViewState()
        /**
         * linkState is null for generic service errors and set only for link-specific errors.
         */
        data class MessageState(
            @DrawableRes val bannerLogo: Int,
            @DrawableRes val logo: Int,
            val messageTitle: StringResult,
            val messageBody: StringResult,
            val linkState: TrackerLinkState?,
        ) : RxTrackerViewState()
        data class RxStatusReady(val patientName: String?, val fromLink: Boolean, val isDeliveryEnabled: Boolean) : RxTrackerViewState()
        object UnauthorizedUser : RxTrackerViewState()
    }
}
