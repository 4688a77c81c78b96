/*
 * Builds the flat list shown on the prescription review screen from dataManager.rxCartSorted: a
 * PatientHolder header for each patient, followed by one PrescriptionHolder for each of that
 * patient's refills. The state starts as Loading, and init() replaces it with Success or Empty.
 * Success carries the plural count text and the items, and viewState exposes the state read-only.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.review.prescriptionsreview

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart.RefillCartViewList
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel for reviewing the prescriptions selected for refill.
 */
public class ReviewPrescriptionsViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val dataManager: RefillsDataManager
) : ViewModel() {

    /**
     * Holds Loading until init() runs, because nothing else in this class assigns it.
     */
    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState

    /**
     * Updates what is shown on the UI
     */
    @Suppress("NestedBlockDepth")
    public fun init() {
        val refillCartViewList: MutableList<RefillCartViewList> = mutableListOf()
        // The map's iteration order is kept, so each header is directly followed by its own
        // prescriptions.
        dataManager.rxCartSorted.entries.forEach { (patientId, refills) ->
            val patientName = getProfileName(patientId)
            // A patient whose name lookup returns null is skipped together with all of their
            // refills, and so is a patient with an empty refill list.
            if (patientName != null && refills.isNotEmpty()) {
                refillCartViewList += RefillCartViewList.PatientHolder(
                    patientName = patientName,
                    prescriptionCount = refills.size
                )
                refillCartViewList += refills.map(RefillCartViewList::PrescriptionHolder)
            }
        }
        // Example: two patients with 2 and 1 refills give five items: header, 2 prescriptions,
        // header, 1 prescription. The count comes from dataManager.totalSelectedPrescriptions, not
        // from the size of this list.
        _viewState.value = if (refillCartViewList.isNotEmpty()) {
            val totalSelectedPrescriptions = dataManager.totalSelectedPrescriptions
            ViewState.Success(
                prescriptionCount = Quantity(
                    resId = R.plurals.prescriptions_count_text,
                    quantity = totalSelectedPrescriptions,
                    totalSelectedPrescriptions
                ),
                items = refillCartViewList,
            )
        } else {
            ViewState.Empty
        }
    }

    /**
     * Returns null when pharmacyUtil finds no patient for the id, which makes init() drop that
     * patient.
     */
    private fun getProfileName(patientId: String): String? =
        pharmacyUtil.getPatientById(patientId)?.fullName

    public sealed interface ViewState {
        public object Loading : ViewState
        public object Empty : ViewState
        public data class Success(
            public val prescriptionCount: StringResult,
            public val items: List<RefillCartViewList>
        ) : ViewState
    }
}
