package com.taltelin.mobile.digitalcoupons.service.exceptions

import com.taltelin.mobile.util.app.ApplicationException

/**
 * Exception thrown when a coupon cannot be removed, e.g. because it may have been
 * loaded by another member of the household
 */
public class AlreadyRemovedException (
    endpoint: String,
    httpStatus: String ,
    message: String = "Unable to remove coupon. This coupon may have been loaded by your household."
): ApplicationException (endpoint = endpoint, httpStatus = httpStatus, message = message)
