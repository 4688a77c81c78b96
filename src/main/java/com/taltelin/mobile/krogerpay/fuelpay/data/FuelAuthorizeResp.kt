/*
 * Holds one fuel pre-authorization reply as strings: host approval and amount fields plus an
 * overall result, error code and error text.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

/**
 * Every field, amounts included, is a non-null String, so callers convert amounts themselves; as a
 * data class, equal fields mean equal objects.
 */
data class FuelAuthorizeResp(val ApprovalCodeID : String,
                             val CardEntry : String,
                             val HostPreAuthAmount : String,
                             val HostResponseCodeID :String,
                             val OriginalPreauthAmountID : String,
                             val PreAuthHostResponse : String,
                             val PreAuthSequenceNumber : String,
                             val PreAuthReportServerID : String,
                             val RRNID : String,
                             val ReportServerID : String,
                             val RequestType : String,
                             val ResponseCodeID : String,
                             val ResponseDisplayID : String,
                             val Result : String,
                             val TotalAmountID : String,
                             val OverallResult: String,
                             val ErrorCode: String,
                             val ErrorText: String)
