package com.taltelin.mobile.util.app

/** An error body of the backend with no more than the common fields. */
class ErrorResponse(
    transactionId: String?,
    correlationId: String?,
    httpStatus: Int?,
    appErrorCode: String?,
) : BaseErrorResponse(transactionId, correlationId, httpStatus, appErrorCode)
