/*
 * Keeps a single ConfigurationGroup instance and returns it from a getter, so every caller shares
 * one group object.
 */
@file:JvmName("ALayerFuelPayTogglesModuleKt")

package com.taltelin.mobile.krogerpay.fuelpay.di

import com.taltelin.configuration.ConfigurationGroup

private val KungFuPandaConfigGroup = ConfigurationGroup("KungFu Panda")
fun getKungFuPandaConfigGroup() = KungFuPandaConfigGroup
