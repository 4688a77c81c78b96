/*
 * Holds shared string constants, including a colon delimiter, for deep-link code.
 */
package com.taltelin.mobile.deeplink

internal object DeepLinkConstants {
    const val FEATURE_TOGGLE = "FeatureToggle"
    const val BOOTSTRAP_TOGGLE = "BootstrapToggle"
    const val DELIMETER = ":"
}
