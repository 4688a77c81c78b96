package com.taltelin.mobile.digitalcoupons.service.exceptions

import com.taltelin.mobile.util.app.ApplicationException

/**
 * Exception thrown when the coupon is already loaded to the shopper's card
 */
class AlreadyAddedException(
    endpoint: String,
    httpStatus: String,
    message: String = "This coupon has already been added to your account."
) : ApplicationException(endpoint = endpoint, httpStatus = httpStatus, message = message)
