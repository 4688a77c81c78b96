/*
 * Builds the Rx delivery prescriptions list screen state from the data manager's prescriptions
 * map, selected pharmacy and cart, and publishes it through a state flow. `init` flattens the data
 * into one pharmacy header, then a patient header and prescription rows for each non-empty patient
 * entry. The selection handlers change the data manager's cart first and then call `init` again,
 * so the whole list is rebuilt from the cart on every change. The cart is the only place selection
 * is kept; the view items only reflect it.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist

import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.stringresult.Quantity
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the business and presentation logic of the Rx delivery prescriptions list
 */
class RxDeliveryPrescriptionsListViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val dataManager: RxDeliveryDataManager,
    private val analytics: RxDeliveryAnalytics
) : ViewModel() {

    /**
     * Stays `Loading` until the first `init` call sets either `Success` or `ShowErrorMessage`.
     */
    private val _viewState =
        MutableStateFlow<RxDeliveryPrescriptionsListViewModel.ViewState>(RxDeliveryPrescriptionsListViewModel.ViewState.Loading)
    val viewState: StateFlow<RxDeliveryPrescriptionsListViewModel.ViewState> = _viewState

    /**
     * Create all the data items needed by the prescriptions list
     * It fires an analytics event when the data loads and fireAnalytics is true
     * @param fireAnalytics pass false for an update call triggered by a radio button or checkbox,
     * and true when the initial data load occurs, so the analytics event isn't fired on every checkbox press.
     */
    fun init(fireAnalytics: Boolean = false) {
        val triplesMap = dataManager.getPrescriptionsMap()
        val pharmacy = dataManager.getSelectedPharmacy()
        // If there are no prescriptions or no pharmacy, nothing can be listed, so the screen gets
        // an error whose action finishes the activity.
        if (triplesMap.isEmpty() || pharmacy == null) {
            _viewState.value =
                ViewState.ShowErrorMessage(
                    PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity)
                )
        } else {
            if (fireAnalytics) {
                analytics.fireInitApp(AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliverySelectPrescriptions)
            }
            val viewItems = mutableListOf<RxDeliveryPrescriptionViewItem>()
            viewItems.add(
                RxDeliveryPrescriptionViewItem.PharmacyInfo(pharmacy)
            )

            // Check-all starts true and becomes false as soon as any row is unselected, while
            // checkout starts false and becomes true as soon as any row is selected. For example,
            // with two rows and one selected, check-all is false and checkout is enabled. If every
            // patient list is empty, check-all stays true and checkout stays false.
            var isCheckAllEnabled = true
            var enableCheckoutBtn = false

            triplesMap.forEach { (ptId, prescriptionTriples) ->
                if (prescriptionTriples.isNotEmpty()) {
                    viewItems.add(
                        RxDeliveryPrescriptionViewItem.PatientInfo(
                            getPatientName(ptId),
                            Quantity(
                                R.plurals.numberOfPrescriptions,
                                prescriptionTriples.size,
                                prescriptionTriples.size
                            )
                        )
                    )
                    prescriptionTriples.forEach { prescription ->
                        val isPrescriptionSelected =
                            dataManager.isPrescriptionSelected(prescription)

                        if (isPrescriptionSelected) {
                            enableCheckoutBtn = true
                        } else {
                            isCheckAllEnabled = false
                        }

                        viewItems.add(
                            RxDeliveryPrescriptionViewItem.PrescriptionWrapper(
                                prescription,
                                isPrescriptionSelected
                            )
                        )
                    }
                }
            }
            (viewItems.find { it is RxDeliveryPrescriptionViewItem.PharmacyInfo })?.let {
                (it as? RxDeliveryPrescriptionViewItem.PharmacyInfo)
            }?.allPrescriptionsSelected = isCheckAllEnabled
            // The header's `allPrescriptionsSelected` flag is set after the loop because it
            // depends on every row, so the same header item is updated in place before publishing.
            _viewState.value = ViewState.Success(viewItems, enableCheckoutBtn)
        }
    }

    /**
     * Clears the selected prescriptions; if isSelected is true, all prescriptions are added again
     */
    fun selectAllPrescription(isSelected: Boolean) {
        // Clearing first means selecting all replaces the cart with exactly the full set from the
        // map, whatever was in the cart before.
        dataManager.clearRxDeliveryCart()
        if (isSelected) {
            val triplesList =
                dataManager.getPrescriptionsMap().flatMap { (_, prescriptionTriples) ->
                    prescriptionTriples
                }
            dataManager.addPrescriptions(triplesList)
        }

        // This calls `init` with the default `false`, so a checkbox change does not fire the page
        // analytics event again.
        init()
    }

    /**
     * The user selects or deselects an individual prescription for delivery
     */
    fun prescriptionSelected(isSelected: Boolean, rxWrapper: RxWrapper) {
        if (isSelected) {
            dataManager.addPrescription(rxWrapper)
        } else {
            dataManager.removePrescription(rxWrapper)
        }
        // The list is rebuilt so the check-all and checkout flags are worked out again from the
        // updated cart.
        init()
    }

    fun sendAnalyticsForContinueFlow() {
        // Sends the total count of selected prescriptions across all cart entries. For example,
        // with 2 for one patient and 1 for another, it sends 3.
        analytics.fireContinueFlowFromStep1ToChooseAddressOrStep2((dataManager.getRxDeliveryCart().flatMap { it.value }).size)
    }

    /**
     * An unknown patient id gives an empty name, and the header row is still added.
     */
    private fun getPatientName(patientId: String): String =
        pharmacyUtil.getPatientById(patientId)?.fullName ?: ""

    /**
     * `Success` carries the finished row list and the checkout button flag. `ShowErrorMessage`
     * carries the error to show.
     */
    sealed interface ViewState {
        object Loading : ViewState
        data class Success(
            val prescriptionViewList: List<RxDeliveryPrescriptionViewItem>,
            val enableCheckoutBtn: Boolean
        ) : ViewState

        data class ShowErrorMessage(
            val pharmacyGenericError: PharmacyGenericError
        ) : ViewState
    }
}
