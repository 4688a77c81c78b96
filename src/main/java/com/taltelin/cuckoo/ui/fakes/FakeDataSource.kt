/*
 * In-memory data source backed by a mutable list: enabling appends, disabling swaps in a filtered
 * copy, and enabledMocks reads whichever list is current.
 */
package com.taltelin.cuckoo.ui.fakes

import com.taltelin.cuckoo.conditionalmock.DataSource
import com.taltelin.cuckoo.conditionalmock.EnabledConditionalMock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FakeDataSource : DataSource {

    override var cuckooIsEnabled: Boolean = true

    var fakeEnabledMocks: MutableList<EnabledConditionalMock> = mutableListOf()

    override val enabledMocks: List<EnabledConditionalMock>
        get() = fakeEnabledMocks

    override fun enableMock(mock: EnabledConditionalMock) {
        fakeEnabledMocks.add(mock)
    }

    override fun disableMock(id: String) {
        // Drops every entry with that id, including one added twice; an unknown id changes
        // nothing.
        fakeEnabledMocks = fakeEnabledMocks.filterNot { it.id == id }.toMutableList()
    }

    /**
     * Emits a single value read from the properties at construction time.
     */
    override val observables: Flow<DataSource.Observables> =
        flowOf(
            DataSource.Observables(
                cuckooIsEnabled = cuckooIsEnabled,
                enabledMocks = enabledMocks
            )
        )
}
