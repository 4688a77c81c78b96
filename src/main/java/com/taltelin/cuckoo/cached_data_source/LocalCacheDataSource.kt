/*
 * Keeps the Cuckoo settings, an enabled flag and a list of enabled mocks, in a proto DataStore and
 * mirrors them into memory. The init block collects the store's data in the given scope, converts
 * each message, replaces the in-memory copies and emits a snapshot on observables. Writes
 * (enableMock, disableMock and the cuckooIsEnabled setter) launch updateData coroutines, so the
 * in-memory values change only after the store emits again. While the override controller reports
 * overrideCuckooSettings, reads come from the controller and writes are dropped. The extension
 * functions at the end convert between the domain mock and its proto message.
 */
package com.taltelin.cuckoo.cached_data_source

import android.content.Context
import androidx.datastore.core.DataStore
import com.taltelin.cuckoo.DataSourceMessage
import com.taltelin.cuckoo.EnabledConditionalMockMessage
import com.taltelin.cuckoo.conditionalmock.DataSource
import com.taltelin.cuckoo.conditionalmock.DataSource.Observables
import com.taltelin.cuckoo.conditionalmock.DataSource.OverrideController
import com.taltelin.cuckoo.conditionalmock.EnabledConditionalMock
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.facet.Significance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The primary constructor takes the store and scope directly. If a telemeter is present, it
 * receives failure events from the cache updates.
 */
class LocalCacheDataSource(
    private val dataStore: DataStore<DataSourceMessage>,
    override val overrideController: OverrideController?,
    private val coroutineScope: CoroutineScope,
    internal val telemeter: Telemeter? = null,
) : DataSource {
    /**
     * This convenience constructor uses the Context's dataSourceStore. The default scope runs on
     * Dispatchers.Default, and this class never cancels it.
     */
    constructor(
        context: Context,
        overrideController: OverrideController? = null,
        coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
        telemeter: Telemeter? = null,
    ) : this(
        dataStore = with(DataSourceSerializer) { context.dataSourceStore },
        overrideController = overrideController,
        coroutineScope = coroutineScope,
        telemeter = telemeter
    )

    /**
     * Delegates to the private cuckooEnabled property, which applies the override rule for both
     * reads and writes.
     */
    override var cuckooIsEnabled: Boolean
        set(value) {
            cuckooEnabled = value
        }
        get() {
            return cuckooEnabled
        }

    override val enabledMocks: List<EnabledConditionalMock>
        get() = mocks

    /**
     * In-memory copies are replaced on every store emission. Until the first emission arrives they
     * stay false and empty.
     */
    private var _cuckooIsEnabled = false
    private var _enabledMocks: MutableList<EnabledConditionalMock> = mutableListOf()

    /**
     * A replay of 1 lets a collector that subscribes later still receive the most recent snapshot.
     */
    private val _observables = MutableSharedFlow<Observables>(1)
    override val observables: Flow<Observables> = _observables

    init {
        dataStore.data
            .onEach {
                _enabledMocks = it.enabledMocksList
                    .map { it.toEnabledConditionalMock() }
                    .toMutableList()
                _cuckooIsEnabled = it.cuckooIsEnabled

                // The snapshot is built through the public getters. While override is active, it
                // therefore carries the controller's values rather than the stored ones.
                _observables.emit(
                    Observables(
                        cuckooIsEnabled,
                        enabledMocks,
                    )
                )
            }
            .launchIn(coroutineScope)
    }

    override fun enableMock(mock: EnabledConditionalMock) {
        if (overrideController?.overrideCuckooSettings == true) return
        // Membership is tested with equals against the in-memory list, so a mock already held
        // there is not appended again.
        if (_enabledMocks.contains(mock)) return
        addToCache(mock)
    }

    override fun disableMock(id: String) {
        if (overrideController?.overrideCuckooSettings == true) return
        // Removes every stored entry whose id matches, whatever its isOneTime value.
        removeFromCache(id)
    }

    /**
     * Appends the mock's message inside updateData. If building fails, the error is recorded and
     * then rethrown by getOrThrow, which makes updateData fail and leaves the stored data
     * unchanged.
     */
    private fun addToCache(
        mock: EnabledConditionalMock,
    ) = coroutineScope.launch {
        dataStore.updateData { currentData ->
            runCatching {
                currentData.toBuilder()
                    .addEnabledMocks(mock.toEnabledConditionalMockMessage())
                    .build()
            }.onFailure { throwable ->
                val message = "Failed to add item to Cuckoo cache. Error: $throwable"
                telemeter?.record(object : Event {
                    override val description: String = message
                    override val facets: List<Facet> = listOf(Significance.INTERNAL_ERROR, Failure(message, throwable))
                })
            }.getOrThrow()
        }
    }

    private fun removeFromCache(
        id: String,
    ) = coroutineScope.launch {
        dataStore.updateData { currentData ->
            val indexes = mutableListOf<Int>()
            // The first pass collects matching positions, in ascending order, from the unmodified
            // list.
            currentData.enabledMocksList.forEachIndexed { index, enabledMockMessage ->
                val enabledMocksWithMatchingIdsAndTags = enabledMockMessage.id == id
                if (enabledMocksWithMatchingIdsAndTags) {
                    indexes.add(index)
                }
            }
            runCatching {
                val builder = currentData.toBuilder()
                var removed = 0 // Data is mutated in place so we need to track how many are removed in order to avoid an IndexOutOfBoundsException.
                indexes.forEach { index ->
                    val idx = index - removed
                    builder.removeEnabledMocks(idx)
                    removed ++
                    telemeter?.record(object : Event {
                        // One event is recorded for each removed entry, reporting the list sizes
                        // and the removal count so far.
                        override val description = "Cuckoo: indexes: ${indexes.size} list: ${currentData.enabledMocksList.size} builder: ${builder.enabledMocksList.size} removed: $removed"
                        override val facets = listOf(Significance.ERROR)
                    })
                }
                builder.build()
            }.onFailure { throwable ->
                val message = "Failed to remove item from Cuckoo cache. Error: $throwable"
                telemeter?.record(object : Event {
                    override val description: String = message
                    override val facets: List<Facet> = listOf(Significance.INTERNAL_ERROR, Failure(message, throwable))
                })
            }.getOrThrow()
        }
    }

    /**
     * Supplies enabledMocks: the controller's list when override is active, otherwise the cached
     * list.
     */
    private val mocks: List<EnabledConditionalMock>
        get() = if (overrideController?.overrideCuckooSettings == true) {
            overrideController.enabledMocks
        } else {
            _enabledMocks
        }

    private var cuckooEnabled: Boolean
        get() {
            return if (overrideController?.overrideCuckooSettings == true) {
                overrideController.cuckooIsEnabled
            } else {
                _cuckooIsEnabled
            }
        }
        set(value) {
            // The write is asynchronous. A read right after assignment still returns the previous
            // value until the store emits and the init collector updates _cuckooIsEnabled.
            if (overrideController?.overrideCuckooSettings == true) return
            coroutineScope.launch {
                dataStore.updateData { currentData ->
                    currentData.toBuilder()
                        .setCuckooIsEnabled(value)
                        .build()
                }
            }
        }
}

/**
 * These conversions copy only id and isOneTime between the domain mock and its proto message.
 */
fun EnabledConditionalMockMessage.toEnabledConditionalMock() = EnabledConditionalMock(isOneTime, id)

fun EnabledConditionalMock.toEnabledConditionalMockMessage() = EnabledConditionalMockMessage.newBuilder()
    .setId(id)
    .setIsOneTime(isOneTime)
    .build()
