package com.taltelin.mobile.checkout.model.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * A model representation of an error response with a title and message, but no special handling
 * required.
 */
class FeesException(detail: DetailItem,
                    url: String,
                    httpStatus: String) : CheckoutException(
        detail,
        url,
        httpStatus
)
