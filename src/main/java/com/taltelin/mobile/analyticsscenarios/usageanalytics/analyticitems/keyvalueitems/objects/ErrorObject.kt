package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * One error that an error scenario reports; [value] holds its attributes.
 */
sealed class ErrorObject(val value: Map<String, String?>) {
    /**
     * A service error that the customer saw.
     */
    class CustomerFacingError(
        errorCategory: AnalyticsObject.ErrorCategory,
        errorDescription: String,
        endpoint: String,
        responseCode: String?
    ) : ErrorObject(
        mapOf(
            "errorCategory" to errorCategory.value,
            "errorDescription" to errorDescription,
            "endpoint" to endpoint,
            "responseCode" to responseCode
        )
    )

    /**
     * A request the customer can't make, such as a limit reached.
     */
    class UserConstraint(
        errorCategory: AnalyticsObject.ErrorCategory,
        errorDescription: String,
        endpoint: String?,
        responseCode: String?
    ) : ErrorObject(
        mapOf(
            "errorCategory" to errorCategory.value,
            "errorDescription" to errorDescription,
            "endpoint" to endpoint,
            "responseCode" to responseCode
        )
    )

    /**
     * A service error that the customer did not see.
     */
    class NonCustomerFacingError(
        errorCategory: AnalyticsObject.ErrorCategory,
        endpoint: String,
        responseCode: String,
        correlationId: String
    ) : ErrorObject(
        mapOf(
            "errorCategory" to errorCategory.value,
            "endpoint" to endpoint,
            "responseCode" to responseCode,
            "correlationId" to correlationId
        )
    )

    override fun toString(): String = value.toString()
}
