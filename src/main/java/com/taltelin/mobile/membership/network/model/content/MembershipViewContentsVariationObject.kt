package com.taltelin.mobile.membership.network.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Membership View Contents Variation Object
 *
 * @property data Membership view contents variation data
 */
@Parcelize
data class MembershipViewContentsVariationObject(
    val data: MembershipViewContentsVariation? = null
) : Parcelable
