/*
 * Shared group that On My Way configurations attach to.
 */
package com.taltelin.mobile.onmyway.pub

import com.taltelin.configuration.ConfigurationGroup

val omwToggleGroup = ConfigurationGroup("Post Order Engagement - OMW")
