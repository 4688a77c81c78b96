/*
 * Declares the configuration group that KRDCConfigModule assigns its toggle to.
 */
@file:JvmName("KRDCConfigModuleKt")

package com.taltelin.mobile.wallet.krdc.di

import com.taltelin.configuration.ConfigurationGroup

val KungFuPandaConfigGroup = ConfigurationGroup("KungFu Panda")
