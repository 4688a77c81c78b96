/*
 * Renders OrderCompleteAccordionView in two IDE previews with background and system UI, differing
 * only in the boolean passed to previewAccordionList; both supply a two-argument callback that
 * ignores its arguments.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Suppress("PreviewPublic")
@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
fun OrderCompleteAccordionPreview1() {
    Column {
        OrderCompleteAccordionView(
            previewAccordionList(false),
            { _, _ -> }
        )
    }
}

@Suppress("PreviewPublic")
@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
fun OrderCompleteAccordionPreview2() {
    Column {
        // Same as the first preview, except the list is built with true instead of false.
        OrderCompleteAccordionView(previewAccordionList(true), { _, _ -> })
    }
}
