/*
 * Reads the seasonal-items bootstrap feature value from configuration and pulls out query and
 * title text, each wrapped between two copies of its own marker. It also reports whether that
 * feature is enabled and has a non-empty value.
 */
package com.taltelin.mobile.cart.productrecommendations.util

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

/**
 * util for getting query and title text for seasonal recommendations.
 */
class RecommendationsUtil @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) {

    /**
     * gets query or title text for the seasonal recommendations event.
     */
    private fun getText(identifier: String): String? {
        val bootstrapFeatureValue = configurationComponent.getBootstrapFeatureValue(
            BootstrapFeatureWrapper.BootstrapFeature.SEASONAL_ITEMS
        )
        bootstrapFeatureValue?.apply {
            // If the marker is absent, indexOf returns -1, so startIndex equals the marker length
            // minus 1, which the check below rejects.
            val startIndex = indexOf(identifier) + identifier.length
            val endIndex = lastIndexOf(identifier)
            // Needs a second marker after the first; e.g. "#TITLE#Fall#TITLE#" gives start 7 and
            // end 11, returning "Fall".
            if (startIndex > identifier.length - 1 && endIndex > startIndex) {
                return subSequence(startIndex, endIndex).toString()
            }
        }
        // Reached when the feature value is null or the markers are missing or unpaired.
        return null
    }

    fun getQuery() = getText(QUERY_IDENTIFIER)

    fun getTitle() = getText(TITLE_IDENTIFIER)

    /** Boolean to check if seasonal items are available or not. */
    fun isSeasonalAvailable() = configurationComponent.isBootstrapFeatureEnabled(
        BootstrapFeatureWrapper.BootstrapFeature.SEASONAL_ITEMS
    ) && !configurationComponent.getBootstrapFeatureValue(
        BootstrapFeatureWrapper.BootstrapFeature.SEASONAL_ITEMS
    ).isNullOrEmpty()

    companion object {
        private const val QUERY_IDENTIFIER = "#QUERY#"
        private const val TITLE_IDENTIFIER = "#TITLE#"
        const val GRAB_AND_GO_KEYWORD = "DigitalCheckOutLane"
        const val SEASONAL_MONETIZATION = "SEASONAL"
        const val GRAB_AND_GO_MONETIZATION = "GRAB_AND_GO"
    }
}
