/*
 * Carries one-off navigation requests from the prescription details flow to whoever observes it:
 * opening a fill's refill details, and restoring the details header title on back. Both methods
 * use postValue, so they may be called from any thread and the observer receives the value later
 * on the main thread.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

/**
 * Shared by PrescriptionDetailsActivity and its screens: opens a fill's refill details from the
 * prescription details, and gives the details' title back when the shopper returns from them.
 */
class PrescriptionDetailsViewModel @Inject constructor() : ViewModel() {

    /**
     * The screen the shopper is on; RefillDetailFromRxDetails is the only step that onBackPressed
     * reacts to.
     */
    enum class PrescriptionDetailsStep { RxDetails, RefillDetails, RefillDetailFromRxDetails }

    /**
     * Commands for the observer: open refill details for an item, or set the screen title.
     */
    sealed class PrescriptionDetailsNavigation {
        data class NavigateToRefillDetails(val item: RecentPrescriptionItem) : PrescriptionDetailsNavigation()
        data class UpdateTitle(val title: StringResult) : PrescriptionDetailsNavigation()
    }

    private val _navigation = SingleLiveEvent<PrescriptionDetailsNavigation>()
    internal val navigation: LiveData<PrescriptionDetailsNavigation> = _navigation

    /**
     * With postValue, if two posts arrive before the main thread delivers them, only the later one
     * reaches the observer.
     */
    fun navigateToRefillDetails(item: RecentPrescriptionItem) {
        _navigation.postValue(PrescriptionDetailsNavigation.NavigateToRefillDetails(item))
    }

    /**
     * For any other step, including null, nothing is posted.
     */
    fun onBackPressed(step: PrescriptionDetailsStep?) {
        if (step == PrescriptionDetailsStep.RefillDetailFromRxDetails) {
            _navigation.postValue(
                PrescriptionDetailsNavigation.UpdateTitle(Resource(R.string.pharmacy_rx_tracker_detail_header_label_text))
            )
        }
    }
}
