package com.taltelin.mobile.ui.navigation.strategies

import android.content.Context
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.ui.navigation.ConfigExternalLink
import com.taltelin.mobile.ui.navigation.NavItem
import javax.inject.Inject

/** Opens a [ConfigExternalLink]'s url, on the app's banner's site, in a custom tab. */
class BannerizedCustomTabLaunchStrategy @Inject constructor(
    context: Context,
    private val banner: TaltelinBanner
) : CustomTabLaunchStrategy(context) {
    override fun buildUrl(it: NavItem): String = banner.bannerizeUrl((it as ConfigExternalLink).url)
}
