package com.taltelin.mobile.util.app

/** An error body that explains the failure in one [DetailItem]. */
class BaseDetailErrorResponse(
    val detail: DetailItem?,
    transactionId: String?,
    correlationId: String?,
    httpStatus: Int?,
    appErrorCode: String?,
) : BaseErrorResponse(transactionId, correlationId, httpStatus, appErrorCode)
