package com.taltelin.mobile.digitalcoupons.service.exceptions

import com.taltelin.mobile.util.app.ApplicationException

/**
 * Exception thrown when the card has already been loaded with the maximum number of coupons
 */
public class MaxClipCountException(
    endpoint: String,
    httpStatus: String,
    message: String = "This card already been loaded with maximum number of coupons."
) : ApplicationException(endpoint = endpoint, httpStatus = httpStatus, message = message)
