/*
 * Holds the Compose state for one group of conditional mocks: a child view model per mock, the
 * list the UI shows, and the expanded, filtered and enabled flags. Group toggles fan out to each
 * child, and each child writes to the data source. Search fuzzy-matches the children and narrows
 * the shown list, while filterList and resetList set the flags around that search.
 */
package com.taltelin.cuckoo.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.taltelin.cuckoo.conditionalmock.ConditionalMockGroup
import com.taltelin.cuckoo.conditionalmock.DataSource
import me.xdrop.fuzzywuzzy.FuzzySearch
import me.xdrop.fuzzywuzzy.model.BoundExtractedResult

class MockGroupViewModel(
    mockGroup: ConditionalMockGroup,
    dataSource: DataSource
) {

    private val mockItemViewModels: List<MockItemViewModel> =
        mockGroup.conditionalMocks.map { MockItemViewModel(it, dataSource) }

    private val _filteredMockItemViewModels = mutableStateOf(mockItemViewModels)
    val filteredMockItemViewModels: State<List<MockItemViewModel>> = _filteredMockItemViewModels

    val description = mockGroup.description
    val displayedDescription = if(description.isEmpty()) "No Group Description Provided" else description

    private val _isExpanded = mutableStateOf(false)
    val isExpanded: State<Boolean> = _isExpanded

    private val _isFiltered = mutableStateOf(false)
    val isFiltered: State<Boolean> = _isFiltered

    /**
     * This starts true only when every child is enabled, which includes an empty group, and
     * afterwards only toggleMockGroupState changes it.
     */
    private val _isEnabled = mutableStateOf(mockItemViewModels.all { it.isEnabled.value })
    val isEnabled: State<Boolean> = _isEnabled


    /**
     * Flips the group flag and applies the new state to every child, whatever each child's current
     * state.
     */
    fun toggleMockGroupState() {
        val currentEnabledState = !isEnabled.value
        if(currentEnabledState) {
            mockItemViewModels.forEach { it.enableMock() }
        }
        else {
            mockItemViewModels.forEach { it.disableMock() }
        }
        _isEnabled.value = currentEnabledState
    }

    /**
     * While filtered, this restores the full list but keeps the group expanded; otherwise it only
     * flips expansion.
     */
    fun toggleView() {
        if (_isFiltered.value) {
            _isFiltered.value = false
            _filteredMockItemViewModels.value = mockItemViewModels
        } else {
            _isExpanded.value = !_isExpanded.value
        }
    }

    fun filterList() {
        _isFiltered.value = true
        _isExpanded.value = true
    }

    fun resetList() {
        _isFiltered.value = false
        _isExpanded.value = false
        _filteredMockItemViewModels.value = mockItemViewModels
    }

    /**
     * Returns the higher of the description score and the best item score, and does not set
     * isFiltered. For example, a description score of 45 and a best item match of 80 return 80,
     * while no kept item match empties the list and returns 45.
     */
    fun filterItemsAndDetermineScore(query: String): Int {
        val sortedExtractedResultList = getSortedItemList(query)
        val descriptionScore = getScoreFromDescription(query)

        // The results are sorted by score, so distinct places each item at its best field's
        // position.
        _filteredMockItemViewModels.value = sortedExtractedResultList.map { it.referent }.distinct()
        return maxOf(descriptionScore, sortedExtractedResultList.firstOrNull()?.score ?: 0)
    }

    private fun getScoreFromDescription(query: String): Int {
        return FuzzySearch.weightedRatio(query, description)
    }

    private fun getSortedItemList(query: String): List<BoundExtractedResult<MockItemViewModel>> {
        // Each field is matched separately, and matches scoring under the cutoff of 60 are
        // dropped.
        val extractedResultListForDescription = FuzzySearch.extractAll(query, mockItemViewModels, { it.description }, 60)
        val extractedResultListForId = FuzzySearch.extractAll(query, mockItemViewModels, { it.id }, 60)
        val extractedResultListForPathAndQuery = FuzzySearch.extractAll(query, mockItemViewModels, { it.expectedPathAndQuery }, 60)

        val extractedResultList = extractedResultListForDescription + extractedResultListForId + extractedResultListForPathAndQuery

        return extractedResultList.sortedByDescending { it.score }
    }

    /**
     * After the loop, toggleMockGroupState clears the flag and calls disableMock on every child
     * again.
     */
    fun disableAllMocks() {
        mockItemViewModels.forEach {
            if (it.isEnabled.value) {
                it.disableMock()
            }
        }
        if (isEnabled.value) {
            toggleMockGroupState()
        }
    }
}
