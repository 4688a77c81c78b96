/*
 * Fixes the JVM class name and defines the group shared by all toggles.
 */
@file:JvmName("NativeAmpTogglesKt")

package com.taltelin.mobile.amp

import com.taltelin.configuration.ConfigurationGroup

internal val nativeAmpGroup = ConfigurationGroup("Native Amp")
