/*
 * Defines the configuration group every KPF configuration object here declares itself in.
 */
@file:JvmName("KPFServiceHubModuleKt")

package com.taltelin.mobile.productrecommendations.network.dagger

import com.taltelin.configuration.ConfigurationGroup

internal val creditableHulkConfigGroup = ConfigurationGroup("Creditable Hulk")
