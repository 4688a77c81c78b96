/*
 * Wraps one conditional mock for the UI and mirrors, as Compose state, whether the data source has
 * it enabled and marked one-time. Each action writes to the data source first and then updates the
 * matching state.
 */
package com.taltelin.cuckoo.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.taltelin.cuckoo.conditionalmock.ConditionalMock
import com.taltelin.cuckoo.conditionalmock.DataSource
import com.taltelin.cuckoo.conditionalmock.EnabledConditionalMock

class MockItemViewModel(
    private val mockItem: ConditionalMock,
    private val dataSource: DataSource
) {

    val description = mockItem.description
    val displayedDescription = if (description.isEmpty()) "No Description Provided. ID: " + mockItem.id else description

    val id = mockItem.id

    val expectedPathAndQuery = mockItem.expectedPathAndQuery

    /**
     * Both flags are read once by id from the data source's enabled entries, and afterwards only
     * this class's methods change them.
     */
    private val _isEnabled = mutableStateOf(isEnabled(mockItem, dataSource))
    val isEnabled: State<Boolean> = _isEnabled

    private val _isOneTime = mutableStateOf(isOneTime(mockItem, dataSource))
    val isOneTime: State<Boolean> = _isOneTime

    fun toggleMockState() {
        if(!isEnabled.value) enableMock() else disableMock()
    }

    /**
     * This always adds a non-one-time entry and leaves the one-time flag as it was.
     */
    fun enableMock() {
        dataSource.enableMock(EnabledConditionalMock(isOneTime = false, mockItem.id))
        _isEnabled.value = true
    }

    /**
     * Both flags are cleared, since one-time is only read as true for an enabled entry.
     */
    fun disableMock() {
        dataSource.disableMock(mockItem.id)
        _isOneTime.value = false
        _isEnabled.value = false
    }

    private fun isEnabled(conditionalMock: ConditionalMock, dataSource: DataSource): Boolean {
        return dataSource.enabledMocks.any { it.id == conditionalMock.id }
    }

    private fun isOneTime(conditionalMock: ConditionalMock, dataSource: DataSource): Boolean {
        return dataSource.enabledMocks.any { it.id == conditionalMock.id && it.isOneTime }
    }

    /**
     * The data source entry is rewritten with the flipped flag before the state is updated.
     */
    fun toggleOneTime() {
        val currentOneTime = !isOneTime.value
        updateMock(dataSource, mockItem.id, currentOneTime)
        _isOneTime.value = currentOneTime
    }

    /**
     * Removing the id and then adding it again replaces any existing entry for it with one
     * carrying the given one-time flag.
     */
    private fun updateMock(dataSource: DataSource, id: String, isOneTime: Boolean = false) {
        dataSource.disableMock(id)
        dataSource.enableMock(EnabledConditionalMock(isOneTime, id))
    }


}
