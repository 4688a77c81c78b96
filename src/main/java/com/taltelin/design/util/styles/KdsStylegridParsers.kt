package com.taltelin.design.util.styles

import com.taltelin.design.util.styles.KdsStylegrid.DisplayState
import com.taltelin.design.util.styles.KdsStylegrid.Kind
import com.taltelin.design.util.styles.KdsStylegrid.Palette
import com.taltelin.design.util.styles.KdsStylegrid.Presentation
import com.taltelin.design.util.styles.KdsStylegrid.Variant

/**
 * Reads a stylegrid name such as NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE: gives a
 * one-element list holding whether the name is interactive, or an empty list when it does not
 * name [palette].
 */
object KdsStylegridPalette {
    fun fromString(value: String, palette: Palette): List<Boolean> =
        if (value.contains("_${palette.name}_")) listOf(!value.contains("NON_INTERACTIVE")) else emptyList()
}

object KdsStylegridVariation {
    fun fromString(value: String, isInteractive: Boolean?): Variant? =
        if (isInteractive == null) null else Variant.values().find { value.contains("_${it.name}") }
}

object KdsStylegridKind {
    fun fromString(value: String, isInteractive: Boolean?): Kind? =
        if (isInteractive == null) null else Kind.values().find { value.contains("_${it.name}_") }
}

/** Interactive entries carry no display state; the others are DISTINCT when their name says so. */
object KdsStylegridDisplayState {
    fun fromString(value: String, isInteractive: Boolean?): DisplayState? = when (isInteractive) {
        false -> if (value.contains("_DISTINCT")) DisplayState.DISTINCT else DisplayState.DEFAULT
        else -> null
    }
}

object KdsStylegridPresentation {
    fun fromString(value: String): Presentation =
        if (value.endsWith("_INVERSE")) Presentation.INVERSE else Presentation.NORMAL
}
