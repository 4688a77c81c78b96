/*
 * Submits the payment for the pharmacy checkout and turns the outcome into a screen state or a
 * navigation event. init reads the checkout data, the selected card id and the default patient's
 * loyalty card number, then calls helper.addPayment on viewModelScope. A Success result fires
 * analytics and posts a Success state; a Failure result or missing input posts a Failure state;
 * Unauthorized signs the user out and asks for a dialog. navigateToNextStep maps the two buttons
 * from whichever state was last posted, and a retry simply runs init again.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutAnalytics
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutHelper
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutResult
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class SubmitPaymentViewModel @Inject constructor(
    private val dataManager: PharmacyCheckoutDataManager,
    private val helper: PharmacyCheckoutHelper,
    private val analytics: PharmacyCheckoutAnalytics,
    private val pharmacyUtil: PharmacyUtil
) : ViewModel() {

    private val _navigation = SingleLiveEvent<Navigation>()
    internal val navigation: LiveData<Navigation> = _navigation

    private val _viewState = SingleLiveEvent<SubmitPaymentViewState>()
    internal val viewState: LiveData<SubmitPaymentViewState> = _viewState

    fun init() {
        val checkoutData = dataManager.getCheckoutDataMap()
        val selectedPaymentCard = dataManager.getSelectedPaymentCard()?.cardId
        val loyaltyCardNumber = pharmacyUtil.getDefaultPatient()?.loyaltyCardNumber
        // Only the loyalty card and card id are guarded below; with no default patient the id is
        // passed to addPayment as an empty string.
        val patientId = pharmacyUtil.getDefaultPatient()?.patientId.orEmpty()

        // Any missing input skips the network call entirely and goes straight to the same Failure
        // state a failed call produces, so the Try again button stays usable.
        if (checkoutData.isEmpty() || selectedPaymentCard.isNullOrBlank() || loyaltyCardNumber.isNullOrBlank()) {
            postFailureState()
        } else {
            viewModelScope.launch {
                // The when is exhaustive over the three result kinds, so adding a new
                // PharmacyCheckoutResult case will force this mapping to be updated.
                when (val result = helper.addPayment(checkoutData, selectedPaymentCard, loyaltyCardNumber, patientId)) {
                    PharmacyCheckoutResult.Unauthorized -> {
                        // The pharmacy session is cleared before the dialog event is posted.
                        pharmacyUtil.signOutOfPharmacy()
                        _navigation.postValue(Navigation.ShowUnauthorizedDialog)
                    }
                    PharmacyCheckoutResult.Failure -> {
                        postFailureState()
                    }
                    is PharmacyCheckoutResult.Success -> {
                        // Analytics gets the raw estimatedTotal while the view state carries the
                        // display form.
                        analytics.fireCompleteFlow(result.prescriptionCount, result.estimatedTotal)

                        // postValue delivers on the main thread later, so viewState.value is not
                        // updated until then.
                        _viewState.postValue(
                            SubmitPaymentViewState.Success(
                                result.prescriptionCount,
                                result.estimatedTotalDisplay,
                                Resource(R.string.back_to_menu_text),
                                Resource(R.string.prescription_status_btn)
                            )
                        )
                    }
                }
            }
        }
    }

    private fun postFailureState() {
        _viewState.postValue(
            SubmitPaymentViewState.Failure(
                Resource(R.string.try_again_btn),
                Resource(R.string.prescription_status_btn)
            )
        )
    }

    fun fireStartNavigate(usageContext: String) {
        analytics.fireSubmitPaymentNavigation(usageContext)
    }

    /**
     * Based on the viewState, the payment is retried or the user is navigated back to the menu or to the status page.
     */
    fun navigateToNextStep(firstBtn: Boolean) {
        // Decisions use the last delivered state: Failure with firstBtn true reruns init, Success
        // with firstBtn true goes back to menu, and the second button opens the status page in
        // both cases.
        when (viewState.value) {
            is SubmitPaymentViewState.Failure -> {
                if (firstBtn)
                    init()
                else
                    _navigation.postValue(Navigation.RxStatus)
            }
            is SubmitPaymentViewState.Success -> {
                if (firstBtn)
                    _navigation.postValue(Navigation.BackToMenu)
                else
                    _navigation.postValue(Navigation.RxStatus)
            }
            else -> {
                // Before any state has been delivered, either button leads back to the menu.
                _navigation.postValue(Navigation.BackToMenu)
            }
        }
    }

    /**
     * The second button text is nullable on the base and Success types but required on Failure.
     */
    sealed class SubmitPaymentViewState(
        open val firstBtnText: StringResult,
        open val secondBtnText: StringResult?
    ) {
        data class Success(
            val prescriptionCount: Int,
            val estimatedTotalDisplay: StringResult,
            override val firstBtnText: StringResult,
            override val secondBtnText: StringResult?
        ) : SubmitPaymentViewState(firstBtnText, secondBtnText)

        data class Failure(
            override val firstBtnText: StringResult,
            override val secondBtnText: StringResult
        ) : SubmitPaymentViewState(firstBtnText, secondBtnText)
    }

    sealed class Navigation {
        object BackToMenu : Navigation()
        object RxStatus : Navigation()
        object ShowUnauthorizedDialog : Navigation()
    }
}
