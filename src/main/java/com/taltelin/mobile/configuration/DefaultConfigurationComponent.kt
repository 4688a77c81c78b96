package com.taltelin.mobile.configuration

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's [ConfigurationComponent]: toggles through the configuration manager, and the features
 * of the bootstrap that the bootstrap loader handed on last.
 */
@Singleton
class DefaultConfigurationComponent @Inject constructor(
    override val configurationManager: ConfigurationManager
) : ConfigurationComponent {

    /** The features that the bootstrap switches on, each with its value or null. */
    @Volatile
    var bootstrapFeatures: Map<BootstrapFeature, String?> = emptyMap()

    override fun isBootstrapFeatureEnabled(feature: BootstrapFeature): Boolean =
        feature in bootstrapFeatures

    override fun getBootstrapFeatureValue(feature: BootstrapFeature): String? =
        bootstrapFeatures[feature]
}
