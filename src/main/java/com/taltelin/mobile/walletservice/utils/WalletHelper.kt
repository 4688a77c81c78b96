/*
 * Gives checkout its wallet views on top of WalletServiceManager, reading the whole wallet on each
 * call and narrowing it locally. filterCards and oneCard act only on a Success and pass Empty and
 * every failure through unchanged. getCardById then maps that result to the legacy types case by
 * case.
 */
package com.taltelin.mobile.walletservice.utils

import com.taltelin.mobile.walletservice.domain.CheckBalanceRequest
import com.taltelin.mobile.walletservice.domain.ExtendedDetails
import com.taltelin.mobile.walletservice.domain.PaymentCard
import com.taltelin.mobile.walletservice.domain.PaymentCardType
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.mobile.walletservice.manager.CheckBalanceResults
import com.taltelin.mobile.walletservice.manager.GetCardsResults
import com.taltelin.mobile.walletservice.manager.LegacyGetCardsResults
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import javax.inject.Inject

/**
 * The wallet reads that checkout makes: all cards, or one card, and an EBT card's balance.
 */
class WalletHelper @Inject constructor(private val walletServiceManager: WalletServiceManager) {

    /**
     * Each card read below goes through here, so each one is a fresh wallet request.
     */
    suspend fun getCardsListV2WalletManagement(): GetCardsResults = walletServiceManager.getCardsListV2WalletManagement()

    /** The wallet's cards, gift cards only when [loadGiftCards]. */
    suspend fun getCardsListV2(loadGiftCards: Boolean): GetCardsResults =
        getCardsListV2WalletManagement().filterCards { loadGiftCards || it.paymentData.paymentType != PaymentType.GIFT_CARD }

    /** The card [cardId]; with a null id, every card, for the caller to choose from. */
    suspend fun getOneCardV2WalletManagement(cardId: String?): GetCardsResults = getCardsListV2WalletManagement().oneCard(cardId)

    /** As [getOneCardV2WalletManagement]; [shouldFilterList] leaves out the cards that can't pay (expired, no billing address). */
    suspend fun getOneCardV2(cardId: String?, shouldFilterList: Boolean): GetCardsResults =
        getCardsListV2WalletManagement().filterCards { !shouldFilterList || it.isValid }.oneCard(cardId)

    /**
     * This passes through unchanged, because the balance check needs neither the wallet nor its
     * filtering.
     */
    suspend fun checkBalance(request: CheckBalanceRequest): CheckBalanceResults = walletServiceManager.checkBalance(request)

    /** The card [cardId] in the legacy card form; with no id chosen (empty), every card. */
    suspend fun getCardById(cardId: String): LegacyGetCardsResults = when (val result = getOneCardV2WalletManagement(cardId.ifEmpty { null })) {
        is GetCardsResults.Success -> LegacyGetCardsResults.Success(result.cardsList.map { it.toPaymentCard() })
        // Each legacy case mirrors the new case of the same name, so failures keep their retry or
        // not-found meaning.
        GetCardsResults.Empty -> LegacyGetCardsResults.Empty
        GetCardsResults.Failure.NotFoundError -> LegacyGetCardsResults.Failure.NotFoundError
        GetCardsResults.Failure.RetryError -> LegacyGetCardsResults.Failure.RetryError
        GetCardsResults.Failure.Unknown -> LegacyGetCardsResults.Failure.Unknown
    }

    /**
     * Missing text becomes an empty string and a missing or unparsable expiry becomes 0, e.g.
     * month "07" gives 7 but null or "ab" gives 0; status is the string EXPIRED or ACTIVE.
     */
    private fun PaymentMethod.WalletCard.toPaymentCard() = PaymentCard(
        id = paymentData.id,
        maskedCardNumber = paymentData.lastFourPan.orEmpty(),
        cardExpirationMonth = paymentData.expirationMonth?.toIntOrNull() ?: 0,
        cardExpirationYear = paymentData.expirationYear?.toIntOrNull() ?: 0,
        status = if (isExpired) "EXPIRED" else "ACTIVE",
        billingZipCode = paymentData.billingAddress?.zipCode.orEmpty(),
        isExpired = isExpired,
        isDefault = isDefault,
        extendedDetails = ExtendedDetails(
            PaymentCardType.fromTypeString(walletCardType?.typeString), cardName, paymentData.brand.orEmpty(),
            paymentData.description.orEmpty(), ""
        ),
        billingAddress = paymentData.billingAddress,
        isNotAllowedForFuelPay = isNotAllowedForFuelPay
    )

    /**
     * Filtering can empty a Success, and toResult turns that back into Empty, e.g. a wallet of
     * only gift cards read with loadGiftCards false.
     */
    private fun GetCardsResults.filterCards(keep: (PaymentMethod.WalletCard) -> Boolean): GetCardsResults =
        if (this is GetCardsResults.Success) cardsList.filter(keep).toResult() else this

    /**
     * A null id keeps the whole list; an id absent from the list gives NotFoundError even though
     * the read worked.
     */
    private fun GetCardsResults.oneCard(cardId: String?): GetCardsResults = when {
        // Since getOneCardV2 filters first, asking for a card that isValid rejects is
        // NotFoundError: cards c1 valid and c2 not, id c2 leaves [c1], then finds no match.
        this !is GetCardsResults.Success || cardId == null -> this
        else -> cardsList.firstOrNull { it.paymentData.id == cardId }?.let { GetCardsResults.Success(listOf(it)) }
            ?: GetCardsResults.Failure.NotFoundError
    }

    /**
     * This keeps the manager's rule that no cards is Empty.
     */
    private fun List<PaymentMethod.WalletCard>.toResult(): GetCardsResults =
        if (isEmpty()) GetCardsResults.Empty else GetCardsResults.Success(this)
}
