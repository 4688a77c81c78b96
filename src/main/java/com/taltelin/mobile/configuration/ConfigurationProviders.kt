package com.taltelin.mobile.configuration

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.configuration_manager.provider.ConfigurationProvider
import com.taltelin.mobile.dagger.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Adds the app's configuration providers to the configuration manager when the app starts. */
class ConfigurationProviders @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val providers: Set<@JvmSuppressWildcards ConfigurationProvider>,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /** Initializes each provider off the main thread and adds it once it is ready. */
    fun addAll(): Job = CoroutineScope(dispatcher).launch {
        providers.forEach { launch { configurationManager.addProvider(it) } }
    }
}
