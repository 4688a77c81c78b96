package com.taltelin.mobile.banner

import javax.inject.Inject

/**
 * The web site of the app's banner; paths starting with "/" are appended to [baseUrl].
 */
class BannerSiteUrl @Inject constructor(banner: TaltelinBanner) {
    val baseUrl: String = "https://www.${banner.bannerUrl}"
}
