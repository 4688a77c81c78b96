/*
 * Supplies the step text for a flow start, either one of the fixed phrases or a custom one
 * computed at construction.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The start flow step description values of legacy usage analytics.
 */
sealed class StartFlowStepDescription(val value: String) {
    override fun toString(): String = value.toString()

    // Uses value when it is non-null, otherwise stepDesc, then calls toString. For example, (3,
    // "x") gives "3", (null, "intro") gives "intro", and both null give "null". value itself is
    // not stored.
    class CustomFlowStepDescription(value: Any? = null, val stepDesc: String? = null) : StartFlowStepDescription((value ?: stepDesc).toString())

    object NewToShoppingWithTaltelin : StartFlowStepDescription("new to shopping with taltelin")

    object PayOnline : StartFlowStepDescription("pay online")

    object ReviewAndPayOnline : StartFlowStepDescription("review and pay online")

    object Begin : StartFlowStepDescription("begin")

    object DOBSuccessGuest : StartFlowStepDescription("dob success guest")

    object OrderDelivery : StartFlowStepDescription("order delivery")

    object GuestRefillAndPrescriptionInformationEntry : StartFlowStepDescription("guest refill and prescription information entry")
}
