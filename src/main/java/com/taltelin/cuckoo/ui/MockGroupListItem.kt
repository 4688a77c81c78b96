/*
 * Renders one mock row in a lazy list. The index selects a MockItemViewModel, whose current values
 * and toggle methods are passed to MockItem, followed by a divider.
 */
package com.taltelin.cuckoo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

internal class MockGroupListItem(
    private val items: List<MockItemViewModel>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws.
        val item = items[index]
        MockItem(
            description = item.displayedDescription,
            pathAndQuery = item.expectedPathAndQuery,
            toggleMockState = item::toggleMockState,
            isMockEnabled = item.isEnabled.value,
            toggleOneTime = item::toggleOneTime,
            isOneTime = item.isOneTime.value,
        )
        Divider()
    }
}
