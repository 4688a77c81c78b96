/*
 * Feeds Compose previews sixteen name-and-number pairs, one per button style, so that a preview
 * runs once for each style.
 */
package com.taltelin.design.compose.components.button

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class StylePreviewParameterProvider : PreviewParameterProvider<Pair<String, Int>> {
    /**
     * Numbers run from 0 to 15, and each even number is a base style with the next odd number as
     * its inverse.
     */
    override val values = sequenceOf(
        "Accent" to 0,
        "Inverse Accent" to 1,
        "Brand" to 2,
        "Inverse Brand" to 3,
        "Callout" to 4,
        "Inverse Callout" to 5,
        "Informative" to 6,
        "Inverse Informative" to 7,
        "Negative" to 8,
        "Inverse Negative" to 9,
        "Neutral" to 10,
        "Inverse Neutral" to 11,
        "Positive" to 12,
        "Inverse Positive" to 13,
        "Special" to 14,
        "Inverse Special" to 15
    )
}
