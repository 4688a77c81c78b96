package com.taltelin.mobile.banner

/**
 * The banners (store brands) that stores and orders name, with what the app shows for each.
 *
 * @param key the banner name that the store and order services send
 * @param bannerKey the short key that bannerized text and links use
 */
enum class Banners(
    val key: String,
    override val bannerKey: String,
    override val displayText: String,
    override val bannerColor: BannerColor,
    override val logoResourceId: Int
) : TaltelinBanner {
    TALTELIN("Taltelin", "taltelin", "Taltelin", BannerColor.BLUE, R.drawable.banner_logo_taltelin),
    HARRISTEETER("HarrisTeeter", "harristeeter", "Harris Teeter", BannerColor.BLUE, R.drawable.banner_logo_harristeeter),
    FREDMEYER("FredMeyer", "fredmeyer", "Fred Meyer", BannerColor.RED, R.drawable.banner_logo_fredmeyer),
    DILLONS("Dillons", "dillons", "Dillons", BannerColor.RED, R.drawable.banner_logo_dillons),
    PICKNSAVE("PickNSave", "picknsave", "Pick 'n Save", BannerColor.RED, R.drawable.banner_logo_picknsave),
    METROMARKET("MetroMarket", "metromarket", "Metro Market", BannerColor.RED, R.drawable.banner_logo_metromarket),
    UNKNOWN("", "", "", BannerColor.BLUE, R.drawable.banner_logo_unknown);

    override val appLabelResourceId: Int get() = R.string.banner_app_label
    override val logoLaunchInvertedResourceId: Int get() = logoResourceId
    override val logoLaunchResourceId: Int get() = logoResourceId
    override val bannerUrlName: String get() = bannerKey
    override val bannerUrl: String get() = "$bannerKey.com"
    override val appStoreUrl: String get() = ""
    override val playStoreUrl: String get() = "https://play.google.com/store/apps/details?id=$packageName"
    override val packageName: String get() = "com.taltelin.mobile"
    override val loyaltyCardProgramName: String get() = "$displayText Card"
    override val loyaltyCardProgramNameShort: String get() = "Card"
    override val rewardsMastercard: String get() = "$displayText REWARDS Mastercard"
    override val prepaidDebitCard: String get() = "$displayText REWARDS Prepaid Card"
    /** Customer Service, as the order confirmation and the membership errors give it. */
    override val supportPhone: String get() = "1-800-555-0100"
    override val eCommerceSupportPhone: String get() = supportPhone
    override val privacyPolicyUrl: String get() = "https://www.$bannerUrl/privacy"
    override val ccpaConsentFormUrl: String get() = ""
    override val pharmacySupportPhone: String get() = supportPhone
    override val pharmacyPrivacyPolicyUrl: String get() = privacyPolicyUrl
    override val isFamilyOfStores: Boolean get() = this != TALTELIN
    override val usesKrojis: Boolean get() = this != HARRISTEETER
    override val legalName: String get() = displayText
    override val payMethodName: String get() = "$displayText Pay"
    override val membershipName: String get() = "$displayText Boost"
    override val storePickupName: String get() = "Pickup"

    companion object {
        /**
         * The banner whose [key] or [bannerKey] is [key], ignoring case and spaces; [UNKNOWN] for
         * null or any other.
         */
        @JvmStatic
        fun fromKey(key: String?): Banners {
            val wanted = key?.replace(" ", "") ?: return UNKNOWN
            return values().firstOrNull {
                it != UNKNOWN && (it.key.equals(wanted, ignoreCase = true) || it.bannerKey.equals(wanted, ignoreCase = true))
            } ?: UNKNOWN
        }

        /**
         * The banner for [key], else the one for [fallbackKey].
         */
        @JvmStatic
        fun getBannerFromKey(key: String?, fallbackKey: String?): Banners =
            fromKey(key).takeIf { it != UNKNOWN } ?: fromKey(fallbackKey)
    }
}
