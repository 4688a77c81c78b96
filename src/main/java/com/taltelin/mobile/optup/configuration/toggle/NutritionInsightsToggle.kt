/*
 * Declares two remote configuration entries that share one configuration group: a Base64
 * configuration decoded into ShareFeedbackVersion, and a boolean switch. Each entry takes its key
 * from the string constant declared just above it. The DI module registers both objects into a
 * configuration set.
 */
package com.taltelin.mobile.optup.configuration.toggle

import com.taltelin.base64_configuration_resolver.Base64Configuration
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.mobile.optup.domain.models.ShareFeedbackVersion
import kotlinx.serialization.KSerializer

object NutritionInsightsToggle {
    /**
     * Both configuration objects below pass this same group instance, so they are grouped under
     * one name.
     */
    val KALEanuReevesConfigurationGroup = ConfigurationGroup("KALEanuReeves")

    /**
     * Description - Base64 encode share feedback details for nutrition insights screen
     **/
    const val FEATURE_TOGGLE_NUTRITION_INSIGHT_SHARE_FEEDBACK = "NutritionInsightsFeedbackCampaignV2"

    /**
     * Unlike the boolean switch, this entry targets the Production environment. Its sample values
     * are Base64 strings, and the serializer below must be able to decode them.
     */
    object Base64NutritionInsightShareFeedbackToggle : Base64Configuration<ShareFeedbackVersion>(
        key = FEATURE_TOGGLE_NUTRITION_INSIGHT_SHARE_FEEDBACK,
        group = KALEanuReevesConfigurationGroup,
        description = "Base 64 encode share feedback message for nutrition insights",
        sampleValues = listOf(
            SampleValue(key = "ShareFeedbackObject1", value = "eyJpZCI6IlRFU1RfMTNKQU4yMl8xIiwidGl0bGUiOiJUZXN0aW5nIiwibWVzc2FnZSI6IlRoaXMgaXMgYSB0ZXN0IG1lc3NhZ2UgZm9yIG51dHJpdGlvbiBpbnNpZ2h0cyBjb25maWd1cmVkIHZpYSBzd2l0Y2hib2FyZCJ9"),
            SampleValue(key = "ShareFeedbackObject2", value = "eyJpZCI6InRlc3RpbmcgaWQgMiIsICJ0aXRsZSI6IlRlc3RpbmcgVGl0bGUgMiIsICJtZXNzYWdlIjoiVGhpcyBpcyBUZXN0IG1lc3NhZ2UgMiBmb3IgbnV0cml0aW9uIGluc2lnaHRzIGZyb20gbW9iaWxlIHNlbGVjdG9yIHNlcnZpY2UifQ==")
        ),
        environment = ConfigurationEnvironment.Production
    ) {
        override val serializer: KSerializer<ShareFeedbackVersion> = ShareFeedbackVersion.serializer()
    }

    /**
     * Description - Enable MNI Order Details Service Call
     **/
    const val configurationForMniOrderDetails = "EnableMNIOrderDetails"

    /**
     * Boolean switch read under the key constant above, limited to the Development environment.
     */
    object EnableMNIOrderDetails : BooleanConfiguration(
        key = configurationForMniOrderDetails,
        group = KALEanuReevesConfigurationGroup,
        description = "",
        environment = ConfigurationEnvironment.Development()
    )
}
