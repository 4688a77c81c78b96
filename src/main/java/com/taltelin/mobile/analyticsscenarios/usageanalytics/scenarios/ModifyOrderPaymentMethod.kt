package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The modify order payment method values of legacy usage analytics.
 */
sealed class ModifyOrderPaymentMethod(val value: String) {
    override fun toString(): String = value.toString()

    object EBT : ModifyOrderPaymentMethod("ebt")

    object GiftCard : ModifyOrderPaymentMethod("gift card")

    object CreditCard : ModifyOrderPaymentMethod("credit card")
}
