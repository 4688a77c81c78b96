/*
 * Drives the signed-in patient's entry screen through one viewState stream. Loading a patient
 * fetches their recent pharmacy and its promise time into the pharmacy field. That field then
 * feeds the pickup view, the retries and the retail order, and a pharmacy picked in the locator
 * replaces it. Switching to mail builds a shipping list from the patient's addresses and cards.
 * Either create method ends in MoveToNextStep, which init reads as the cue to reload when the
 * screen comes back.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pharmacy.core.model.PatientAddress
import com.taltelin.mobile.pharmacy.core.model.PatientProfile
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddRxPharmacyDetailsWrapper
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionAnalytics
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionHelper
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionManager.GetPromiseTimeResult
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionManager.GetRecentPharmaciesResult
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.toPatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The signed-in patient's entry screen of an add-prescription order: whose order it is, pickup at
 * a pharmacy (their most recent one to begin with) or by mail (to one of their addresses, paid
 * with one of their cards).
 */
internal class AddPrescriptionEntryViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val helper: AddPrescriptionHelper,
    private val analytics: AddPrescriptionAnalytics
) : ViewModel() {

    /** A row of the mail order's shipping list. */
    sealed class ShippingInfo {
        data class Header(val header: StringResult) : ShippingInfo()

        /**
         * selected is the only mutable field, so a row's choice can change on the same instance.
         * This view model leaves selectable and showFooter at their defaults.
         */
        data class ShippingAddress(
            val addressDetails: PatientAddress,
            var selected: Boolean,
            val selectable: Boolean = true,
            val showFooter: Boolean = true
        ) : ShippingInfo()

        data class BillingInfoWrapper(
            val card: PharmacyPaymentCard,
            var selected: Boolean,
            val showFooter: Boolean = true
        ) : ShippingInfo()
    }

    sealed class ViewState {
        object Loading : ViewState()
        object Unauthorized : ViewState()

        /**
         * showSpinner is true only when more than one order type exists, that is, for mail-order
         * patients. enableNextBtn needs a loaded promise time.
         */
        data class Success(
            val patientId: String,
            val patient: PatientDataWrapper,
            val showSpinner: Boolean,
            val orderTypeList: List<StringResult>,
            val pharmacy: AddRxPharmacyDetailsWrapper?,
            val enableNextBtn: Boolean
        ) : ViewState()

        data class ShowPharmacyDetails(
            val pharmacyWrapper: AddRxPharmacyDetailsWrapper?,
            val enableNextBtn: Boolean
        ) : ViewState()

        data class ShowShippingDetails(
            val list: List<ShippingInfo>,
            val enableContinueBtn: Boolean
        ) : ViewState()

        data class MoveToNextStep(val order: AddPrescriptionOrder) : ViewState()
    }

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Null when the recent-pharmacies call did not succeed and no pharmacy has been picked since.
     * In that case retryPromiseTime and createRetailOrder do nothing.
     */
    private var pharmacy: AddRxPharmacyDetailsWrapper? = null

    /** Opens with the default patient, and again on coming back from the list. */
    fun init() {
        // Reloads only when nothing has been shown yet or the last state was MoveToNextStep, so a
        // rotation that keeps this view model keeps its current state. The order type restarts at
        // pickup, position 0.
        if (_viewState.value.let { it == null || it is ViewState.MoveToNextStep }) getPatientDetails(pharmacyUtil.getDefaultPatient()?.patientId, true, 0)
    }

    /** Loads [patientId]'s order (the default patient's when [isDefaultPatient] and none is given). */
    fun getPatientDetails(patientId: String?, isDefaultPatient: Boolean, orderTypePosition: Int) {
        // A patient that can't be found ends here with Unauthorized, posted rather than set, and
        // Loading is never shown.
        val patient = (if (isDefaultPatient) pharmacyUtil.getPatientOrDefault(patientId) else pharmacyUtil.getPatientById(patientId))
            ?: return _viewState.postValue(ViewState.Unauthorized)
        _viewState.value = ViewState.Loading
        viewModelScope.launch {
            // Any result other than Success or Unauthorized leaves no pharmacy, so the pickup view
            // has none and Next stays off. Unauthorized also signs out of the pharmacy and stops
            // before any Success state.
            pharmacy = when (val recent = helper.getRecentPharmacies(patient.patientId)) {
                is GetRecentPharmaciesResult.Success -> AddRxPharmacyDetailsWrapper(recent.recentPharmacy, recent.promiseTimeResult)
                GetRecentPharmaciesResult.Unauthorized -> {
                    pharmacyUtil.signOutOfPharmacy()
                    return@launch _viewState.postValue(ViewState.Unauthorized)
                }
                else -> null
            }
            // Pickup is always first, and mail is added only for mail-order patients, so position
            // 1 exists only for them. For example, isMailOrder false gives one entry and
            // showSpinner false.
            val orderTypes = listOf<StringResult>(Resource(R.string.pharmacy_add_prescription_retail_order_text)) +
                listOfNotNull(Resource(R.string.pharmacy_add_prescription_mail_order_text).takeIf { patient.isMailOrder })
            _viewState.value = ViewState.Success(patient.patientId, patient.toPatientDataWrapper(true), orderTypes.size > 1,
                orderTypes, pharmacy, pharmacy?.promiseTime != null)
            // Restores a mail choice after a reload. For example, position 1 for a mail-order
            // patient replaces the Success state with the shipping list right away.
            if (orderTypePosition > 0 && patient.isMailOrder) orderTypeChanged(patient.patientId, orderTypePosition)
        }
    }

    /** Position 0 picks up at the pharmacy, 1 ships to the patient. */
    fun orderTypeChanged(patientId: String?, index: Int) {
        val patient = pharmacyUtil.getPatientById(patientId)
        // Any index other than 1, or a patient that can't be found, shows the pickup details
        // instead.
        if (index == 1 && patient != null) {
            _viewState.value = shippingDetails(patient)
        } else {
            _viewState.value = ViewState.ShowPharmacyDetails(pharmacy, pharmacy?.promiseTime != null)
        }
    }

    private fun shippingDetails(patient: PatientProfile): ViewState.ShowShippingDetails {
        val cards = patient.billingInfo.orEmpty()
        // Prefers the default card when it is valid and unexpired, else the first valid unexpired
        // card. For example, an expired default followed by a valid second card picks the second.
        // With no usable card, defaultCard is null and no card is selected.
        val defaultCard = cards.firstOrNull { it.isDefault && it.isValid && !it.isExpired } ?: cards.firstOrNull { it.isValid && !it.isExpired }
        // The rows run: address header, addresses with the first one preselected, payment header,
        // then every card, including unusable ones.
        val list = listOf(ShippingInfo.Header(Resource(R.string.pharmacy_prescription_fill_details_shipping_address_text))) +
            patient.patientAddresses.mapIndexed { index, address -> ShippingInfo.ShippingAddress(address, index == 0) } +
            ShippingInfo.Header(Resource(R.string.digital_receipt_payment_method_label)) +
            cards.map { ShippingInfo.BillingInfoWrapper(it, it == defaultCard) }
        // Continue needs at least one address and a usable card.
        return ViewState.ShowShippingDetails(list, patient.patientAddresses.isNotEmpty() && defaultCard != null)
    }

    /** The pharmacy the shopper chose in the locator, with its soonest promise time. */
    fun newPharmacySelected(details: PharmacyStoreDetails?) {
        details?.let { loadPromiseTime(it) }
    }

    fun retryPromiseTime() {
        pharmacy?.let { loadPromiseTime(it.pharmacy) }
    }

    private fun loadPromiseTime(details: PharmacyStoreDetails) {
        // Loading replaces the shown state while the time loads. A failed lookup still stores the
        // pharmacy, with a null time, so retry can reach it.
        _viewState.value = ViewState.Loading
        viewModelScope.launch {
            val promiseTime = helper.getPromiseTime(details.facilityId) as? GetPromiseTimeResult.Success
            pharmacy = AddRxPharmacyDetailsWrapper(details, promiseTime)
            _viewState.value = ViewState.ShowPharmacyDetails(pharmacy, promiseTime != null)
        }
    }

    fun createRetailOrder(patientId: String?, isEasyOpenRequested: Boolean) {
        // Does nothing without a pharmacy, a promise time or a patient id. The time sent is the
        // raw value, not a formatted one.
        val wrapper = pharmacy ?: return
        val promiseTime = wrapper.promiseTime ?: return
        _viewState.value = ViewState.MoveToNextStep(AddPrescriptionOrder.RetailOrder(patientId ?: return,
            isEasyOpenRequested, wrapper.pharmacy.facilityId, promiseTime.rawPromiseTime))
    }

    fun createMailOrder(
        patientId: String?,
        address: ShippingInfo.ShippingAddress?,
        card: PharmacyPaymentCard?,
        isEasyOpenRequested: Boolean
    ) {
        if (address == null || card == null) return
        // Sends the shipping address id when it is non-empty, else the address's own id. For
        // example, an empty shippingAddressId with addressId "A1" sends "A1".
        _viewState.value = ViewState.MoveToNextStep(AddPrescriptionOrder.MailOrder(patientId ?: return, isEasyOpenRequested,
            card.cardId, address.addressDetails.shippingAddressId.ifEmpty { address.addressDetails.addressId }))
    }

    fun fireStartNavigateAnalytics(usageContext: String) = analytics.fireStartNavigate(usageContext)
}
