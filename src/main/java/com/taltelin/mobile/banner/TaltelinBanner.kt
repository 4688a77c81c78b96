package com.taltelin.mobile.banner

/**
 * Contains all basic strings pertaining to a particular banner,
 * such as the name of the banner itself, their app store URL,
 * and a set of constants used for text transforms
 */
interface TaltelinBanner {

    /**
     * Gets the banner's application name string resource ID
     * @return Gets the banner's application name string resource ID
     */
    val appLabelResourceId: Int

    /**
     * Gets the banner's inverted launch logo
     * @return Gets the banner's inverted launch logo
     */
    val logoLaunchInvertedResourceId: Int

    /**
     * Gets the banner's launch logo
     * @return Gets the banner's launch logo
     */
    val logoLaunchResourceId: Int

    /**
     * Gets the banner's logo resource ID
     * @return Gets the banner's logo resource ID
     */
    val logoResourceId: Int

    val appStoreUrl: String

    val playStoreUrl: String

    val displayText: String

    val packageName: String

    val loyaltyCardProgramName: String

    val loyaltyCardProgramNameShort: String

    /**
     * Fills "#{banner.site}", the only token bannerizeUrl replaces.
     */
    val bannerUrl: String

    /**
     * Fills both the key and floral tokens.
     */
    val bannerKey: String

    val bannerUrlName: String

    val rewardsMastercard: String

    val prepaidDebitCard: String

    val supportPhone: String

    /**
     * Used in place of supportPhone when store-based features are hidden.
     */
    val eCommerceSupportPhone: String

    val privacyPolicyUrl: String

    /**
     * Gets the CCPA consent form submission URL for the banner
     * @return Gets the CCPA consent form submission URL for the banner
     */
    val ccpaConsentFormUrl: String

    val pharmacySupportPhone: String

    val pharmacyPrivacyPolicyUrl: String

    /**
     * Determines whether or not the banner represents one of the family of stores
     * @return true if the banner represents one of the family of stores; otherwise, false
     */
    val isFamilyOfStores: Boolean

    val bannerColor: BannerColor

    /**
     * Gets a value indicating whether or not the banner makes use of "krojis"
     * @return true if banner uses krojis; otherwise, false
     */
    val usesKrojis: Boolean

    val legalName: String

    val payMethodName: String

    val membershipName: String

    val storePickupName: String

    companion object {

        /**
         * Tokens are matched case-sensitively by bannerize. Each ends in "}", so none is a prefix
         * of another.
         */
        const val REPLACE_BANNER_NAME = "#{banner.name}"
        const val REPLACE_BANNER_KEY = "#{banner.key}"
        const val REPLACE_BANNER_CARD_NAME = "#{banner.card}"
        const val REPLACE_BANNER_CARD_NAME_SHORT = "#{banner.cardShort}"
        const val REPLACE_BANNER_URL = "#{banner.site}"
        const val REPLACE_BANNER_URL_NAME = "#{banner.urlname}"
        const val REPLACE_BANNER_REWARDS_MASTERCARD = "#{banner.mastercard}"
        const val REPLACE_BANNER_REWARDS_PREPAID_DEBIT = "#{banner.prepaidDebitCard}"
        const val REPLACE_BANNER_PLAY_STORE = "#{banner.playstore}"
        /**
         * Filled with appStoreUrl.
         */
        const val REPLACE_BANNER_ITUNES = "#{banner.itunes}"
        /**
         * bannerize fills this with eCommerceSupportPhone instead of supportPhone when
         * hideStoreBasedFeatures is true.
         */
        const val REPLACE_BANNER_SUPPORT_PHONE = "#{banner.supportPhone}"
        const val REPLACE_BANNER_PHARMACY_SUPPORT_PHONE = "#{banner.pharmacySupportPhone}"
        const val REPLACE_BANNER_PRIVACY_POLICY = "#{banner.privacyPolicy}"
        /**
         * bannerize fills this with bannerKey, the same value as REPLACE_BANNER_KEY.
         */
        const val REPLACE_BANNER_FLORAL = "#{banner.floral}"
        const val REPLACE_BANNER_ABB = "#{banner.kpfBannerAbbreviation}"
        const val REPLACE_BANNER_LEGAL_NAME = "#{banner.legalName}"
        const val REPLACE_BANNER_PAY_METHOD_NAME = "#{banner.payMethodName}"
        /**
         * Replaced with the text "true" or "false".
         */
        const val REPLACE_BANNER_USES_KROJIS = "#{banner.usesKrojis}"
        const val REPLACE_BANNER_MEMBERSHIP_NAME = "#{banner.membershipName}"
        const val REPLACE_BANNER_STORE_PICKUP_NAME = "#{banner.storePickupName}"
    }
}
