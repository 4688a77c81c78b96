/*
 * Drives the Payments section of the order review screen. It chooses between an EBT-at-pickup
 * payment and a saved wallet card, and publishes the result to the view as CardData through
 * cardLiveData. The same choice goes to PlaceOrderObjectLiveData as allow-next-step and refresh
 * signals, and to two preference flags. initViewModel must run first: it posts Loading, then
 * decides asynchronously whether EBT applies. If EBT does not apply, it loads the selected card
 * through getCardFromWalletHelper, which feeds displayCardInfo. cardAdded, ebtCardSelected and
 * displayCardInfo later switch the selection and keep ClickListCheckout, Checkout and the
 * preference flags in step.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager
import com.taltelin.mobile.checkout.impl.utils.EBTUtil
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.walletservice.domain.NewPaymentCard
import com.taltelin.mobile.walletservice.domain.PaymentCard
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.WalletCardType
import com.taltelin.mobile.walletservice.manager.LegacyGetCardsResults
import com.taltelin.mobile.walletservice.utils.WalletHelper

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * A class that should be used to determine the state of the Payments section in the Order Review page.
 */
internal class PaymentCardViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val ebtUtil: EBTUtil,
    private val preferenceManager: TaltelinPreferencesManager,
    private val walletHelper: WalletHelper,
    private val taltelinBanner: TaltelinBanner,
    private val orderReviewAnalyticsManager: OrderReviewAnalyticsManager,
    private val placeOrderObjectLiveData: PlaceOrderObjectLiveData,
    private val checkout: Checkout
) : ViewModel() {

    /**
     * Holds the state the view renders: Loading, Error, NotFound, NoCards, Success or EbtCard.
     */
    private val _cardLiveData = MutableLiveData<CardData>()
    /**
     * Single-shot event, so a card-selection navigation request is delivered once rather than
     * replayed on each observer re-subscription.
     */
    private val navigateToCardLD = SingleLiveEvent<WalletNavigation>()
    /**
     * Whether EBT is the active payment; every path that changes it also writes it to the two
     * preference flags.
     */
    var ebtCardSelected = false

    internal val cardLiveData: LiveData<CardData>
        get() = _cardLiveData
    internal val navigateToCardLiveData: LiveData<WalletNavigation>
        get() = navigateToCardLD

    /**
     * Call on initialization
     * @param allCardsDeleted if all saved cards are deleted, so any previously selected card ID is cleared
     */
    fun initViewModel(allCardsDeleted: Boolean = false) {
        // Clears the stored selection first, so the lookup below cannot ask for a card that no
        // longer exists.
        if (allCardsDeleted) {
            clickListCheckout.setSelectedCardId(null)
        }

        // cache if EBT card is selected
        if (checkout.primaryCard is PaymentMethod.EbtAtPickup) {
            // Set synchronously so anything reading the flag before the coroutine finishes already
            // sees the EBT choice held by Checkout.
            ebtCardSelected = true
        }

        _cardLiveData.postValue(CardData.Loading)
        viewModelScope.launch {
            // EBT stays selected only if all three hold. For example, a null ebtTotal falls back
            // to 0.0, which is not greater than 0.0, so the result is false.
            ebtCardSelected = checkout.primaryCard is PaymentMethod.EbtAtPickup &&
                ebtUtil.isOrderEligibleForEbtPayment() &&
                checkout.nullableSummary?.cost?.ebtTotal.toCostValue() ?: 0.0 > 0.0

            // A stored EBT choice that no longer qualifies is dropped from both ClickListCheckout
            // and Checkout, so the wallet card path below starts with no payment method.
            if (checkout.primaryCard is PaymentMethod.EbtAtPickup && !ebtCardSelected) {
                clickListCheckout.setSelectedCardId(null)
                checkout.clearPaymentMethods()
            }

            preferenceManager.setBoolean("LAST_ORDER_WAS_EBT", ebtCardSelected)
            preferenceManager.setBoolean("IS_EBT_CUSTOMER", ebtCardSelected)

            // if eligible for ebt payment, EBT is only option for payment
            if (ebtCardSelected) {
                // EBT is treated as complete payment, so the next step is allowed without any card
                // lookup.
                _cardLiveData.postValue(CardData.EbtCard(shouldShowEditCardButton()))
                placeOrderObjectLiveData.postAllowNextStep(true)
            }
            // Load regular card, since user is not eligible for EBT payment
            else {
                getCardFromWalletHelper()
            }
        }
    }

    private suspend fun getCardFromWalletHelper() {
        // With no selected card ID, the lookup is made with an empty string.
        when (
            val card = walletHelper.getCardById(
                clickListCheckout.getSelectedCardId() ?: ""
            )
        ) {
            // Unknown and RetryError both end in the generic Error state, while NotFound also
            // shows the banner's support phone.
            LegacyGetCardsResults.Failure.Unknown,
            LegacyGetCardsResults.Failure.RetryError -> {
                onCardError()
                _cardLiveData.postValue(CardData.Error)
            }
            LegacyGetCardsResults.Failure.NotFoundError -> {
                onCardError()
                _cardLiveData.postValue(CardData.NotFound(taltelinBanner.supportPhone))
            }
            is LegacyGetCardsResults.Success -> {
                // Uses only the first card returned.
                displayCardInfo(card.cardsList.first())
            }
            is LegacyGetCardsResults.Empty -> {
                onCardError()
                _cardLiveData.postValue(CardData.NoCards)
            }
        }
    }

    /**
     * Blocks order placement for every failure; the selection is cleared only for FULFILLABLE
     * baskets.
     */
    private fun onCardError() {
        if (checkout.basketType == BasketType.FULFILLABLE) {
            clickListCheckout.setSelectedCardId(null)
        }
        placeOrderObjectLiveData.postAllowNextStep(false)
    }

    @Suppress("kotlin:S1764")
    fun displayCardInfo(card: PaymentCard) {
        // Removes existing payment methods so the chosen card replaces any earlier EBT or card
        // entry.
        checkout.clearPaymentMethods()
        // Example: a card expiring 3/2027 with a billing address gives expirationDate "3/2027" and
        // isValid true. A missing address sets isProfileError and makes isValid false.
        val currentCard = NewPaymentCard(
            cardId = card.id,
            cardType = WalletCardType.getTypeByString(card.extendedDetails.type.typeString),
            nameOnCard = card.extendedDetails.name,
            lastFour = card.maskedCardNumber,
            expirationDate = "${card.cardExpirationMonth}/${card.cardExpirationYear}",
            isDefaultCard = card.isDefault,
            isExpired = card.isExpired,
            isProfileError = card.billingAddress == null,
            isValid = card.billingAddress != null && !card.isExpired
        )
        displayCardInfo(currentCard)
    }

    @Suppress("kotlin:S1764")
    private fun displayCardInfo(card: NewPaymentCard) {
        val cardData: CardData
        // A rejected card type is treated like having no cards: the selection is cleared and the
        // next step is blocked.
        if (isCardTypeAcceptable(card)) {
            clickListCheckout.setPaymentCard(card)
            cardData = CardData.Success(
                card = card,
                shouldShowEdit = shouldShowEditCardButton()
            )
            clickListCheckout.setSelectedCardId(card.cardId)
            // The card is still shown when it is invalid, but order placement stays blocked until
            // a valid card is chosen.
            placeOrderObjectLiveData.postAllowNextStep(card.isValid)
            _cardLiveData.postValue(cardData)
        } else {
            clickListCheckout.setSelectedCardId(null)
            cardData = CardData.NoCards
            _cardLiveData.postValue(cardData)
            placeOrderObjectLiveData.postAllowNextStep(false)
        }
        // Any card path, accepted or rejected, ends the EBT selection and records that in
        // preferences.
        this.ebtCardSelected = false
        preferenceManager.setBoolean("LAST_ORDER_WAS_EBT", ebtCardSelected)
        preferenceManager.setBoolean("IS_EBT_CUSTOMER", ebtCardSelected)
        placeOrderObjectLiveData.postRefreshPaymentInfo(true)
    }

    fun navigateToCardSelection(linkText: String) {
        orderReviewAnalyticsManager.fireChangeCardSelectedEvent(linkText)
        viewModelScope.launch {
            val checkoutType: CheckoutType = checkout.checkoutType
            // The view is allowed to offer EBT at pickup only when the order is eligible and the
            // EBT total is positive; a null total counts as 0.0.
            val checkboxEnabled = ebtUtil.isOrderEligibleForEbtPayment() &&
                (checkout.summary.cost.ebtTotal.toCostValue() ?: 0.0 > 0.0)
            val selectedCardId: String? = clickListCheckout.getSelectedCardId()

            navigateToCardLD.postValue(
                WalletNavigation.WalletDataWrapper(
                    checkoutType = checkoutType,
                    showEbtAtPickup = checkboxEnabled,
                    cardId = selectedCardId,
                    useNewWallet = false
                )
            )
        }
    }

    fun cardAdded(cardId: String) {
        _cardLiveData.postValue(CardData.Loading)
        // Stores the new ID before the lookup, because getCardFromWalletHelper reads the selected
        // ID from ClickListCheckout.
        clickListCheckout.setSelectedCardId(cardId)
        viewModelScope.launch {
            getCardFromWalletHelper()
        }
    }

    fun ebtCardSelected() {
        // Replaces any current payment method with EBT at pickup. The selected card ID is left as
        // is.
        checkout.addOrReplacePaymentMethod(PaymentMethod.EbtAtPickup(true))
        _cardLiveData.postValue(CardData.EbtCard(shouldShowEditCardButton()))
        placeOrderObjectLiveData.postAllowNextStep(true)
        ebtCardSelected = true
        placeOrderObjectLiveData.postRefreshPaymentInfo(true)
        preferenceManager.setBoolean("LAST_ORDER_WAS_EBT", ebtCardSelected)
        preferenceManager.setBoolean("IS_EBT_CUSTOMER", ebtCardSelected)
    }

    /**
     * Determine whether the card type is abide by checkout type
     * @param card the card to check
     * @return true if the card type is acceptable to complete the checkout for this type
     */
    private fun isCardTypeAcceptable(card: NewPaymentCard): Boolean {
        // Only SHIP checkouts reject ACH cards; every other checkout type accepts any card.
        return checkout.checkoutType != CheckoutType.SHIP || !card.isACHCard
    }

    /**
     * The edit control is offered only for FULFILLABLE baskets, both for cards and for EBT.
     */
    private fun shouldShowEditCardButton(): Boolean {
        return checkout.basketType == BasketType.FULFILLABLE
    }
}
