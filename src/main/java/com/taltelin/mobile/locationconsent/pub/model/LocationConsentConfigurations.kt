/*
 * Declares the feature's remote configuration: one named group and a string list item under it
 * that holds the states opted in to consent flows.
 */
package com.taltelin.mobile.locationconsent.pub.model

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringListConfiguration

/**
 * Group for the feature's configurable items.
 */
object LocationConsentConfigurations {

    val configurationGroup = ConfigurationGroup(
        name = "Location Consent",
    )

    /**
     * Entries are state codes separated by "|", as the sample values show, such as CA and VA; it
     * is set for the Production environment.
     */
    object LocationConsentStates : StringListConfiguration(
        key = "LocationConsentStates",
        group = configurationGroup,
        description = "States that have been opted in to the privacy / location consent flows",
        sampleValues = listOf(
            SampleValue(
                "California / Virginia",
                listOf("CA", "VA")
            ),
            SampleValue(
                "California / Virginia / Colorado",
                listOf("CA", "CO", "VA")
            )
        ),
        environment = ConfigurationEnvironment.Production,
        delimiter = "|"
    )
}
