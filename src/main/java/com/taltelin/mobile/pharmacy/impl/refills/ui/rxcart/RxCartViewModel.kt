/*
 * Turns the data manager's patient-grouped cart into a flat list, with one patient header followed
 * by that patient's refills, and publishes it with the cart total as a StateFlow state. Deleting a
 * refill removes it from the manager and rebuilds the whole list by calling init again.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillItem
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The Rx cart: the prescriptions selected for refill, grouped by patient, with their total.
 */
class RxCartViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val dataManager: RefillsDataManager,
    private val refillsAnalytics: RefillsAnalytics
) : ViewModel() {

    /**
     * Stays Loading until init runs for the first time.
     */
    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState

    fun init() {
        val items = mutableListOf<RefillCartViewList>()
        dataManager.rxCartSorted.forEach { (patientId, refills) ->
            val patientName = pharmacyUtil.getPatientById(patientId)?.fullName ?: return@forEach
            // The header carries the patient's refill count, so two refills give a header with 2
            // followed by two rows.
            items += RefillCartViewList.PatientHolder(patientName, refills.size)
            items += refills.map(RefillCartViewList::PrescriptionHolder)
        }
        // Empty when no patient produced any rows, which includes a cart whose patients were all
        // skipped.
        _viewState.value = if (items.isEmpty()) {
            ViewState.Empty
        } else {
            ViewState.Success(items, dataManager.cartTotal)
        }
    }

    fun deleteRefill(refill: RefillItem) {
        dataManager.removeSelectedPrescription(refill.patientNumber, refill)
        // Rebuilding from the manager keeps the headers and counts in step, and the state turns
        // Empty once the last refill is gone.
        init()
    }

    /** Sends the continue analytics for the chosen refill type. */
    fun continueClicked() {
        val count = dataManager.totalSelectedPrescriptions
        // Any refill type other than Retail is reported as going to mail order details.
        if (dataManager.refillType == RefillsDataManager.RefillType.Retail) {
            refillsAnalytics.fireContinueFlowFromCartToPharmacyDetails(count)
        } else {
            refillsAnalytics.fireContinueFlowFromCartToMailOrderDetails(count)
        }
    }

    /**
     * The three states the cart screen renders: loading, nothing to show, or rows with their
     * total.
     */
    sealed interface ViewState {
        object Loading : ViewState
        object Empty : ViewState
        data class Success(val items: List<RefillCartViewList>, val total: Double) : ViewState
    }
}
