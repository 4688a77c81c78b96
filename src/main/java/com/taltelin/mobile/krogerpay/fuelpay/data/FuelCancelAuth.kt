/*
 * Carries a cancellation's overall result with its error code and text.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class FuelCancelAuth(val ErrorCode : String,
                          val ErrorText : String,
                          val OverallResult : String)
