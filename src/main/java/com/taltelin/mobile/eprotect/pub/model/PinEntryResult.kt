/*
 * Parcelable outcome of PIN entry: a dismissal, a token, or an EProtectError; being sealed, the
 * class allows only these three cases.
 */
package com.taltelin.mobile.eprotect.pub.model

import android.os.Parcelable
import com.taltelin.mobile.eprotect.pub.EProtectError
import kotlinx.parcelize.Parcelize

sealed class PinEntryResult : Parcelable {
    @Parcelize
    object Dismiss : PinEntryResult()

    @Parcelize data class TokenData(val token: Token) : PinEntryResult()

    @Parcelize data class Error(val error: EProtectError) : PinEntryResult()
}
