/*
 * Turns a membership benefit and the current banner into a parcelable perk row. The text fields
 * are copied from the benefit's data, with missing values becoming empty strings. The link and its
 * external flag come from two private helpers that share the same mobileUrl test.
 */
package com.taltelin.mobile.membership.enrollment.model.enrollment

import android.os.Parcelable

import com.taltelin.mobile.amp.parsers.AmpLinkParser
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.membership.network.model.content.MembershipBenefitObject

import kotlinx.parcelize.Parcelize

@Parcelize
data class BoostPerkItem(
    val title: String,
    val description: String,
    val iconDrawableName: String,
    val callToActionTitle: String,
    val nativeUrl: String,
    val isExternalUrl: Boolean
) : Parcelable {

    /**
     * A perk is tappable only when nativeUrl resolved to a non-empty string.
     */
    val actionable: Boolean get() = nativeUrl.isNotEmpty()

    constructor(banner: TaltelinBanner, benefit: MembershipBenefitObject) : this(
        benefit.data?.title.orEmpty(),
        benefit.data?.description.orEmpty(),
        benefit.data?.icon?.android.orEmpty(),
        benefit.data?.cta?.text.orEmpty(),
        nativeUrl(benefit, banner),
        isExternalUrl(benefit)
    )
}

/**
 * True when mobileUrl is null, empty or exactly "/", matching the test nativeUrl uses to choose
 * the web link.
 */
private fun isExternalUrl(benefitObject: MembershipBenefitObject): Boolean {
    return benefitObject.data?.cta?.mobileUrl.isNullOrEmpty() ||
        benefitObject.data?.cta?.mobileUrl == "/"
}

private fun nativeUrl(
    benefitObject: MembershipBenefitObject,
    banner: TaltelinBanner
): String {
    // With no cta the item gets an empty link, so actionable is false.
    val cta = benefitObject.data?.cta ?: return ""

    // A mobileUrl of "/" counts as absent, so webUrl is used; a null from either branch reaches
    // the trailing ?: and becomes "".
    return if (cta.mobileUrl.isNullOrEmpty() || cta.mobileUrl == "/") {
        // no mobileUrl, fallback to webUrl for external links
        AmpLinkParser.sanitizeExternalLink(cta.webUrl, banner.bannerUrl)
    } else {
        // use mobileUrl to deep link internally
        cta.mobileUrl?.run {
            AmpLinkParser.sanitizeDeepLink(this, banner.bannerUrlName)
        }
    } ?: ""
}
