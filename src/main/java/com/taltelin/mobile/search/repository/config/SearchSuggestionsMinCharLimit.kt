package com.taltelin.mobile.search.repository.config

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * This configuration is used to fetch suggestion after given min limit of char
 */
object SearchSuggestionsMinCharLimit: StringConfiguration(
    key = "SearchSuggestionsMinCharLimit",
    group = searchConfiguration,
    description = "Bootstrap Toggle To Use Various Values For Empathy Call",
    sampleValues = listOf(
        SampleValue(
            label = "one",
            value = "one",
        ),
        SampleValue(
            label = "two",
            value = "two",
        ),
        SampleValue(
            label = "three",
            value = "three",
        ),
    ),
    environment = ConfigurationEnvironment.Production
)
