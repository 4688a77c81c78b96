/*
 * Pairs a SnapProgram with its RemainingBalance as one Parcelable value.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.walletservice.domain.RemainingBalance
import kotlinx.parcelize.Parcelize

@Parcelize
data class EbtDetails(
    val program: SnapProgram,
    val remainingBalance: RemainingBalance
) : Parcelable {
}
