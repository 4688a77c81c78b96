/*
 * Request body for cancelling a membership; Gson writes the date under the JSON key
 * cancellationDate, spelled with two l's.
 */
package com.taltelin.mobile.membership.network.model.memberships

import com.google.gson.annotations.SerializedName

data class MembershipCancelationRequest(
    val status: MembershipEnrollmentStatus,
    val versionKey: String,
    @SerializedName("cancellationDate")
    val cancelationDate: CancelationDate,
    val autoRenewal: Boolean
)
