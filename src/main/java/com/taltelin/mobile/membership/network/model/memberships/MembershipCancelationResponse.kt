/*
 * Parcelable cancellation response whose optional data wraps the returned enrollment and defaults
 * to null.
 */
package com.taltelin.mobile.membership.network.model.memberships

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MembershipCancelationResponse(
    val data: MembershipCancelationData? = null
) : Parcelable
