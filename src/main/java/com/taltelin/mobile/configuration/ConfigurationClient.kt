package com.taltelin.mobile.configuration

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper

/**
 * Answers whether a feature that the bootstrap (the app's start-up settings from the backend)
 * lists is switched on.
 */
interface ConfigurationClient {
    fun isBootstrapFeatureEnabled(feature: BootstrapFeatureWrapper.BootstrapFeature): Boolean
}
