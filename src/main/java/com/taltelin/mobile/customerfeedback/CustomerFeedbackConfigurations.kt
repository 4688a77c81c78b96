/*
 * Declares customer feedback remote configuration entries, each a singleton object bound to one
 * key in a shared group and marked for the production environment.
 */
package com.taltelin.mobile.customerfeedback

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.configuration.resolver.StringConfiguration

object CustomerFeedbackConfigurations {
    /**
     * Shared by all three entries below, so they appear together under one group name.
     */
    val coreTogglesGroup = ConfigurationGroup("Black Widow (Core)")

    /**
     * Boolean toggle keyed ContactUsHarrisTeeter, read as on or off; per its description it
     * switches the contact us page to a web route for one banner.
     */
    object HarrisTeeterWebView : BooleanConfiguration(
        key = "ContactUsHarrisTeeter",
        group = coreTogglesGroup,
        description = "If on, the contact us page will route to web for harris teeter only",
        environment = ConfigurationEnvironment.Production
    )

    /**
     * String setting keyed LiveChat; the sample offered is a chat page URL, so the resolved value
     * is read as a link rather than a flag.
     */
    object CustomerSupportLiveChat : StringConfiguration(
        key = "LiveChat",
        group = coreTogglesGroup,
        description = "If on, the contact us email will use the a-layer service instead of MSL",
        sampleValues = listOf(
            SampleValue(
                label = "Live Chat URL",
                value = "https://www.astutebot.com/chat/index.aspx?aid=YOUR_ASTUTEBOT_AID"
            )
        ),
        environment = ConfigurationEnvironment.Production
    )

    /**
     * String setting keyed CustomerServiceSuccessMessage whose sample is an acknowledgement
     * telling users replies may be delayed and asking them not to resubmit.
     */
    object CustomerServiceSuccessMessage : StringConfiguration(
        key = "CustomerServiceSuccessMessage",
        group = coreTogglesGroup,
        description = "If on, the contact us email will use the a-layer service instead of MSL",
        sampleValues = listOf(
            SampleValue(
                label = "High Volume Feedback Message",
                value = "Thanks for your feedback. Due to extremely high volumes, a " +
                    "response may be delayed.  Please do not submit multiple requests for the " +
                    "same comment/issue.  We appreciate your patience and understanding during " +
                    "this time."
            )
        ),
        environment = ConfigurationEnvironment.Production
    )
}
