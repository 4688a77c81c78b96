/*
 * Holds the fixed message attached to the service error recorded when a refund submission fails.
 */
package com.taltelin.mobile.returns.impl.analytics

internal object RefundsErrorDescription {
    const val ErrorDuringSubmission = "error during submission network call"
}
