package com.taltelin.mobile.membership.network.model.memberships

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** The shopper's enrollment in a [Membership]: how it began, its renewal and its cancelation. */
@Parcelize
data class MembershipEnrollment(
    val id: String? = null,
    val versionKey: String? = null,
    val gtin13: String? = null,
    val status: MembershipEnrollmentStatus? = null,
    val method: MembershipMethod? = null,
    val daysLeftInFreeTrial: Int? = null,
    val renewalDueDate: Date? = null,
    val cancelationDate: CancelationDate? = null
) : Parcelable
