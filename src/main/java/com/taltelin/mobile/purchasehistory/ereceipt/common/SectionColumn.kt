/*
 * Lays out one receipt section as a Column. The caller's modifier comes first; full width and the
 * section insets are added after it.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One section of a receipt: its rows stacked across the full width, inset from the edges. */
@Composable
fun SectionColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit
) {
    // Because padding follows the caller's modifier, a background or border the caller passes also
    // covers the 16dp and 12dp inset area. The default Top arrangement stacks rows from the top
    // with no gaps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = verticalArrangement,
        content = content
    )
}
