package com.taltelin.mobile.membership.network.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Membership Platform String Resource
 *
 * @property web Web version
 * @property android Android version
 * @property ios iOS version
 */
@Parcelize
data class MembershipPlatformStringResource(
    val web: String? = null,
    val android: String? = null,
    val ios: String? = null
) : Parcelable
