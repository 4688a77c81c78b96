/*
 * Names each app screen with the fixed string that legacy usage analytics reports, and groups the
 * objects into nested sealed sections. Equality and hashing use only that string, so a page is
 * identified by its value, not by its class or section. The companion's entries list and fromValue
 * turn an incoming string back into the matching object, or into a Custom page when no listed
 * object carries it. Adding a page therefore takes a new object and a new line in entries, or
 * fromValue will never return it.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages

/**
 * The pages of the app as legacy usage analytics names them, grouped by section. Two page names
 * are equal when their values are.
 */
sealed class AnalyticsPageName(val value: String) {
    /**
     * Compares value alone, with no class check, so Custom("home") equals HomePages.Home, and two
     * objects in different sections that carried one string would also be equal. Matching with is
     * or when on the type still tells them apart, so a Custom page equal to a listed one does not
     * take that object's branch.
     */
    override fun equals(other: Any?): Boolean = other is AnalyticsPageName && other.value == value

    /**
     * Hashes the same string that equals compares, so equal pages share a hash and act as the same
     * key in a map or set, whether one of them is Custom or not.
     */
    override fun hashCode(): Int = value.hashCode()

    /**
     * Gives the raw reported name, so a string template on Products.ItemDetails yields "products
     * item details".
     */
    override fun toString(): String = value

    /**
     * Each section is itself sealed and abstract, so only its nested objects are pages, and the
     * section passes its value up to AnalyticsPageName unchanged without adding a prefix.
     */
    sealed class Account(value: String) : AnalyticsPageName(value) {
        object AddCard : Account("account my wallet add card")
        object AddressesWithAddressSaved : Account("account addresses with address saved")
        object EditCard : Account("account my wallet edit card")
        object PushNotificationPreferences : Account("account push notification preferences")
    }

    sealed class CartAndList(value: String) : AnalyticsPageName(value) {
        object DeliveryCart : CartAndList("cart and list delivery cart")
        object List : CartAndList("cart and list list")
        /**
         * A value need not start with its section's words: ListSort sits in CartAndList but
         * reports "shopping list sort", and fromValue matches only that full string.
         */
        object ListSort : CartAndList("shopping list sort")
        object PickupCart : CartAndList("cart and list pickup cart")
        object ShipCart : CartAndList("cart and list ship cart")
    }

    sealed class Checkout(value: String) : AnalyticsPageName(value) {
        object DeliveryFalloutItems : Checkout("checkout delivery fallout items")
        object DeliveryFulfillment : Checkout("checkout delivery fulfillment")
        object DeliveryOrderConfirmation : Checkout("checkout delivery order confirmation")
        object InStoreFulfillment : Checkout("checkout in store fulfillment")
        object InstacartAccount : Checkout("checkout instacart account")
        object PickupFalloutItems : Checkout("checkout pickup fallout items")
        object PickupFulfillment : Checkout("checkout pickup fulfillment")
        object PickupOrderConfirmation : Checkout("checkout pickup order confirmation")
        object PriceChange : Checkout("checkout price change")
        object ReviewDeliveryOrder : Checkout("checkout review delivery order")
        object ReviewPickupOrder : Checkout("checkout review pickup order")
        object ReviewShipOrder : Checkout("checkout review ship order")
        object ShipFalloutItems : Checkout("checkout ship fallout items")
        object ShipFulfillment : Checkout("checkout ship fulfillment")
        object ShipOrderConfirmation : Checkout("checkout ship order confirmation")
        object TipAmount : Checkout("checkout tip amount")
    }

    /**
     * A section with a single object still follows the sealed pattern, so pages can be added to it
     * without changing how callers match on the section.
     */
    sealed class Disclosure(value: String) : AnalyticsPageName(value) {
        object PrivacyModal : Disclosure("disclosure privacy modal")
    }

    sealed class Exchange(value: String) : AnalyticsPageName(value) {
        object RefundDetails : Exchange("refund details")
        object SellerMessagingWithinRefundReview : Exchange("exchange seller messaging within refund review")
    }

    sealed class FinancialServices(value: String) : AnalyticsPageName(value) {
        object PaymentsAndServices : FinancialServices("payments and services")
    }

    /**
     * Home reports the bare word "home" with no section prefix, so fromValue("home pages home")
     * finds nothing and yields a Custom page.
     */
    sealed class HomePages(value: String) : AnalyticsPageName(value) {
        object Home : HomePages("home")
        object StartMyCart : HomePages("products start my cart")
        object StartMyList : HomePages("products start my list")
        object WelcomeScreen : HomePages("welcome screen")
    }

    sealed class Membership(value: String) : AnalyticsPageName(value) {
        /**
         * Values are kept verbatim, repeated words included, so fromValue("membership cancelation
         * page") finds no entry and yields a Custom page.
         */
        object MembershipCancelationPage : Membership("membership membership cancelation page")
        object MembershipConfirmEnrollment : Membership("membership confirm enrollment")
        object MembershipEnrollment : Membership("membership enrollment")
        object MembershipEnrollmentSuccess : Membership("membership enrollment success")
        object MembershipManagement : Membership("membership management")
    }

    sealed class Menubar(value: String) : AnalyticsPageName(value) {
        object BottomNavigation : Menubar("menubar bottom navigation")
        object CustomerService : Menubar("menubar customer service")
        object GiftCardBalance : Menubar("giftcardmall gift card balance")
        object GiftCardMallGiftCardsAndFuelSavings : Menubar("giftcardmall gift cards and fuel savings")
        object GiftCardMallGiftCardsAndFuelSavingsCalculator : Menubar("giftcardmall gift cards and fuel savings calculator")
        object GiftCardMallGiftCardsAndFuelSavingsFuelRewards : Menubar("giftcardmall gift cards and fuel savings fuel rewards")
        object More : Menubar("more")
    }

    /**
     * Inside AnalyticsPageName the bare name ModifyOrder refers to this section, not to
     * UsageContext.ModifyOrder or any other type of that name, so those must be qualified here.
     */
    sealed class ModifyOrder(value: String) : AnalyticsPageName(value) {
        object ItemFalloutDelivery : ModifyOrder("modify order item fallout delivery")
        object ItemFalloutPickup : ModifyOrder("modify order item fallout pickup")
        object ItemFalloutShip : ModifyOrder("modify order item fallout ship")
    }

    sealed class Ocado(value: String) : AnalyticsPageName(value) {
        object FlFreshOnBoarding : Ocado("ocado fl fresh on boarding")
    }

    sealed class Onboarding(value: String) : AnalyticsPageName(value) {
        object OnboardingPage : Onboarding("onboarding onboarding page")
        object ProfileCompletionWidget : Onboarding("onboarding profile completion widget")
    }

    sealed class OrderHistory(value: String) : AnalyticsPageName(value) {
        object OrderDetailsWithinPast : OrderHistory("order history order details within past")
        object OrderDetailsWithinPending : OrderHistory("order history order details within pending")
        object Receipt : OrderHistory("order history receipt")
        object RefundReceipt : OrderHistory("order history refund receipt")
        object UnavailableItemsAfterAddAllEvent : OrderHistory("order history unavailable items after add all event")
    }

    sealed class Products(value: String) : AnalyticsPageName(value) {
        object ItemDetails : Products("products item details")
    }

    sealed class Rx(value: String) : AnalyticsPageName(value) {
        object AddScript : Rx("myprescriptions add script")
        /**
         * AutoRefills reports "myprescriptions autorefill" while AutoRefillsEnroll reports "rx
         * auto refills enroll", so the object names do not predict the string, and the literal
         * must be checked when matching incoming values.
         */
        object AutoRefills : Rx("myprescriptions autorefill")
        object AutoRefillsEnroll : Rx("rx auto refills enroll")
        object Confirmation : Rx("rx confirmation")
        object GuestRefill : Rx("myprescriptions guestrefill")
        object GuestStatusTracker : Rx("guest status tracker")
        object MyPrescriptions : Rx("myprescriptions")
        object PatientProfile : Rx("myprescriptions patientprofile")
        object PatientProfileAddressBook : Rx("myprescriptions patientprofile address book")
        object PatientProfileAddressEdit : Rx("rx patient profile address edit")
        object PatientProfileNotificationSettings : Rx("myprescriptions patientprofile notification settings")
        object PayOnlineReviewAndSubmit : Rx("rx pay online review and submit")
        object PayOnlineSelectLocation : Rx("rx pay online select location")
        object PayOnlineSelectPrescription : Rx("myprescriptions pay online select prescription")
        object PharmacyLocator : Rx("myprescriptions pharmacy locator")
        object PharmacyLocatorDetails : Rx("myprescriptions pharmacy locator details")
        object PharmacyNotifications : Rx("myprescriptions pharmacy notifications")
        object PrescriptionHistory : Rx("myprescriptions prescription history")
        object PrescriptionHistoryDetails : Rx("rx prescription history details")
        object RxDetails : Rx("myprescriptions rx details")
        object SubmitGuestRefill : Rx("rx submit guest refill")
    }

    sealed class SavingsCenter(value: String) : AnalyticsPageName(value) {
        object Savings : SavingsCenter("savings")
    }

    sealed class Search(value: String) : AnalyticsPageName(value) {
        object SubstituteProductSearch : Search("search substitute product search")
        object WeeklyAdSearch : Search("search weekly ad search")
    }

    sealed class Settings(value: String) : AnalyticsPageName(value) {
        object About : Settings("settings about")
    }

    sealed class SignIn(value: String) : AnalyticsPageName(value) {
        /**
         * SignIn.SignIn_2 ("sign in sign in 2") and TaltelinPay.SignIn ("signin") carry different
         * strings, so they are never equal and fromValue never returns one for the other's string.
         */
        object SignIn_2 : SignIn("sign in sign in 2")
    }

    sealed class StoreLocator(value: String) : AnalyticsPageName(value) {
        object StoresTab : StoreLocator("store locator stores tab")
    }

    sealed class TaltelinPay(value: String) : AnalyticsPageName(value) {
        object QR : TaltelinPay("taltelin pay qr")
        object SignIn : TaltelinPay("signin")
    }

    sealed class WeeklyAd(value: String) : AnalyticsPageName(value) {
        object WeeklyAdPrintView : WeeklyAd("weeklyads weeklyad printview")
        object WeeklyAdsDetails : WeeklyAd("weeklyads detail")
    }

    /**
     * A page that the lists above do not name.
     */
    class Custom(value: String) : AnalyticsPageName(value)

    /**
     * Holds the lookup from reported strings back to page objects. Custom is left out of entries
     * because it has no fixed value.
     */
    companion object {
        /**
         * Built by lazy on first read, which by default runs the initializer once under a lock and
         * then returns the same list. Deferring the build keeps the nested objects from being read
         * while AnalyticsPageName's own class initialization is still running, when an eager list
         * could capture an object that is not yet created. Order matters only to fromValue, which
         * takes the first match.
         */
        val entries: List<AnalyticsPageName> by lazy {
            // An object that fromValue should return must appear here. An object declared in a
            // section but left out of this list still equals its Custom counterpart by value, but
            // is never returned itself.
            listOf(
                Account.AddCard,
                Account.AddressesWithAddressSaved,
                Account.EditCard,
                Account.PushNotificationPreferences,
                CartAndList.DeliveryCart,
                CartAndList.List,
                CartAndList.ListSort,
                CartAndList.PickupCart,
                CartAndList.ShipCart,
                Checkout.DeliveryFalloutItems,
                Checkout.DeliveryFulfillment,
                Checkout.DeliveryOrderConfirmation,
                Checkout.InStoreFulfillment,
                Checkout.InstacartAccount,
                Checkout.PickupFalloutItems,
                Checkout.PickupFulfillment,
                Checkout.PickupOrderConfirmation,
                Checkout.PriceChange,
                Checkout.ReviewDeliveryOrder,
                Checkout.ReviewPickupOrder,
                Checkout.ReviewShipOrder,
                Checkout.ShipFalloutItems,
                Checkout.ShipFulfillment,
                Checkout.ShipOrderConfirmation,
                Checkout.TipAmount,
                Disclosure.PrivacyModal,
                Exchange.RefundDetails,
                Exchange.SellerMessagingWithinRefundReview,
                FinancialServices.PaymentsAndServices,
                HomePages.Home,
                HomePages.StartMyCart,
                HomePages.StartMyList,
                HomePages.WelcomeScreen,
                Membership.MembershipCancelationPage,
                Membership.MembershipConfirmEnrollment,
                Membership.MembershipEnrollment,
                Membership.MembershipEnrollmentSuccess,
                Membership.MembershipManagement,
                Menubar.BottomNavigation,
                Menubar.CustomerService,
                Menubar.GiftCardBalance,
                Menubar.GiftCardMallGiftCardsAndFuelSavings,
                Menubar.GiftCardMallGiftCardsAndFuelSavingsCalculator,
                Menubar.GiftCardMallGiftCardsAndFuelSavingsFuelRewards,
                Menubar.More,
                ModifyOrder.ItemFalloutDelivery,
                ModifyOrder.ItemFalloutPickup,
                ModifyOrder.ItemFalloutShip,
                Ocado.FlFreshOnBoarding,
                Onboarding.OnboardingPage,
                Onboarding.ProfileCompletionWidget,
                OrderHistory.OrderDetailsWithinPast,
                OrderHistory.OrderDetailsWithinPending,
                OrderHistory.Receipt,
                OrderHistory.RefundReceipt,
                OrderHistory.UnavailableItemsAfterAddAllEvent,
                Products.ItemDetails,
                Rx.AddScript,
                Rx.AutoRefills,
                Rx.AutoRefillsEnroll,
                Rx.Confirmation,
                Rx.GuestRefill,
                Rx.GuestStatusTracker,
                Rx.MyPrescriptions,
                Rx.PatientProfile,
                Rx.PatientProfileAddressBook,
                Rx.PatientProfileAddressEdit,
                Rx.PatientProfileNotificationSettings,
                Rx.PayOnlineReviewAndSubmit,
                Rx.PayOnlineSelectLocation,
                Rx.PayOnlineSelectPrescription,
                Rx.PharmacyLocator,
                Rx.PharmacyLocatorDetails,
                Rx.PharmacyNotifications,
                Rx.PrescriptionHistory,
                Rx.PrescriptionHistoryDetails,
                Rx.RxDetails,
                Rx.SubmitGuestRefill,
                SavingsCenter.Savings,
                Search.SubstituteProductSearch,
                Search.WeeklyAdSearch,
                Settings.About,
                SignIn.SignIn_2,
                StoreLocator.StoresTab,
                TaltelinPay.QR,
                TaltelinPay.SignIn,
                WeeklyAd.WeeklyAdPrintView,
                WeeklyAd.WeeklyAdsDetails
            )
        }

        /**
         * Scans entries in order and returns the first object whose value matches exactly, with
         * case and spaces counted, so "home" gives HomePages.Home while "Home" or "home " gives a
         * new Custom. Each call on an unknown string builds a fresh Custom instance, and each
         * lookup is a linear scan of the list.
         */
        fun fromValue(value: String): AnalyticsPageName =
            entries.firstOrNull { it.value == value } ?: Custom(value)
    }
}
