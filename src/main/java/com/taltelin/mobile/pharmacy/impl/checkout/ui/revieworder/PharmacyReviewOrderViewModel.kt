/*
 * Drives the pharmacy checkout review-order screen by turning checkout data and payment-card
 * choices into view states for the UI. On init it fetches the payment card and the per-pharmacy
 * review data at the same time, then posts one Success state. Later user actions post further
 * states through the same event stream: wallet navigation, a card-selection result, or the list of
 * prescriptions to show. PharmacyCheckoutDataManager is the shared store: the selected card is
 * read, set and cleared there, and the checkout map is read from it.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.prescriptionlist.ROPrescriptionListWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutAnalytics
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutHelper
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.wallet.model.PharmacyWalletSelectCardResult
import com.taltelin.mobile.pharmacy.impl.wallet.service.GetPharmacyCardsResult
import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PharmacyReviewOrderViewModel @Inject constructor(
    private val dataManager: PharmacyCheckoutDataManager,
    private val checkoutHelper: PharmacyCheckoutHelper,
    private val walletHelper: PharmacyWalletHelper,
    private val pharmacyUtil: PharmacyUtil,
    private val analytics: PharmacyCheckoutAnalytics
) : ViewModel() {

    /**
     * Every state and navigation event is posted through this one field, so the UI watches a
     * single stream.
     */
    private val _reviewOrderViewState = SingleLiveEvent<ReviewOrderViewState>()
    internal val reviewOrderViewState: LiveData<ReviewOrderViewState>
        get() = _reviewOrderViewState

    fun init() {
        // Both lookups run at once, and nothing is posted until both finish. The page-name
        // analytics event fires only after the Success state has been posted.
        viewModelScope.launch {
            val paymentDeferred = async { getPaymentCard() }
            val reviewOrderDeferred = async { getPharmacies() }
            val card = paymentDeferred.await()
            val reviewOrderData = reviewOrderDeferred.await()
            showReviewOrderViewState(card, reviewOrderData)
            analytics.fireInitPageName(AppPageName.MyprescriptionsPayOnlineReviewPayment)
        }
    }

    fun navigateToWallet() {
        // Nothing is posted unless the default patient has a non-blank userName, which becomes the
        // wallet event's userId.
        pharmacyUtil.getDefaultPatient()?.userName.let {
            if (!it.isNullOrBlank()) {
                // A missing or blank card id counts as adding a card, and any other id counts as
                // changing one.
                if (dataManager.getSelectedPaymentCard()?.cardId.isNullOrBlank()) {
                    analytics.fireAddCardWalletNavigation()
                } else {
                    analytics.fireChangeCardWalletNavigation()
                }
                _reviewOrderViewState.postValue(
                    ReviewOrderViewState.NavigateToWallet(dataManager.getSelectedPaymentCard()?.cardId, it)
                )
                // The card id is read into the event before this clear, so the wallet still
                // receives the previous choice while the stored selection is emptied.
                dataManager.clearPaymentCard()
            }
        }
    }

    fun handleSelectedPaymentCard(selectCardResult: PharmacyWalletSelectCardResult) {
        // Any result that is neither NoCardsAvailable nor PaymentCardSelected is ignored and posts
        // nothing.
        if (selectCardResult == PharmacyWalletSelectCardResult.NoCardsAvailable) {
            dataManager.clearPaymentCard()
            _reviewOrderViewState.postValue(ReviewOrderViewState.PharmacyPaymentCardSelected(null, false))
        } else if (selectCardResult is PharmacyWalletSelectCardResult.PaymentCardSelected) {
            // The card is stored even when it is invalid, but then the checkout buttons stay
            // disabled.
            dataManager.setPaymentCard(selectCardResult.paymentCard)
            _reviewOrderViewState.postValue(
                ReviewOrderViewState.PharmacyPaymentCardSelected(
                    selectCardResult.paymentCard,
                    selectCardResult.paymentCard.isValid
                )
            )
        }
    }

    private fun showReviewOrderViewState(
        paymentCard: PharmacyPaymentCard?,
        reviewOrderDataWrapper: ReviewOrderDataWrapper?
    ) {
        // All three conditions must hold. For example, a valid card with null review data still
        // gives false.
        val enableCheckoutButtons =
            paymentCard != null && paymentCard.isValid && reviewOrderDataWrapper != null
        _reviewOrderViewState.postValue(
            ReviewOrderViewState.Success(
                paymentCard,
                reviewOrderDataWrapper,
                enableCheckoutButtons
            )
        )
    }

    /**
     * A card already held by the data manager wins. Only when none is held is the wallet default
     * fetched.
     */
    private suspend fun getPaymentCard(): PharmacyPaymentCard? =
        if (dataManager.getSelectedPaymentCard() != null) {
            dataManager.getSelectedPaymentCard()
        } else {
            getDefaultCard()
        }

    /**
     * Empty, Failure and a Success with an empty list all give null, which disables checkout. A
     * card that is found is stored, so later calls reuse it without asking the wallet again.
     */
    private suspend fun getDefaultCard() = when (val getDefaultCard = walletHelper.getDefaultCard()) {
        is GetPharmacyCardsResult.Empty, is GetPharmacyCardsResult.Failure -> null
        is GetPharmacyCardsResult.Success -> getDefaultCard.cardList.firstOrNull()?.also {
            dataManager.setPaymentCard(it)
        }
    }

    /**
     * Builds the review order data from the checkout data held by the [PharmacyCheckoutDataManager].
     */
    private suspend fun getPharmacies(): ReviewOrderDataWrapper? {
        return checkoutHelper.getReviewOrderData(dataManager.getCheckoutDataMap())
    }

    /**
     * Builds a flat list for one pharmacy. Each patient with at least one selected prescription
     * gets a header carrying the count, followed by only that patient's selected prescriptions.
     * For example, patient A with prescriptions 1 to 3, where 1 and 3 are selected, gives
     * [PatientWrapper(A, 2), Rx1, Rx3]. A pharmacy missing from the map posts nothing.
     */
    fun viewPrescriptions(pharmacy: PharmacyStoreDetails, analyticsPosition: Int) {
        analytics.fireViewPrescriptionScenario()
        val checkoutMap = dataManager.getCheckoutDataMap()[pharmacy]
        checkoutMap?.let {
            val prescriptionListWrappers = ArrayList<ROPrescriptionListWrapper>()
            for ((patient, prescriptions) in checkoutMap.patientMap) {
                val selectedPrescriptionCount = prescriptions.count { it.selected }
                // Patients with no selected prescriptions get no header. If no patient qualifies,
                // an empty list is still posted.
                if (selectedPrescriptionCount > 0) {
                    prescriptionListWrappers.add(
                        ROPrescriptionListWrapper.PatientWrapper(patient, selectedPrescriptionCount)
                    )
                    for (prescription in prescriptions) {
                        if (prescription.selected) prescriptionListWrappers.add(
                            ROPrescriptionListWrapper.PrescriptionWrapper(
                                prescription
                            )
                        )
                    }
                }
            }
            _reviewOrderViewState.postValue(ReviewOrderViewState.NavigateToPrescriptionsList(prescriptionListWrappers))
        }
    }

    /**
     * These are all the states the screen receives. Success is posted once per init, and the
     * others are posted in response to user actions.
     */
    sealed class ReviewOrderViewState {
        data class Success(
            val paymentCard: PharmacyPaymentCard?,
            val reviewOrderDataWrapper: ReviewOrderDataWrapper?,
            val enableCheckoutButtons: Boolean
        ) : ReviewOrderViewState()

        /**
         * cardId is the card selected before navigation, or null when none was selected.
         */
        data class NavigateToWallet(val cardId: String?, val userId: String) : ReviewOrderViewState()
        data class NavigateToPrescriptionsList(
            val prescriptionList: ArrayList<ROPrescriptionListWrapper>
        ) : ReviewOrderViewState()

        /**
         * enableCheckoutButtons is false when no card is available and otherwise follows the
         * card's isValid.
         */
        data class PharmacyPaymentCardSelected(
            val paymentCard: PharmacyPaymentCard?,
            val enableCheckoutButtons: Boolean
        ) : ReviewOrderViewState()
    }
}
