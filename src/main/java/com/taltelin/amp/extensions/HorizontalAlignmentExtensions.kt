/*
 * Maps HorizontalAlignment's two cases onto Compose text alignment and layout alignment; the
 * exhaustive when blocks compiling until any new case is mapped.
 */
package com.taltelin.amp.extensions

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import com.taltelin.amp.assets.common.HorizontalAlignment

internal fun HorizontalAlignment.textAlignment() = when (this) {
    HorizontalAlignment.LEFT -> TextAlign.Start
    HorizontalAlignment.CENTER -> TextAlign.Center
}

internal fun HorizontalAlignment.viewAlignment() = when (this) {
    HorizontalAlignment.LEFT -> Alignment.Start
    HorizontalAlignment.CENTER -> Alignment.CenterHorizontally
}
