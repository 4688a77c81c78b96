package com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionAnalytics
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionHelper
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionManager
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model for the prescription list screen.
 * Implement business logic related with prescription list screen.
 *
 * @property pharmacyUtil an instance of PharmacyUtil
 * @property helper an instance of AddPrescriptionHelper
 * @property analytics an instance of AddPrescriptionAnalytics
 */
internal class AddPrescriptionListViewModel
@Inject
constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val helper: AddPrescriptionHelper,
    private val analytics: AddPrescriptionAnalytics
) : ViewModel() {

    /**
     * Defines the possible view state for the prescription list screen.
     */
    internal sealed class ViewState {

        object Unauthorized : ViewState()
        object OpenAddNewPrescription : ViewState()

        data class ErrorState(val genericError: PharmacyGenericError) : ViewState()

        data class MoveToNextStep(val successState: Boolean, val responseCode: Int) : ViewState()

        data class AddNewPrescriptionToList(val item: AddPrescriptionItem) : ViewState()

        object Loading : ViewState()
    }

    // postValue delivers on the main thread, and if several values are posted before it runs, only
    // the latest is delivered.
    private val _viewState = SingleLiveEvent<ViewState>()
    internal val viewState: LiveData<ViewState> = _viewState

    /** The order's prescriptions that the list shows; kept here, so they outlive the screen's views. */
    internal val prescriptions = mutableListOf<AddPrescriptionItem>()

    fun init() = Unit

    internal companion object {
        private const val MAX_LIST_SIZE = 10
    }

    /**
     * Adds new item to the prescription list if less than max value.
     * @param existingListSize size of prescription item in the given list.
     *
     */
    fun addNewPrescription(existingListSize: Int) {
        // The limit is checked before the add screen opens. For example, a size of 9 opens it,
        // while 10 or more shows the limit message.
        when (existingListSize < MAX_LIST_SIZE) {
            true -> _viewState.postValue(ViewState.OpenAddNewPrescription)
            false -> {
                val textResId = R.string.add_prescription_limit_reached
                _viewState.postValue(
                    ViewState.ErrorState(
                        PharmacyGenericError(
                            errorMessage = Resource(textResId)
                        )
                    )
                )
            }
        }
    }

    /**
     * Adds prescription to the current list if it is not already added.
     * @param existingList a list of existing prescription list
     * @param newItem prescription to be added
     * @param order order object
     *
     */
    fun addPrescriptionToList(
        existingList: List<AddPrescriptionItem>,
        newItem: AddPrescriptionItem?,
        order: AddPrescriptionOrder?
    ) {
        // A null item is ignored and posts no state.
        if (newItem != null) {
            // Duplicates are detected with AddPrescriptionItem equality. A duplicate posts an
            // error and fires no analytics.
            if (!existingList.contains(newItem)) {
                // The item is still added when order is null, but no analytics event fires.
                order?.let { analytics.fireAddPrescriptionEvent(it, newItem) }
                _viewState.postValue(ViewState.AddNewPrescriptionToList(newItem))
            } else {
                val textResId = R.string.add_prescription_already_exist
                _viewState.postValue(
                    ViewState.ErrorState(
                        PharmacyGenericError(
                            errorMessage = Resource(textResId)
                        )
                    )
                )
            }
        }
    }

    /**
     * Handles submit button click listener.
     * Checks empty prescription list before adding prescription to existing order.
     * @param prescriptionList a list of existing prescription list
     * @param order order object
     *
     */
    fun submitOrder(prescriptionList: List<AddPrescriptionItem>, order: AddPrescriptionOrder?) {
        // Submission needs both a non-empty list and an order. Otherwise the branch below reports
        // which one is missing.
        if (prescriptionList.isNotEmpty() && order != null) {
            viewModelScope.launch {
                _viewState.postValue((ViewState.Loading))
                // Analytics and the submit call both receive the order returned here, so the event
                // reports the same list that is submitted.
                val orderCopy = order.setPrescriptionList(prescriptionList)
                analytics.fireSubmitAddPrescriptionEvent(orderCopy)
                val response = helper.submitOrder(orderCopy)
                when (response) {
                    is AddPrescriptionManager.AddOrTransferRxResult.Failure -> {
                        _viewState.postValue(
                            ViewState.MoveToNextStep(false, response.responseCode)
                        )
                    }
                    AddPrescriptionManager.AddOrTransferRxResult.Success -> {
                        // Success carries no response code, so 200 is reported to keep
                        // MoveToNextStep uniform with the failure case.
                        _viewState.postValue(
                            ViewState.MoveToNextStep(
                                true,
                                responseCode = 200
                            )
                        )
                    }
                    AddPrescriptionManager.AddOrTransferRxResult.Unauthorized -> {
                        // The pharmacy session is signed out before Unauthorized is posted, so
                        // observers react only after sign-out has been requested.
                        pharmacyUtil.signOutOfPharmacy()
                        _viewState.postValue(ViewState.Unauthorized)
                    }
                }
            }
        } else {
            // A null order takes precedence over an empty list. It finishes the screen instead of
            // showing a message, because submission cannot continue without an order.
            when {
                order == null -> _viewState.postValue(
                    ViewState.ErrorState(
                        PharmacyGenericError(
                            action = PharmacyGenericErrorAction.FinishActivity
                        )
                    )
                )
                prescriptionList.isEmpty() -> {
                    val textResId = R.string.add_prescription_empty_list_error
                    _viewState.postValue(
                        ViewState.ErrorState(
                            PharmacyGenericError(
                                errorMessage = Resource(textResId)
                            )
                        )
                    )
                }
            }
        }
    }
}
