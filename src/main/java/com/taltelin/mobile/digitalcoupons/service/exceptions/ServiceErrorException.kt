package com.taltelin.mobile.digitalcoupons.service.exceptions

import com.taltelin.mobile.util.app.ApplicationException

/**
 * Exception thrown when the service call produces an error
 */
public class ServiceErrorException(
    message: String,
    endpoint: String,
    httpStatus: String
) : ApplicationException(message = message, endpoint = endpoint, httpStatus = httpStatus)
