/*
 * Looks up a patient's billing cards through PharmacyUtil and posts one view state for each init
 * call.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.billinginformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject

class BillingInformationViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil
) : ViewModel() {

    internal sealed class BillingInformationViewState {
        data class Success(val cardList: List<PharmacyPaymentCard>) : BillingInformationViewState()
        object Failure : BillingInformationViewState()
    }

    /**
     * postValue hands the value to the main thread, so init may run on any thread.
     */
    private val _viewState = SingleLiveEvent<BillingInformationViewState>()
    internal val viewState: LiveData<BillingInformationViewState> = _viewState

    fun init(patientNumber: String) {
        // A patient with two cards yields Success with those two, while an empty list yields
        // Failure.
        pharmacyUtil.getPatientById(patientNumber)?.billingInfo?.let {
            if (it.isEmpty()) {
                _viewState.postValue(BillingInformationViewState.Failure)
            } else {
                _viewState.postValue(BillingInformationViewState.Success(it))
            }
        } ?: _viewState.postValue(BillingInformationViewState.Failure)
    }
}
