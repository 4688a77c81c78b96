/*
 * Defines a closed set of error categories, each a Parcelable value that carries a fixed
 * lowercase, space-separated name string. Most categories are singleton objects. Scan is a nested
 * sealed group whose members all report the name "scan". Custom, a data class, takes any string as
 * its name. A Custom with the same text as a fixed category still has that category's name, yet it
 * is a different value and is not equal to it.
 */
package com.taltelin.mobile.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed class with types of errors which could occur.
 */
sealed class ErrorCategory(val name: String) : Parcelable {

    @Parcelize
    object Account : ErrorCategory("account")

    @Parcelize
    object Bootstrap : ErrorCategory("bootstrap")

    @Parcelize
    object Cart : ErrorCategory("cart")

    @Parcelize
    object Checkout : ErrorCategory("checkout")

    @Parcelize
    object CommCenter : ErrorCategory("comm center")

    @Parcelize
    object Coupon : ErrorCategory("coupon")

    @Parcelize
    object CreateAccount : ErrorCategory("create account")

    @Parcelize
    object EchoUsageAnalytics : ErrorCategory("echo usage analytics")

    @Parcelize
    object Fulfillment : ErrorCategory("fulfillment")

    @Parcelize
    object List : ErrorCategory("list")

    @Parcelize
    object MiraklService : ErrorCategory("mirakl service")

    @Parcelize
    object NetworkConnection : ErrorCategory("network connection")

    @Parcelize
    object OrderHistory : ErrorCategory("order history")

    @Parcelize
    object PharmacyAndWellness : ErrorCategory("pharmacy and wellness")

    @Parcelize
    object Product : ErrorCategory("product")

    @Parcelize
    object Recipes : ErrorCategory("recipes")

    @Parcelize
    object Search : ErrorCategory("search")

    @Parcelize
    object ShipService : ErrorCategory("ship service")

    @Parcelize
    object StoreLocator : ErrorCategory("store locator")

    @Parcelize
    object Substitutions : ErrorCategory("substitutions")

    @Parcelize
    object WeeklyAd : ErrorCategory("weekly ad")

    /**
     * Scan is sealed and abstract, so every Scan value is either the companion object or a
     * ScanBagGo carrying lookup details, and both report the name "scan".
     */
    sealed class Scan : ErrorCategory("scan") {

        /**
         * As a data class, equality and hashing depend only on these four strings, since name is
         * fixed by the superclass call. This differs from the top-level ScanBagGo object, which
         * reports "scan bag go".
         */
        @Parcelize
        data class ScanBagGo(
            val upc: String,
            val barcode: String,
            val symbology: String,
            val sbgSessionID: String
        ) : Scan()

        /**
         * Because the companion extends Scan, the bare expression ErrorCategory.Scan evaluates to
         * this instance, which gives a detail-free "scan" category.
         */
        @Parcelize
        companion object : Scan()
    }

    @Parcelize
    object SignIn : ErrorCategory("sign in")

    @Parcelize
    object SecurityQuestions : ErrorCategory("security questions")

    /**
     * This is separate from Scan.ScanBagGo, so a `when` over ErrorCategory must handle both.
     */
    @Parcelize
    object ScanBagGo : ErrorCategory("scan bag go")

    @Parcelize
    object TippingAndRating : ErrorCategory("tipping and rating")

    @Parcelize
    object Exchange : ErrorCategory("exchange")

    @Parcelize
    object Cashback : ErrorCategory("cashback")

    @Parcelize
    object MaxOrderQuantity : ErrorCategory("max order quantity")

    @Parcelize
    object PickupCheckIn : ErrorCategory("pickup check in")

    @Parcelize
    object CashOut : ErrorCategory("cash out")

    @Parcelize
    object GuestStatus : ErrorCategory("guest status")

    @Parcelize
    object TaltelinPayFuel : ErrorCategory("taltelin pay fuel")

    /**
     * The category values for errors on the Scan in-store Bag&Go - Manual lookup flow.
     */
    @Parcelize
    object ScanBagGoManualLookup : ErrorCategory("scan bag go - manual lookup")

    /**
     * The category values for errors on the Scan in-store.
     */
    @Parcelize
    object InStore : ErrorCategory("in-store")

    /**
     * The category values if none of the other explicitly defined values match
     */
    @Parcelize
    data class Custom(
        val categoryValue: String
    ) : ErrorCategory(categoryValue)
}
