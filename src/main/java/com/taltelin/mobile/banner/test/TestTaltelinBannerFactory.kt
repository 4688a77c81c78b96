/*
 * Supplies fixed TaltelinBanner values so tests can check bannerize and other banner-aware code
 * against known output. Each factory method builds a new anonymous object whose properties are
 * constant initializers, so no state is shared between calls. The two banners carry the same
 * values except usesKrojis, which is true in the first and false in the second. With the first
 * banner, bannerize turns "#{banner.name} #{banner.usesKrojis}" into "Acme true".
 */
package com.taltelin.mobile.banner.test

import com.taltelin.mobile.banner.BannerColor
import com.taltelin.mobile.banner.TaltelinBanner

/**
 * Offers unit test access to create [TaltelinBanner] instances
 */
object TestTaltelinBannerFactory {
    /**
     * Returns a new banner on each call, with usesKrojis set to true and zero for all four
     * resource IDs, so code under test that reads those resources gets ID 0.
     */
    fun createTestTaltelinBanner(): TaltelinBanner {
        return object : TaltelinBanner {

            override val appLabelResourceId: Int = 0

            override val logoLaunchInvertedResourceId: Int = 0

            override val logoLaunchResourceId: Int = 0

            override val logoResourceId: Int = 0

            override val appStoreUrl: String = "https://itunes.apple.com/us/app/acme-co./idAPP_STORE_ID"

            override val playStoreUrl: String = "https://play.google.com/store/apps/details?id=PLAY_STORE_APP_ID"

            override val displayText: String = "Acme"

            override val packageName: String = "com.taltelin.mobile"

            override val loyaltyCardProgramName: String = "Plus Card"

            /**
             * Property initializers run top to bottom, so this line must stay below
             * loyaltyCardProgramName to read "Plus Card"; bannerize then writes "Plus Card" for
             * both #{banner.card} and #{banner.cardShort}.
             */
            override val loyaltyCardProgramNameShort: String = loyaltyCardProgramName

            override val bannerUrl: String = "acme.example"

            /**
             * bannerize writes this value for both #{banner.key} and #{banner.floral}.
             */
            override val bannerKey: String = "Acme"

            override val bannerUrlName: String = "acme"

            override val rewardsMastercard: String = "1-2-3 REWARDS\u00ae Mastercard"

            override val prepaidDebitCard: String = "Acme REWARDS Prepaid Card"

            /**
             * bannerize uses this number for #{banner.supportPhone} when hideStoreBasedFeatures is
             * false, and the eCommerce number below when it is true.
             */
            override val supportPhone: String = "(555) 555-5555"

            override val eCommerceSupportPhone: String = "(555) 555-5551"

            override val privacyPolicyUrl: String = "http://www.acme.example/some/support/page"

            override val ccpaConsentFormUrl: String = ""

            override val pharmacySupportPhone: String = "(555) 555-1234"

            override val pharmacyPrivacyPolicyUrl: String = "http://www.acme.example/pharmacy/support/phone"

            override val isFamilyOfStores: Boolean = true

            override val bannerColor: BannerColor = BannerColor.RED

            /**
             * bannerize writes the Boolean's toString() here, so #{banner.usesKrojis} becomes
             * "true".
             */
            override val usesKrojis: Boolean = true

            override val legalName: String = "The Acme Co."

            override val payMethodName: String = "Acme Pay"

            override val membershipName: String = "Boost"

            override val storePickupName: String = "Pickup"
        }
    }

    /**
     * Same values as createTestTaltelinBanner except usesKrojis = false, which turns
     * "#{banner.usesKrojis}" into "false". Changes to one banner must be copied to the other.
     */
    fun createTestTaltelinBannerNoKrojis(): TaltelinBanner {
        return object : TaltelinBanner {

            override val appLabelResourceId: Int = 0

            override val logoLaunchInvertedResourceId: Int = 0

            override val logoLaunchResourceId: Int = 0

            override val logoResourceId: Int = 0

            /**
             * No other initializer reads usesKrojis, so placing it ahead of the strings does not
             * change any value.
             */
            override val usesKrojis: Boolean = false

            override val appStoreUrl: String = "https://itunes.apple.com/us/app/acme-co./idAPP_STORE_ID"

            override val playStoreUrl: String = "https://play.google.com/store/apps/details?id=PLAY_STORE_APP_ID"

            override val displayText: String = "Acme"

            override val packageName: String = "com.taltelin.mobile"

            override val loyaltyCardProgramName: String = "Plus Card"

            /**
             * Must stay below loyaltyCardProgramName, for the same initialization-order reason as
             * in the first banner.
             */
            override val loyaltyCardProgramNameShort: String = loyaltyCardProgramName

            override val bannerUrl: String = "acme.example"

            override val bannerKey: String = "Acme"

            override val bannerUrlName: String = "acme"

            override val rewardsMastercard: String = "1-2-3 REWARDS\u00ae Mastercard"

            override val prepaidDebitCard: String = "Acme REWARDS Prepaid Card"

            override val supportPhone: String = "(555) 555-5555"

            override val eCommerceSupportPhone: String = "(555) 555-5551"

            override val privacyPolicyUrl: String = "http://www.acme.example/some/support/page"

            override val ccpaConsentFormUrl: String = ""

            override val pharmacySupportPhone: String = "(555) 555-1234"

            override val pharmacyPrivacyPolicyUrl: String = "http://www.acme.example/pharmacy/support/phone"

            override val isFamilyOfStores: Boolean = true

            override val bannerColor: BannerColor = BannerColor.RED

            override val legalName: String = "The Acme Co."

            override val payMethodName: String = "Acme Pay"

            override val membershipName: String = "Boost"

            override val storePickupName: String = "Pickup"
        }
    }
}
