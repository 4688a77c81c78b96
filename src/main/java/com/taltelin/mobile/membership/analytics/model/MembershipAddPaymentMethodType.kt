/*
 * Lists the payment method kinds a membership flow can report, as singletons, and converts each
 * into the matching type of two analytics libraries through v0 and v1.
 */
package com.taltelin.mobile.membership.analytics.model

import com.taltelin.analytics.scenarios.AddPaymentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Objects compare by identity, so the when branches below match them without is checks.
 */
sealed class MembershipAddPaymentMethodType {
    object CreditCard : MembershipAddPaymentMethodType()
    object GiftCard : MembershipAddPaymentMethodType()
    object GooglePay : MembershipAddPaymentMethodType()
    object ApplePay : MembershipAddPaymentMethodType()
    object ChasePay : MembershipAddPaymentMethodType()
    object PayPal : MembershipAddPaymentMethodType()
    object EBT : MembershipAddPaymentMethodType()
    object PayAtStore : MembershipAddPaymentMethodType()
    object PayAtKiosk : MembershipAddPaymentMethodType()
    object None : MembershipAddPaymentMethodType()

    /**
     * Translates the [MembershipAddPaymentMethodType] into the usage-analytics [AnalyticsObject.PaymentMethod].
     */
    val v0: AnalyticsObject.PaymentMethod
        get() = when (this) {
            // This when has no else, so it is exhaustive over the sealed subtypes: adding a
            // subtype fails compilation until it gets a mapping here.
            CreditCard -> AnalyticsObject.PaymentMethod.CreditCard
            GiftCard -> AnalyticsObject.PaymentMethod.GiftCard
            GooglePay -> AnalyticsObject.PaymentMethod.GooglePay
            ApplePay -> AnalyticsObject.PaymentMethod.ApplePay
            ChasePay -> AnalyticsObject.PaymentMethod.ChasePay
            PayPal -> AnalyticsObject.PaymentMethod.PayPal
            EBT -> AnalyticsObject.PaymentMethod.EBT
            PayAtStore -> AnalyticsObject.PaymentMethod.PayAtStore
            PayAtKiosk -> AnalyticsObject.PaymentMethod.PayAtKiosk
            None -> AnalyticsObject.PaymentMethod.None
        }

    /**
     * Translates the [MembershipAddPaymentMethodType] into [AddPaymentMethod.PaymentMethod];
     * types without a counterpart fall back to credit card.
     */
    val v1: AddPaymentMethod.PaymentMethod
        get() = when (this) {
            // Only these three have a direct counterpart, and the else catches every other
            // subtype: PayPal.v1 and None.v1 both yield CreditCard, and a newly added subtype also
            // lands there without a compile error.
            CreditCard -> AddPaymentMethod.PaymentMethod.CreditCard
            GiftCard -> AddPaymentMethod.PaymentMethod.GiftCard
            ChasePay -> AddPaymentMethod.PaymentMethod.ChasePay
            else -> AddPaymentMethod.PaymentMethod.CreditCard
        }
}
