package com.alronex.fis.sdk.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * The result of the card-entry sheet: the tokens on success, or only [message] when a token
 * request failed.
 */
@Keep
@Parcelize
data class FisCard(
    val last4: String?,
    val cardType: String?,
    val token: String?,
    val pin: String?,
    val message: String?
) : Parcelable {
    /** The failure message, under the name that callers read. */
    val error: String? get() = message

    /** The PIN low-value token, under the name that callers read. */
    val pinLvt: String? get() = pin
}
