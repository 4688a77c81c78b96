/*
 * Turns the tracker data held by dataManger into view states, which are posted on one single-event
 * LiveData stream. These states cover loading and the list for the in-store or delivery tab, moves
 * to checkout, delivery or prescription details, on-hold dialogs, and error popups that finish the
 * activity. Each action reads the current tracker data when it is called, and most of them post
 * nothing when that data is null. List building, checkout and delivery map building run in
 * viewModelScope, so they stop when the view model is cleared. Analytics events are fired next to
 * the actions that trigger them.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.pharmacy.impl.PharmacyLunchHourAlertMessage
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutDataWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.util.CheckoutMapResult
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutHelper
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.model.StatusDetailsType
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.eligibility.RxTrackerEligibilityType
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerAnalytics
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusDataManager
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusUtil
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Rx-Tracker view model class to provide data to views.
 */
class RxTrackerStatusViewModel @Inject constructor(
    private val banner: TaltelinBanner,
    private val rxAnalytics: RxTrackerAnalytics,
    private val rxTrackerStatusUtil: RxTrackerStatusUtil,
    private val checkoutHelper: PharmacyCheckoutHelper,
    private val dataManger: RxTrackerStatusDataManager,
    private val deliveryManager: RxDeliveryManager,
    private val configurationManager: ConfigurationManager
) : ViewModel() {

    /**
     * Every outcome the screen reacts to is one of these states. Navigation, dialog and error
     * states go through the same stream as the list states, so the observer tells them apart by
     * type.
     */
    sealed class RxTrackerStatusViewState {
        object Loading : RxTrackerStatusViewState()
        data class ShowEligibilityDialog(
            val type: RxTrackerEligibilityType
        ) : RxTrackerStatusViewState()
        data class Success(
            val rxList: List<RxTrackerItem>,
            val showFooter: Boolean
        ) : RxTrackerStatusViewState()
        data class MoveToCheckout(val data: PharmacyCheckoutDataWrapper) : RxTrackerStatusViewState()
        data class NavigateToDelivery(
            val data: RxDeliveryManager.DeliveryMapResult.DeliveryMap
        ) : RxTrackerStatusViewState()
        data class ShowError(val genericError: PharmacyGenericError) : RxTrackerStatusViewState()
        data class NavigateToPrescriptionDetails(
            val patientId: String,
            val recordNumber: String
        ) : RxTrackerStatusViewState()
    }

    /**
     * Only this class writes to this source, and it always uses postValue, so states can be sent
     * from inside coroutines. The view only sees the read-only viewState.
     */
    private val _viewState: SingleLiveEvent<RxTrackerStatusViewState> = SingleLiveEvent()
    val viewState: LiveData<RxTrackerStatusViewState> = _viewState

    /**
     * Holds the list-building coroutine that is still running. A new tab selection can cancel it,
     * so a slower earlier flow cannot post a stale Success after the newer one.
     */
    private var rxListJob: Job? = null

    /**
     * Fires the page init analytics and loads the rx list when the view loads
     */
    fun init(patientName: String?, loadDeliveryTab: Boolean) {
        // The page-init event is chosen by tab. The load below leaves fireAnalytics false, so the
        // first load never also fires a tab-click event.
        if (loadDeliveryTab) {
            rxAnalytics.fireRxStatusDeliveryPageInit()
        } else {
            rxAnalytics.fireRxStatusPageInit()
        }
        getRxTrackerItem(patientName, loadDeliveryTab)
    }

    /**
     * filter the rx list based on the tab selection
     * & show [RxTrackerStatusViewState.Loading] while the list is built
     */
    fun getRxTrackerItem(
        patientName: String?,
        isDelivery: Boolean,
        fireAnalytics: Boolean = false
    ) {
        // Tab-click analytics fire before the null check on the tracker data, so the event is
        // recorded even when nothing is loaded.
        if (fireAnalytics) {
            sendAnalyticsForInStoreOrDeliveryTabClick(isDelivery)
        }
        // When the tracker data is null, nothing is posted, not even Loading, and any earlier list
        // job keeps running.
        dataManger.getRxTrackerData()?.let {
            _viewState.postValue(RxTrackerStatusViewState.Loading)
            // The old job is cancelled before the new launch, so only the flow for the most recent
            // tab and patient can post results.
            rxListJob?.cancel()
            rxListJob = viewModelScope.launch {
                // The flow may emit more than once. Each emission posts a new Success with that
                // emission's list and footer flag, replacing what the screen showed.
                rxTrackerStatusUtil.convertRxMapToItemList(
                    rxTrackerWrapper = it,
                    patientName = patientName,
                    buildForDelivery = isDelivery
                ).collect { (rxList, showFooter) ->
                    _viewState.postValue(RxTrackerStatusViewState.Success(rxList, showFooter))
                }
            }
        }
    }

    /**
     * Start the checkout flow for pick up orders
     * View state [RxTrackerStatusViewState.MoveToCheckout] sent on success callback
     */
    fun payNow(isFromPayNowButton: Boolean = false) {
        dataManger.getRxTrackerData()?.let {
            // Stores from both maps are merged into one entry per store. Ready-for-pickup stores
            // are inserted first, so the linked map keeps them ahead of stores that only have
            // in-progress prescriptions. They are copies, lists too, so the merge below leaves the
            // tracker data as it is.
            val mapData = linkedMapOf<PharmacyStoreDetails, RxTrackerManager.RXTrackerDataWrapper>().apply {
                // A store that is in both maps ends up with one wrapper. The ready entry comes
                // first, and its in-progress prescriptions are added to it below.
                it.readyForPickup.forEach { (location, ready) ->
                    set(location, ready.copy(patientMap = ready.patientMap.mapValuesTo(LinkedHashMap()) { (_, rx) -> rx.toMutableList() }))
                }
                it.inProgress.forEach { (location, prescription) ->
                    if (get(location) == null) {
                        set(location, prescription)
                    } else {
                        get(location)?.add(prescription)
                    }
                }
            }

            // The map is empty only when both the ready and in-progress maps are empty. In that
            // case no checkout request runs and no state is posted.
            if (mapData.isNotEmpty()) {
                viewModelScope.launch {
                    // getPharmacyCheckout is called inside the coroutine, and its result goes
                    // straight to handleCheckoutResult, together with the flag that says which
                    // button started the flow.
                    handleCheckoutResult(
                        checkoutHelper.getPharmacyCheckout(rxMap = mapData),
                        isFromPayNowButton = isFromPayNowButton
                    )
                }
            }
        }
    }

    /**
     * Start the delivery flow for delivery orders
     * View state [RxTrackerStatusViewState.NavigateToDelivery] sent on success callback
     */
    fun startDeliveryOrder(facilityId: String) {
        // This event fires before the store lookup, so it is recorded even when the method returns
        // early.
        rxAnalytics.fireStartFlowForRxDeliveryOrder()
        // The store is searched for only among the ready-for-pickup keys. A facilityId that only
        // has in-progress prescriptions, or that is unknown, returns without posting anything.
        val selectedStoreDetails = dataManger
            .getRxTrackerData()
            ?.readyForPickup
            ?.keys
            ?.find {
                it.facilityId == facilityId
            } ?: return

        // The tracker data is read a second time to get this store's wrapper. If the store is no
        // longer there, the method returns quietly.
        val data = dataManger
            .getRxTrackerData()
            ?.readyForPickup
            ?.get(selectedStoreDetails) ?: return

        viewModelScope.launch {
            deliveryManager
                .buildRxDeliveryMap(
                    prescriptions = data.prescriptions,
                    pharmacy = selectedStoreDetails
                ).collect {
                    // Only these two results post a state. Any other result the flow emits is
                    // ignored, and the screen stays as it is.
                    if (it is RxDeliveryManager.DeliveryMapResult.DeliveryMap) {
                        _viewState.postValue(
                            RxTrackerStatusViewState.NavigateToDelivery(it)
                        )
                    } else if (it == RxDeliveryManager.DeliveryMapResult.EmptyDeliveryMap) {
                        // An empty delivery map is shown as the generic error whose action
                        // finishes the activity.
                        _viewState.postValue(
                            RxTrackerStatusViewState.ShowError(
                                PharmacyGenericError(
                                    action = PharmacyGenericErrorAction.FinishActivity
                                )
                            )
                        )
                    }
                }
        }
    }

    /**
     * Handles the checkout result for online pay
     */
    private fun handleCheckoutResult(
        result: CheckoutMapResult,
        isFromPayNowButton: Boolean
    ) {
        // Both outcomes with no online pay share one error that finishes the activity. Any other
        // result besides Success matches no branch, so nothing is posted.
        when {
            result is CheckoutMapResult.AllPharmaciesOnlinePaymentDisabled ||
                result == CheckoutMapResult.AllPrescriptionIneligibleForOnlinePay -> {
                _viewState.postValue(
                    RxTrackerStatusViewState.ShowError(
                        PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity)
                    )
                )
            }
            result is CheckoutMapResult.Success -> {
                // The start-flow event fires only on success, tagged with whether the pay-now
                // button started it rather than some other caller of payNow.
                rxAnalytics.fireStartFlow(
                    isFromPayNowButton = isFromPayNowButton
                )
                _viewState.postValue(
                    RxTrackerStatusViewState.MoveToCheckout(
                        result.mapWrapper
                    )
                )
            }
        }
    }

    /**
     * Get the bannerized pharmacy enroll url
     */
    fun getBannerizedPharmacyEnrollUrl(link: String): String =
        banner.bannerizeUrl(link)

    /**
     * Parcelize lets the message be passed in a Bundle, for example as an argument to a dialog or
     * fragment.
     */
    @Parcelize
    data class LunchHourMessage(val body: String) : Parcelable

    /**
     * Lunch hour message from the configuration, or null when it is missing or blank
     */
    fun getPharmacyLunchHourMessage(): LunchHourMessage? =
        configurationManager.getConfiguration(PharmacyLunchHourAlertMessage).value
            ?.run {
                // The configuration value is read as a map under MSG_KEY. A missing value or a
                // missing key gives null, and the method then returns null.
                this[MSG_KEY] as String?
            }
            ?.run {
                when {
                    // A message that is only whitespace counts as blank. For example, "  " returns
                    // null, so no empty message is shown.
                    isBlank() -> null
                    else -> LunchHourMessage(this)
                }
            }

    /**
     * Send analytics for delivery eligibility
     */
    fun sendAnalyticsForRxDeliveryEligibility() {
        rxAnalytics.fireRxDeliveryEligibilityStartNavigate()
    }

    /**
     * Send analytics for rx delivery feedback page
     */
    fun sendAnalyticsForOpenDeliveryFeedbackPage() {
        rxAnalytics.fireDeliveryFeedbackPageStartNavigate()
    }

    /**
     * On-hold cards open an eligibility dialog. Cards with any other status go to the prescription
     * details for that patient id and record number.
     */
    fun prescriptionCardClicked(rx: RxTrackerItem.Prescription) {
        if (rx.status == RxTrackerStatusUtil.RxTrackerPrescriptionStatus.OnHold) {
            // Each known status detail type maps to its own dialog type. Any other value,
            // including ones added later, falls back to OnHoldGeneric. Every branch carries the
            // same patient id and record number.
            val type = when (rx.prescription.statusDetailsType) {
                StatusDetailsType.ContactedPrescriber -> RxTrackerEligibilityType.ContactedPrescriber(
                    patientId = rx.prescription.patientId,
                    rxNumber = rx.prescription.recordNumber
                )
                StatusDetailsType.Rescheduled -> RxTrackerEligibilityType.Rescheduled(
                    patientId = rx.prescription.patientId,
                    rxNumber = rx.prescription.recordNumber
                )
                StatusDetailsType.AwaitingRestock -> RxTrackerEligibilityType.AwaitingRestock(
                    patientId = rx.prescription.patientId,
                    rxNumber = rx.prescription.recordNumber
                )
                StatusDetailsType.ContactedInsurer -> RxTrackerEligibilityType.ContactedInsurer(
                    patientId = rx.prescription.patientId,
                    rxNumber = rx.prescription.recordNumber
                )
                else -> RxTrackerEligibilityType.OnHoldGeneric(
                    patientId = rx.prescription.patientId,
                    rxNumber = rx.prescription.recordNumber
                )
            }
            // The raw statusDetails text is sent as the usage context, and this event fires before
            // the dialog state is posted.
            rxAnalytics.fireOnHoldStartNavigate(usageContext = rx.prescription.statusDetails)
            _viewState.postValue(
                RxTrackerStatusViewState.ShowEligibilityDialog(type)
            )
        } else {
            _viewState.postValue(
                RxTrackerStatusViewState.NavigateToPrescriptionDetails(
                    patientId = rx.prescription.patientId,
                    recordNumber = rx.prescription.recordNumber
                )
            )
        }
    }

    /**
     * This is reached only when getRxTrackerItem is called with fireAnalytics set to true, that
     * is, on a user tab change rather than on the first load.
     */
    private fun sendAnalyticsForInStoreOrDeliveryTabClick(isDelivery: Boolean) {
        if (isDelivery) {
            rxAnalytics.fireRxDeliveryTabStartNavigate()
        } else {
            rxAnalytics.fireInStoreTabStartNavigate()
        }
    }

    companion object {
        /**
         * The key of the lunch-hour message body inside the configuration map.
         */
        private const val MSG_KEY = "MSG"
    }
}
