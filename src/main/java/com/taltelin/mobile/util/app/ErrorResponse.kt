package com.taltelin.mobile.util.app

import com.squareup.moshi.JsonClass

/** An error body of the backend with no more than the common fields. */
@JsonClass(generateAdapter = true)
class ErrorResponse(
    transactionId: String?,
    correlationId: String?,
    httpStatus: Int?,
    appErrorCode: String?,
) : BaseErrorResponse(transactionId, correlationId, httpStatus, appErrorCode)
