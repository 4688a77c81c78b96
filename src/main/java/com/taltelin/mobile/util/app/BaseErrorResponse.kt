package com.taltelin.mobile.util.app

/** The fields that every error body of the backend carries. */
open class BaseErrorResponse(
    val transactionId: String?,
    val correlationId: String?,
    val httpStatus: Int?,
    val appErrorCode: String?,
)
