/*
 * Uses each card's cardId as its list key, so two cards with the same id would produce duplicate
 * keys.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard

internal object PaymentCardKeySelector : (PharmacyPaymentCard) -> String {
    override fun invoke(item: PharmacyPaymentCard): String {
        return item.cardId
    }
}
