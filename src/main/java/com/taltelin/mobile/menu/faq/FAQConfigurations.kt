/*
 * Declares one string setting in a shared core toggles group. Its sample value is an external FAQ
 * web address, and it is marked for the production environment.
 */
package com.taltelin.mobile.menu.faq

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * Wrapper class for the configurable values relevant to the FAQ activity.
 */
object FAQConfigurations {
    /**
     * Shared group instance passed to each setting declared here; settings meant to appear
     * together should reference this same object.
     */
    val coreTogglesGroup = ConfigurationGroup("Black Widow (Core)")

    /**
     * covid19 faq url.
     */
    object Covid19FAQ : StringConfiguration(
        key = "Covid19FAQ",
        group = coreTogglesGroup,
        description = "Provides an external link to the covid-19 faq url",
        sampleValues = listOf(
            SampleValue(
                label = "Covid-19 FAQ Url",
                value = "https://www.grocer.example/hc/help/faqs/covid-19/general"
            )
        ),
        environment = ConfigurationEnvironment.Production
    )
}
