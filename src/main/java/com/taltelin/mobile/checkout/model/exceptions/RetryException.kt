package com.taltelin.mobile.checkout.model.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * A model representation of issues where a retry of the previous call may work.
 */
class RetryException(detailItem: DetailItem,
                     url: String,
                     httpStatus: String) : CheckoutException(
        detailItem,
        url,
        httpStatus
)
