/*
 * Models the error body for a failed preferred store update. It adds optional field-level detail
 * items to the common error fields that are passed to BaseErrorResponse.
 */
package com.taltelin.mobile.storerepo.domain

import com.taltelin.mobile.util.app.BaseErrorResponse

class PreferredStoreErrorResponse(
    val details: List<PreferredStoreErrorDetailItem>?,
    transactionId: String,
    correlationId: String,
    httpStatus: Int,
    appErrorCode: String
) : BaseErrorResponse(
    transactionId,
    correlationId,
    httpStatus,
    appErrorCode
) {

    data class PreferredStoreErrorDetailItem(
        val fieldName: String,
        val message: String
    )

    /**
     * Yields the first detail's message. For example, with two items it returns
     * details[0].message, and it falls back to "" when details is null or empty.
     */
    fun getMessage(): String? = details?.let {
        if (details.isNotEmpty()) {
            details[0].message
        } else {
            ""
        }
    } ?: ""
}
