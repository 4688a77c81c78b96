/*
 * Declares the remote configuration toggle that supplies the nutrition insights share-feedback
 * survey, grouped under the KALEanuReeves configuration group. It carries two encoded sample
 * payloads and a kotlinx serializer, so its values can be read as OptUpSurvey.
 */
package com.taltelin.mobile.newoptup.impl

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.base64_configuration_resolver.Base64Configuration
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.mobile.newoptup.impl.model.OptUpSurvey
import kotlinx.serialization.KSerializer

@StabilityInferred(parameters = 0)
object OptUpToggles {
    /**
     * A single group instance, passed to SurveyToggle below.
     */
    val KALEanuReevesConfigurationGroup: ConfigurationGroup = ConfigurationGroup("KALEanuReeves")

    /**
     * The arguments are, in order: key, group, description, sample values and the Production
     * environment.
     */
    object SurveyToggle : Base64Configuration<OptUpSurvey>(
        "NutritionInsightsFeedbackCampaignV2",
        KALEanuReevesConfigurationGroup,
        "New Base 64 encode share feedback message for nutrition insights",
        listOf(
            SampleValue(
                "ShareFeedbackObject1",
                "eyJpZCI6UvVSV4YqVXPTXB4rBp2pCzzhdGw9kLPuNoOEEMT0jE4mNyocaEOqi1WiWNX1UrSwbZJkmNOaJUD2ZHZ5XS3fq1TwG1SsUg9mLI27wWSzaRdabdMbdlJuZ2c6uqWoa54dvBu0erTiGRCgFHAvs9m7D4hsi8DkEJY7"
            ),
            SampleValue(
                "ShareFeedbackObject2",
                "eyJpZCI6IcByh2JlkewvgBAkQiDsQSX1nPDoKQN2EuHhd5NivwmpGBe0yESrUrHeZGNhYJMgFRndVbpyXXgqlmOhnpXEPRS4FE7vo5XmE8ZkHqFpm1IvaeS2syl5yZ8jCMjfr8xxeKWjJJCdd58zuW1hvGovOJGfgYYjuR1mGMQnngZwA2FcyC=="
            )
        ),
        ConfigurationEnvironment.Production
    ) {
        // This is a getter, so the serializer is fetched from OptUpSurvey each time the base class
        // reads it.
        override val serializer: KSerializer<OptUpSurvey> get() = OptUpSurvey.serializer()
    }

    /**
     * Holds the same literal as the key passed to SurveyToggle. Editing one does not change the
     * other.
     */
    private const val FEATURE_TOGGLE_NUTRITION_INSIGHT_SHARE_FEEDBACK =
        "NutritionInsightsFeedbackCampaignV2"
}
