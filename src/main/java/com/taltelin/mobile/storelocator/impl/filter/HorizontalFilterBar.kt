/*
 * Lays out store filters as a horizontally scrolling row of selectable tags, one per filter, each
 * showing the filter's name and drawn as selected when it is checked. The row only reads the
 * MutableStoreFilter objects it is given and reports clicks through onTagClicked.
 */
package com.taltelin.mobile.storelocator.impl.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.SelectableKdsTag
import com.taltelin.mobile.storelocator.MutableStoreFilter

/**
 * Horizontal filter bar component.
 *
 */
@Composable
fun HorizontalFilterBar(
    mutableStoreFilters: List<MutableStoreFilter>,
    onTagClicked: () -> Unit = {}
) {
    LazyRow(modifier = Modifier
        .fillMaxWidth()
        .background(KdsTheme.colors.neutralMostSubtle)
        .padding(4.dp)
        .testTag("SL_HORIZONTAL_FILTER_BAR")) {

        // Keys come from each filter's hash code, and LazyRow needs keys to be unique, so no two
        // filters in the list may share a hash. Every tag calls the same no-argument callback.
        items(mutableStoreFilters, key = { it.hashCode() }) { mutableStoreFilter ->
            SelectableKdsTag(
                textTestTag = "SL_QUICK_FILTER_TEXT",
                displayString = mutableStoreFilter.name,
                selected = mutableStoreFilter.isChecked,
                onClick = onTagClicked
            )
        }
    }
}

@Preview
@Composable
fun HorizontalFilterBarPreview() {
    KdsTheme {
        // With an empty list, only the shaded, padded row is drawn, with no tags.
        HorizontalFilterBar(emptyList())
    }
}
