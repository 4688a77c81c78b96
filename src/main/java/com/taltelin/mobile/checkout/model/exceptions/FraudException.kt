/*
 * Wraps a fraud error detail as a CheckoutException, with one extra check on its validation code.
 */
package com.taltelin.mobile.checkout.model.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * A model representation of the fraud scenario.
 */
class FraudException(detail: DetailItem,
                     url: String,
                     httpStatus: String) : CheckoutException(
        detail,
        url,
        httpStatus
) {

    /**
     * Recomputed on each read; true only for the FRAUD_POSTAUTH validation code.
     */
    val isForPostAuth: Boolean
        get() = detail.validationCode == DetailItem.ValidationCode.FRAUD_POSTAUTH
}
