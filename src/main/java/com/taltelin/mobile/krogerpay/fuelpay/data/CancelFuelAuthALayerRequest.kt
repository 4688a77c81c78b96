/*
 * Request body for cancelling a fuel pre-authorization; every field, amounts included, is a
 * non-null String.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

/**
 * Property names are capitalised except divisionId and storeId, so a name-based serializer emits
 * them exactly as written.
 */
data class CancelFuelAuthALayerRequest(
    val ApprovalCodeID: String,
    val CardEntry: String,
    val HostPreAuthAmount: String,
    val HostResponseCodeID: String,
    val OriginalPreauthAmountID: String,
    val PreAuthHostResponse: String,
    val PreAuthReportServerID: String,
    val PreAuthSequenceNumber: String,
    val PumpID: String,
    val RRNID: String,
    val RequestType: String,
    val ResponseCodeID: String,
    val ResponseDisplayID: String,
    val Result: String,
    val TotalAmountID: String,
    val divisionId: String,
    val storeId: String
)
