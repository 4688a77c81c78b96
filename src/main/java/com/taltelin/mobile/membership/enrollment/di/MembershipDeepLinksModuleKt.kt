/*
 * Supplies a generic registry factory whose only behavior is throwing IllegalStateException naming
 * the requested registry type.
 */
@file:JvmName("MembershipDeepLinksModuleKt")

package com.taltelin.mobile.membership.enrollment.di

internal inline fun <reified T : MembershipDeepLinksModule.DeepLinkRegistry> createDeepLinkRegistry(): T {
    error("DeepLinkRegistry wasn't generated for ${T::class}; " +
      "Is deeplink-processor included as an annotation processor?")
}
