/*
 * Keeps the checkout prescription selection state and publishes it to observers as a list plus a
 * flag for the continue button. selectAllChecked and prescriptionSelected change the checkout data
 * map held by the data manager in place. Each then calls getPrescriptionsList, which rebuilds the
 * list from that map and posts a new view state. The rebuild runs in a viewModelScope coroutine,
 * so it stops when the ViewModel is cleared.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.impl.checkout.model.CheckoutPrescription
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutPatientMap
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutAnalytics
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutHelper
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails

import javax.inject.Inject

import kotlinx.coroutines.launch

class PrescriptionSelectionViewModel @Inject constructor(
    private val dataManager: PharmacyCheckoutDataManager,
    private val helper: PharmacyCheckoutHelper,
    private val analytics: PharmacyCheckoutAnalytics
) : ViewModel() {

    private val _prescriptionList = MutableLiveData<PrescriptionSelectionViewState>()
    internal val prescriptionList: LiveData<PrescriptionSelectionViewState> = _prescriptionList

    fun init() {
        analytics.fireInitPageName(AppPageName.MyprescriptionsPayOnlineSelectPrescription)
    }

    fun getPrescriptionsList() {
        // The map is fetched on the calling thread before the coroutine starts, and the coroutine
        // builds the list from that reference.
        val checkoutDataMap = dataManager.getCheckoutDataMap()
        viewModelScope.launch {
            val list = helper.getPrescriptionsList(checkoutDataMap)
            // Checkout is enabled once at least one prescription is selected
            val enableContinueButton =
                list.any { it is PrescriptionListWrapper.Prescription && it.prescription.selected }
            // postValue can be called off the main thread. If it is called again before the main
            // thread delivers the first value, observers receive only the latest state.
            _prescriptionList.postValue(PrescriptionSelectionViewState(list, enableContinueButton))
        }
    }

    fun selectAllChecked(pharmacy: PharmacyStoreDetails, isCheckedState: Boolean) {
        // If the pharmacy is not a key in the map, or its patientMap is null, nothing changes, but
        // the list is still rebuilt and posted.
        dataManager.getCheckoutDataMap()[pharmacy]
            ?.patientMap
            ?.forEach { (_, prescriptions) ->
                prescriptions.forEach { prescription -> prescription.selected = isCheckedState }
            }
        getPrescriptionsList()
    }

    fun prescriptionSelected(prescription: CheckoutPrescription) {
        val checkoutDataMap = dataManager.getCheckoutDataMap()
        val map = mutableMapOf<PharmacyStoreDetails, PharmacyCheckoutPatientMap>()
        // Keeps every pharmacy entry whose facilityId matches the prescription's, so if several
        // store keys share one facility, each of them gets the change.
        checkoutDataMap
            .filterKeys { it.facilityId == prescription.facilityId }
            .forEach { entry ->
                map[entry.key] = entry.value
            }
        // The copied map holds the same patient-map objects as the data manager, so these
        // selection changes last beyond this call.
        map.forEach { it.value.changePrescriptionSelection(prescription) }
        getPrescriptionsList()
    }

    fun fireContinueFlowAnalytics() {
        analytics.firePrescriptionToPaymentContinueFlow()
    }

    data class PrescriptionSelectionViewState(
        val prescriptionList: List<PrescriptionListWrapper>,
        val enableCheckoutBtn: Boolean
    )
}
