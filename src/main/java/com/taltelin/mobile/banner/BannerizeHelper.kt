/*
 * Forwards Java calls to the banner's own bannerize, passing false for hideStoreBasedFeatures when
 * the caller omits it.
 */
package com.taltelin.mobile.banner

/**
 * Java-friendly entry to [TaltelinBanner.bannerize].
 */
object BannerizeHelper {
    @JvmStatic
    @JvmOverloads
    fun bannerize(toBannerize: String, banner: TaltelinBanner, hideStoreBasedFeatures: Boolean = false): String =
        banner.bannerize(toBannerize, hideStoreBasedFeatures)
}
