package com.taltelin.mobile.banner

/**
 * Color scheme a banner reports through TaltelinBanner.bannerColor.
 */
enum class BannerColor {
    BLUE,
    RED
}
