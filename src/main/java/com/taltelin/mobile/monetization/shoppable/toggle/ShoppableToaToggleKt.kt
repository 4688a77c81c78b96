/*
 * Defines the configuration group that ShoppableToaToggle registers its flag under, exposed to
 * Java callers as ShoppableToaToggleKt.
 */
@file:JvmName("ShoppableToaToggleKt")

package com.taltelin.mobile.monetization.shoppable.toggle

import com.taltelin.configuration.ConfigurationGroup

/**
 * One top-level instance, so every configuration referencing it shares the same group.
 */
val bananaStandConfigGroup = ConfigurationGroup(name = "Banana Stand")
