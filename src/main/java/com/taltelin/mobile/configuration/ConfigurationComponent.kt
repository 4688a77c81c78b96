package com.taltelin.mobile.configuration

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper

/**
 * The app's feature switches: the permanent toggles of [FeatureSet], read through the
 * configuration manager, and the bootstrap features with their values.
 */
interface ConfigurationComponent : ConfigurationClient {
    val configurationManager: ConfigurationManager

    fun isFeatureToggleEnabled(featureToggle: FeatureSet.FeatureToggle): Boolean =
        configurationManager.getConfiguration(featureToggle.configuration).isEnabled

    /** The value that the bootstrap gives [feature], or null when it gives none. */
    fun getBootstrapFeatureValue(feature: BootstrapFeatureWrapper.BootstrapFeature): String?
}
