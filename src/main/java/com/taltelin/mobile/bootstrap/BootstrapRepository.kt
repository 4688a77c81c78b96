package com.taltelin.mobile.bootstrap

import com.taltelin.mobile.Build
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.bootstrap.network.BootstrapApi
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads the bootstrap, the settings that the backend hands the app at start-up, and keeps what it
 * said last: whether this version is supported, and (in the configuration component) the features
 * it switches on. Until a bootstrap says otherwise, the running version is supported. Its
 * service is made at the first load, not with the app (the sunset check holds this repository).
 */
@Singleton
class BootstrapRepository @Inject constructor(
    private val bootstrapApi: dagger.Lazy<BootstrapApi>,
    private val configurationComponent: DefaultConfigurationComponent,
    private val build: Build,
) {

    /** Set from the bootstrap's answer: false once it names this version unsupported. */
    @Volatile
    var supportedVersion: Boolean = true

    fun isSupportedVersion(): Boolean = supportedVersion

    /** Asks the backend for the bootstrap of this version; a failed call keeps what was said last. */
    suspend fun loadBootstrap() {
        val bootstrap = runCatching { bootstrapApi.get().getBootstrap(build.versionNumber()) }.getOrNull() ?: return
        supportedVersion = bootstrap.supportedVersion != false
        configurationComponent.bootstrapFeatures = bootstrap.features.orEmpty().mapNotNull { feature ->
            BootstrapFeature.values().firstOrNull { it.name == feature.name }?.let { it to feature.value }
        }.toMap()
    }
}
