/*
 * Parcelable outcome of a card selection: either no card could be offered, or one
 * PharmacyPaymentCard was chosen.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
public sealed class PharmacyWalletSelectCardResult : Parcelable {

    /**
     * A singleton, so callers can match it directly in a when.
     */
    @Parcelize
    public object NoCardsAvailable : PharmacyWalletSelectCardResult()

    @Parcelize
    public data class PaymentCardSelected(
        val paymentCard: PharmacyPaymentCard,
    ) : PharmacyWalletSelectCardResult()
}
