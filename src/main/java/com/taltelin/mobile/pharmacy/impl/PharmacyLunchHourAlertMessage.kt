/*
 * Declares a Production setting for the lunch-hour alert on the refill checkout pages, whose value
 * is split into marked sections.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.boundary_delimited_configuration_resolver.BoundaryDelimitedConfiguration
import com.taltelin.boundary_delimited_configuration_resolver.OctothorpeDecoder
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue

/**
 * Combines BoundaryDelimitedConfiguration with OctothorpeDecoder. The sample shows the format: a
 * #HEADER# section holding the title, then a #MSG# section holding the body text.
 */
public object PharmacyLunchHourAlertMessage : BoundaryDelimitedConfiguration(
    key = "PharmacyLunchHourAlertMessage",
    group = pharmacyConfigurationGroup,
    description = "Provide alert message to display pharmacy lunch hour on refills checkout pages",
    sampleValues = listOf(SampleValue(
        label = "Pharmacy Hours",
        value = "#HEADER#Pharmacy Hours#MSG#Pharmacy will be closed daily from 1:00PM-1:30PM for a lunch break."
    )),
    environment = ConfigurationEnvironment.Production
), OctothorpeDecoder
