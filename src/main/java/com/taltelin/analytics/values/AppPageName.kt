/*
 * Names the app's pages as a closed set of objects, each carrying the string that analytics
 * records send, plus an open subclass for names outside that set. The companion's entries list
 * drives fromValue, which the custom serializer uses on decode, so an unknown string becomes a
 * NativeAmpScreenPage instead of failing. Equality and hashing use only the string, so a listed
 * object and a NativeAmpScreenPage with the same string are interchangeable in maps and
 * comparisons. The extension properties at the end convert to and from the legacy
 * AnalyticsPageName by the same string.
 */
package com.taltelin.analytics.values

import com.taltelin.analytics.Value
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The pages of the app as behavioral analytics (schema v1) names them. Two page names are equal
 * when their values are; a page the app does not list, such as a native AMP screen, is a
 * [NativeAmpScreenPage] with its own name.
 */
@Serializable(with = AppPageName.Serializer::class)
sealed class AppPageName(override val value: String) : Value, java.io.Serializable {
    /**
     * Compares by value, not by class: NativeAmpScreenPage("home") equals Home, and both equal any
     * other AppPageName holding "home". Type checks such as `is Home` still tell them apart, so
     * code that branches on type sees the difference.
     */
    override fun equals(other: Any?): Boolean = other is AppPageName && other.value == value

    /**
     * Hashes the same string that equals compares, so equal page names land in the same map bucket
     * whatever their subclass.
     */
    override fun hashCode(): Int = value.hashCode()

    /**
     * Returns the schema string, so a page interpolated into text or logged reads as, for example,
     * "products detail" rather than an object name.
     */
    override fun toString(): String = value
    /**
     * Each value is the exact string written and matched. fromValue and equals compare it whole
     * and case-sensitively, so changing a value, even in spelling or spacing, changes which
     * incoming strings resolve to that object.
     */
    object Account : AppPageName("account")
    object AccountAddresses : AppPageName("account addresses")
    object AccountCreate : AppPageName("account create")
    object AccountMyWalletAddCard : AppPageName("account my wallet add card")
    object AccountMyWalletEditCard : AppPageName("account my wallet edit card")
    object AccountPushNotificationPreferences : AppPageName("account push notification preferences")
    object AlertDetails : AppPageName("alert details")
    object BestCustomerHistory : AppPageName("best customer history")
    object CheckoutClicklistCompletePayment : AppPageName("checkout clicklist complete payment")
    object CheckoutDeliveryComplete : AppPageName("checkout delivery complete")
    object CheckoutDeliveryFulfillment : AppPageName("checkout delivery fulfillment")
    object CheckoutDeliveryInstacart : AppPageName("checkout delivery instacart")
    object CheckoutDeliveryItemFallout : AppPageName("checkout delivery item fallout")
    object CheckoutDeliveryReview : AppPageName("checkout delivery review")
    object CheckoutDeliveryTip : AppPageName("checkout delivery tip")
    object CheckoutInStoreFulfillment : AppPageName("checkout in store fulfillment")
    object CheckoutPickupComplete : AppPageName("checkout pickup complete")
    object CheckoutPickupFulfillment : AppPageName("checkout pickup fulfillment")
    object CheckoutPickupItemFallout : AppPageName("checkout pickup item fallout")
    object CheckoutPickupReview : AppPageName("checkout pickup review")
    object CheckoutPriceChange : AppPageName("checkout price change")
    object CheckoutShipComplete : AppPageName("checkout ship complete")
    object CheckoutShipFulfillment : AppPageName("checkout ship fulfillment")
    object CheckoutShipItemFallout : AppPageName("checkout ship item fallout")
    object CheckoutShipReview : AppPageName("checkout ship review")
    object CouponListBrowse : AppPageName("coupon list browse")
    object CouponListToaCoupons : AppPageName("coupon list toa coupons")
    /**
     * This value is one word with no space, and only that exact string resolves to this object.
     */
    object Customercomments : AppPageName("customercomments")
    object DisclosurePrivacyPolicyUpdate : AppPageName("disclosure privacy policy update")
    object GiftcardmallGiftCardBalance : AppPageName("giftcardmall gift card balance")
    object GiftcardmallGiftCardsAndFuelSavings : AppPageName("giftcardmall gift cards and fuel savings")
    object GiftcardmallGiftCardsAndFuelSavingsCalculator : AppPageName("giftcardmall gift cards and fuel savings calculator")
    object GiftcardmallGiftCardsAndFuelSavingsFuelRewards : AppPageName("giftcardmall gift cards and fuel savings fuel rewards")
    object GuestStatusTracker : AppPageName("guest status tracker")
    /**
     * Decoding the string "home" resolves to this object through fromValue, and encoding Home
     * writes "home" back, so listed pages round-trip unchanged.
     */
    object Home : AppPageName("home")
    /**
     * HomeInStore and Home are separate values; fromValue matches whole strings, so "home in
     * store" never resolves to Home by prefix.
     */
    object HomeInStore : AppPageName("home in store")
    object HomeWayfinder : AppPageName("home wayfinder")
    object HomepageRegister : AppPageName("homepage register")
    object HomepageSignIn : AppPageName("homepage sign in")
    object InStoreLocation : AppPageName("in store location")
    /**
     * For these four objects the value begins with "taltelinpay" while the object name differs.
     * Only the value is sent and matched, so lookups must use that string.
     */
    object KrogerpayFuelBeginFueling : AppPageName("taltelinpay fuel begin fueling")
    object KrogerpayOverview : AppPageName("taltelinpay overview")
    object KrogerpayQrCode : AppPageName("taltelinpay qr code")
    object KrogerpaySignin : AppPageName("taltelinpay signin")
    object MailRefillPrescriptionCart : AppPageName("mail refill prescription cart")
    object MailRefillPrescriptionReviewAndSubmit : AppPageName("mail refill prescription review and submit")
    object MailRefillPrescriptionSubmittionSuccess : AppPageName("mail refill prescription submittion success")
    object MailRefillSelectPatientAndPrescription : AppPageName("mail refill select patient and prescription")
    object MembershipCancelation : AppPageName("membership cancelation")
    object MembershipConfirmEnrollment : AppPageName("membership confirm enrollment")
    object MembershipEnrollment : AppPageName("membership enrollment")
    object MembershipEnrollmentSuccess : AppPageName("membership enrollment success")
    object MembershipManagement : AppPageName("membership management")
    object Menubar : AppPageName("menubar")
    object ModifyorderDeliveryItemFallout : AppPageName("modifyorder delivery item fallout")
    object ModifyorderPickupItemFallout : AppPageName("modifyorder pickup item fallout")
    object ModifyorderShipItemFallout : AppPageName("modifyorder ship item fallout")
    object More : AppPageName("more")
    object MyPlusCard : AppPageName("my plus card")
    object Myprescriptions : AppPageName("myprescriptions")
    object MyprescriptionsAddScript : AppPageName("myprescriptions add script")
    object MyprescriptionsAutorefill : AppPageName("myprescriptions autorefill")
    object MyprescriptionsAutorefillEnroll : AppPageName("myprescriptions autorefill enroll")
    object MyprescriptionsGuestrefill : AppPageName("myprescriptions guestrefill")
    object MyprescriptionsGuestrefillConfirmation : AppPageName("myprescriptions guestrefill confirmation")
    object MyprescriptionsGuestrefillSubmit : AppPageName("myprescriptions guestrefill submit")
    object MyprescriptionsHistoryPrescriptionDetails : AppPageName("myprescriptions history prescription details")
    object MyprescriptionsHistoryTransactionDetails : AppPageName("myprescriptions history transaction details")
    object MyprescriptionsPatientprofile : AppPageName("myprescriptions patientprofile")
    object MyprescriptionsPatientprofileAddressBook : AppPageName("myprescriptions patientprofile address book")
    object MyprescriptionsPatientprofileAddressBookEditAddresses : AppPageName("myprescriptions patientprofile address book edit addresses")
    object MyprescriptionsPatientprofileNotificationSettings : AppPageName("myprescriptions patientprofile notification settings")
    object MyprescriptionsPayOnlineReviewPayment : AppPageName("myprescriptions pay online review payment")
    object MyprescriptionsPayOnlineSelectPharmacyLocation : AppPageName("myprescriptions pay online select pharmacy location")
    object MyprescriptionsPayOnlineSelectPrescription : AppPageName("myprescriptions pay online select prescription")
    object MyprescriptionsPharmacyLocator : AppPageName("myprescriptions pharmacy locator")
    object MyprescriptionsPharmacyLocatorDetails : AppPageName("myprescriptions pharmacy locator details")
    object MyprescriptionsPharmacyNotifications : AppPageName("myprescriptions pharmacy notifications")
    object MyprescriptionsPrescriptionHistory : AppPageName("myprescriptions prescription history")
    object MyprescriptionsPrescriptionHistoryDigitalReceipts : AppPageName("myprescriptions prescription history digital receipts")
    object MyprescriptionsPrescriptionHistoryDigitalReceiptsPrintPreview : AppPageName("myprescriptions prescription history digital receipts print preview")
    object MyprescriptionsRxDetails : AppPageName("myprescriptions rx details")
    object MyprescriptionsViewPrescriptionStatus : AppPageName("myprescriptions view prescription status")
    object MyprescriptionsViewPrescriptionStatusRxDelivery : AppPageName("myprescriptions view prescription status rx delivery")
    object MyprescriptionsViewPrescriptionStatusRxDeliveryChooseADay : AppPageName("myprescriptions view prescription status rx delivery choose a day")
    object MyprescriptionsViewPrescriptionStatusRxDeliveryChooseAddress : AppPageName("myprescriptions view prescription status rx delivery choose address")
    object MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary : AppPageName("myprescriptions view prescription status rx delivery delivery details summary")
    /**
     * Values can be long multiword strings like this one; nothing here limits their length, and
     * the whole string must match for a lookup to succeed.
     */
    object MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation : AppPageName("myprescriptions view prescription status rx delivery delivery details summary confirmation")
    object MyprescriptionsViewPrescriptionStatusRxDeliverySelectPrescriptions : AppPageName("myprescriptions view prescription status rx delivery select prescriptions")
    object Mypurchases : AppPageName("mypurchases")
    object MypurchasesCancelledOrderdetails : AppPageName("mypurchases cancelled orderdetails")
    object MypurchasesCheckIn : AppPageName("mypurchases check in")
    object MypurchasesCheckInConfirmation : AppPageName("mypurchases check in confirmation")
    object MypurchasesCheckInHere : AppPageName("mypurchases check in here")
    object MypurchasesCheckInOnMyWay : AppPageName("mypurchases check in on my way")
    object MypurchasesCheckInOnMyWayEnableLocationModal : AppPageName("mypurchases check in on my way enable location modal")
    object MypurchasesPast : AppPageName("mypurchases past")
    object MypurchasesPastOrderdetails : AppPageName("mypurchases past orderdetails")
    object MypurchasesPastOrderdetailsSelectAnItem : AppPageName("mypurchases past orderdetails select an item")
    object MypurchasesPendingOrderdetails : AppPageName("mypurchases pending orderdetails")
    object MypurchasesReceipt : AppPageName("mypurchases receipt")
    object MypurchasesReceiptRefund : AppPageName("mypurchases receipt refund")
    object MypurchasesRecentItems : AppPageName("mypurchases recent items")
    object NutritionScorecard : AppPageName("nutrition scorecard")
    object OcadoOcadoFlFresh : AppPageName("ocado ocado fl fresh")
    object Onboarding : AppPageName("onboarding")
    object OnboardingProfileCompletion : AppPageName("onboarding profile completion")
    object PaymentsAndServices : AppPageName("payments and services")
    object PharmacyRefillPrescriptionCart : AppPageName("pharmacy refill prescription cart")
    object PharmacyRefillPrescriptionPickupDetails : AppPageName("pharmacy refill prescription pickup details")
    object PharmacyRefillPrescriptionReviewAndSubmit : AppPageName("pharmacy refill prescription review and submit")
    object PharmacyRefillPrescriptionSubmittionSuccess : AppPageName("pharmacy refill prescription submittion success")
    object PharmacyRefillSelectPatientAndPrescription : AppPageName("pharmacy refill select patient and prescription")
    object ProductsDetail : AppPageName("products detail")
    object ProductsMySaleItems : AppPageName("products my sale items")
    object ProductsReviewRating : AppPageName("products review rating")
    object ProductsStartMyCart : AppPageName("products start my cart")
    object ProductsStartMyList : AppPageName("products start my list")
    object RefillsViewAvailableRefill : AppPageName("refills view available refill")
    object RefundDetails : AppPageName("refund details")
    object RefundRequestExchange : AppPageName("refund request exchange")
    object RefundReview : AppPageName("refund review")
    object RefundSellerMessaging : AppPageName("refund seller messaging")
    object RefundSummary : AppPageName("refund summary")
    object Rewards : AppPageName("rewards")
    object RewardsCommunityRewards : AppPageName("rewards community rewards")
    object RewardsTransactions : AppPageName("rewards transactions")
    object Savings : AppPageName("savings")
    object SearchProducts : AppPageName("search products")
    object SearchProductsSubstitute : AppPageName("search products substitute")
    object SearchScan : AppPageName("search scan")
    object SettingsAbout : AppPageName("settings about")
    object ShoppingCart : AppPageName("shopping cart")
    object ShoppingCartDelivery : AppPageName("shopping cart delivery")
    object ShoppingCartPickup : AppPageName("shopping cart pickup")
    object ShoppingCartShip : AppPageName("shopping cart ship")
    object ShoppingList : AppPageName("shopping list")
    object ShoppingListManageLists : AppPageName("shopping list manage lists")
    object ShoppingListSort : AppPageName("shopping list sort")
    object Signin : AppPageName("signin")
    object StorelocatorFilterStores : AppPageName("storelocator filter stores")
    object StorelocatorStores : AppPageName("storelocator stores")
    object StoresDetail : AppPageName("stores detail")
    object Weeklyads : AppPageName("weeklyads")
    object WeeklyadsDetail : AppPageName("weeklyads detail")
    object WeeklyadsWeeklyadPrintview : AppPageName("weeklyads weeklyad printview")
    /**
     * This is the last listed object. A new object added to this set must also be added to entries
     * below, or fromValue will never return it.
     */
    object WelcomeScreen : AppPageName("welcome screen")

    /**
     * Holds any page name the listed objects lack. fromValue creates a new instance for each
     * unknown string, and two such instances with the same name are equal only through the
     * value-based equals above. Constructing one with a listed string such as "home" gives a page
     * equal to Home, but not of Home's type.
     */
    class NativeAmpScreenPage(name: String) : AppPageName(name)

    /**
     * The companion holds the lookup table and the value-to-page conversion used by the serializer
     * and by the legacy bridge.
     */
    companion object {
        // The list is built on first access rather than during class initialization, because an
        // eager list built while a nested object is still being created could hold null in that
        // object's slot. Kotlin's default lazy is synchronized, so concurrent first reads build
        // the list once.
        val entries: List<AppPageName> by lazy {
            // fromValue scans this list from the start on each call and returns the first match,
            // so order would decide between two entries only if they shared a value. An object
            // declared above but left out of this list is never returned: its string decodes to a
            // NativeAmpScreenPage, which equals the object but fails type checks against it.
            listOf(
                Account,
                AccountAddresses,
                AccountCreate,
                AccountMyWalletAddCard,
                AccountMyWalletEditCard,
                AccountPushNotificationPreferences,
                AlertDetails,
                BestCustomerHistory,
                CheckoutClicklistCompletePayment,
                CheckoutDeliveryComplete,
                CheckoutDeliveryFulfillment,
                CheckoutDeliveryInstacart,
                CheckoutDeliveryItemFallout,
                CheckoutDeliveryReview,
                CheckoutDeliveryTip,
                CheckoutInStoreFulfillment,
                CheckoutPickupComplete,
                CheckoutPickupFulfillment,
                CheckoutPickupItemFallout,
                CheckoutPickupReview,
                CheckoutPriceChange,
                CheckoutShipComplete,
                CheckoutShipFulfillment,
                CheckoutShipItemFallout,
                CheckoutShipReview,
                CouponListBrowse,
                CouponListToaCoupons,
                Customercomments,
                DisclosurePrivacyPolicyUpdate,
                GiftcardmallGiftCardBalance,
                GiftcardmallGiftCardsAndFuelSavings,
                GiftcardmallGiftCardsAndFuelSavingsCalculator,
                GiftcardmallGiftCardsAndFuelSavingsFuelRewards,
                GuestStatusTracker,
                Home,
                HomeInStore,
                HomeWayfinder,
                HomepageRegister,
                HomepageSignIn,
                InStoreLocation,
                KrogerpayFuelBeginFueling,
                KrogerpayOverview,
                KrogerpayQrCode,
                KrogerpaySignin,
                MailRefillPrescriptionCart,
                MailRefillPrescriptionReviewAndSubmit,
                MailRefillPrescriptionSubmittionSuccess,
                MailRefillSelectPatientAndPrescription,
                MembershipCancelation,
                MembershipConfirmEnrollment,
                MembershipEnrollment,
                MembershipEnrollmentSuccess,
                MembershipManagement,
                Menubar,
                ModifyorderDeliveryItemFallout,
                ModifyorderPickupItemFallout,
                ModifyorderShipItemFallout,
                More,
                MyPlusCard,
                Myprescriptions,
                MyprescriptionsAddScript,
                MyprescriptionsAutorefill,
                MyprescriptionsAutorefillEnroll,
                MyprescriptionsGuestrefill,
                MyprescriptionsGuestrefillConfirmation,
                MyprescriptionsGuestrefillSubmit,
                MyprescriptionsHistoryPrescriptionDetails,
                MyprescriptionsHistoryTransactionDetails,
                MyprescriptionsPatientprofile,
                MyprescriptionsPatientprofileAddressBook,
                MyprescriptionsPatientprofileAddressBookEditAddresses,
                MyprescriptionsPatientprofileNotificationSettings,
                MyprescriptionsPayOnlineReviewPayment,
                MyprescriptionsPayOnlineSelectPharmacyLocation,
                MyprescriptionsPayOnlineSelectPrescription,
                MyprescriptionsPharmacyLocator,
                MyprescriptionsPharmacyLocatorDetails,
                MyprescriptionsPharmacyNotifications,
                MyprescriptionsPrescriptionHistory,
                MyprescriptionsPrescriptionHistoryDigitalReceipts,
                MyprescriptionsPrescriptionHistoryDigitalReceiptsPrintPreview,
                MyprescriptionsRxDetails,
                MyprescriptionsViewPrescriptionStatus,
                MyprescriptionsViewPrescriptionStatusRxDelivery,
                MyprescriptionsViewPrescriptionStatusRxDeliveryChooseADay,
                MyprescriptionsViewPrescriptionStatusRxDeliveryChooseAddress,
                MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary,
                MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation,
                MyprescriptionsViewPrescriptionStatusRxDeliverySelectPrescriptions,
                Mypurchases,
                MypurchasesCancelledOrderdetails,
                MypurchasesCheckIn,
                MypurchasesCheckInConfirmation,
                MypurchasesCheckInHere,
                MypurchasesCheckInOnMyWay,
                MypurchasesCheckInOnMyWayEnableLocationModal,
                MypurchasesPast,
                MypurchasesPastOrderdetails,
                MypurchasesPastOrderdetailsSelectAnItem,
                MypurchasesPendingOrderdetails,
                MypurchasesReceipt,
                MypurchasesReceiptRefund,
                MypurchasesRecentItems,
                NutritionScorecard,
                OcadoOcadoFlFresh,
                Onboarding,
                OnboardingProfileCompletion,
                PaymentsAndServices,
                PharmacyRefillPrescriptionCart,
                PharmacyRefillPrescriptionPickupDetails,
                PharmacyRefillPrescriptionReviewAndSubmit,
                PharmacyRefillPrescriptionSubmittionSuccess,
                PharmacyRefillSelectPatientAndPrescription,
                ProductsDetail,
                ProductsMySaleItems,
                ProductsReviewRating,
                ProductsStartMyCart,
                ProductsStartMyList,
                RefillsViewAvailableRefill,
                RefundDetails,
                RefundRequestExchange,
                RefundReview,
                RefundSellerMessaging,
                RefundSummary,
                Rewards,
                RewardsCommunityRewards,
                RewardsTransactions,
                Savings,
                SearchProducts,
                SearchProductsSubstitute,
                SearchScan,
                SettingsAbout,
                ShoppingCart,
                ShoppingCartDelivery,
                ShoppingCartPickup,
                ShoppingCartShip,
                ShoppingList,
                ShoppingListManageLists,
                ShoppingListSort,
                Signin,
                StorelocatorFilterStores,
                StorelocatorStores,
                StoresDetail,
                Weeklyads,
                WeeklyadsDetail,
                WeeklyadsWeeklyadPrintview,
                WelcomeScreen
            )
        }

        /**
         * The listed page of that value, else a [NativeAmpScreenPage] of it.
         */
        fun fromValue(value: String): AppPageName =
            entries.firstOrNull { it.value == value } ?: NativeAmpScreenPage(value)
    }

    object Serializer : KSerializer<AppPageName> {
        /**
         * A primitive string descriptor named "AppPageName" tells formats to expect a single
         * string, not a structure with fields.
         */
        override val descriptor = PrimitiveSerialDescriptor("AppPageName", PrimitiveKind.STRING)

        /**
         * Writes only the value and does not record the subclass, so a NativeAmpScreenPage and a
         * listed object with the same string encode identically.
         */
        override fun serialize(encoder: Encoder, value: AppPageName) = encoder.encodeString(value.value)

        /**
         * Decoding never fails on an unknown string: "some native screen" becomes
         * NativeAmpScreenPage("some native screen"), while "weeklyads" becomes the Weeklyads
         * object. The decoded string is otherwise unchecked, so an empty string yields a page with
         * an empty value.
         */
        override fun deserialize(decoder: Decoder): AppPageName = fromValue(decoder.decodeString())
    }
}

/**
 * The legacy (v0) name of this page: the page of the same value, else a custom page name.
 */
fun AppPageName.getAnalyticsPageName(): AnalyticsPageName = AnalyticsPageName.fromValue(value)

/**
 * The property only delegates to getAnalyticsPageName, so both give the same result for the same
 * page.
 */
val AppPageName.analyticsPageName: AnalyticsPageName
    /**
     * Without this rename, the getter's JVM name would be getAnalyticsPageName(AppPageName), the
     * same signature as the extension function above, and the two could not coexist on the JVM.
     * Java callers use analyticsPageName(page).
     */
    @JvmName("analyticsPageName")
    get() = getAnalyticsPageName()

/**
 * The v1 name of a legacy page name.
 */
fun AnalyticsPageName.getAppPageName(): AppPageName = AppPageName.fromValue(value)

/**
 * Resolves through AppPageName.fromValue, so a legacy name whose string is not listed here comes
 * back as a NativeAmpScreenPage of that string.
 */
val AnalyticsPageName.appPageName: AppPageName
    /**
     * This uses the same rename as above. It keeps the getter's JVM signature apart from
     * getAppPageName(AnalyticsPageName), and Java callers use appPageName(name).
     */
    @JvmName("appPageName")
    get() = getAppPageName()
