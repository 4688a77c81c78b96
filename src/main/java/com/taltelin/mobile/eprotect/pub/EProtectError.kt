package com.taltelin.mobile.eprotect.pub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why eProtect gave no token; [eventMessage] describes it for the logs.
 */
sealed class EProtectError : Parcelable {
    abstract val eventMessage: String

    /** The token answer held no token value. */
    @Parcelize
    data class NoTokens(val statusCode: String?) : EProtectError() {
        override val eventMessage: String get() = "eProtect returned no tokens (status $statusCode)"
    }

    /** eProtect refused the request with these errors. */
    @Parcelize
    data class LvtError(val errors: List<String>) : EProtectError() {
        override val eventMessage: String get() = "eProtect errors: ${errors.joinToString()}"
    }

    /** A successful answer came without a body. */
    @Parcelize
    object NoBody : EProtectError() {
        override val eventMessage: String get() = "eProtect answered without a body"
    }

    /** The call failed with this HTTP [code] and [message]. */
    @Parcelize
    data class Error(val code: Int, val message: String?) : EProtectError() {
        override val eventMessage: String get() = "eProtect call failed: $code $message"
    }
}
