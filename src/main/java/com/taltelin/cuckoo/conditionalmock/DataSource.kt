package com.taltelin.cuckoo.conditionalmock

import kotlinx.coroutines.flow.Flow

/**
 * Where the enabled mocks and the on/off switch of Cuckoo are kept.
 */
interface DataSource {
    var cuckooIsEnabled: Boolean
    val enabledMocks: List<EnabledConditionalMock>
    val observables: Flow<Observables>
    val overrideController: OverrideController? get() = null

    fun enableMock(mock: EnabledConditionalMock)
    fun disableMock(id: String)

    /** The state that collectors see on each change. */
    data class Observables(
        val cuckooIsEnabled: Boolean,
        val enabledMocks: List<EnabledConditionalMock>,
    )

    /** When [overrideCuckooSettings] is true, its values are read instead of the stored ones. */
    interface OverrideController {
        val overrideCuckooSettings: Boolean
        val cuckooIsEnabled: Boolean
        val enabledMocks: List<EnabledConditionalMock>
    }
}
