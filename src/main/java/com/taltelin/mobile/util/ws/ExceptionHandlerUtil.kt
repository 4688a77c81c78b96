package com.taltelin.mobile.util.ws

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Response

/**
 * Reads what a failed service answer says about the shopper's account.
 */
object ExceptionHandlerUtil {
    /** The A-layer error code of a refused call whose account id is valid but not yet confirmed. */
    const val UNCONFIRMED_ACCOUNT_CODE = "ACCOUNT_NOT_CONFIRMED"

    private const val UNAUTHORIZED = 401

    /** Whether the call was refused because the shopper hasn't confirmed their account. */
    @JvmStatic
    fun responseIsUnconfirmedAccount(response: Response<*, *>?): Boolean =
        response?.code() == UNAUTHORIZED &&
            (response.error() as? ALayerErrorResponse)?.errors?.code == UNCONFIRMED_ACCOUNT_CODE
}
