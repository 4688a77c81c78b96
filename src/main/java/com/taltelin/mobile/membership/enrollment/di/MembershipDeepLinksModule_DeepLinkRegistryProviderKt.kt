/*
 * Builds the membership deep-link registry from a single entry that maps the membership landing
 * URI to MembershipLandingActivity as a class target.
 */
@file:JvmName("MembershipDeepLinksModule_DeepLinkRegistryProviderKt")

package com.taltelin.mobile.membership.enrollment.di

import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity

internal fun <T : MembershipDeepLinksModule.DeepLinkRegistry> MembershipDeepLinksModule.createDeepLinkRegistry(): MembershipDeepLinksModule.DeepLinkRegistry {
    // A new list is made on each call, so every call returns a separate registry.
    val items = ArrayList<DeepLinkEntry>()
    // Another deep link needs its own entry added here, before the list is wrapped.
    items.add(DeepLinkEntry("membership", "banner://membership/landing", DeepLinkEntry.TargetType.CLASS, MembershipLandingActivity::class, null, "BootstrapToggle:BoostMembershipEnrollment"))
    return MembershipDeepLinksModule.DeepLinkRegistry(items)
}
