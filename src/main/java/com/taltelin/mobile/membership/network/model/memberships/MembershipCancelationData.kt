/*
 * Parcelable holder for one MembershipEnrollment, used as the data field of
 * MembershipCancelationResponse.
 */
package com.taltelin.mobile.membership.network.model.memberships

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MembershipCancelationData(
    val membership: MembershipEnrollment
) : Parcelable
