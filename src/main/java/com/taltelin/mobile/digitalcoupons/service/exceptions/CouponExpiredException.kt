package com.taltelin.mobile.digitalcoupons.service.exceptions

import com.taltelin.mobile.util.app.ApplicationException

/**
 * Exception thrown when an expired coupon is to be loaded to the card
 */
class CouponExpiredException(
    message: String = "This coupon has expired."
) : ApplicationException(message)
