package com.taltelin.mobile.banner

import javax.inject.Inject

/**
 * The app's banner as screens that link to its web site use it.
 */
class ConfigurableBanner @Inject constructor(private val banner: TaltelinBanner) {

    @get:JvmName("bannerKey")
    val bannerKey: String get() = banner.bannerKey

    fun getBannerKey(): String = bannerKey

    val displayText: String get() = banner.displayText

    val logoResourceId: Int get() = banner.logoResourceId

    /**
     * The banner site's address of [relativePath].
     */
    fun getUrlFromRelativePath(relativePath: String): String =
        "https://www.${banner.bannerUrl}/${relativePath.trimStart('/')}"
}
