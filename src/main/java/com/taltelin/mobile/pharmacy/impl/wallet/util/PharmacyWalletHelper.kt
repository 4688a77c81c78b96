/*
 * Runs pharmacy wallet card lookups and deletion on Dispatchers.IO by delegating to
 * PharmacyWalletServiceManager, so callers can suspend from any dispatcher. Two methods fetch the
 * full card list and then narrow a Success down to a one-card Success, keeping the add and edit
 * card URLs. Every non-Success result is returned unchanged.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.util

import com.taltelin.mobile.pharmacy.impl.wallet.service.DeletePharmacyCardResult
import com.taltelin.mobile.pharmacy.impl.wallet.service.GetPharmacyCardsResult
import com.taltelin.mobile.pharmacy.impl.wallet.service.PharmacyWalletServiceManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PharmacyWalletHelper @Inject constructor(private val manager: PharmacyWalletServiceManager) {
    suspend fun getDefaultCard(): GetPharmacyCardsResult = withContext(Dispatchers.IO) {
        val cardResult = manager.getCardList()
        if (cardResult is GetPharmacyCardsResult.Success) {
            // Prefers the first card flagged isDefault. With cards A (not default) and B
            // (default), the result holds only B; with no flagged card it falls back to A, the
            // list's first entry.
            val defaultCard = cardResult.cardList.firstOrNull {
                it.isDefault
            } ?: cardResult.cardList.first()
            return@withContext GetPharmacyCardsResult.Success(
                cardResult.addCardUrl,
                cardResult.editCardUrl,
                listOf(defaultCard)
            )
        }
        return@withContext cardResult
    }

    suspend fun getCardById(cardId: String): GetPharmacyCardsResult = withContext(Dispatchers.IO) {
        val cardResult = manager.getCardList()
        if (cardResult is GetPharmacyCardsResult.Success) {
            val card = cardResult.cardList.firstOrNull {
                it.cardId == cardId
            }
            // A missing id turns the Success into Empty, which still carries both URLs; ids are
            // matched by exact string equality.
            return@withContext card?.let {
                GetPharmacyCardsResult.Success(
                    cardResult.addCardUrl,
                    cardResult.editCardUrl,
                    listOf(card)
                )
            } ?: GetPharmacyCardsResult.Empty(
                cardResult.addCardUrl,
                cardResult.editCardUrl
            )
        }
        return@withContext cardResult
    }

    suspend fun getCardList(): GetPharmacyCardsResult = withContext(Dispatchers.IO) {
        manager.getCardList()
    }

    suspend fun getCardListIncludeCardId(cardId: String): GetPharmacyCardsResult =
        withContext(Dispatchers.IO) {
            // Forwards cardId to the manager's getCardList overload and returns its result without
            // any filtering here.
            manager.getCardList(cardId)
        }

    suspend fun deleteCard(cardId: String): DeletePharmacyCardResult = withContext(Dispatchers.IO) {
        manager.deleteCard(cardId)
    }
}
