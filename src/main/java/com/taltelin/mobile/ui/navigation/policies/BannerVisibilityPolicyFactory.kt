package com.taltelin.mobile.ui.navigation.policies

import com.taltelin.mobile.banner.TaltelinBanner
import javax.inject.Inject

/** Makes policies that show a menu entry only in the apps of some banners. */
class BannerVisibilityPolicyFactory @Inject constructor(private val banner: TaltelinBanner) {

    /** Shown while the app's banner is one of [banners]. */
    fun get(vararg banners: TaltelinBanner): VisibilityPolicy = object : VisibilityPolicy {
        override val visible: Boolean get() = banner.bannerKey in banners.map { it.bannerKey }
    }
}
