package com.taltelin.mobile.checkout.model.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * A model representation of issues with the credit card or GC.
 */
class PaymentException(detail: DetailItem,
                       url: String,
                       httpStatus: String) : CheckoutException(detail, url, httpStatus)
