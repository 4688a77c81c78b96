/*
 * Fills the tag slot above an item. With TagData it shows a compact chip in the data's style,
 * indented 8dp in a full-width row, with 8dp of space above and 4dp below. Without data it emits
 * only a 16dp spacer.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.tag.KdsTag
import com.taltelin.mobile.compose.stringResult

/**
 * Sub composable used to show an item tag chip, or only spacing
 * when there is no tag.
 */
@Composable
internal fun TagHeader(
    data: TagData?
) {
    // Both branches take up vertical space: a tag adds 12dp of spacing plus the chip's height,
    // while no tag leaves a fixed 16dp gap.
    if (data != null) {
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // The text is resolved through the stringResult extension, and the style falls back to
            // NEUTRAL_SUBTLE_FILL when TagData is built without one.
            KdsTag(
                text = data.stringResult.stringResult(),
                size = ComponentSize.COMPACT,
                style = data.style
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
    } else {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
