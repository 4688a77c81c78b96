package com.taltelin.mobile.rewards.util

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl

/** The banner's web page of fuel points questions and answers. */
fun TaltelinBanner.fuelPointsFaqsUrl(): String = bannerizeUrl("https://www.${TaltelinBanner.REPLACE_BANNER_URL}/fuel-points-faqs")
