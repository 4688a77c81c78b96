/*
 * Declares a production string configuration in the checkout group holding the survey link shown
 * at the end of checkout.
 */
package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * The key carries a V2 suffix that the object name lacks.
 */
object CheckoutSurveyLink : StringConfiguration(
    key = "CheckoutSurveyLinkV2",
    group = checkoutConfigurationGroup,
    description = "Enable and provide the link for the survey at the end of checkout",
    sampleValues = listOf(
        SampleValue(
            "Qualtrics",
            "https://survey.example/jfe/form/SURVEY_ID?div=014&channel=native"
        )
    ),
    ConfigurationEnvironment.Production
)
