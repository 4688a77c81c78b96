/*
 * Declares the "Weekly Ad" configuration group that the weekly ad flags join.
 */
package com.taltelin.mobile.weeklyads.configurations

import com.taltelin.configuration.ConfigurationGroup

internal val weeklyAdConfiguration = ConfigurationGroup("Weekly Ad")
