/*
 * Declares the navigation screen's configurations as singleton objects. Each one gets a name
 * string, the shared navigationToggleGroup, a description and an environment. BooleanConfiguration
 * entries switch menu items or links on and off, while StringConfiguration entries supply external
 * link URLs with one SampleValue each. The name string often differs from the object name. Every
 * entry uses ConfigurationEnvironment.Production except NewNutritionInsightsMenuItem.
 */
package com.taltelin.mobile.ui.navigation.configurations

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * Defines the available configurations which can be used on the navigation screen.
 */
public object NavigationConfigurations {

    /**
     * One group passed as the second argument by every object below, so boolean toggles and string
     * links alike sit under "Navigation Toggles".
     */
    val navigationToggleGroup = ConfigurationGroup("Navigation Toggles")

    public object AppFeedback : BooleanConfiguration(
        "AppFeedback",
        navigationToggleGroup,
        "Show/Hide the AppFeedback menu item",
        ConfigurationEnvironment.Production
    )

    public object GoogleVoiceLink : BooleanConfiguration(
        "googleVoiceLink",
        navigationToggleGroup,
        "Show/Hide the google voice external link",
        ConfigurationEnvironment.Production
    )

    public object FredMeyerMenuLink : BooleanConfiguration(
        "FredMeyerMoreMenu",
        navigationToggleGroup,
        "Show/Hide the fred meyer jewelery external link",
        ConfigurationEnvironment.Production
    )

    public object FamilyOfStoresMoreMenu : BooleanConfiguration(
        "FamilyOfStoresMoreMenu",
        navigationToggleGroup,
        "Show/Hide the grocer family of stores external link",
        ConfigurationEnvironment.Production
    )

    /**
     * Name string "ReceiptSurvey" drops the MenuLink suffix, just as "FloralLinkEnabled" below
     * differs from FloralMenuLink.
     */
    public object ReceiptSurveyMenuLink : BooleanConfiguration(
        "ReceiptSurvey",
        navigationToggleGroup,
        "Show/Hide the Receipt Survey survey menu item",
        ConfigurationEnvironment.Production
    )

    public object FloralMenuLink : BooleanConfiguration(
        "FloralLinkEnabled",
        navigationToggleGroup,
        "Show/Hide the floral external link",
        ConfigurationEnvironment.Production
    )

    public object CCPA : BooleanConfiguration(
        "CCPA",
        navigationToggleGroup,
        "Show/Hide the CCPA menu item / feature",
        ConfigurationEnvironment.Production
    )

    /**
     * Uses the name "NutritionInsightsV2" and is a separate toggle from
     * NewNutritionInsightsMenuItem below.
     */
    public object NutritionInsightsMenuItem : BooleanConfiguration(
        "NutritionInsightsV2",
        navigationToggleGroup,
        "Show/Hide the Nutrition Insights feature in the more menu",
        ConfigurationEnvironment.Production
    )

    /**
     * The only entry whose environment comes from calling Development() instead of using
     * Production, and its name string "NewOptup" shares nothing with the object name.
     */
    public object NewNutritionInsightsMenuItem : BooleanConfiguration(
        "NewOptup",
        navigationToggleGroup,
        "Open New Optup",
        ConfigurationEnvironment.Development()
    )

    /**
     * Boolean for showing or hiding boost in one region; the boost URL itself comes from
     * BoostMoreMenuLink below.
     */
    public object BoostFloridaToggledOff : BooleanConfiguration(
        "BoostFloridaToggledOff",
        navigationToggleGroup,
        "Toggle to show/hide boost in florida",
        ConfigurationEnvironment.Production
    )

    /**
     * String entries take a list of label and URL SampleValue pairs before the environment; this
     * list holds one sample.
     */
    public object BoostMoreMenuLink : StringConfiguration(
        "BoostMoreMenuLink",
        navigationToggleGroup,
        "Boost menu item external link",
        listOf(
            SampleValue("Boost url", "https://www.grocer.example/pr/boost")
        ),
        ConfigurationEnvironment.Production
    )

    /**
     * The sample URL is joined from several literals into one query string whose tracking values
     * still hold PLACEHOLDER tokens.
     */
    public object MoneyServiceMenuLink : StringConfiguration(
        "MoneyServiceV2",
        navigationToggleGroup,
        "Money services menu item external link",
        listOf(
            SampleValue(
                "Money services Url", "https://moneyservices.grocer.example/?" +
                    "icid=mobile_morelinks_moneyservices&" +
                    "adobe_mc=TS%3D1595014292%7CMCMID%3DMCMID_PLACEHOLDER" +
                    "%7CMCAID%3DMCAID_PLACEHOLDER" +
                    "%7CMCORGID%3DMCORGID_PLACEHOLDER" +
                    "%40AdobeOrg"
            )
        ),
        ConfigurationEnvironment.Production
    )

    /**
     * Same shape as MoneyServiceMenuLink, with one labelled sample URL.
     */
    public object WirelessAirtimeMenuLink : StringConfiguration(
        "WirelessAirtime",
        navigationToggleGroup,
        "WirelessAirtime menu item external link",
        listOf(
            SampleValue(
                "WirelessAirtime Url",
                "https://giftcards.grocer.example/Prepaid-Phone-Cards?" +
                    "icid=mobile_morelinks_wirelessairtime&banner=grocer"
            )
        ),
        ConfigurationEnvironment.Production
    )
}
