/*
 * Drives the checkout payment card list. It loads the cards that fit the basket, stores them on
 * the shared Checkout, recomputes the payment split and then publishes the list and whether the
 * next step is allowed. A FULFILLABLE basket takes its default cards from the wallet. Any other
 * basket shows the payments already on the placed order. Every change to the payments ends by
 * setting paymentCards and then calling updatePaymentSplitAfterPaymentChange, which posts the
 * final CardListData. SNAP balance checks, gift card button decisions and wallet navigation run
 * beside this, and the "LAST_ORDER_WAS_EBT" and "IS_EBT_CUSTOMER" preferences carry the EBT choice
 * between sessions.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.CardListData
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.WalletNavigation
import com.taltelin.mobile.checkout.impl.utils.EBTUtil
import com.taltelin.mobile.checkout.service.domain.CheckoutGetPaymentsResponse
import com.taltelin.mobile.checkout.service.manager.CheckoutServiceManager
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.wallet.config.WalletConfig
import com.taltelin.mobile.wallet.ui.UiPaymentCard
import com.taltelin.mobile.walletservice.domain.CheckBalanceRequest
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentMethodRequest
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.mobile.walletservice.domain.Selectable
import com.taltelin.mobile.walletservice.manager.CheckBalanceResults
import com.taltelin.mobile.walletservice.manager.GetCardsResults
import com.taltelin.mobile.walletservice.utils.WalletHelper
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.CrashlyticsLoggingEvents
import com.taltelin.telemetry.Telemeter
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel backing the payment card list.
 */
class PaymentCardListViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val ebtUtil: EBTUtil,
    private val preferenceManager: TaltelinPreferencesManager,
    private val walletHelper: WalletHelper,
    private val orderReviewAnalyticsManager: OrderReviewAnalyticsManager,
    private val placeOrderObjectLiveData: PlaceOrderObjectLiveData,
    private val checkoutServiceInteractor: CheckoutServiceInteractor,
    private val checkout: Checkout,
    private val telemeter: Telemeter,
    private val configurationManager: ConfigurationManager
) : ViewModel() {
    /**
     * Holds the list state: Loading while work runs, then Success, NoCards or PaymentError,
     * depending on which path finished.
     */
    private val _cardListLiveData = MutableLiveData<CardListData>()
    /**
     * The wallet-facing events below are SingleLiveEvent instances, posted from both the main
     * thread and coroutines.
     */
    private val navigateToCardLD = SingleLiveEvent<WalletNavigation>()
    private val _ebtSelectedLiveEvent = SingleLiveEvent<EBTSelected>()
    private val _addGiftCardAction = SingleLiveEvent<GiftCardAction>()
    private val _snapBalRemaining = SingleLiveEvent<SnapBalanceResponse>()
    private val _snapCard = SingleLiveEvent<UiPaymentCard>()
    /**
     * Unlike the other events, this one is assigned directly with value in
     * showSnapOnBoardingScreen rather than posted, so it is set on the calling thread at once.
     */
    private val _snapOnBoarding = SingleLiveEvent<Boolean>()

    /**
     * The payment cards that are meant to be shown by the consuming view. Will update anytime that
     * the state of cards (EBT, Primary, etc...) changes.
     */
    internal val cardListLiveData: LiveData<CardListData>
        get() = _cardListLiveData

    /**
     * Posts where to navigate in the wallet (card selection or adding SNAP).
     */
    internal val navigateToCardLiveData: LiveData<WalletNavigation>
        get() = navigateToCardLD

    /**
     * Posts whether EBT at pickup is the selected payment, along with the amount of gift cards
     * and whether or not to show the gift card copy.
     */
    internal val isEbtSelectedLiveData: SingleLiveEvent<EBTSelected>
        get() = _ebtSelectedLiveEvent

    /**
     * Action for the add gift card button: open the add gift card screen, or tell the user that
     * the maximum number of gift cards was reached or that the balance is already covered.
     */
    internal val addGiftCardAction: LiveData<GiftCardAction>
        get() = _addGiftCardAction

    /**
     * balance response for a snap card.
     */
    internal val snapBalRemaining: LiveData<SnapBalanceResponse>
        get() = _snapBalRemaining

    /**
     * snap card.
     */
    internal val snapCard: LiveData<UiPaymentCard>
        get() = _snapCard

    /**
     * Show snap on boarding screen
     */
    internal val snapOnBoarding: LiveData<Boolean>
        get() = _snapOnBoarding

    /**
     * The last card list built by displayCardsForCheckout or displayModifyPayments.
     * updatePaymentSplitAfterPaymentChange publishes this list, so it has to be assigned before
     * that update is launched, or a stale list would be shown.
     */
    private var paymentCards = emptyList<UiPaymentCard>()

    /**
     * launches coroutine and gets cards to be displayed
     */
    fun initViewModel() {
        // Loading is posted and the next step disabled before any fetch starts, so the user cannot
        // move on until a later split update or EBT branch enables it again.
        _cardListLiveData.postValue(CardListData.Loading)
        placeOrderObjectLiveData.postAllowNextStep(false)
        getPaymentCards()
        // Runs synchronously right after the card fetch is launched and reads the checkout and
        // preferences as they stand at that moment.
        showSnapOnBoardingScreen()
    }

    /**
     * Fetches the payments for any checkout type.
     */
    fun getPaymentCards() {
        // Only a FULFILLABLE basket picks default cards. Every other basket type goes to the
        // modify path, which shows the payments already on the order.
        if (checkout.basketType == BasketType.FULFILLABLE) {
            getCardForCheckout()
        } else {
            getCardsToDisplayForModify()
        }
    }

    /**
     * Updates the payment split for the current payments.
     */
    fun updatePayments() {
        // Wrapped in a coroutine because the split update is a suspend function that calls the
        // checkout service.
        viewModelScope.launch {
            updatePaymentSplitAfterPaymentChange()
        }
    }

    /**
     * This function adds the payment method to the [Checkout] object or replaces the one of the
     * same kind, and remembers whether EBT at pickup was chosen.
     * @param paymentMethod The payment method to add to the Checkout object.
     */
    fun addOrReplacePaymentMethod(paymentMethod: PaymentMethod) {
        // Like initViewModel, this shows Loading and blocks the next step until
        // displayCardsForCheckout finishes the split update.
        _cardListLiveData.postValue(CardListData.Loading)
        placeOrderObjectLiveData.postAllowNextStep(false)
        val isEbt = paymentMethod is PaymentMethod.EbtAtPickup
        // The checkout warning flag is set on the EBT at pickup method before it is stored, so the
        // stored instance carries it.
        if (isEbt) (paymentMethod as PaymentMethod.EbtAtPickup).showCheckoutWarning = true
        checkout.addOrReplacePaymentMethod(paymentMethod)
        // Both preference flags follow the new method, so picking any non-EBT method clears
        // "LAST_ORDER_WAS_EBT" and "IS_EBT_CUSTOMER".
        preferenceManager.setBoolean("LAST_ORDER_WAS_EBT", isEbt)
        preferenceManager.setBoolean("IS_EBT_CUSTOMER", isEbt)

        // Passes true for updatePayment, which is forwarded to
        // CheckoutServiceInteractor.updatePaymentSplitAfterPaymentChange.
        displayCardsForCheckout(true)
    }

    /**
     * Function to remove card on the order.
     *
     *
     * This will post updates to the appropriate LiveData objects.
     */
    fun removeCardFromOrder(paymentMethod: PaymentMethod) {
        // The payment is removed from the checkout first, so the rebuilt list and the split update
        // no longer include it.
        _cardListLiveData.postValue(CardListData.Loading)
        placeOrderObjectLiveData.postAllowNextStep(false)
        checkout.removePaymentMethod(paymentMethod)
        displayCardsForCheckout(true)
        // Only removing a wallet card flagged isEbt clears "LAST_ORDER_WAS_EBT", and
        // "IS_EBT_CUSTOMER" is left as it was.
        if (paymentMethod is PaymentMethod.WalletCard && paymentMethod.isEbt) {
            preferenceManager.setBoolean("LAST_ORDER_WAS_EBT", false)
        }
        // The removal event is recorded only when the checkout has a checkout type, and is skipped
        // silently otherwise.
        checkout.nullableCheckoutType?.let { type ->
            telemeter.record(
                PaymentMethodAnalyticEvents.RemovePaymentCardEvent(
                    checkoutType = type,
                    walletCardType = paymentMethod.walletCardType
                )
            )
        }
    }

    /**
     * Builds [WalletNavigation.WalletDataWrapper] for the wallet and navigates to it
     */
    fun buildWalletWrapper() {
        // Differs from navigateToCardSelection in that it fires no analytics and passes null
        // instead of the selected card id.
        viewModelScope.launch {
            // Positional arguments in the same order as the named ones in navigateToCardSelection:
            // checkoutType, showEbtAtPickup, cardId, useNewWallet.
            val walletDataWrapper = WalletNavigation.WalletDataWrapper(
                checkout.checkoutType,
                shouldShowEbtAtPickup(),
                null,
                true
            )
            navigateToCardLD.postValue(walletDataWrapper)
        }
    }

    /**
     * LiveData will be posted to, signaling that we can launch wallet fragment.
     * @param linkText The link text visible to the user that was clicked.
     */
    fun navigateToCardSelection(linkText: String) {
        // The analytics event fires synchronously, before the wrapper is built in the coroutine.
        orderReviewAnalyticsManager.fireChangeCardSelectedEvent(linkText)
        viewModelScope.launch {
            val walletDataWrapper = WalletNavigation.WalletDataWrapper(
                checkoutType = checkout.checkoutType,
                showEbtAtPickup = shouldShowEbtAtPickup(),
                cardId = clickListCheckout.selectedCardId,
                useNewWallet = true
            )
            // Passing the currently selected card id lets the wallet open with that card marked.
            navigateToCardLD.postValue(walletDataWrapper)
        }
    }

    /**
     * This function handles the additional payment buttons ie: Add Additional Payment For SNAP or Gift Card
     *
     * @param paymentType Payment type
     * @param linkText Additional Payment Button Text
     */
    fun addAdditionalPaymentPressed(paymentType: PaymentType, linkText: String) {
        // Only GIFT_CARD goes through the balance and count checks. Every other PaymentType is
        // handled as adding a SNAP card.
        if (paymentType == PaymentType.GIFT_CARD) {
            val existingGiftCardCost = getExistingGiftCardAmountAsBigDecimal()
            // A null order total counts as zero, so any gift card sum, even zero, meets it and
            // BalanceCovered is posted. The gift card sum and the total are both rounded to 2
            // places with HALF_EVEN. For example, cards
            // of 10.50 and 39.50 against a total of 50.00 give 50.00 >= 50.00, which counts as
            // covered.
            val currentOrderTotal = BigDecimal(checkout.summary.cost.total.toCostValue() ?: 0.0)
                .setScale(2, RoundingMode.HALF_EVEN)
            val isCardBalanceMoreThanOrderCost: Boolean =
                existingGiftCardCost.setScale(2, RoundingMode.HALF_EVEN) >= currentOrderTotal

            // Coverage is checked before the count. With five cards whose sum already covers the
            // total, the user sees BalanceCovered rather than MaxGiftCardAdded.
            if (isCardBalanceMoreThanOrderCost) {
                _addGiftCardAction.postValue(GiftCardAction.BalanceCovered)
            } else if (checkout.giftCards.size == MAX_GIFT_CARD_COUNT) {
                // Reached when the sum is below the total and exactly MAX_GIFT_CARD_COUNT (5) gift
                // cards are on the order.
                _addGiftCardAction.postValue(GiftCardAction.MaxGiftCardAdded)
            } else {
                orderReviewAnalyticsManager.fireStartNavigate(linkText)
                // Hands the current gift cards to the add screen, and the analytics event above
                // fires only on this opening path.
                _addGiftCardAction.postValue(GiftCardAction.OpenAddGiftCard(checkout.giftCards))
            }
        } else {
            orderReviewAnalyticsManager.fireStartNavigate(linkText)
            // The SNAP path always navigates, with no check on existing SNAP cards.
            navigateToCardLD.postValue(WalletNavigation.AddSNAP)
        }
    }

    /**
     * This function checks snap balance.
     */
    fun checkSnapBalance(pin: String) {
        // Does nothing when the checkout has no SNAP card or the card's SNAP data has no lvt, so
        // no event is posted in those cases.
        checkout.snapCard?.let { snapPaymentMethod ->
            _snapCard.postValue(UiPaymentCard(snapPaymentMethod, Selectable.CanBeSelected, true))
            // The PIN stays on the card object only for the duration of the request. Each result
            // branch below calls clearSnapPIN.
            snapPaymentMethod.snapPIN = pin
            snapPaymentMethod.snapDataForCard?.lvt?.let { lvt ->
                (snapPaymentMethod as PaymentMethod.WalletCard).let { card ->
                    viewModelScope.launch {
                        // The balance request is built from the lvt and the card's paymentGram,
                        // and the PIN set above is not passed in explicitly.
                        val cbResponse = walletHelper.checkBalance(
                            CheckBalanceRequest(
                                paymentMethod = PaymentMethodRequest(
                                    lvt,
                                    card.paymentV2Data.paymentGram
                                )
                            )
                        )
                        // Each handled result clears the PIN and posts a UiPaymentCard built with
                        // false as its third argument, where the card posted before the request
                        // used true.
                        when (cbResponse) {
                            is CheckBalanceResults.Success -> {
                                snapPaymentMethod.clearSnapPIN()
                                // The SNAP figure is read as a string and stored on the card
                                // unchanged. It is converted to a number only for the comparison
                                // below.
                                val remainingSnap: String = cbResponse.checkbalanceResponse
                                    .data.payment.data.transactionBalanceInquiry.remainingBalance.snap
                                snapPaymentMethod.snapBalance = remainingSnap
                                // post response on live data
                                _snapBalRemaining.postValue(
                                    SnapBalanceResponse.Success(
                                        UiPaymentCard(
                                            snapPaymentMethod,
                                            Selectable.CanBeSelected,
                                            false
                                        )
                                    )
                                )

                                // If the balance is less than the amount desired to be authorized, then payment split must update.
                                val amount = checkout.paymentSplit
                                    ?.firstOrNull { it.paymentType == PaymentType.EBT_CARD }
                                    ?.amountToAuthorize?.toCostValue() ?: 0.0
                                // A string that toCostValue cannot turn into a number counts as
                                // 0.0. For example, a remaining balance of 20.00 against an
                                // EBT_CARD split of 35.00 gives 20.0 < 35.0, so the split is
                                // recomputed.
                                val remainingBalance = remainingSnap.toCostValue() ?: 0.0
                                // When the split has no EBT_CARD entry the amount is 0.0, so a
                                // non-negative balance never triggers an update.
                                if (remainingBalance < amount)
                                    updatePaymentSplitAfterPaymentChange()
                            }

                            is CheckBalanceResults.InvalidPin -> {
                                snapPaymentMethod.clearSnapPIN()
                                // The error posts bundle the raw result with a title and
                                // description resource. InvalidPin and LimitExceed get their own
                                // messages, and Unknown uses the generic error title.
                                _snapBalRemaining.postValue(
                                    SnapBalanceResponse.Error(
                                        UiPaymentCard(
                                            snapPaymentMethod,
                                            Selectable.CanBeSelected,
                                            false
                                        ),
                                        cbResponse,
                                        Resource(R.string.snap_bal_check_invalid_pin_title),
                                        Resource(R.string.snap_bal_check_invalid_pin_description)
                                    )
                                )
                            }
                            is CheckBalanceResults.LimitExceed -> {
                                snapPaymentMethod.clearSnapPIN()
                                _snapBalRemaining.postValue(
                                    SnapBalanceResponse.Error(
                                        UiPaymentCard(
                                            snapPaymentMethod,
                                            Selectable.CanBeSelected,
                                            false
                                        ),
                                        cbResponse,
                                        Resource(R.string.snap_bal_check_too_many_pin_attempts_title),
                                        Resource(
                                            R.string.snap_bal_check_too_many_pin_attempts_description
                                        )
                                    )
                                )
                            }
                            is CheckBalanceResults.Unknown -> {
                                snapPaymentMethod.clearSnapPIN()
                                _snapBalRemaining.postValue(
                                    SnapBalanceResponse.Error(
                                        UiPaymentCard(
                                            snapPaymentMethod,
                                            Selectable.CanBeSelected,
                                            false
                                        ),
                                        cbResponse,
                                        Resource(R.string.generic_error_title),
                                        Resource(
                                            R.string.snap_check_balance_generic_error
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The primary card is the first non-EBT default card valid for this checkout, or else the
     * first non-EBT valid card. For example, [EBT, default ACH, Visa] on a SHIP order rejects the
     * ACH and picks the Visa. When showSnap is true, the first EBT card in the list is added as
     * the SNAP card.
     */
    private fun handleCardResponses(cardResult: GetCardsResults, showSnap: Boolean = false) {
        if (cardResult is GetCardsResults.Success) { // when we have cards
            val cardsList = cardResult.cardsList
            val primaryCard = cardsList.firstOrNull {
                !it.isEbt && it.isDefault && isPaymentMethodValidForCheckout(
                    it
                )
            }
                ?: cardsList.firstOrNull {
                    !it.isEbt && isPaymentMethodValidForCheckout(it)
                }
            // SNAP handling runs only after a primary card is found. A list holding only EBT cards
            // ends in NoCards.
            primaryCard?.let { method ->
                checkout.addOrReplacePaymentMethod(method)
                if (showSnap) {
                    val snapCard =
                        cardsList.firstOrNull { it.isEbt }
                    if (snapCard != null) {
                        // Copies the balance held by the checkout's current SNAP card onto the
                        // fresh card before it replaces it, so a balance checked earlier still
                        // shows after the reload.
                        checkout.snapCard?.snapDataForCard?.balance?.let {
                            snapCard.snapBalance = it
                        }
                        checkout.addOrReplacePaymentMethod(snapCard)
                    } else {
                        // With no EBT card in the wallet the flag is cleared, so the next load
                        // does not take the EBT path again. The informational event is sent for
                        // logging.
                        preferenceManager.setBoolean("LAST_ORDER_WAS_EBT", false)
                        telemeter.record(
                            CrashlyticsLoggingEvents.InformationalEvent(
                                description =
                                "Should be defaulting to SNAP but there was no SNAP card in the wallet"
                            )
                        )
                    }
                }
                // Called with the default updatePayment of false.
                displayCardsForCheckout()
            } ?: run {
                // Reached when a Success list has no card usable as primary, and handled like an
                // empty wallet.
                onCardError()
                _cardListLiveData.postValue(CardListData.NoCards)
            }
        } else if (cardResult is GetCardsResults.Empty) {
            onCardError()
            _cardListLiveData.postValue(CardListData.NoCards)
        } else if (cardResult == GetCardsResults.Failure.Unknown) {
            onCardError()
            _cardListLiveData.postValue(showPaymentError())
        }
    }

    /**
     * Fire analytics when error shown on check balance
     */
    fun fireCheckBalanceServiceErrorAnalytics(
        balanceResponse: CheckBalanceResults,
        customerFacingError: String
    ) {
        // Forwards straight to the analytics manager. The error string is whatever the caller
        // showed the user.
        orderReviewAnalyticsManager.fireErrorAnalyticsForCheckBalance(
            balanceResponse,
            customerFacingError
        )
    }
    /**
     * Fire analytics for check balance button click
     */
    fun fireCheckBalanceBtnClickAnalytics() {
        // The event is recorded only when the checkout has a checkout type.
        checkout.nullableCheckoutType?.let { type ->
            telemeter.record(
                SnapCheckBalanceAnalyticEvent.SnapCheckBalanceEvent(
                    checkoutType = type
                )
            )
        }
    }

    /**
     * Calls getDefaultCards with nothing else; it is the FULFILLABLE branch of getPaymentCards.
     */
    private fun getCardForCheckout() {
        getDefaultCards()
    }

    private fun getDefaultCards() {
        viewModelScope.launch {
            // EBT eligibility of the order is read once and used by both EBT branches below.
            val isEbtCustomer = ebtUtil.isOrderEligibleForEbtPayment()
            // A primary card already on the checkout is reused and the wallet is not fetched
            // again.
            if (checkout.primaryCard != null) {
                displayCardsForCheckout()
            } else {
                val cardResult: GetCardsResults =
                    if (isEbtCustomer && ebtUtil.isCustomerEligibleForOnlineSnap()) {
                        // Online SNAP loads the full wallet list so that handleCardResponses can
                        // find the EBT card and add it beside the primary card.
                        handleCardResponses(loadSnap(), true)
                        return@launch
                    } else if (isEbtCustomer && preferenceManager.getBoolean("LAST_ORDER_WAS_EBT")) {
                        // EBT at pickup is chosen again without any network call when the order is
                        // EBT-eligible and the last order used EBT.
                        checkout.addOrReplacePaymentMethod(PaymentMethod.EbtAtPickup(true))
                        displayCardsForCheckout()
                        return@launch
                    } else {
                        // Clears the flag on the plain card path, so EBT at pickup is not restored
                        // on a later load.
                        preferenceManager.setBoolean("LAST_ORDER_WAS_EBT", false)
                        // The wallet management configuration decides which wallet endpoint loads
                        // the card, both with a null card id.
                        if (configurationManager.getConfiguration(WalletConfig.WalletManagementEndPoint).isEnabled) {
                            walletHelper.getOneCardV2WalletManagement(null)
                        } else {
                            walletHelper.getOneCardV2(
                                null,
                                shouldFilterList = false
                            )
                        }
                    }
                handleCardResponses(cardResult)
            }
        }
    }

    /**
     * Loads the whole card list because the SNAP card must be picked out of it. When the
     * management configuration is off, the older call is used with loadGiftCards = false.
     */
    private suspend fun loadSnap(): GetCardsResults {
        return if (!configurationManager.getConfiguration(WalletConfig.WalletManagementEndPoint).isEnabled) {
            walletHelper.getCardsListV2(
                loadGiftCards = false
            )
        } else {
            walletHelper.getCardsListV2WalletManagement()
        }
    }

    private fun showSnapOnBoardingScreen() {
        // True only when all five hold: no SNAP card on the checkout, onboarding not shown before,
        // the customer flagged as EBT, the order EBT-eligible and the customer eligible for online
        // SNAP.
        _snapOnBoarding.value = checkout.snapCard == null &&
                !preferenceManager.getBoolean("SNAP_ONBOARDING_ALREADY_SHOWN") &&
                preferenceManager.getBoolean("IS_EBT_CUSTOMER") &&
                ebtUtil.isOrderEligibleForEbtPayment() &&
                ebtUtil.isCustomerEligibleForOnlineSnap()
    }

    /**
     * The modify path shows payments already on a placed order, all with SelectNotSupported.
     * Orders that are not v2 show one card, and v2 orders load their payments from the checkout
     * service.
     */
    private fun getCardsToDisplayForModify() {
        viewModelScope.launch {
            // Orders that are not v2 payment orders either show their EBT at pickup method or
            // reload the single card named by selectedCardId.
            if (!checkout.isV2PaymentOrder) {
                if (checkout.primaryCard is PaymentMethod.EbtAtPickup) {
                    val cardList = listOf(
                        UiPaymentCard(
                            checkout.primaryCard!!,
                            Selectable.SelectNotSupported
                        )
                    )
                    // Edit buttons show only for MODIFIABLE baskets. The gift card and SNAP
                    // buttons are always off here.
                    val showButtons =
                        checkout.basketType == BasketType.MODIFIABLE
                    _cardListLiveData.postValue(
                        CardListData.Success(
                            cardList,
                            showButtons,
                            showGiftCardButton = false,
                            showSnapCardButton = false
                        )
                    )
                    // This branch posts Success directly and skips the split update, so it only
                    // asks for the payment info to refresh.
                    placeOrderObjectLiveData.postRefreshPaymentInfo(true)
                } else if (clickListCheckout.selectedCardId != null) {
                    // The configuration chooses the endpoint, and both results are handled the
                    // same way: the first card in the list becomes the order's card.
                    if (configurationManager.getConfiguration(WalletConfig.WalletManagementEndPoint).isEnabled) {
                        when (
                            val getPaymentsResponse =
                                walletHelper.getOneCardV2WalletManagement(clickListCheckout.selectedCardId!!)
                        ) {
                            is GetCardsResults.Success -> {
                                // Only the first returned card is stored and shown.
                                checkout.addOrReplacePaymentMethod(getPaymentsResponse.cardsList.first())
                                val cardList =
                                    listOf(
                                        UiPaymentCard(
                                            getPaymentsResponse.cardsList.first(),
                                            Selectable.SelectNotSupported
                                        )
                                    )
                                val showButtons =
                                    checkout.basketType == BasketType.MODIFIABLE
                                _cardListLiveData.postValue(
                                    CardListData.Success(
                                        cardList,
                                        showButtons,
                                        showGiftCardButton = false
                                    )
                                )
                                placeOrderObjectLiveData.postRefreshPaymentInfo(true)
                            }
                            else -> {
                                // Any non-Success result shows the payment load error.
                                _cardListLiveData.postValue(showPaymentError())
                            }
                        }
                    } else {
                        when (
                            val getPaymentsResponse = walletHelper.getOneCardV2(
                                clickListCheckout.selectedCardId!!,
                                true
                            )
                        ) {
                            is GetCardsResults.Success -> {
                                // Same handling as the management branch above, for the other
                                // endpoint.
                                checkout.addOrReplacePaymentMethod(getPaymentsResponse.cardsList.first())
                                val cardList =
                                    listOf(
                                        UiPaymentCard(
                                            getPaymentsResponse.cardsList.first(),
                                            Selectable.SelectNotSupported
                                        )
                                    )
                                val showButtons =
                                    checkout.basketType == BasketType.MODIFIABLE
                                _cardListLiveData.postValue(
                                    CardListData.Success(
                                        cardList,
                                        showButtons,
                                        showGiftCardButton = false
                                    )
                                )
                                placeOrderObjectLiveData.postRefreshPaymentInfo(true)
                            }
                            else -> {
                                _cardListLiveData.postValue(showPaymentError())
                            }
                        }
                    }
                } else {
                    // An order that is neither EBT at pickup nor has a selected card id cannot be
                    // shown, so the load error is posted.
                    _cardListLiveData.postValue(showPaymentError())
                }
            } else {
                // v2 Order Ebt Card
                if (checkout.primaryCard is PaymentMethod.EbtAtPickup) {
                    // The v2 EBT at pickup case mirrors the branch above but leaves
                    // showSnapCardButton at its default.
                    val cardList = listOf(
                        UiPaymentCard(
                            checkout.primaryCard!!,
                            Selectable.SelectNotSupported
                        )
                    )
                    val showButtons =
                        checkout.basketType == BasketType.MODIFIABLE
                    _cardListLiveData.postValue(
                        CardListData.Success(
                            cardList,
                            showButtons,
                            showGiftCardButton = false
                        )
                    )
                    placeOrderObjectLiveData.postRefreshPaymentInfo(true)
                    // Enables the next step that initViewModel disabled, since this branch never
                    // reaches the split update.
                    placeOrderObjectLiveData.postAllowNextStep(true)
                } else {
                    // v2 Order
                    when (val getPaymentsResponse = checkoutServiceInteractor.getCheckoutPayments()) {
                        is CheckoutServiceManager.GetPaymentsServiceResult.Success -> {
                            // The payments and the version key are stored on the checkout before
                            // the list is built, so the split update below works against them.
                            checkout.setPaymentsOnOrder(getPaymentsResponse.response.paymentMethods)
                            checkout.paymentVersionKey =
                                getPaymentsResponse.response.versionKey
                            displayModifyPayments(getPaymentsResponse.response)
                        }
                        else -> {
                            _cardListLiveData.postValue(showPaymentError())
                        }
                    }
                }
            }
        }
    }

    /**
     * The error for a failed payment load always offers back to cart and passes false as its last
     * argument. The split-update error below picks its action by basket type and passes true.
     */
    private fun showPaymentError() = CardListData.PaymentError(
        Resource(R.string.generic_error_title),
        Resource(R.string.payments_load_failed),
        Resource(R.string.checkout_back_to_cart),
        false
    )

    /**
     * Builds the list in a fixed order: primary card, then SNAP card, then each gift card. For
     * example, a Visa, an EBT card and two gift cards give four selectable entries. Without a
     * primary card it posts the load error, clears the payments and returns before any split
     * update.
     */
    private fun displayCardsForCheckout(updatePayment: Boolean = false) {
        val newCardList = arrayListOf<UiPaymentCard>()

        checkout.primaryCard
            ?.let {
                val uiCard =
                    UiPaymentCard(it, Selectable.CanBeSelected)
                newCardList.add(uiCard)
            }
            ?: run {
                _cardListLiveData.postValue(showPaymentError())
                onCardError()
                return
            }

        checkout.snapCard?.let {
            val uiCard = UiPaymentCard(it, Selectable.CanBeSelected)
            newCardList.add(uiCard)
        }

        newCardList.addAll(
            checkout.giftCards.map { gc ->
                UiPaymentCard(gc, Selectable.CanBeSelected)
            }
        )

        // paymentCards is assigned before the launch so that the split update publishes this list.
        paymentCards = newCardList
        viewModelScope.launch {
            updatePaymentSplitAfterPaymentChange(updatePayment)
        }
    }

    /**
     * Adds up amountAuthorized over the gift cards, with values toCostValue cannot read counting
     * as 0. For example, 10.50 and 39.50 give 50.00. BigDecimal(Double) keeps the exact binary
     * value, so the caller rounds the sum to two places before comparing.
     */
    private fun getExistingGiftCardAmountAsBigDecimal(): BigDecimal {
        val usedGiftCardPrice = if (checkout.giftCards.isNotEmpty()) {
            checkout.giftCards.fold(BigDecimal.ZERO) { amount, giftCard ->
                amount.add(BigDecimal(giftCard.amountAuthorized.toCostValue() ?: 0.0))
            }
        } else {
            BigDecimal.ZERO
        }

        return usedGiftCardPrice
    }

    /**
     * The gift card button depends only on the basket type and not on the count or balance, which
     * are checked when it is pressed.
     */
    private fun shouldShowGiftCardsButton(): Boolean {
        val showGCButton = checkout.basketType == BasketType.FULFILLABLE

        return showGCButton
    }

    /**
     * The add SNAP card button needs all four: a FULFILLABLE basket, an EBT-eligible order, a
     * customer eligible for online SNAP and no SNAP card on the checkout yet.
     */
    private fun shouldShowAddEbtCardButton(): Boolean {
        return checkout.basketType == BasketType.FULFILLABLE &&
            ebtUtil.isOrderEligibleForEbtPayment() &&
            ebtUtil.isCustomerEligibleForOnlineSnap() &&
            checkout.snapCard == null
    }

    /**
     * A FULFILLABLE basket paid by EBT at pickup needs no service call and publishes locally.
     * Every other case asks CheckoutServiceInteractor to recompute the split and publishes only
     * when it succeeds.
     */
    private suspend fun updatePaymentSplitAfterPaymentChange(updatePayment: Boolean = false) {
        if (checkout.basketType == BasketType.FULFILLABLE &&
            checkout.primaryCard is PaymentMethod.EbtAtPickup
        ) {
            // In this branch the basket is FULFILLABLE, so the second argument, whether the basket
            // is MODIFIABLE, is always false.
            _cardListLiveData.postValue(
                CardListData.Success(
                    paymentCards,
                    checkout.basketType == BasketType.MODIFIABLE,
                    shouldShowGiftCardsButton(),
                    shouldShowAddEbtCardButton()
                )
            )
            _ebtSelectedLiveEvent.postValue(
                EBTSelected(
                    giftCardCount = checkout.giftCards.size,
                    isSelected = true,
                    shouldShowGCCopy = true
                )
            )
            // With EBT at pickup the next step is allowed only when no gift cards are on the
            // order. One gift card or more keeps it disabled.
            placeOrderObjectLiveData.postAllowNextStep(checkout.giftCards.isEmpty())
            placeOrderObjectLiveData.postRefreshPaymentInfo(true)
        } else {
            // Only Success and Error are handled. Any other status posts nothing.
            when (checkoutServiceInteractor.updatePaymentSplitAfterPaymentChange(updatePayment = updatePayment)) {
                is CheckoutServiceInteractor.PaymentUpdateStatus.Success -> {
                    _cardListLiveData.postValue(
                        CardListData.Success(
                            paymentCards,
                            checkout.basketType == BasketType.MODIFIABLE,
                            shouldShowGiftCardsButton(),
                            shouldShowAddEbtCardButton()
                        )
                    )

                    // Tells the view that EBT at pickup is not the selected payment, along with
                    // the current gift card count.
                    _ebtSelectedLiveEvent.postValue(
                        EBTSelected(
                            giftCardCount = checkout.giftCards.size,
                            isSelected = false,
                            shouldShowGCCopy = true
                        )
                    )

                    placeOrderObjectLiveData.postRefreshPaymentInfo(true)

                    // An expired wallet primary card keeps the next step disabled, and any other
                    // primary card enables it. With no primary card the step stays as it was.
                    checkout.primaryCard?.let { primaryCard ->
                        if (primaryCard is PaymentMethod.WalletCard) {
                            val isExpired = primaryCard.isExpired
                            placeOrderObjectLiveData.postAllowNextStep(!isExpired)
                        } else {
                            placeOrderObjectLiveData.postAllowNextStep(true)
                        }
                    }
                }

                is CheckoutServiceInteractor.PaymentUpdateStatus.Error -> {
                    // The error action text sends a FULFILLABLE basket back to the cart and any
                    // other basket back to order review.
                    val showBackToCartTitle =
                        checkout.basketType == BasketType.FULFILLABLE
                    _cardListLiveData.postValue(
                        CardListData.PaymentError(
                            Resource(R.string.generic_error_title),
                            Resource(R.string.payment_update_failed),
                            if (showBackToCartTitle) {
                                Resource(R.string.checkout_back_to_cart)
                            } else {
                                Resource(R.string.back_to_order_review)
                            },
                            true
                        )
                    )
                }
            }
        }
    }

    /**
     * Turns the payments on a placed order into cards that cannot be selected, in a fixed order:
     * bank cards, ACH, EBT, then gift cards. After the list is built, it launches a split update
     * with updatePayment false.
     */
    private fun displayModifyPayments(paymentMethods: CheckoutGetPaymentsResponse.Payment) {
        val cards = ArrayList<UiPaymentCard>()
        // Despite its name, this selection state is applied to every card built here, so none of
        // them can be selected.
        val errorCard = Selectable.SelectNotSupported
        paymentMethods.paymentMethods.run {
            // Bank cards and ACH payments map the same fields into PlacedOrderCard, with the
            // authorized amount taken from the order.
            bankCards.forEach { bc ->
                cards.add(
                    UiPaymentCard(
                        PaymentMethod.PlacedOrderCard(
                            bc.card.bin,
                            bc.card.description,
                            bc.card.brand,
                            bc.card.lastFourPan,
                            bc.amounts.authorized
                        ),
                        errorCard
                    )
                )
            }
            achs.forEach { ach ->
                cards.add(
                    UiPaymentCard(
                        PaymentMethod.PlacedOrderCard(
                            ach.card.bin,
                            ach.card.description,
                            ach.card.brand,
                            ach.card.lastFourPan,
                            ach.amounts.authorized
                        ),
                        errorCard
                    )
                )
            }
            // Each EBT payment takes the SNAP data of the checkout's current SNAP card, so balance
            // details already known stay attached.
            ebtCards.forEach { ebt ->
                val snapDataForCard = checkout.snapCard?.snapDataForCard
                val paymentMethod = PaymentMethod.PlacedOrderCard(
                    bin = ebt.card.bin,
                    description = ebt.card.description,
                    type = ebt.card.brand,
                    lastFourPan = ebt.card.lastFourPan,
                    amountAuthorized = ebt.amounts.authorized,
                    snapData = snapDataForCard
                )
                cards.add(
                    UiPaymentCard(
                        paymentMethod,
                        errorCard
                    )
                )
                checkout.addOrReplacePaymentMethod(paymentMethod)
            }
            // A gift card is added only when both its number and its remaining balance are
            // present. Otherwise it is left out of the list and the checkout.
            giftCards.forEach { gc ->
                gc.card.number?.let { number ->
                    gc.remainingBalance?.let { remainingBalance ->
                        val giftCard = PaymentMethod.GiftCard(
                            number,
                            remainingBalance,
                            gc.amounts.authorized
                        )
                        cards.add(UiPaymentCard(giftCard, errorCard))
                        checkout.addOrReplacePaymentMethod(giftCard)
                    }
                }
            }
        }

        // Registers each built card's payment method with the checkout, including the bank and ACH
        // cards that the loops above did not add.
        cards.forEach { checkout.addOrReplacePaymentMethod(it.paymentMethod) }

        paymentCards = cards
        viewModelScope.launch {
            updatePaymentSplitAfterPaymentChange(false)
        }
    }

    /**
     * Clears the selected card id and every payment method on the checkout, then blocks the next
     * step. Callers post the list state themselves.
     */
    private fun onCardError() {
        clickListCheckout.selectedCardId = null
        checkout.clearPaymentMethods()
        placeOrderObjectLiveData.postAllowNextStep(false)
    }

    /**
     * EBT at pickup is offered only for PICKUP orders that are EBT-eligible and not eligible for
     * online SNAP. When online SNAP is available this returns false, and the SNAP card flow is
     * used instead.
     */
    private fun shouldShowEbtAtPickup(): Boolean {
        when (checkout.checkoutType) {
            CheckoutType.PICKUP -> {
                return ebtUtil.isOrderEligibleForEbtPayment() && !ebtUtil.isCustomerEligibleForOnlineSnap()
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Sealed class whose subclasses represent a "navigate to add/edit gift card" action
     */
    sealed class GiftCardAction {

        /**
         * Contains the gift cards that exist on the order
         */
        data class OpenAddGiftCard(val existingGiftCards: List<PaymentMethod.GiftCard>) :
            GiftCardAction()

        /**
         * Action signaling that the maximum number of gift cards has been added
         */
        object MaxGiftCardAdded : GiftCardAction()

        /**
         * Action signaling that gift card balance is more than or equal to order total
         */
        object BalanceCovered : GiftCardAction()
    }

    /**
     * If the EBT card has been selected or not.
     */
    data class EBTSelected(
        val giftCardCount: Int,
        val isSelected: Boolean,
        val shouldShowGCCopy: Boolean
    )

    /**
     * Defines various snap balance check response and state of card.
     */
    sealed class SnapBalanceResponse {
        /**
         * indicates balance is updated on card.
         */
        data class Success(val updatedCard: UiPaymentCard) : SnapBalanceResponse()

        /**
         * indicates balance check failed.
         */
        data class Error(
            val sameCard: UiPaymentCard,
            val errorReason: CheckBalanceResults,
            val errorTitle: StringResult,
            val errorDescription: StringResult
        ) : SnapBalanceResponse()
    }

    /**
     * ACH cards are rejected only on SHIP orders. An ACH card passes on any other checkout type,
     * and a non-ACH card always passes.
     */
    private fun isPaymentMethodValidForCheckout(paymentMethod: PaymentMethod.WalletCard): Boolean {
        return !paymentMethod.isACH || checkout.checkoutType != CheckoutType.SHIP
    }

    companion object {
        /**
         * Cap on gift cards per order, compared for equality in addAdditionalPaymentPressed.
         */
        const val MAX_GIFT_CARD_COUNT = 5
    }
}
