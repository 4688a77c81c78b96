/*
 * Builds the confirmation screen's content for a success or failure outcome and reports
 * customer-facing errors to analytics. The dialog calls init with its flag, and the chosen
 * ViewState is posted through a SingleLiveEvent exposed as read-only LiveData. After a failure
 * state is shown, the dialog calls fireCustomerFacingError with the resolved text.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.confirmation

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionAnalytics
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

/**
 * View model for the confirmation screen shown after the user tries to add a prescription,
 * displaying either a success or an error state.
 */
class AddPrescriptionConfirmationViewModel @Inject constructor(
    private val analytics: AddPrescriptionAnalytics
): ViewModel() {

    /**
     * Texts are held as StringResult so they are resolved against a Context only when the view
     * binds them.
     */
    data class ViewState(
        @DrawableRes val logoId: Int,
        val headerText: StringResult,
        val subHeaderText: StringResult,
        val bodyText: StringResult?
    )

    private val _viewState = SingleLiveEvent<ViewState>()
    internal val viewState : LiveData<ViewState> = _viewState

    fun init(successState: Boolean) {
        val viewState = if (successState) {
            ViewState(
                logoId = R.drawable.kds_accent_icons_pharmacy_success,
                headerText = Resource(R.string.confirmation_success_header),
                subHeaderText = Resource(R.string.confirmation_success_sub_header),
                bodyText = null
            )
        } else {
            ViewState(
                logoId = R.drawable.kds_accent_icons_alerts,
                headerText = Resource(R.string.confirmation_error_header),
                subHeaderText = Resource(R.string.confirmation_error_sub_header),
                bodyText = Resource(R.string.confirmation_error_body)
            )
        }
        // postValue hands the state to the main thread, so observers receive it after init
        // returns, not during the call.
        _viewState.postValue(viewState)
    }

    fun fireCustomerFacingError(errorMessage: String, responseCode: Int?) {
        // A null code fires no event; any integer, including 0, is reported.
        responseCode?.let { code ->
            analytics.fireUserErrorMessage(errorMessage, code)
        }
    }

}
