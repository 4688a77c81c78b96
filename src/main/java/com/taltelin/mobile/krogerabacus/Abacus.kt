package com.taltelin.mobile.krogerabacus

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.abacus.AbacusConfiguration
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

/**
 * Reads the A/B experiments: the variant that a provider (such as [AbacusProvider]) or an override
 * assigned to this client, read through the configuration manager.
 */
class Abacus @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val configurationComponent: ConfigurationComponent
) {
    /** An experiment with the variant that this client was assigned, for analytics. */
    data class ExperimentMetadata(val origin: String, val id: String, val assignedVariant: Variant)

    /**
     * The variant assigned to this client in [experiment], or [fallback] while the bootstrap
     * feature [config] that runs the experiment is off or no variant was assigned.
     */
    fun getVariant(
        experiment: AbacusExperiment,
        config: BootstrapFeatureWrapper.BootstrapFeature,
        fallback: Variant
    ): Variant {
        if (!configurationComponent.isBootstrapFeatureEnabled(config)) return fallback
        val answer = configurationManager.getConfiguration(experiment.configuration)
        if (answer.providerId == ConfigurationManager.NO_PROVIDER_ID) return fallback
        return answer.value ?: fallback
    }

    /** The registered experiments that this client was assigned a variant in. */
    fun analyticsMetadata(): List<ExperimentMetadata> =
        configurationManager.configurations.filterIsInstance<AbacusConfiguration>().mapNotNull {
            val answer = configurationManager.getConfiguration(it)
            val variant = answer.value
            if (answer.providerId == ConfigurationManager.NO_PROVIDER_ID || variant == null) null
            else ExperimentMetadata(answer.providerId.id, it.key, variant)
        }

    companion object {
        fun string(variant: Variant): String = variant.name
    }
}
