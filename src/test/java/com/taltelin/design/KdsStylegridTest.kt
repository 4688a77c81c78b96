/*
 * Checks the style lookup grid on the plain JVM, without Robolectric. Every combination of the
 * enum axes is looked up and its result compared with the axes asked for. Names, numeric codes and
 * gaps in the non-interactive grid are checked case by case.
 */
package com.taltelin.design

import com.taltelin.design.util.styles.KdsButtonStyle
import com.taltelin.design.util.styles.KdsStylegrid
import com.taltelin.design.util.styles.KdsStylegrid.DisplayState
import com.taltelin.design.util.styles.KdsStylegrid.Kind
import com.taltelin.design.util.styles.KdsStylegrid.Palette
import com.taltelin.design.util.styles.KdsStylegrid.Presentation
import com.taltelin.design.util.styles.KdsStylegrid.Variant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class KdsStylegridTest {
    @Test
    fun interactiveStyleIsNamedByPaletteKindVariantAndPresentation() {
        // Every combination must have an interactive style; the !! throws at the first gap.
        for (palette in Palette.values()) for (kind in Kind.values()) for (variant in Variant.values()) {
            for (presentation in Presentation.values()) {
                val style = KdsStylegrid.getInteractiveStyle(palette, kind, variant, presentation)!!
                // Any presentation other than INVERSE adds no suffix, so such names join palette,
                // kind and variant alone, as in ACCENT_PROMINENT_FILL.
                val suffix = if (presentation == Presentation.INVERSE) "_INVERSE" else ""
                assertEquals("${palette}_${kind}_${variant}$suffix", style.name)
                assertEquals(listOf(palette, kind, variant, presentation, true), listOf(style.palette, style.kind, style.variant, style.presentation, style.isInteractive))
            }
        }
    }

    @Test
    fun nonInteractiveStyleKeepsItsDisplayStateAndIsNullWhereTheGridHasNone() {
        val distinct = KdsStylegrid.getNonInteractiveStyle(Palette.ACCENT, Kind.PROMINENT, Variant.FILL, DisplayState.DISTINCT, Presentation.INVERSE)!!
        assertEquals(KdsStylegrid.NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE, distinct)
        assertEquals(DisplayState.DISTINCT, distinct.displayState)
        // These two combinations are gaps in the non-interactive grid, so the lookup returns null
        // rather than a nearby style.
        assertNull(KdsStylegrid.getNonInteractiveStyle(Palette.ACCENT, Kind.SUBTLE, Variant.MINIMAL, DisplayState.DEFAULT, Presentation.NORMAL))
        assertNull(KdsStylegrid.getNonInteractiveStyle(Palette.ACCENT, Kind.SUBTLE, Variant.FILL, DisplayState.DISTINCT, Presentation.INVERSE))
    }

    @Test
    fun everyNonInteractiveStyleMatchesTheAxesItWasAskedFor() {
        val wrong = mutableListOf<String>()
        for (palette in Palette.values()) for (kind in Kind.values()) for (variant in Variant.values()) {
            for (state in DisplayState.values()) for (presentation in Presentation.values()) {
                // Gaps return null and are skipped. Every style returned must match all of its
                // axes and be non-interactive. Mismatches are gathered so that one run reports
                // them all.
                val style = KdsStylegrid.getNonInteractiveStyle(palette, kind, variant, state, presentation) ?: continue
                // The grid has no non-interactive DOMINANT entries: DOMINANT falls to ALTERNATE.
                val expectedKind = if (kind == Kind.DOMINANT) Kind.ALTERNATE else kind
                if (listOf(style.palette, style.kind, style.variant, style.displayState, style.presentation, style.isInteractive) !=
                    listOf(palette, expectedKind, variant, state, presentation, false)) wrong += "$palette $kind $variant $state $presentation -> $style"
            }
        }
        assertEquals(emptyList<String>(), wrong)
    }

    @Test
    fun codesMapOutOfRangeValuesToTheLastEntry() {
        // Out-of-range codes, whether high or negative, map to each enum's last entry instead of
        // throwing.
        assertEquals(Palette.SPECIAL, Palette.fromInt(42))
        assertEquals(Kind.DOMINANT, Kind.fromInt(-1))
        assertEquals(Variant.MINIMAL, Variant.fromInt(7))
        assertEquals(DisplayState.DISTINCT, DisplayState.fromInt(-1))
        assertEquals(Presentation.INVERSE, Presentation.fromInt(2))
    }

    @Test
    fun fromReadsAStylegridNameBack() {
        // Turns a style's name back into that style; a name with no matching style gives null.
        assertEquals(KdsStylegrid.NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE, KdsStylegrid.from("NON_INTERACTIVE_ACCENT_PROMINENT_FILL_DISTINCT_INVERSE"))
        assertNull(KdsStylegrid.from("PLAIN"))
    }

    @Test
    fun buttonStyleCodesFollowTheDigitScheme() {
        // A negative code gives the INVERSE counterpart of the style that its absolute value
        // names.
        assertEquals(KdsButtonStyle.CALLOUT_ALTERNATE_BORDER, KdsButtonStyle.fromInt(321))
        assertEquals(KdsButtonStyle.INVERSE_CALLOUT_ALTERNATE_BORDER, KdsButtonStyle.fromInt(-321))
    }
}
