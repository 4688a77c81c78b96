package com.taltelin.mobile.krogerabacus

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration_manager.configuration.ConfigData
import com.taltelin.configuration_manager.provider.ConfigurationProvider
import com.taltelin.configuration_manager.provider.ConfigurationProviderId
import com.taltelin.mobile.Build
import com.taltelin.mobile.abacus.AbacusClient
import com.taltelin.mobile.abacus.Status
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import javax.inject.Inject

/**
 * [ConfigurationProvider] implementation for getting values from
 * Abacus feature flagging service.
 */
public class AbacusProvider @Inject constructor(
    private val abacusClient: AbacusClient,
    private val appEnvironmentComponent: ApplicationEnvironmentComponent,
    private val build: Build
) : ConfigurationProvider(providerId) {

    /** Map that contains the list of abacus config data. */
    override var data: Map<String, ConfigData> = mutableMapOf()

    public companion object {
        /** Provider Id with priority 999. */
        public val providerId: ConfigurationProviderId =
            ConfigurationProviderId("Abacus Configuration Provider", 999)
    }

    /**
     * Returns config data only when the client is not excluded from the experiment.
     */
    override fun getConfigData(baseConfiguration: BaseConfiguration<*>): ConfigData? {
        // Passing EXCLUDED_FROM_EXPERIMENT as the fallback makes a key with no variant for this
        // client compare equal, so this provider returns null and supplies no data for that key.
        return when (
            abacusClient.getVariant(
                baseConfiguration.key,
                Variant.EXCLUDED_FROM_EXPERIMENT
            ) != Variant.EXCLUDED_FROM_EXPERIMENT
        ) {
            true -> {
                // isEnabled follows the experiment status, not the variant, so a client holding
                // variant A still gets false when the status is anything but RUNNING or FINISHED.
                ConfigData(
                    isEnabled = getIsEnabledByStatus(baseConfiguration.key),
                    variant = abacusClient.getVariant(baseConfiguration.key).toString(),
                    providerId = providerId
                )
            }
            false -> null
        }
    }

    /**
     * Refreshes experiment data, cleans up local experiments and assigns variants.
     */
    override suspend fun initialize() {
        // Refresh first, so the cleanup and variant assignment below act on the freshly fetched
        // experiment data.
        abacusClient.refreshExperimentData(
            orgId = appEnvironmentComponent.getOption("mobileatlas"),
            appVersion = build.versionNumber()
        )

        // Clean up local experiments
        abacusClient.cleanupLocalExperiments()

        // Assign variants for all currently running experiments on the server
        abacusClient.assignVariantsForRunningServerExperiments()
    }

    /**
     * Returns the boolean state based on the [Status] of the experiment
     *
     * @param experimentId Abacus experiment id
     * @return true if the experiment [Status] is RUNNING or FINISHED
     */
    private fun getIsEnabledByStatus(experimentId: String): Boolean {
        val status = abacusClient.getExperimentStatus(experimentId)
        // Any other status counts as disabled.
        return status == Status.RUNNING || status == Status.FINISHED
    }
}
