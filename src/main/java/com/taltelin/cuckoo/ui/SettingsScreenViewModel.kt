/*
 * Holds the Compose state for a settings screen: the search query, the mock groups shown, the
 * enabled mocks, and whether a confirmation dialog is open. One group view model is built for each
 * configured group, and searches filter that fixed list. A non-empty query scores every group,
 * keeps the high scorers sorted by score, and has each kept group filter its own list. An empty
 * query resets the query and every group. Enabled mocks are copied from the data source's
 * observables on a separate scope, which is cancelled when the ViewModel is cleared.
 */
package com.taltelin.cuckoo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.taltelin.cuckoo.CuckooRepository
import com.taltelin.cuckoo.conditionalmock.DataSource
import com.taltelin.cuckoo.conditionalmock.EnabledConditionalMock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * A group must score strictly above this to stay in results, so a score of exactly 60 is dropped.
 */
private const val SEARCH_THRESHOLD = 60

@Suppress("TooManyFunctions")
internal class SettingsScreenViewModel(
    cuckooRepository: CuckooRepository,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {
    val dataSource: DataSource = cuckooRepository.dataSource

    private val observeScope = CoroutineScope(coroutineDispatcher)

    private val mockGroupViewModels = cuckooRepository.configuration.conditionalMockGroups.map { mockGroup ->
        MockGroupViewModel(
            mockGroup = mockGroup,
            dataSource = dataSource
        )
    }

    private val _filteredMockGroupViewModels: MutableState<List<MockGroupViewModel>> = mutableStateOf(mockGroupViewModels)
    val filteredMockGroupViewModels: State<List<MockGroupViewModel>> = _filteredMockGroupViewModels

    private val _enabledMocks: MutableState<List<EnabledConditionalMock>> = mutableStateOf(listOf())
    val enabledMocks: State<List<EnabledConditionalMock>> = _enabledMocks

    private val _query: MutableState<String> = mutableStateOf("")
    val query: State<String> = _query

    private val _dialogIsOpen: MutableState<Boolean> = mutableStateOf(false)
    val dialogIsOpen: State<Boolean> = _dialogIsOpen

    fun updateQuery(query: String) {
        // An empty query goes through resetSearch so each group's list is restored, not only the
        // top-level list.
        if (query.isEmpty()) {
            resetSearch()
        } else {
            this._query.value = query
            _filteredMockGroupViewModels.value = filterByScore(mockGroupViewModels, query)
        }
    }

    fun resetSearch() {
        _query.value = ""
        mockGroupViewModels.forEach { it.resetList() }
        _filteredMockGroupViewModels.value = mockGroupViewModels
    }

    fun disableAllMocks() {
        mockGroupViewModels.forEach { it.disableAllMocks() }
        _dialogIsOpen.value = false
    }

    private fun filterByScore(
        mockGroups: List<MockGroupViewModel>,
        query: String
    ): List<MockGroupViewModel> {
        // For example, scores 80, 45 and 95 give groups ordered 95 then 80, and only those two get
        // filterList called.
        return mockGroups
            .map { it.filterItemsAndDetermineScore(query) to it }
            .filter { it.first > SEARCH_THRESHOLD }
            .sortedByDescending { it.first }
            .map { it.second.apply { filterList() } }
    }

    fun openDisableAllMocksDialog() {
        _dialogIsOpen.value = true
    }

    fun dismissDialog() {
        _dialogIsOpen.value = false
    }

    override fun onCleared() {
        observeScope.cancel()
        super.onCleared()
    }

    init {
        dataSource.observables.map {
            // The flow runs on observeScope's dispatcher, Default unless one is injected, so the
            // state write is moved to the main thread.
            withContext(Dispatchers.Main) {
                _enabledMocks.value = it.enabledMocks
            }
        }.launchIn(observeScope)
    }
}
