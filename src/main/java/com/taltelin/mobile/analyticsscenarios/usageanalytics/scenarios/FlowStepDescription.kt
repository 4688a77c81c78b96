/*
 * Names the step of a multi-step flow by a fixed label, with one open case for labels outside the
 * set.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The flow step description values of legacy usage analytics.
 */
sealed class FlowStepDescription(val value: String) {
    // Returns the stored label, so logging an instance shows text such as "enter your address".
    override fun toString(): String = value.toString()

    object VerifyYourMobileNumber : FlowStepDescription("verify your mobile number")

    object EnterVerificationCode : FlowStepDescription("enter verification code")

    object EnterYourAddress : FlowStepDescription("enter your address")

    object GuestRefillAndPrescriptionInformationEntry : FlowStepDescription("guest refill and prescription information entry")

    // The label is value if given, else description's text. CustomFlowStepDescription(description
    // = 3) gives "3", and with both null Kotlin's nullable toString gives "null".
    class CustomFlowStepDescription(value: String? = null, val description: Any? = null) : FlowStepDescription((value ?: description).toString())

    object SelectLocationToSelectPrescription : FlowStepDescription("select location to select prescription")

    object SelectPrescriptionToPayOnlineFor : FlowStepDescription("select prescription to pay online for")
}
