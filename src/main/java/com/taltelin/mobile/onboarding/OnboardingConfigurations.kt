/*
 * Declares the configuration entries that gate or force onboarding flows. Each entry is a
 * singleton object built with a key, a description, the shared group and a
 * ConfigurationEnvironment. Boolean entries are switches. String entries also list sample values
 * with readable labels. Callers read an entry through ConfigurationManager.getConfiguration, as
 * TwoFactorOnboardingFeature does with ForceTwoFactorOnboarding.
 */
package com.taltelin.mobile.onboarding

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.configuration.resolver.StringConfiguration

object OnboardingConfigurations {
    /**
     * Every object below passes this one instance, so they all fall under the same group name.
     */
    val configurationGroup = ConfigurationGroup("Onboarding Configurations")

    /**
     * Uses the no-argument Development(), while ForceTwoFactorOnboarding passes false explicitly.
     * The difference is handled by ConfigurationEnvironment, not here.
     */
    object DebugOnboarding : BooleanConfiguration(
        key = "Onboarding",
        description = "Disable onboarding flows by default in debug builds",
        group = configurationGroup,
        environment = ConfigurationEnvironment.Development()
    )

    /**
     * Holds an image address as plain text. Only one sample is offered, and nothing in this
     * declaration checks that the value is a well-formed address.
     */
    object BoostModalUrl : StringConfiguration(
        key = "BoostModalURL",
        description = "Image url for the boost modal",
        group = configurationGroup,
        environment = ConfigurationEnvironment.Production,
        sampleValues = listOf(
            SampleValue(
                label = "Boost Image Url",
                value = "https://www.shop.example/content/v2/binary/image/esperanto/espot_kdsmodal_boost_no-headline--3009501_22_boost_webpopupmodal_mbl_396x304.jpg"
            )
        )
    )

    /**
     * Values are version strings such as "35.0". This declaration does no comparison with the
     * running app's version, so that is left to whoever reads it.
     */
    object LatestProdAppVersion : StringConfiguration(
        key = "LatestProdAppVersion",
        description = "String value of the last supported app version. App update won't be shown unless NudgeUpdate is also true.",
        group = configurationGroup,
        environment = ConfigurationEnvironment.Production,
        sampleValues = listOf(
            SampleValue(
                label = "25.2 App Version",
                value = "25.2"
            ),
            SampleValue(
                label = "35.0 App Version",
                value = "35.0"
            ),
            SampleValue(
                label = "45.0 App Version",
                value = "45.0"
            ),
            SampleValue(
                label = "75.0 App Version",
                value = "75.0"
            )
        )
    )

    /**
     * The lookup key is "NudgeUpdate", not the object name. Code that matches on keys must use
     * that string.
     */
    object AppUpdateNudge : BooleanConfiguration(
        key = "NudgeUpdate",
        description = "Bool value that determines if the customer sees the " +
            "app upgrade onboarding. Used with LatestProdAppVersion",
        group = configurationGroup,
        environment = ConfigurationEnvironment.Production
    )

    /**
     * Held as a string. Each sample value is an eight-digit string with a leading zero, which
     * would be lost if it were stored as a number.
     */
    object NuroDelivery : StringConfiguration(
        key = "NuroDelivery",
        description = "boolean to show/hide nuro delivery onboarding",
        group = configurationGroup,
        environment = ConfigurationEnvironment.Production,
        sampleValues = listOf(
            SampleValue(
                label = "Sample Store (Springfield)",
                value = "03400313"
            ),
            SampleValue(
                label = "Sample Road (Riverside)",
                value = "01400423"
            )
        )
    )

    /**
     * TwoFactorOnboardingFeature.isEnabled ORs this entry ahead of its other checks. When it is
     * on, the modal is eligible whatever the preference, bootstrap, pay-user or phone-verification
     * state.
     */
    object ForceTwoFactorOnboarding : BooleanConfiguration(
        key = "Taltelin Pay - Force On Two Factor Onboarding",
        description = "Taltelin Pay - Force On Two Factor Onboarding to show when toggled on",
        group = configurationGroup,
        environment = ConfigurationEnvironment.Development(false)
    )

    /**
     * trimMargin strips each line's indentation through the leading '|' and drops the trailing
     * blank line, which leaves a two-line description.
     */
    object HasDismissedNuro : BooleanConfiguration(
        key = "HAS_USER_DISMISSED_NURO",
        description = """TaltelinPreferencesManager value that will return true if the user has seen and dismissed the nuro onboarding dialog.
            |Override = false to force nuro onboarding to show (if div/store is also valid).
            """.trimMargin(),
        group = configurationGroup,
        environment = ConfigurationEnvironment.Production
    )

    /**
     * Its key is lowercase with underscores, unlike the uppercase keys around it. Lookups must
     * match it exactly as written.
     */
    object HasSeenLocationPrompt : BooleanConfiguration(
        key = "onboarding_shown_location_prompt_new",
        description = """TaltelinPreferencesManager value that will return true if the user has seen and dismissed the location services onboarding dialog.
            |Override = false to force two factor onboarding to show (if all other conditions are met).
        """.trimMargin(),
        group = configurationGroup,
        environment = ConfigurationEnvironment.Production
    )

    /**
     * Here true forces the flow, which is the opposite direction from HasDismissedNuro, where
     * false forces it.
     */
    object HasSeenBoostModal : BooleanConfiguration(
        key = "PREF_HAS_SEEN_BOOST_MODAL",
        description = """TaltelinPreferencesManager value that will return true if the user has seen and dismissed the boost onboarding modal.
            |Override = true to force boost onboarding to show (if all other conditions are met).
        """.trimMargin(),
        group = configurationGroup,
        environment = ConfigurationEnvironment.Production
    )

    /**
     * Uses the same trimMargin layout and Production environment as the entries above, so only the
     * key and text differ.
     */
    object ShouldShowModalityAwareness : BooleanConfiguration(
        key = "SHOULD_SHOW_MODALITY_AWARENESS_DIALOG",
        description = """TaltelinPreferencesManager value that will return true if the user should see the modality awareness dialog.
            |Override = true to force modality awareness to show.
        """.trimMargin(),
        group = configurationGroup,
        environment = ConfigurationEnvironment.Production
    )

    /**
     * Like ShouldShowModalityAwareness, an override of true forces its dialog.
     */
    object DefaultModalityState : BooleanConfiguration(
        key = "DEFAULT_MODALITY_STATE",
        description = """TaltelinPreferencesManager value that will return true if the user is in a defaulted modality state.
            |Override = true to force default modality to show.
        """.trimMargin(),
        group = configurationGroup,
        environment = ConfigurationEnvironment.Production
    )
}
