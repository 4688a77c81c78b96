/*
 * Holds the configuration group that the tip rate toggles are filed under.
 */
package com.taltelin.mobile.tiprate.pub

import com.taltelin.configuration.ConfigurationGroup

val tipRateToggleGroup = ConfigurationGroup("Post Order Engagement - Tip Rate")
