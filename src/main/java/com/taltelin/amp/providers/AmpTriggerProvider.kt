package com.taltelin.amp.providers

import com.taltelin.amp.AmpData
import kotlin.time.Duration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * Refresh the underlying [AmpAssetProvider] on the emission of values from [TriggerConfig.trigger].
 *
 * Add trigger parameters to your [AmpData] using [refreshOn].
 */
@OptIn(FlowPreview::class)
internal class AmpTriggerProvider(
    private val baseProvider: AmpAssetProvider
) : AmpAssetProvider {
    internal data class TriggerConfig(
        val trigger: Flow<Any?>,
        val debounce: Duration,
    ): AmpData.Data

    override fun getAsset(
        parameters: AssetParameters, data: AmpData
    ): Flow<AmpResult> {
        val config = data.get<TriggerConfig>()

        val triggers = flow {
            if (config == null) {
                // emit an empty value to start the flow
                emit(Any())
                return@flow
            }

            // emit the first value and then start debouncing
            val firstValue = config.trigger.firstOrNull()
            // firstOrNull suspends until the trigger's first value; if the trigger completes
            // without one, Any() still starts a load.
            emit(firstValue ?: Any())
            // Collects the trigger again, so after the first value refreshes wait until values
            // stop arriving for the debounce duration.
            emitAll(config.trigger.debounce(config.debounce))
        }.distinctUntilChanged()

        return flow {
            // Loads run in order: the next trigger value is handled only after the previous load's
            // flow completes.
            triggers.collect {
                emitAll(baseProvider.getAsset(parameters, data))
            }
        }
    }
}
