package com.taltelin.mobile.banner

/**
 * Transforms a string containing any of the
 * banner tokens into a banner-aware string
 * @param toBannerize The string to transform
 * @param hideStoreBasedFeatures toggles the use of the [TaltelinBanner.supportPhone] if false or [TaltelinBanner.eCommerceSupportPhone] if true
 * @return Returns the bannerized string
 */
fun TaltelinBanner.bannerize(toBannerize: String, hideStoreBasedFeatures: Boolean = false): String {
    // Each step replaces every literal, case-sensitive occurrence of one token. No token is a
    // prefix of another, so the order only matters if a value itself contains token text. Text
    // without tokens comes back unchanged. Tokens not listed here, such as REPLACE_BANNER_ABB, are
    // left as they are. With the test banner and hideStoreBasedFeatures = true, "Call
    // #{banner.supportPhone}" becomes "Call (555) 555-5551".
    return toBannerize.replace(TaltelinBanner.REPLACE_BANNER_NAME, displayText, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_KEY, bannerKey, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_CARD_NAME, loyaltyCardProgramName, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_URL, bannerUrl, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_PLAY_STORE, playStoreUrl, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_ITUNES, appStoreUrl, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_URL_NAME, bannerUrlName, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_REWARDS_MASTERCARD, rewardsMastercard, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_REWARDS_PREPAID_DEBIT, prepaidDebitCard, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_SUPPORT_PHONE, if (hideStoreBasedFeatures) eCommerceSupportPhone else supportPhone, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_PHARMACY_SUPPORT_PHONE, pharmacySupportPhone, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_PRIVACY_POLICY, privacyPolicyUrl, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_FLORAL, bannerKey, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_CARD_NAME_SHORT, loyaltyCardProgramNameShort, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_LEGAL_NAME, legalName, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_PAY_METHOD_NAME, payMethodName, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_USES_KROJIS, usesKrojis.toString(), ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_MEMBERSHIP_NAME, membershipName, ignoreCase = false)
            .replace(TaltelinBanner.REPLACE_BANNER_STORE_PICKUP_NAME, storePickupName, ignoreCase = false)
}

/**
 * Transforms a string containing the banner url token into a banner-aware url
 * @param url The url to transform
 * @return Returns the bannerized url
 */
fun TaltelinBanner.bannerizeUrl(url: String): String {
    // Replaces only "#{banner.site}". Any other token in url stays as written.
    return url.replace(TaltelinBanner.REPLACE_BANNER_URL, bannerUrl, ignoreCase = false)
}
