/*
 * Defines the closed vocabularies of strings that legacy usage analytics attributes may take, each
 * as a sealed class whose nested objects or classes carry a fixed or derived value. All of these
 * extend Item, whose equality treats two values as the same when they belong to one set and carry
 * one string, whatever extra fields a value class holds. ErrorCategory alone also offers a reverse
 * lookup from a string, falling back to a Custom category. ABTest and the data classes for filters
 * and prescription counts at the end are plain holders that do not extend Item.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values

/**
 * The value sets of legacy usage analytics attributes, one sealed class each. Two values are
 * equal when they are of one set and have one value.
 */
object AnalyticsObject {
    /**
     * A value of one of the sets below.
     */
    sealed class Item(val value: String) {
        /**
         * Compares the immediate superclass, which for each value here is its set, so
         * ErrorCategory.Custom("cart") equals ErrorCategory.Cart and
         * AccountSection.CustomAccountSection("push preferences on") equals PushPreferences(true).
         * ModalityType.Delivery and ProductModality.Delivery both carry "delivery" but have
         * different superclasses, so they are not equal. A value nested one level deeper would
         * have a different superclass and would not match the other members of its set.
         */
        override fun equals(other: Any?): Boolean =
            other is Item && other.javaClass.superclass == javaClass.superclass && other.value == value

        /**
         * Hashes only the string, which stays consistent with equals: equal values share a hash,
         * and values from different sets with the same string, such as ModalityType.Delivery and
         * ProductModality.Delivery, simply collide.
         */
        override fun hashCode(): Int = value.hashCode()

        /**
         * Prints only the string, so extra fields such as a seller name or a duration never appear
         * in the text.
         */
        override fun toString(): String = value
    }

    sealed class AccountSection(value: String) : Item(value) {
        class CustomAccountSection(value: String) : AccountSection(value)
        /**
         * The flag picks one of two fixed strings, so PushPreferences(false) reports "push
         * preferences off", and two instances with the same flag are equal.
         */
        class PushPreferences(val isPreferenceSelected: Boolean) :
            AccountSection(if (isPreferenceSelected) "push preferences on" else "push preferences off")
    }

    sealed class AlertType(value: String) : Item(value) {
        object Address : AlertType("address")
        object AgeVerification : AlertType("age verification")
        object Announcement : AlertType("announcement")
        object Checkout : AlertType("checkout")
        object GuestStatusAlreadyPickedUp : AlertType("guest status already picked up")
        object GuestStatusExpired : AlertType("guest status expired")
        object GuestStatusInvalidLink : AlertType("guest status invalid link")
        object GuestStatusLocked : AlertType("guest status locked")
        object GuestStatusReturnedBackToStock : AlertType("guest status returned back to stock")
        object Modality : AlertType("modality")
        object PrivacyDisclosure : AlertType("privacy disclosure")
        object Products : AlertType("products")
        object Reservation : AlertType("reservation")
    }

    sealed class AuthenticationMethod(value: String) : Item(value) {
        object Biometric : AuthenticationMethod("biometric")
        object Password : AuthenticationMethod("password")
    }

    sealed class BuildType(value: String) : Item(value) {
        object CustomerRelease : BuildType("customer release")
        object Debug : BuildType("debug")
        object InternalRelease : BuildType("internal release")
    }

    sealed class CheckBalanceToolValue(value: String) : Item(value) {
        object Manual : CheckBalanceToolValue("manual")
        object Scan : CheckBalanceToolValue("scan")
    }

    sealed class CompleteReuseListType(value: String) : Item(value) {
        object CompleteList : CompleteReuseListType("complete list")
        object ReuseList : CompleteReuseListType("reuse list")
    }

    sealed class CompleteReuseToolValue(value: String) : Item(value) {
        object CheckFinalItem : CompleteReuseToolValue("check final item")
        object CompleteList : CompleteReuseToolValue("complete list")
        object UncheckAll : CompleteReuseToolValue("uncheck all")
    }

    sealed class ConnectionType(value: String) : Item(value) {
        object Bluetooth : ConnectionType("bluetooth")
        object Cellular : ConnectionType("cellular")
        object Ethernet : ConnectionType("ethernet")
        /**
         * None here is a reported value, "none", and PaymentMethod has its own None; because they
         * are in different sets, the two are not equal even though they share a string.
         */
        object None : ConnectionType("none")
        object Other : ConnectionType("other")
        object Unknown : ConnectionType("unknown")
        object Wifi : ConnectionType("wifi")
        object Wimax : ConnectionType("wimax")
    }

    sealed class DeliveryService(value: String) : Item(value) {
        object HomeDelivery : DeliveryService("home delivery")
        object Instacart : DeliveryService("instacart")
        object Store : DeliveryService("store")
    }

    sealed class DeviceType(value: String) : Item(value) {
        object Phone : DeviceType("phone")
        object Tablet : DeviceType("tablet")
    }

    sealed class EngagementActivity(value: String) : Item(value) {
        object ExpandModalityDrawer : EngagementActivity("expand modality drawer")
        object SelectModality : EngagementActivity("select modality")
    }

    sealed class Environment(value: String) : Item(value) {
        object Development : Environment("development")
        object Production : Environment("production")
        object Stage : Environment("stage")
        object Test : Environment("test")
    }

    /**
     * ErrorCategory is the only set here with a string lookup, and ErrorObject copies its value
     * into the error's attribute map.
     */
    sealed class ErrorCategory(value: String) : Item(value) {
        object Account : ErrorCategory("account")
        object Bootstrap : ErrorCategory("bootstrap")
        object Cart : ErrorCategory("cart")
        object CashOut : ErrorCategory("cash out")
        object Cashback : ErrorCategory("cashback")
        object Checkout : ErrorCategory("checkout")
        object CommCenter : ErrorCategory("comm center")
        object Coupon : ErrorCategory("coupon")
        object CreateAccount : ErrorCategory("create account")
        /**
         * Custom is not in entries, so fromValue builds one only when no listed category matches.
         * A Custom whose string matches a listed category is still equal to that category.
         */
        class Custom(value: String) : ErrorCategory(value)
        object EchoUsageAnalytics : ErrorCategory("echo usage analytics")
        object Exchange : ErrorCategory("exchange")
        object Fulfillment : ErrorCategory("fulfillment")
        object GuestStatus : ErrorCategory("guest status")
        /**
         * The value is hyphenated, "in-store", unlike ModalityType.InStore's "in store", so
         * fromValue("in store") yields a Custom category rather than InStore.
         */
        object InStore : ErrorCategory("in-store")
        object List : ErrorCategory("list")
        object MaxOrderQuantity : ErrorCategory("max order quantity")
        object MiraklService : ErrorCategory("mirakl service")
        object NetworkConnection : ErrorCategory("network connection")
        object OrderHistory : ErrorCategory("order history")
        object PharmacyAndWellness : ErrorCategory("pharmacy and wellness")
        object PickupCheckIn : ErrorCategory("pickup check in")
        object Product : ErrorCategory("product")
        object Recipes : ErrorCategory("recipes")
        object ScanBagGo : ErrorCategory("scan bag go")
        /**
         * The value includes " - ", and fromValue matches exactly, so the spacing and dash must be
         * given as written.
         */
        object ScanBagGoManualLookup : ErrorCategory("scan bag go - manual lookup")
        object Search : ErrorCategory("search")
        object SecurityQuestions : ErrorCategory("security questions")
        object ShipService : ErrorCategory("ship service")
        object SignIn : ErrorCategory("sign in")
        object StoreLocator : ErrorCategory("store locator")
        object Substitutions : ErrorCategory("substitutions")
        object TaltelinPayFuel : ErrorCategory("taltelin pay fuel")
        object TippingAndRating : ErrorCategory("tipping and rating")
        object WeeklyAd : ErrorCategory("weekly ad")

        companion object {
            // Typed as kotlin.collections.List because inside ErrorCategory the bare name List
            // refers to the nested List category object. It is built lazily on first read, so the
            // nested objects are not read during ErrorCategory's own initialization, and fromValue
            // takes the first match in this order.
            val entries: kotlin.collections.List<ErrorCategory> by lazy {
                listOf(
                    Account,
                    Bootstrap,
                    Cart,
                    CashOut,
                    Cashback,
                    Checkout,
                    CommCenter,
                    Coupon,
                    CreateAccount,
                    EchoUsageAnalytics,
                    Exchange,
                    Fulfillment,
                    GuestStatus,
                    InStore,
                    List,
                    MaxOrderQuantity,
                    MiraklService,
                    NetworkConnection,
                    OrderHistory,
                    PharmacyAndWellness,
                    PickupCheckIn,
                    Product,
                    Recipes,
                    ScanBagGo,
                    ScanBagGoManualLookup,
                    Search,
                    SecurityQuestions,
                    ShipService,
                    SignIn,
                    StoreLocator,
                    Substitutions,
                    TaltelinPayFuel,
                    TippingAndRating,
                    WeeklyAd
                )
            }

            /**
             * The category of that value, else a custom one.
             */
            fun fromValue(value: String): ErrorCategory =
                entries.firstOrNull { it.value == value } ?: Custom(value)
        }
    }

    sealed class ExchangeMethod(value: String) : Item(value) {
        object Refund : ExchangeMethod("refund")
    }

    sealed class ExchangeStatus(value: String) : Item(value) {
        object Applied : ExchangeStatus("applied")
        object Ineligible : ExchangeStatus("ineligible")
    }

    sealed class Feedback(value: String) : Item(value) {
        object ThumbsDown : Feedback("thumbs down")
        object ThumbsUp : Feedback("thumbs up")
    }

    sealed class FilterApplication(value: String) : Item(value) {
        object NotApplicable : FilterApplication("not applicable")
        object Selected : FilterApplication("selected")
    }

    sealed class FilterDesign(value: String) : Item(value) {
        object CheckBox : FilterDesign("check box")
        object DropdownList : FilterDesign("dropdown list")
        object NotApplicable : FilterDesign("not applicable")
    }

    sealed class FilterSourceType(value: String) : Item(value) {
        object NotApplicable : FilterSourceType("not applicable")
    }

    sealed class ItemType(value: String) : Item(value) {
        /**
         * The value is always "product"; the product list stays on the instance but takes no part
         * in equality, so two Product values with different lists are equal.
         */
        class Product(val products: List<Any?>) : ItemType("product")
    }

    sealed class LocationPermission(value: String) : Item(value) {
        object Background : LocationPermission("background")
        object Blocked : LocationPermission("blocked")
        object Foreground : LocationPermission("foreground")
        object NotAsked : LocationPermission("not asked")
    }

    sealed class MarketplaceItem(value: String) : Item(value) {
        /**
         * Every marketplace item reports "true" whatever its seller name, and IsNotMarketplaceItem
         * reports "false". The seller name stays on the instance and is ignored by equals.
         */
        class IsMarketplaceItem(val sellerName: String?) : MarketplaceItem("true")
        object IsNotMarketplaceItem : MarketplaceItem("false")
    }

    sealed class ModalityType(value: String) : Item(value) {
        object Delivery : ModalityType("delivery")
        object InStore : ModalityType("in store")
        object Pickup : ModalityType("pickup")
        object Ship : ModalityType("ship")
    }

    sealed class ModifiedTipAmount(value: String) : Item(value) {
        /**
         * The amount is turned into text with toString, so TipModified(5.0) reports "5.0" and
         * TipModified(null) reports "null"; any formatting must happen before the call.
         */
        class TipModified(amount: Any?) : ModifiedTipAmount(amount.toString())
    }

    sealed class OrderModificationType(value: String) : Item(value) {
        object CancelOrder : OrderModificationType("cancel order")
        /**
         * Reports "update order" for every basket, so UpdateOrder("a") equals UpdateOrder("b"),
         * and the basket id can only be read from the instance.
         */
        class UpdateOrder(val basketId: String?) : OrderModificationType("update order")
    }

    sealed class OrderStatus(value: String) : Item(value) {
        object Completed : OrderStatus("completed")
    }

    sealed class OriginalTipAmount(value: String) : Item(value) {
        /**
         * Uses the same conversion as TipModified, so PriorTip(null) reports "null".
         */
        class PriorTip(amount: Any?) : OriginalTipAmount(amount.toString())
    }

    sealed class PatientType(value: String) : Item(value) {
        object Existing : PatientType("existing")
        object Guest : PatientType("guest")
    }

    sealed class PaymentMethod(value: String) : Item(value) {
        object ApplePay : PaymentMethod("apple pay")
        object ChasePay : PaymentMethod("chase pay")
        object CreditCard : PaymentMethod("credit card")
        object EBT : PaymentMethod("ebt")
        object GiftCard : PaymentMethod("gift card")
        object GooglePay : PaymentMethod("google pay")
        object None : PaymentMethod("none")
        object PayAtKiosk : PaymentMethod("pay at kiosk")
        object PayAtStore : PaymentMethod("pay at store")
        object PayPal : PaymentMethod("pay pal")
    }

    sealed class ProductModality(value: String) : Item(value) {
        object Delivery : ProductModality("delivery")
        object Pickup : ProductModality("pickup")
        object Ship : ProductModality("ship")
    }

    sealed class ProductToolValue(value: String) : Item(value) {
        object Unavailable : ProductToolValue("unavailable")
        object Undeliverable : ProductToolValue("undeliverable")
    }

    sealed class PumpSelectMethod(value: String) : Item(value) {
        object Manual : PumpSelectMethod("manual")
        object Nfc : PumpSelectMethod("nfc")
    }

    sealed class QuickList(value: String) : Item(value) {
        object CreateListFromCart : QuickList("create list from cart")
        object CreateListViaDuplication : QuickList("create list via duplication")
        object CreateNewList : QuickList("create new list")
    }

    sealed class ReasonForComment(value: String) : Item(value) {
        object BoostDeliveryRange : ReasonForComment("boost delivery range")
    }

    sealed class SearchTerm(value: String) : Item(value) {
        object Geolocation : SearchTerm("geolocation")
        /**
         * SearchText reports the user's text unchanged, so a search for "geolocation" equals the
         * Geolocation object under Item's equality.
         */
        class SearchText(text: String) : SearchTerm(text)
    }

    sealed class ShareEventType(value: String) : Item(value) {
        /**
         * Inside ShareEventType's body the name Item refers to this object, not to
         * AnalyticsObject.Item, so code nested here must qualify the outer type.
         */
        object Item : ShareEventType("item")
        object List : ShareEventType("list")
    }

    /**
     * StoreSearchTerm repeats SearchTerm's shape as a separate set, so a SearchText from one never
     * equals a SearchText from the other.
     */
    sealed class StoreSearchTerm(value: String) : Item(value) {
        object Geolocation : StoreSearchTerm("geolocation")
        class SearchText(text: String) : StoreSearchTerm(text)
    }

    sealed class SurveyFeedback(value: String) : Item(value) {
        object FiveStars : SurveyFeedback("five stars")
        object FourStars : SurveyFeedback("four stars")
        object Negative : SurveyFeedback("negative")
        object OneStar : SurveyFeedback("one star")
        object Positive : SurveyFeedback("positive")
        object ThreeStars : SurveyFeedback("three stars")
        object TwoStars : SurveyFeedback("two stars")
    }

    sealed class SurveyName(value: String) : Item(value) {
        object BoostLeaveFeedback : SurveyName("boost leave feedback")
        object ReviewYourExperienceEarnAReward : SurveyName("review your experience earn a reward")
        /**
         * The survey's name becomes the value, and the message is ignored by equals, so two
         * ShareFeedback values with the same name and different messages are equal.
         */
        class ShareFeedback(val name: String, val message: String) : SurveyName(name)
        object TaltelinPaySurvey : SurveyName("taltelin pay survey")
    }

    sealed class ToggledState(value: String) : Item(value) {
        object Closed : ToggledState("closed")
        object Decrement : ToggledState("decrement")
        object Increment : ToggledState("increment")
        object Open : ToggledState("open")
        object Slider : ToggledState("slider")
    }

    sealed class UpdateType(value: String) : Item(value) {
        object Add : UpdateType("add")
        object Delete : UpdateType("delete")
        object Deselect : UpdateType("deselect")
        object Edit : UpdateType("edit")
        object Remove : UpdateType("remove")
    }

    sealed class ViewStatus(value: String) : Item(value) {
        /**
         * Reports "end" whatever the duration, so End(3) equals End(10), and the duration must be
         * read from the instance.
         */
        class End(val duration: Int) : ViewStatus("end")
        object Start : ViewStatus("start")
    }

    sealed class WeeklyAdView(value: String) : Item(value) {
        object ListView : WeeklyAdView("list view")
    }

    /**
     * One experiment the user takes part in, as a map of its origin, id and variant.
     */
    class ABTest(val origin: String, val id: String, val variant: String) {
        /**
         * A getter, so each read builds a new three-entry map from the current fields. ABTest does
         * not extend Item and keeps reference equality.
         */
        val value: Map<String, String>
            get() = mapOf("origin" to origin, "id" to id, "variant" to variant)
    }

    /**
     * A filter as the search results apply it.
     */
    data class Filter(
        val value: String?,
        val label: String?,
        val design: FilterDesign,
        val type: FilterApplication
    )

    /**
     * The filters of a search, in the earlier form.
     */
    data class LegacyFilter(
        val filterChoices: List<String> = emptyList(),
        val filterOptions: List<String> = emptyList(),
        val filterDesign: FilterDesign? = null,
        val filterApplication: FilterApplication? = null,
        val filterCount: Int? = null,
        val filterSourceValue: String? = null,
        val filterSourceType: FilterSourceType? = null
    )

    /**
     * How many prescriptions are in each state.
     */
    data class RxData(
        val ready: Int,
        val inProgress: Int,
        val onHold: Int,
        val delivery: Int
    )
}
