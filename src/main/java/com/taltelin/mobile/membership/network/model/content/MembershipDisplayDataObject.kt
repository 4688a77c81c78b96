package com.taltelin.mobile.membership.network.model.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data Object for Membership Display Data
 *
 * @property subscriptions List of subscriptions
 * @property membershipViewContents List of membership view contents
 */
@Parcelize
data class MembershipDisplayDataObject(
    val subscriptions: List<SubscriptionBenefitsObject>? = null,
    @SerializedName("membershipviewcontents")
    val membershipViewContents: List<MembershipViewContentsVariationObject>? = null
) : Parcelable
