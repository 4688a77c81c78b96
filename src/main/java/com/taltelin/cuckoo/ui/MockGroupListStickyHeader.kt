/*
 * Draws the sticky header of a mock group from its MockGroupViewModel, wiring the group's expand
 * and enable toggles to the header. It ends with a divider thicker than the default one that each
 * item row draws.
 */
package com.taltelin.cuckoo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class MockGroupListStickyHeader(
    private val mockGroupViewModel: MockGroupViewModel
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        MockGroupHeader(
            description = mockGroupViewModel.displayedDescription,
            isExpanded = mockGroupViewModel.isExpanded.value,
            toggleItemsVisibility = mockGroupViewModel::toggleView,
            isEnabled = mockGroupViewModel.isFiltered.value,
            onGroupEnabled = mockGroupViewModel::toggleMockGroupState,
            isMocksEnabled = mockGroupViewModel.isEnabled.value
        )
        Divider(thickness = 3.dp)
    }
}
