/*
 * Maps a list index to an item key by looking up the card and applying the key selector; indexes
 * outside items throw.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard

internal class PaymentCardItemKey(
    private val key: (PharmacyPaymentCard) -> Any,
    private val items: List<PharmacyPaymentCard>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
