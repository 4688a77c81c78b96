package com.taltelin.mobile.checkout.model.exceptions

import com.taltelin.mobile.util.app.ApplicationException

/**
 * A model representation of error responses for an order that was not found.
 */
class NotFoundException(message: String,
                        url: String,
                        httpStatus: String) : ApplicationException(
        message,
        url,
        httpStatus
)
