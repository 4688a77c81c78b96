/*
 * Builds the review screen's state from the prescriptions selected in the data manager. init
 * flattens the selection, attaches each patient's name and publishes Success with a plural count,
 * or Empty when nothing is selected. The state stays Loading until init is called.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.delivery.model.DeliveryPrescription
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View model for the Rx Delivery Review Prescriptions Page
 */
class RxDeliveryReviewPrescriptionsViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val dataManager: RxDeliveryDataManager
) : ViewModel() {

    /**
     * Only init replaces Loading, and each call recomputes the state from the current selection.
     */
    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState

    fun init() {
        // Each map value is a list, so three keys holding 2, 0 and 1 prescriptions flatten to 3
        // items.
        val prescriptionsWrappers = dataManager.getSelectedPrescriptionMap().values.flatten()
        _viewState.value = if (prescriptionsWrappers.isNotEmpty()) {

            val prescriptions = mutableListOf<DeliveryPrescription>()

            // A patient lookup that finds nothing gives an empty name, and the prescription is
            // still kept.
            prescriptionsWrappers.forEach { prescription ->
                val patientName = pharmacyUtil.getPatientById(prescription.patientId)
                    ?.let { "${it.firstName} ${it.lastName}" } ?: ""
                prescriptions += DeliveryPrescription.build(prescription, patientName)
            }

            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            val itemsCount = prescriptions.size
            ViewState.Success(
                prescriptionsCount = Quantity(
                    R.plurals.delivery_prescriptions_count_text,
                    itemsCount,
                    itemsCount
                ),
                items = prescriptions
            )
        } else {
            ViewState.Empty
        }
    }

    internal sealed interface ViewState {
        object Loading : ViewState

        object Empty : ViewState

        data class Success(
            val prescriptionsCount: StringResult,
            val items: List<DeliveryPrescription>
        ) : ViewState
    }
}
