/*
 * Shows a store filter picker that splits the given filter contracts into popular and other
 * groups, each in its own accordion of checkboxes. Conversion yields mutable filters whose
 * isChecked flags are the only shared state: checkboxes and the clear button write them in place,
 * while the counts and the clear button's visibility read them while composing. Nothing leaves the
 * screen until Apply, which passes every filter, checked or not, to updateSelectedFilters.
 */
package com.taltelin.mobile.storelocator.impl.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.alayer.store.StoreFilterContract
import com.taltelin.mobile.compose.KdsAccordion
import com.taltelin.mobile.storelocator.MutableStoreFilter
import com.taltelin.mobile.storelocator.convertToMutableFilter
import com.taltelin.mobile.storelocator.impl.R

@Composable
internal fun StoreFilterScreen(
    storeFilterContracts: List<StoreFilterContract>,
    updateSelectedFilters: (List<MutableStoreFilter>) -> Unit = {},
) {
    // Keyed on the contracts list, so the same mutable filter objects and their checked flags are
    // kept across recompositions; a different contracts list restarts from a fresh conversion.
    val updatedList = remember(storeFilterContracts) { convertToMutableFilter(storeFilterContracts) }

    // The two filters split the list into disjoint groups that keep relative order, e.g. [A
    // popular, B, C popular] gives popular [A, C] and other [B].
    val popularFilters = updatedList.filter { it.popular }
    val otherFilters = updatedList.filter { !it.popular }

    Scaffold(
        bottomBar = {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .background(
                        color = KdsTheme.colors.appBackground,
                    )
            ) {
                Spacer(modifier = Modifier.height(4.dp))

                // The clear button is offered only while at least one filter in either group is
                // checked.
                if (updatedList.any { it.isChecked.value }) {
                    KdsButton(
                        text = stringResource(R.string.clear_filters_button),
                        onClick = { uncheckAllFilters(updatedList) },
                        style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                        modifier = Modifier
                            .testTag("SL_CLEAR_FILTERS")
                            .fillMaxWidth(),

                        )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Apply sends popular filters first, then the rest, so with the example above the
                // callback receives [A, C, B] with their current flags, not just the checked ones.
                KdsButton(
                    text = stringResource(R.string.apply_filters_button),
                    onClick = {
                        updateSelectedFilters.invoke(
                            (popularFilters + otherFilters).updateCheckedState()
                        )
                    },
                    style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                    modifier = Modifier
                        .testTag("SL_APPLY_FILTERS")
                        .fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        },
        backgroundColor = KdsTheme.colors.appBackground,
    ) { innerPadding ->
        Column(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            // The label puts the count before the resource text, so two checked popular filters
            // give "2 " followed by the selected string.
            val popularSelectedCount = popularFilters.count { it.isChecked.value }
            // The popular group starts expanded and the full group below starts collapsed.
            KdsAccordion(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .testTag("SL_POPULAR_FILTERS_ACCORDION"),
                header = stringResource(id = R.string.filter_group_popular_features),
                label = "$popularSelectedCount " + stringResource(id = R.string.filter_selected),
                expandedByDefault = true,
                expandedContent = {
                FilterGroup(list = popularFilters)
            })

            Divider(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                color = KdsTheme.colors.neutralMoreSubtle,
                thickness = 1.dp
            )

            val allSelectedCount = otherFilters.count { it.isChecked.value }
            KdsAccordion(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .testTag("SL_All_FILTERS_ACCORDION"),
                header = stringResource(id = R.string.filter_group_all_features),
                label = "$allSelectedCount " + stringResource(id = R.string.filter_selected),
                expandedByDefault = false,
                expandedContent = {
                FilterGroup(list = otherFilters)
            })
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

private fun List<MutableStoreFilter>.updateCheckedState(): List<MutableStoreFilter> {
    return this
}

/**
 * Flags are reset on the shared objects themselves, so the checkboxes, the two counts and the
 * clear button's condition all read the cleared state.
 */
private fun uncheckAllFilters(updatedList: List<MutableStoreFilter>): List<MutableStoreFilter> {
    updatedList.forEach { item ->
        item.isChecked.value = false
    }
    return updatedList
}

/**
 * Renders one group as a vertical list of checkboxes bound directly to the filters it is given.
 */
@Composable
private fun FilterGroup(
    list: List<MutableStoreFilter>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
    ) {
        items(
            items = list,
            key = { it.hashCode() },
        ) { filter ->
            val title = filter.name
            val isChecked = filter.isChecked
            KdsCheckbox(
                checked = isChecked.value,
                onCheckedChange = { isChecked.value = !isChecked.value },
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                label = title,
            )
        }
    }
}

// region Previews -----------------------------------------------------------------------------
@Preview
@Composable
fun PopularFiltersPreview() {
    KdsTheme {
    }
}
// endregion -----------------------------------------------------------------------------------
