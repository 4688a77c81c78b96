/*
 * Runs the delivery-option step of an Rx delivery flow. init reads the cart and the selected
 * pharmacy from the data manager, asks the delivery manager for options, and turns each emitted
 * result into a ViewState published through a StateFlow. With exactly one option that option is
 * picked automatically and the state moves straight on; with several, a header and one row per
 * option are shown, keyed by list index. The user's choice comes back through
 * selectDeliveryOptionAndContinue by that index, so it can only act after init has produced a
 * multi-option Success.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.delivery.model.DeliveryOptions
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager.DeliveryOptionsResult
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View Model for the Rx delivery option selector step.
 */
class RxDeliveryOptionSelectorViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val dataManager: RxDeliveryDataManager,
    private val deliveryManager: RxDeliveryManager,
    private val analytics: RxDeliveryAnalytics
) : ViewModel() {
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * The same flow, exposed read-only, so observers see every value written to _viewState.
     */
    val viewState = _viewState as StateFlow<ViewState>

    /**
     * Maps a row id (the option's position in the last fetched list) to its option. It is cleared
     * for each result and refilled only when several options are shown, so after a zero- or
     * one-option result it stays empty.
     */
    private val deliveryOptionsMap = HashMap<Int, DeliveryOptions>()

    /**
     * Initialize the delivery options step.
     */
    fun init() {
        _viewState.value = ViewState.Loading

        // Each cart entry holds a list of prescriptions; flattening merges them all, so entries of
        // 2 and 3 give 5 prescriptions.
        val selectedPrescriptions = dataManager.getRxDeliveryCart().values.flatten()
        val selectedPharmacy = dataManager.getSelectedPharmacy()

        // With nothing to deliver or no pharmacy chosen, the service is never called and the
        // activity is told to finish.
        if (selectedPrescriptions.isEmpty() || selectedPharmacy == null) {
            _viewState.value = ViewState.Error(
                pharmacyGenericError = PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity)
            )
            return
        }

        viewModelScope.launch {
            // Every emission from the flow is handled in turn, and each one replaces the whole
            // view state.
            deliveryManager.getDeliveryOptions(
                prescriptions = selectedPrescriptions,
                facilityId = selectedPharmacy.facilityId
            ).collect {
                // Reset any state left over from a previous result
                deliveryOptionsMap.clear()
                dataManager.clearSelectedPrescriptionMap()
                // The flag is reset first so that only a one-option result turns it back on, and a
                // later result with several options leaves it false.
                dataManager.setOnlyOneOptionAvailable(false)
                handleDeliveryOptionsResult(it)
            }
        }
    }

    private fun handleDeliveryOptionsResult(result: DeliveryOptionsResult) {
        _viewState.value = when (result) {
            // An empty result drops any stored choice so that no stale option survives into later
            // steps.
            DeliveryOptionsResult.Empty -> {
                dataManager.clearSelectedDeliveryOption()
                ViewState.Error(
                    pharmacyGenericError = PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity)
                )
            }
            is DeliveryOptionsResult.Failure -> {
                dataManager.clearSelectedDeliveryOption()
                // The response code is carried in the state so the UI has it for display or
                // reporting.
                ViewState.ServiceFailure(
                    title = Resource(R.string.connection_failed),
                    message = Resource(R.string.delivery_order_failure_body),
                    responseCode = result.responseCode
                )
            }
            is DeliveryOptionsResult.Success -> when (result.options.size) {
                // A success with no options is treated the same way as Empty.
                0 -> {
                    dataManager.clearSelectedDeliveryOption()
                    ViewState.Error(
                        pharmacyGenericError = PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity)
                    )
                }
                1 -> {
                    dataManager.setSelectedDeliveryOption(result.options.first())
                    // Unlike the manual path, this keeps every non-empty cart entry, not only
                    // those of the option's patients.
                    dataManager.setSelectedPrescriptionsMap(dataManager.getRxDeliveryCart()
                        .filter { !it.value.isNullOrEmpty() })
                    dataManager.setOnlyOneOptionAvailable(true)
                    ViewState.MoveToNextStep
                }
                else -> {
                    // The page-view event fires only when there is an actual choice to show.
                    analytics.fireInitApp(AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryChooseAddress)
                    ViewState.Success(
                        optionsList = buildRxDeliveryOptionViewItemList(result.options),
                        enableContinueBtn = dataManager.getSelectedDeliveryOption() != null
                    )
                }
            }
            DeliveryOptionsResult.Unauthorized -> {
                // The pharmacy session is signed out before the view is told the user is
                // unauthorized.
                pharmacyUtil.signOutOfPharmacy()
                ViewState.Unauthorized
            }
        }
    }

    private fun buildRxDeliveryOptionViewItemList(
        deliveryOptions: List<DeliveryOptions>
    ): List<RxDeliveryOptionViewItem> {
        val items = arrayListOf<RxDeliveryOptionViewItem>()
        items.add(RxDeliveryOptionViewItem.Header)

        val selectedOption = dataManager.getSelectedDeliveryOption()
        var clearSelection = true

        items.addAll(
            deliveryOptions.mapIndexed { index, wrapper ->
                deliveryOptionsMap[index] = wrapper
                // The stored option is matched with ==, so it is marked selected only if it equals
                // one of the freshly fetched options.
                val isSelected = selectedOption != null && selectedOption == wrapper

                if (isSelected) {
                    clearSelection = false
                }

                RxDeliveryOptionViewItem.OptionWrapper(
                    id = index,
                    patientsName = getPatientsNames(wrapper.patients),
                    deliveryAddress = wrapper.deliveryAddress.addressAsText,
                    prescriptionCount = getPrescriptionsCount(wrapper.patients),
                    selected = isSelected
                )
            }
        )

        // If no row matched the stored option, that option is cleared so it is not carried
        // forward.
        if (clearSelection) {
            dataManager.clearSelectedDeliveryOption()
        }

        return items
    }

    /**
     * Continue to the next step
     */
    fun selectDeliveryOptionAndContinue(optionId: Int?) {
        // A null id, or an id not in the current map, is ignored and the state is left unchanged.
        val selectedDeliveryOption = deliveryOptionsMap[optionId] ?: return

        dataManager.setSelectedDeliveryOption(selectedDeliveryOption)

        val selectedPatients = selectedDeliveryOption.patients.toHashSet()
        val selectedPrescriptions = dataManager.getRxDeliveryCart()
            .filterTo(LinkedHashMap<String, List<RxWrapper>>()) {
                // Only cart entries whose key is one of this option's patient ids and that hold
                // prescriptions are passed on.
                it.key in selectedPatients && !it.value.isNullOrEmpty()
            }
        dataManager.setSelectedPrescriptionsMap(selectedPrescriptions)

        // The analytics index is 1-based, so row 0 is reported as 1.
        analytics.fireContinueFlowFromChooseAddressToStep2(
            noOfRx = selectedPrescriptions.values.flatten().size,
            index = optionId?.let { it + 1 }
        )

        _viewState.value = ViewState.MoveToNextStep
    }

    /**
     * Send analytics for delivery options service failure.
     */
    fun sendAnalyticsForDeliveryOptionsServiceFailure(errMsg: String, responseCode: Int) {
        analytics.fireDeliveryOptionsServiceFailure(
            errMsg,
            responseCode
        )
    }

    private fun getPatientsNames(patientIdList: List<String>): String {
        // Patients that pharmacyUtil cannot find are skipped, so ids ["a","b"] with only "a" known
        // give just that one name.
        return patientIdList.mapNotNull { pharmacyUtil.getPatientById(it)?.fullName }
            .joinToString(", ")
    }

    private fun getPrescriptionsCount(patientIdList: List<String>): Int {
        val patientIds = patientIdList.toHashSet()
        // Sums the list sizes of the matching cart entries, so two patients holding 2 and 1
        // prescriptions give 3.
        return dataManager.getRxDeliveryCart().filterKeys { it in patientIds }.values.sumOf { it.size }
    }

    /**
     * View state for the Rx delivery option selector step.
     */
    sealed interface ViewState {
        /**
         * This is the starting state, and init sets it again each time it runs.
         */
        object Loading : ViewState

        /**
         * No errors exist for the delivery options.
         */
        data class Success(
            val optionsList: List<RxDeliveryOptionViewItem>,
            val enableContinueBtn: Boolean
        ) : ViewState

        /**
         * An error exists preventing the selection of any delivery options.
         */
        data class Error(
            val pharmacyGenericError: PharmacyGenericError
        ) : ViewState

        /**
         * Service failure error view.
         */
        data class ServiceFailure(
            val title: StringResult,
            val message: StringResult,
            val responseCode: Int
        ) : ViewState

        /**
         * Proceed to the next step.
         */
        object MoveToNextStep : ViewState

        /**
         * Unauthorized state.
         */
        object Unauthorized : ViewState
    }
}
