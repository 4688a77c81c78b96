package com.taltelin.mobile.checkout.model.exceptions

import com.taltelin.mobile.util.app.DetailItem

/**
 * A model representation of error responses for actions that are not allowed.
 */
class NotAllowedException(detail: DetailItem,
                          url: String,
                          httpStatus: String) : CheckoutException(detail, url, httpStatus)
