package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The signed in biometric type values of legacy usage analytics.
 */
sealed class SignedInBiometricType(val value: String) {
    override fun toString(): String = value.toString()

    object Touchid : SignedInBiometricType("touchid")

    object None : SignedInBiometricType("none")
}
