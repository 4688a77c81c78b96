/*
 * Declares one top-level configuration group, created once when this file's class loads.
 */
package com.taltelin.mobile.monetization.model

import com.taltelin.configuration.ConfigurationGroup

val bananaStandConfigGroup = ConfigurationGroup("Banana Stand")
