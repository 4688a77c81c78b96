package com.taltelin.mobile.membership.network.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class representation of an individual membership view content's variation
 */
@Parcelize
data class MembershipViewContentsVariation(
    val membershipViewContentId: String? = null,
    val priceDescription: MembershipPlatformStringResource? = null,
    val summaryDescription: MembershipPlatformStringResource? = null,
    val renewalDisclaimer: MembershipPlatformStringResource? = null,
    val successSummary1: MembershipPlatformStringResource? = null,
    val successSummary2: MembershipPlatformStringResource? = null,
    val detailsRenewalDateDescription: MembershipPlatformStringResource? = null,
    val landingHeaderTitle: MembershipPlatformStringResource? = null,
    val landingViewTitle: MembershipPlatformStringResource? = null,
    val landingBenefits: MembershipPlatformStringResource? = null,
    val landingDisclaimer: MembershipPlatformStringResource? = null,
    val confirmHeaderTitle: MembershipPlatformStringResource? = null,
    val successHeaderTitle: MembershipPlatformStringResource? = null,
    val renewalDescription: MembershipPlatformStringResource? = null,
    val summaryFreeTrialChargeDescription: MembershipPlatformStringResource? = null,
    val subscriptionName: MembershipPlatformStringResource? = null,
    val subscriptionDescription: MembershipPlatformStringResource? = null,
    val selectSubscriptionButtonTitle: MembershipPlatformStringResource? = null,
    val confirmButtonTitle: MembershipPlatformStringResource? = null,
    val cancelButtonTitle: MembershipPlatformStringResource? = null,
    val paymentSummary: MembershipPlatformStringResource? = null,
    val subscriptionTileDisclaimer: MembershipPlatformStringResource? = null,
    val managementRenewalDateDescription: MembershipPlatformStringResource? = null
) : Parcelable
