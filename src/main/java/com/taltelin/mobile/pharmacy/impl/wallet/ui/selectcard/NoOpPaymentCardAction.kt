/*
 * A card callback that ignores its argument; it is passed as the delete callback for ACH cards.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard

internal object NoOpPaymentCardAction : (PharmacyPaymentCard) -> Unit {
    override fun invoke(it: PharmacyPaymentCard) {
    }
}
