/*
 * Maps each of 192 button style constants to the colors and border stroke that a Material button
 * uses, reading every color from KdsTheme.colors or its extension functions on each call.
 * buttonColors picks the resting or pressed background and foreground from the caller's pressed
 * flag. It pairs them with disabled colors, which are the resting colors with their alpha replaced
 * by the context's disabled opacity. border returns a 1.dp stroke for the BORDER constants only,
 * with a color that depends on enabled and pressed. The enum holds no state, so its lookups can be
 * called in any order, but all are @Composable and must run inside a composition.
 */
package com.taltelin.design.compose.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.taltelin.design.R
import com.taltelin.design.compose.extensions.floatResource
import com.taltelin.design.compose.extensions.getBackgroundInverse
import com.taltelin.design.compose.extensions.getElevatedBackground0dp
import com.taltelin.design.compose.extensions.getQuaternaryFill
import com.taltelin.design.compose.extensions.getSecondaryFill
import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.extensions.getTextColorSecondaryInverse
import com.taltelin.design.compose.extensions.getTextColorStaticLight
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.extensions.getDisabledOpacity

/**
 * Each constant combines an optional INVERSE prefix, one of eight families, one of four levels
 * (PROMINENT, SUBTLE, ALTERNATE, DOMINANT) and one of three shapes (FILL, BORDER, MINIMAL). The
 * shape decides what shows at rest. FILL gets a non-transparent background. BORDER gets a stroke
 * and a transparent background. MINIMAL gets neither, so only its text color shows until pressed.
 * The family only selects which tint token is read. ALTERNATE surfaces ignore the family entirely.
 */
enum class KdsButtonStyle {

    /**
     * Every family block lists the same twelve suffixes in the same order, and the when branches
     * below group constants by suffix across families. A new family or constant must be added to
     * every when. getForegroundColor, getPressedForegroundColor and getPressedBackgroundColor have
     * no else, so they fail to compile until it is. border, getBorderColor and getBackgroundColor
     * have an else and silently give it null or Transparent.
     */
    ACCENT_PROMINENT_FILL,
    ACCENT_PROMINENT_BORDER,
    ACCENT_PROMINENT_MINIMAL,
    ACCENT_SUBTLE_FILL,
    ACCENT_SUBTLE_BORDER,
    ACCENT_SUBTLE_MINIMAL,
    ACCENT_ALTERNATE_FILL,
    ACCENT_ALTERNATE_BORDER,
    ACCENT_ALTERNATE_MINIMAL,
    ACCENT_DOMINANT_FILL,
    ACCENT_DOMINANT_BORDER,
    ACCENT_DOMINANT_MINIMAL,

    /**
     * INVERSE constants drop the family tint from their surfaces. PROMINENT and DOMINANT use
     * getElevatedBackground0dp, SUBTLE uses getBackgroundInverse at reduced alpha, and ALTERNATE
     * uses the shared fills. Checked member by member, INVERSE PROMINENT and INVERSE DOMINANT of
     * the same family and shape return identical results in every method, at rest, pressed and
     * disabled.
     */
    INVERSE_ACCENT_PROMINENT_FILL,
    INVERSE_ACCENT_PROMINENT_BORDER,
    INVERSE_ACCENT_PROMINENT_MINIMAL,
    INVERSE_ACCENT_SUBTLE_FILL,
    INVERSE_ACCENT_SUBTLE_BORDER,
    INVERSE_ACCENT_SUBTLE_MINIMAL,
    INVERSE_ACCENT_ALTERNATE_FILL,
    INVERSE_ACCENT_ALTERNATE_BORDER,
    INVERSE_ACCENT_ALTERNATE_MINIMAL,
    INVERSE_ACCENT_DOMINANT_FILL,
    INVERSE_ACCENT_DOMINANT_BORDER,
    INVERSE_ACCENT_DOMINANT_MINIMAL,

    BRAND_PROMINENT_FILL,
    BRAND_PROMINENT_BORDER,
    BRAND_PROMINENT_MINIMAL,
    BRAND_SUBTLE_FILL,
    BRAND_SUBTLE_BORDER,
    BRAND_SUBTLE_MINIMAL,
    BRAND_ALTERNATE_FILL,
    BRAND_ALTERNATE_BORDER,
    BRAND_ALTERNATE_MINIMAL,
    BRAND_DOMINANT_FILL,
    BRAND_DOMINANT_BORDER,
    BRAND_DOMINANT_MINIMAL,

    INVERSE_BRAND_PROMINENT_FILL,
    INVERSE_BRAND_PROMINENT_BORDER,
    INVERSE_BRAND_PROMINENT_MINIMAL,
    INVERSE_BRAND_SUBTLE_FILL,
    INVERSE_BRAND_SUBTLE_BORDER,
    INVERSE_BRAND_SUBTLE_MINIMAL,
    INVERSE_BRAND_ALTERNATE_FILL,
    INVERSE_BRAND_ALTERNATE_BORDER,
    INVERSE_BRAND_ALTERNATE_MINIMAL,
    INVERSE_BRAND_DOMINANT_FILL,
    INVERSE_BRAND_DOMINANT_BORDER,
    INVERSE_BRAND_DOMINANT_MINIMAL,

    CALLOUT_PROMINENT_FILL,
    CALLOUT_PROMINENT_BORDER,
    CALLOUT_PROMINENT_MINIMAL,
    CALLOUT_SUBTLE_FILL,
    CALLOUT_SUBTLE_BORDER,
    CALLOUT_SUBTLE_MINIMAL,
    CALLOUT_ALTERNATE_FILL,
    CALLOUT_ALTERNATE_BORDER,
    CALLOUT_ALTERNATE_MINIMAL,
    CALLOUT_DOMINANT_FILL,
    CALLOUT_DOMINANT_BORDER,
    CALLOUT_DOMINANT_MINIMAL,

    INVERSE_CALLOUT_PROMINENT_FILL,
    INVERSE_CALLOUT_PROMINENT_BORDER,
    INVERSE_CALLOUT_PROMINENT_MINIMAL,
    INVERSE_CALLOUT_SUBTLE_FILL,
    INVERSE_CALLOUT_SUBTLE_BORDER,
    INVERSE_CALLOUT_SUBTLE_MINIMAL,
    INVERSE_CALLOUT_ALTERNATE_FILL,
    INVERSE_CALLOUT_ALTERNATE_BORDER,
    INVERSE_CALLOUT_ALTERNATE_MINIMAL,
    INVERSE_CALLOUT_DOMINANT_FILL,
    INVERSE_CALLOUT_DOMINANT_BORDER,
    INVERSE_CALLOUT_DOMINANT_MINIMAL,

    INFORMATIVE_PROMINENT_FILL,
    INFORMATIVE_PROMINENT_BORDER,
    INFORMATIVE_PROMINENT_MINIMAL,
    INFORMATIVE_SUBTLE_FILL,
    INFORMATIVE_SUBTLE_BORDER,
    INFORMATIVE_SUBTLE_MINIMAL,
    INFORMATIVE_ALTERNATE_FILL,
    INFORMATIVE_ALTERNATE_BORDER,
    INFORMATIVE_ALTERNATE_MINIMAL,
    INFORMATIVE_DOMINANT_FILL,
    INFORMATIVE_DOMINANT_BORDER,
    INFORMATIVE_DOMINANT_MINIMAL,

    INVERSE_INFORMATIVE_PROMINENT_FILL,
    INVERSE_INFORMATIVE_PROMINENT_BORDER,
    INVERSE_INFORMATIVE_PROMINENT_MINIMAL,
    INVERSE_INFORMATIVE_SUBTLE_FILL,
    INVERSE_INFORMATIVE_SUBTLE_BORDER,
    INVERSE_INFORMATIVE_SUBTLE_MINIMAL,
    INVERSE_INFORMATIVE_ALTERNATE_FILL,
    INVERSE_INFORMATIVE_ALTERNATE_BORDER,
    INVERSE_INFORMATIVE_ALTERNATE_MINIMAL,
    INVERSE_INFORMATIVE_DOMINANT_FILL,
    INVERSE_INFORMATIVE_DOMINANT_BORDER,
    INVERSE_INFORMATIVE_DOMINANT_MINIMAL,

    NEGATIVE_PROMINENT_FILL,
    NEGATIVE_PROMINENT_BORDER,
    NEGATIVE_PROMINENT_MINIMAL,
    NEGATIVE_SUBTLE_FILL,
    NEGATIVE_SUBTLE_BORDER,
    NEGATIVE_SUBTLE_MINIMAL,
    NEGATIVE_ALTERNATE_FILL,
    NEGATIVE_ALTERNATE_BORDER,
    NEGATIVE_ALTERNATE_MINIMAL,
    NEGATIVE_DOMINANT_FILL,
    NEGATIVE_DOMINANT_BORDER,
    NEGATIVE_DOMINANT_MINIMAL,

    INVERSE_NEGATIVE_PROMINENT_FILL,
    INVERSE_NEGATIVE_PROMINENT_BORDER,
    INVERSE_NEGATIVE_PROMINENT_MINIMAL,
    INVERSE_NEGATIVE_SUBTLE_FILL,
    INVERSE_NEGATIVE_SUBTLE_BORDER,
    INVERSE_NEGATIVE_SUBTLE_MINIMAL,
    INVERSE_NEGATIVE_ALTERNATE_FILL,
    INVERSE_NEGATIVE_ALTERNATE_BORDER,
    INVERSE_NEGATIVE_ALTERNATE_MINIMAL,
    INVERSE_NEGATIVE_DOMINANT_FILL,
    INVERSE_NEGATIVE_DOMINANT_BORDER,
    INVERSE_NEGATIVE_DOMINANT_MINIMAL,

    NEUTRAL_PROMINENT_FILL,
    NEUTRAL_PROMINENT_BORDER,
    NEUTRAL_PROMINENT_MINIMAL,
    NEUTRAL_SUBTLE_FILL,
    NEUTRAL_SUBTLE_BORDER,
    NEUTRAL_SUBTLE_MINIMAL,
    NEUTRAL_ALTERNATE_FILL,
    NEUTRAL_ALTERNATE_BORDER,
    NEUTRAL_ALTERNATE_MINIMAL,
    NEUTRAL_DOMINANT_FILL,
    NEUTRAL_DOMINANT_BORDER,
    NEUTRAL_DOMINANT_MINIMAL,

    INVERSE_NEUTRAL_PROMINENT_FILL,
    INVERSE_NEUTRAL_PROMINENT_BORDER,
    INVERSE_NEUTRAL_PROMINENT_MINIMAL,
    INVERSE_NEUTRAL_SUBTLE_FILL,
    INVERSE_NEUTRAL_SUBTLE_BORDER,
    INVERSE_NEUTRAL_SUBTLE_MINIMAL,
    INVERSE_NEUTRAL_ALTERNATE_FILL,
    INVERSE_NEUTRAL_ALTERNATE_BORDER,
    INVERSE_NEUTRAL_ALTERNATE_MINIMAL,
    INVERSE_NEUTRAL_DOMINANT_FILL,
    INVERSE_NEUTRAL_DOMINANT_BORDER,
    INVERSE_NEUTRAL_DOMINANT_MINIMAL,

    POSITIVE_PROMINENT_FILL,
    POSITIVE_PROMINENT_BORDER,
    POSITIVE_PROMINENT_MINIMAL,
    POSITIVE_SUBTLE_FILL,
    POSITIVE_SUBTLE_BORDER,
    POSITIVE_SUBTLE_MINIMAL,
    POSITIVE_ALTERNATE_FILL,
    POSITIVE_ALTERNATE_BORDER,
    POSITIVE_ALTERNATE_MINIMAL,
    POSITIVE_DOMINANT_FILL,
    POSITIVE_DOMINANT_BORDER,
    POSITIVE_DOMINANT_MINIMAL,

    INVERSE_POSITIVE_PROMINENT_FILL,
    INVERSE_POSITIVE_PROMINENT_BORDER,
    INVERSE_POSITIVE_PROMINENT_MINIMAL,
    INVERSE_POSITIVE_SUBTLE_FILL,
    INVERSE_POSITIVE_SUBTLE_BORDER,
    INVERSE_POSITIVE_SUBTLE_MINIMAL,
    INVERSE_POSITIVE_ALTERNATE_FILL,
    INVERSE_POSITIVE_ALTERNATE_BORDER,
    INVERSE_POSITIVE_ALTERNATE_MINIMAL,
    INVERSE_POSITIVE_DOMINANT_FILL,
    INVERSE_POSITIVE_DOMINANT_BORDER,
    INVERSE_POSITIVE_DOMINANT_MINIMAL,

    SPECIAL_PROMINENT_FILL,
    SPECIAL_PROMINENT_BORDER,
    SPECIAL_PROMINENT_MINIMAL,
    SPECIAL_SUBTLE_FILL,
    SPECIAL_SUBTLE_BORDER,
    SPECIAL_SUBTLE_MINIMAL,
    SPECIAL_ALTERNATE_FILL,
    SPECIAL_ALTERNATE_BORDER,
    SPECIAL_ALTERNATE_MINIMAL,
    SPECIAL_DOMINANT_FILL,
    SPECIAL_DOMINANT_BORDER,
    SPECIAL_DOMINANT_MINIMAL,

    INVERSE_SPECIAL_PROMINENT_FILL,
    INVERSE_SPECIAL_PROMINENT_BORDER,
    INVERSE_SPECIAL_PROMINENT_MINIMAL,
    INVERSE_SPECIAL_SUBTLE_FILL,
    INVERSE_SPECIAL_SUBTLE_BORDER,
    INVERSE_SPECIAL_SUBTLE_MINIMAL,
    INVERSE_SPECIAL_ALTERNATE_FILL,
    INVERSE_SPECIAL_ALTERNATE_BORDER,
    INVERSE_SPECIAL_ALTERNATE_MINIMAL,
    INVERSE_SPECIAL_DOMINANT_FILL,
    INVERSE_SPECIAL_DOMINANT_BORDER,
    /**
     * The semicolon closes the constant list; Kotlin requires it before an enum declares member
     * functions.
     */
    INVERSE_SPECIAL_DOMINANT_MINIMAL;

    /**
     * Builds Material ButtonColors for one press state. Only the enabled pair follows pressed. The
     * disabled pair always comes from the resting colors, and Material's default ButtonColors
     * returns the disabled pair whenever enabled is false. A disabled button therefore shows no
     * pressed change even if pressed is true. Nothing here tracks the press, so the caller must
     * pass the current flag, and each recomposition with a new value yields new colors.
     */
    @Composable
    fun buttonColors(pressed: Boolean): ButtonColors {
        // Example: NEUTRAL_SUBTLE_FILL resolves to neutralMoreSubtle at rest and
        // neutralMoreSubtleInteraction while pressed.
        val backgroundColor = if (pressed) {
            getPressedBackgroundColor()
        } else {
            getBackgroundColor()
        }

        // Example: NEUTRAL_SUBTLE_FILL text goes from neutralMoreProminent at rest to
        // neutralMostProminent while pressed.
        val foregroundColor = if (pressed) {
            getPressedForegroundColor()
        } else {
            getForegroundColor()
        }

        // contentColor is what Material's Button provides to its content, so text and icons inside
        // take foregroundColor unless they set their own color.
        return ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = foregroundColor,
            disabledBackgroundColor = getDisabledBackgroundColor(),
            disabledContentColor = getDisabledForegroundColor()
        )
    }

    /**
     * Returns a 1.dp stroke for all 64 BORDER constants and null for every FILL and MINIMAL
     * constant, so callers must accept null as meaning no border. For a given style the stroke is
     * either present in every state or absent in every state; only its color changes with enabled
     * and pressed.
     */
    @Composable
    fun border(
        enabled: Boolean,
        pressed: Boolean
    ): BorderStroke? = when (this) {
        // Listing each BORDER constant by name means a newly added BORDER constant falls through
        // to else and gets no stroke until it is listed here.
        ACCENT_PROMINENT_BORDER,
        ACCENT_SUBTLE_BORDER,
        ACCENT_ALTERNATE_BORDER,
        ACCENT_DOMINANT_BORDER,

        BRAND_PROMINENT_BORDER,
        BRAND_SUBTLE_BORDER,
        BRAND_ALTERNATE_BORDER,
        BRAND_DOMINANT_BORDER,

        CALLOUT_PROMINENT_BORDER,
        CALLOUT_SUBTLE_BORDER,
        CALLOUT_ALTERNATE_BORDER,
        CALLOUT_DOMINANT_BORDER,

        INFORMATIVE_PROMINENT_BORDER,
        INFORMATIVE_SUBTLE_BORDER,
        INFORMATIVE_ALTERNATE_BORDER,
        INFORMATIVE_DOMINANT_BORDER,

        NEGATIVE_PROMINENT_BORDER,
        NEGATIVE_SUBTLE_BORDER,
        NEGATIVE_ALTERNATE_BORDER,
        NEGATIVE_DOMINANT_BORDER,

        NEUTRAL_PROMINENT_BORDER,
        NEUTRAL_SUBTLE_BORDER,
        NEUTRAL_ALTERNATE_BORDER,
        NEUTRAL_DOMINANT_BORDER,

        POSITIVE_PROMINENT_BORDER,
        POSITIVE_SUBTLE_BORDER,
        POSITIVE_ALTERNATE_BORDER,
        POSITIVE_DOMINANT_BORDER,

        SPECIAL_PROMINENT_BORDER,
        SPECIAL_SUBTLE_BORDER,
        SPECIAL_ALTERNATE_BORDER,
        SPECIAL_DOMINANT_BORDER,

        INVERSE_ACCENT_PROMINENT_BORDER,
        INVERSE_ACCENT_SUBTLE_BORDER,
        INVERSE_ACCENT_ALTERNATE_BORDER,
        INVERSE_ACCENT_DOMINANT_BORDER,

        INVERSE_BRAND_PROMINENT_BORDER,
        INVERSE_BRAND_SUBTLE_BORDER,
        INVERSE_BRAND_ALTERNATE_BORDER,
        INVERSE_BRAND_DOMINANT_BORDER,

        INVERSE_CALLOUT_PROMINENT_BORDER,
        INVERSE_CALLOUT_SUBTLE_BORDER,
        INVERSE_CALLOUT_ALTERNATE_BORDER,
        INVERSE_CALLOUT_DOMINANT_BORDER,

        INVERSE_INFORMATIVE_PROMINENT_BORDER,
        INVERSE_INFORMATIVE_SUBTLE_BORDER,
        INVERSE_INFORMATIVE_ALTERNATE_BORDER,
        INVERSE_INFORMATIVE_DOMINANT_BORDER,

        INVERSE_NEGATIVE_PROMINENT_BORDER,
        INVERSE_NEGATIVE_SUBTLE_BORDER,
        INVERSE_NEGATIVE_ALTERNATE_BORDER,
        INVERSE_NEGATIVE_DOMINANT_BORDER,

        INVERSE_NEUTRAL_PROMINENT_BORDER,
        INVERSE_NEUTRAL_SUBTLE_BORDER,
        INVERSE_NEUTRAL_ALTERNATE_BORDER,
        INVERSE_NEUTRAL_DOMINANT_BORDER,

        INVERSE_POSITIVE_PROMINENT_BORDER,
        INVERSE_POSITIVE_SUBTLE_BORDER,
        INVERSE_POSITIVE_ALTERNATE_BORDER,
        INVERSE_POSITIVE_DOMINANT_BORDER,

        INVERSE_SPECIAL_PROMINENT_BORDER,
        INVERSE_SPECIAL_SUBTLE_BORDER,
        INVERSE_SPECIAL_ALTERNATE_BORDER,
        INVERSE_SPECIAL_DOMINANT_BORDER -> {
            val borderWidth = 1.dp
            // Disabled takes priority over pressed: enabled false with pressed true reaches the
            // else branch and gets the disabled color.
            val borderColor = when {
                // While pressed, getPressedBackgroundColor gives border styles a filled surface,
                // so the stroke turns transparent. For example, a pressed ACCENT_PROMINENT_BORDER
                // shows only accentLessProminentInteraction with no visible outline. The 1.dp
                // stroke is still drawn, just invisibly.
                enabled && pressed -> Color.Transparent

                // Example: INVERSE_POSITIVE_SUBTLE_BORDER at rest draws getBackgroundInverse with
                // its alpha set from the moreTransparent resource.
                enabled && !pressed -> getBorderColor()

                else -> getDisabledBorderColor()
            }

            BorderStroke(
                width = borderWidth,
                color = borderColor
            )
        }

        else -> null
    }

    /**
     * Resting content color, used by buttonColors and as the base for getDisabledForegroundColor.
     * The when must name every constant and sorts them into three outcomes. The first is static
     * light text. The second is the family's MoreProminent tint. The third is the primary inverse
     * text, which covers non-inverse DOMINANT_FILL plus the rest of the INVERSE constants.
     */
    @Composable
    @JvmName("getForegroundColor")
    fun getForegroundColor(): Color = when (this) {
        // Non-inverse PROMINENT_FILL constants sit on familyLessProminent backgrounds and are the
        // only resting styles that take the static light text color.
        ACCENT_PROMINENT_FILL,
        BRAND_PROMINENT_FILL,
        CALLOUT_PROMINENT_FILL,
        INFORMATIVE_PROMINENT_FILL,
        NEGATIVE_PROMINENT_FILL,
        NEUTRAL_PROMINENT_FILL,
        POSITIVE_PROMINENT_FILL,
        SPECIAL_PROMINENT_FILL -> KdsTheme.colors.getTextColorStaticLight()

        // Every non-inverse ACCENT constant except PROMINENT_FILL and DOMINANT_FILL takes
        // accentMoreProminent. So do the two INVERSE ACCENT fills whose background is
        // getElevatedBackground0dp. The next seven blocks repeat this grouping for the other
        // families with their own MoreProminent token.
        ACCENT_PROMINENT_BORDER,
        ACCENT_PROMINENT_MINIMAL,
        ACCENT_SUBTLE_FILL,
        ACCENT_SUBTLE_BORDER,
        ACCENT_SUBTLE_MINIMAL,
        ACCENT_ALTERNATE_FILL,
        ACCENT_ALTERNATE_BORDER,
        ACCENT_ALTERNATE_MINIMAL,
        ACCENT_DOMINANT_BORDER,
        ACCENT_DOMINANT_MINIMAL,
        INVERSE_ACCENT_PROMINENT_FILL,
        INVERSE_ACCENT_DOMINANT_FILL -> KdsTheme.colors.accentMoreProminent

        BRAND_PROMINENT_BORDER,
        BRAND_PROMINENT_MINIMAL,
        BRAND_SUBTLE_FILL,
        BRAND_SUBTLE_BORDER,
        BRAND_SUBTLE_MINIMAL,
        BRAND_ALTERNATE_FILL,
        BRAND_ALTERNATE_BORDER,
        BRAND_ALTERNATE_MINIMAL,
        BRAND_DOMINANT_BORDER,
        BRAND_DOMINANT_MINIMAL,
        INVERSE_BRAND_PROMINENT_FILL,
        INVERSE_BRAND_DOMINANT_FILL -> KdsTheme.colors.brandMoreProminent

        CALLOUT_PROMINENT_BORDER,
        CALLOUT_PROMINENT_MINIMAL,
        CALLOUT_SUBTLE_FILL,
        CALLOUT_SUBTLE_BORDER,
        CALLOUT_SUBTLE_MINIMAL,
        CALLOUT_ALTERNATE_FILL,
        CALLOUT_ALTERNATE_BORDER,
        CALLOUT_ALTERNATE_MINIMAL,
        CALLOUT_DOMINANT_BORDER,
        CALLOUT_DOMINANT_MINIMAL,
        INVERSE_CALLOUT_PROMINENT_FILL,
        INVERSE_CALLOUT_DOMINANT_FILL -> KdsTheme.colors.calloutMoreProminent

        INFORMATIVE_PROMINENT_BORDER,
        INFORMATIVE_PROMINENT_MINIMAL,
        INFORMATIVE_SUBTLE_FILL,
        INFORMATIVE_SUBTLE_BORDER,
        INFORMATIVE_SUBTLE_MINIMAL,
        INFORMATIVE_ALTERNATE_FILL,
        INFORMATIVE_ALTERNATE_BORDER,
        INFORMATIVE_ALTERNATE_MINIMAL,
        INFORMATIVE_DOMINANT_BORDER,
        INFORMATIVE_DOMINANT_MINIMAL,
        INVERSE_INFORMATIVE_PROMINENT_FILL,
        INVERSE_INFORMATIVE_DOMINANT_FILL -> KdsTheme.colors.informativeMoreProminent

        NEGATIVE_PROMINENT_BORDER,
        NEGATIVE_PROMINENT_MINIMAL,
        NEGATIVE_SUBTLE_FILL,
        NEGATIVE_SUBTLE_BORDER,
        NEGATIVE_SUBTLE_MINIMAL,
        NEGATIVE_ALTERNATE_FILL,
        NEGATIVE_ALTERNATE_BORDER,
        NEGATIVE_ALTERNATE_MINIMAL,
        NEGATIVE_DOMINANT_BORDER,
        NEGATIVE_DOMINANT_MINIMAL,
        INVERSE_NEGATIVE_PROMINENT_FILL,
        INVERSE_NEGATIVE_DOMINANT_FILL -> KdsTheme.colors.negativeMoreProminent

        NEUTRAL_PROMINENT_BORDER,
        NEUTRAL_PROMINENT_MINIMAL,
        NEUTRAL_SUBTLE_FILL,
        NEUTRAL_SUBTLE_BORDER,
        NEUTRAL_SUBTLE_MINIMAL,
        NEUTRAL_ALTERNATE_FILL,
        NEUTRAL_ALTERNATE_BORDER,
        NEUTRAL_ALTERNATE_MINIMAL,
        NEUTRAL_DOMINANT_BORDER,
        NEUTRAL_DOMINANT_MINIMAL,
        INVERSE_NEUTRAL_PROMINENT_FILL,
        INVERSE_NEUTRAL_DOMINANT_FILL -> KdsTheme.colors.neutralMoreProminent

        POSITIVE_PROMINENT_BORDER,
        POSITIVE_PROMINENT_MINIMAL,
        POSITIVE_SUBTLE_FILL,
        POSITIVE_SUBTLE_BORDER,
        POSITIVE_SUBTLE_MINIMAL,
        POSITIVE_ALTERNATE_FILL,
        POSITIVE_ALTERNATE_BORDER,
        POSITIVE_ALTERNATE_MINIMAL,
        POSITIVE_DOMINANT_BORDER,
        POSITIVE_DOMINANT_MINIMAL,
        INVERSE_POSITIVE_PROMINENT_FILL,
        INVERSE_POSITIVE_DOMINANT_FILL -> KdsTheme.colors.positiveMoreProminent

        SPECIAL_PROMINENT_BORDER,
        SPECIAL_PROMINENT_MINIMAL,
        SPECIAL_SUBTLE_FILL,
        SPECIAL_SUBTLE_BORDER,
        SPECIAL_SUBTLE_MINIMAL,
        SPECIAL_ALTERNATE_FILL,
        SPECIAL_ALTERNATE_BORDER,
        SPECIAL_ALTERNATE_MINIMAL,
        SPECIAL_DOMINANT_BORDER,
        SPECIAL_DOMINANT_MINIMAL,
        INVERSE_SPECIAL_PROMINENT_FILL,
        INVERSE_SPECIAL_DOMINANT_FILL -> KdsTheme.colors.specialMoreProminent

        // Non-inverse DOMINANT_FILL, whose background is the family's MoreProminent tint, shares
        // the primary inverse text with every INVERSE constant other than PROMINENT_FILL and
        // DOMINANT_FILL. For example, INVERSE_NEUTRAL_SUBTLE_MINIMAL resolves here.
        ACCENT_DOMINANT_FILL,
        BRAND_DOMINANT_FILL,
        CALLOUT_DOMINANT_FILL,
        INFORMATIVE_DOMINANT_FILL,
        NEGATIVE_DOMINANT_FILL,
        NEUTRAL_DOMINANT_FILL,
        POSITIVE_DOMINANT_FILL,
        SPECIAL_DOMINANT_FILL,
        INVERSE_ACCENT_PROMINENT_BORDER,
        INVERSE_ACCENT_PROMINENT_MINIMAL,
        INVERSE_ACCENT_SUBTLE_FILL,
        INVERSE_ACCENT_SUBTLE_BORDER,
        INVERSE_ACCENT_SUBTLE_MINIMAL,
        INVERSE_ACCENT_ALTERNATE_FILL,
        INVERSE_ACCENT_ALTERNATE_BORDER,
        INVERSE_ACCENT_ALTERNATE_MINIMAL,
        INVERSE_ACCENT_DOMINANT_BORDER,
        INVERSE_ACCENT_DOMINANT_MINIMAL,
        INVERSE_BRAND_PROMINENT_BORDER,
        INVERSE_BRAND_PROMINENT_MINIMAL,
        INVERSE_BRAND_SUBTLE_FILL,
        INVERSE_BRAND_SUBTLE_BORDER,
        INVERSE_BRAND_SUBTLE_MINIMAL,
        INVERSE_BRAND_ALTERNATE_FILL,
        INVERSE_BRAND_ALTERNATE_BORDER,
        INVERSE_BRAND_ALTERNATE_MINIMAL,
        INVERSE_BRAND_DOMINANT_BORDER,
        INVERSE_BRAND_DOMINANT_MINIMAL,
        INVERSE_CALLOUT_PROMINENT_BORDER,
        INVERSE_CALLOUT_PROMINENT_MINIMAL,
        INVERSE_CALLOUT_SUBTLE_FILL,
        INVERSE_CALLOUT_SUBTLE_BORDER,
        INVERSE_CALLOUT_SUBTLE_MINIMAL,
        INVERSE_CALLOUT_ALTERNATE_FILL,
        INVERSE_CALLOUT_ALTERNATE_BORDER,
        INVERSE_CALLOUT_ALTERNATE_MINIMAL,
        INVERSE_CALLOUT_DOMINANT_BORDER,
        INVERSE_CALLOUT_DOMINANT_MINIMAL,
        INVERSE_INFORMATIVE_PROMINENT_BORDER,
        INVERSE_INFORMATIVE_PROMINENT_MINIMAL,
        INVERSE_INFORMATIVE_SUBTLE_FILL,
        INVERSE_INFORMATIVE_SUBTLE_BORDER,
        INVERSE_INFORMATIVE_SUBTLE_MINIMAL,
        INVERSE_INFORMATIVE_ALTERNATE_FILL,
        INVERSE_INFORMATIVE_ALTERNATE_BORDER,
        INVERSE_INFORMATIVE_ALTERNATE_MINIMAL,
        INVERSE_INFORMATIVE_DOMINANT_BORDER,
        INVERSE_INFORMATIVE_DOMINANT_MINIMAL,
        INVERSE_NEGATIVE_PROMINENT_BORDER,
        INVERSE_NEGATIVE_PROMINENT_MINIMAL,
        INVERSE_NEGATIVE_SUBTLE_FILL,
        INVERSE_NEGATIVE_SUBTLE_BORDER,
        INVERSE_NEGATIVE_SUBTLE_MINIMAL,
        INVERSE_NEGATIVE_ALTERNATE_FILL,
        INVERSE_NEGATIVE_ALTERNATE_BORDER,
        INVERSE_NEGATIVE_ALTERNATE_MINIMAL,
        INVERSE_NEGATIVE_DOMINANT_BORDER,
        INVERSE_NEGATIVE_DOMINANT_MINIMAL,
        INVERSE_NEUTRAL_PROMINENT_BORDER,
        INVERSE_NEUTRAL_PROMINENT_MINIMAL,
        INVERSE_NEUTRAL_SUBTLE_FILL,
        INVERSE_NEUTRAL_SUBTLE_BORDER,
        INVERSE_NEUTRAL_SUBTLE_MINIMAL,
        INVERSE_NEUTRAL_ALTERNATE_FILL,
        INVERSE_NEUTRAL_ALTERNATE_BORDER,
        INVERSE_NEUTRAL_ALTERNATE_MINIMAL,
        INVERSE_NEUTRAL_DOMINANT_BORDER,
        INVERSE_NEUTRAL_DOMINANT_MINIMAL,
        INVERSE_POSITIVE_PROMINENT_BORDER,
        INVERSE_POSITIVE_PROMINENT_MINIMAL,
        INVERSE_POSITIVE_SUBTLE_FILL,
        INVERSE_POSITIVE_SUBTLE_BORDER,
        INVERSE_POSITIVE_SUBTLE_MINIMAL,
        INVERSE_POSITIVE_ALTERNATE_FILL,
        INVERSE_POSITIVE_ALTERNATE_BORDER,
        INVERSE_POSITIVE_ALTERNATE_MINIMAL,
        INVERSE_POSITIVE_DOMINANT_BORDER,
        INVERSE_POSITIVE_DOMINANT_MINIMAL,
        INVERSE_SPECIAL_PROMINENT_BORDER,
        INVERSE_SPECIAL_PROMINENT_MINIMAL,
        INVERSE_SPECIAL_SUBTLE_FILL,
        INVERSE_SPECIAL_SUBTLE_BORDER,
        INVERSE_SPECIAL_SUBTLE_MINIMAL,
        INVERSE_SPECIAL_ALTERNATE_FILL,
        INVERSE_SPECIAL_ALTERNATE_BORDER,
        INVERSE_SPECIAL_ALTERNATE_MINIMAL,
        INVERSE_SPECIAL_DOMINANT_BORDER,
        INVERSE_SPECIAL_DOMINANT_MINIMAL -> KdsTheme.colors.getTextColorPrimaryInverse()
    }

    /**
     * Content color while pressed, chosen to match getPressedBackgroundColor rather than the
     * resting text. For the PROMINENT, DOMINANT and ALTERNATE levels, and for every INVERSE level,
     * all three shapes share one pressed color. Only non-inverse SUBTLE_FILL differs from its
     * BORDER and MINIMAL siblings. The when has no else, so every constant must be named.
     */
    @Composable
    @JvmName("getPressedForegroundColor")
    fun getPressedForegroundColor(): Color = when(this) {
        // Non-inverse PROMINENT, all shapes: static light text with its alpha set from the
        // moreOpaque resource, over the familyLessProminentInteraction pressed background. For
        // BORDER and MINIMAL this replaces the family-tinted resting text, e.g.
        // ACCENT_PROMINENT_MINIMAL goes from accentMoreProminent to light text.
        ACCENT_PROMINENT_FILL,
        BRAND_PROMINENT_FILL,
        CALLOUT_PROMINENT_FILL,
        INFORMATIVE_PROMINENT_FILL,
        NEGATIVE_PROMINENT_FILL,
        NEUTRAL_PROMINENT_FILL,
        POSITIVE_PROMINENT_FILL,
        SPECIAL_PROMINENT_FILL,
        ACCENT_PROMINENT_BORDER,
        ACCENT_PROMINENT_MINIMAL,
        BRAND_PROMINENT_BORDER,
        BRAND_PROMINENT_MINIMAL,
        CALLOUT_PROMINENT_BORDER,
        CALLOUT_PROMINENT_MINIMAL,
        INFORMATIVE_PROMINENT_BORDER,
        INFORMATIVE_PROMINENT_MINIMAL,
        NEGATIVE_PROMINENT_BORDER,
        NEGATIVE_PROMINENT_MINIMAL,
        NEUTRAL_PROMINENT_BORDER,
        NEUTRAL_PROMINENT_MINIMAL,
        POSITIVE_PROMINENT_BORDER,
        POSITIVE_PROMINENT_MINIMAL,
        SPECIAL_PROMINENT_BORDER,
        SPECIAL_PROMINENT_MINIMAL -> KdsTheme.colors.getTextColorStaticLight().copy(
            alpha = R.integer.moreOpaque.floatResource()
        )

        // Non-inverse DOMINANT, all shapes: primary inverse text over
        // familyMoreProminentInteraction. copy sets alpha outright to the moreOpaque value, so
        // whatever alpha the theme color had is discarded rather than scaled.
        ACCENT_DOMINANT_FILL,
        BRAND_DOMINANT_FILL,
        CALLOUT_DOMINANT_FILL,
        INFORMATIVE_DOMINANT_FILL,
        NEGATIVE_DOMINANT_FILL,
        NEUTRAL_DOMINANT_FILL,
        POSITIVE_DOMINANT_FILL,
        SPECIAL_DOMINANT_FILL,
        ACCENT_DOMINANT_BORDER,
        ACCENT_DOMINANT_MINIMAL,
        BRAND_DOMINANT_BORDER,
        BRAND_DOMINANT_MINIMAL,
        CALLOUT_DOMINANT_BORDER,
        CALLOUT_DOMINANT_MINIMAL,
        INFORMATIVE_DOMINANT_BORDER,
        INFORMATIVE_DOMINANT_MINIMAL,
        NEGATIVE_DOMINANT_BORDER,
        NEGATIVE_DOMINANT_MINIMAL,
        NEUTRAL_DOMINANT_BORDER,
        NEUTRAL_DOMINANT_MINIMAL,
        POSITIVE_DOMINANT_BORDER,
        POSITIVE_DOMINANT_MINIMAL,
        SPECIAL_DOMINANT_BORDER,
        SPECIAL_DOMINANT_MINIMAL -> KdsTheme.colors.getTextColorPrimaryInverse().copy(
            alpha = R.integer.moreOpaque.floatResource()
        )

        // Per family, three groups use the family's MoreProminentInteraction tint: non-inverse
        // ALTERNATE in all shapes, non-inverse SUBTLE_BORDER and SUBTLE_MINIMAL, and INVERSE
        // PROMINENT and DOMINANT in all shapes. The seven blocks that follow repeat this for the
        // other families.
        ACCENT_ALTERNATE_FILL,
        ACCENT_ALTERNATE_BORDER,
        ACCENT_ALTERNATE_MINIMAL,
        ACCENT_SUBTLE_BORDER,
        ACCENT_SUBTLE_MINIMAL,
        INVERSE_ACCENT_PROMINENT_FILL,
        INVERSE_ACCENT_DOMINANT_FILL,
        INVERSE_ACCENT_PROMINENT_BORDER,
        INVERSE_ACCENT_PROMINENT_MINIMAL,
        INVERSE_ACCENT_DOMINANT_BORDER,
        INVERSE_ACCENT_DOMINANT_MINIMAL -> KdsTheme.colors.accentMoreProminentInteraction

        BRAND_ALTERNATE_FILL,
        BRAND_ALTERNATE_BORDER,
        BRAND_ALTERNATE_MINIMAL,
        BRAND_SUBTLE_BORDER,
        BRAND_SUBTLE_MINIMAL,
        INVERSE_BRAND_PROMINENT_FILL,
        INVERSE_BRAND_DOMINANT_FILL,
        INVERSE_BRAND_PROMINENT_BORDER,
        INVERSE_BRAND_PROMINENT_MINIMAL,
        INVERSE_BRAND_DOMINANT_BORDER,
        INVERSE_BRAND_DOMINANT_MINIMAL -> KdsTheme.colors.brandMoreProminentInteraction

        CALLOUT_ALTERNATE_FILL,
        CALLOUT_ALTERNATE_BORDER,
        CALLOUT_ALTERNATE_MINIMAL,
        CALLOUT_SUBTLE_BORDER,
        CALLOUT_SUBTLE_MINIMAL,
        INVERSE_CALLOUT_PROMINENT_FILL,
        INVERSE_CALLOUT_DOMINANT_FILL,
        INVERSE_CALLOUT_PROMINENT_BORDER,
        INVERSE_CALLOUT_PROMINENT_MINIMAL,
        INVERSE_CALLOUT_DOMINANT_BORDER,
        INVERSE_CALLOUT_DOMINANT_MINIMAL -> KdsTheme.colors.calloutMoreProminentInteraction

        INFORMATIVE_ALTERNATE_FILL,
        INFORMATIVE_ALTERNATE_BORDER,
        INFORMATIVE_ALTERNATE_MINIMAL,
        INFORMATIVE_SUBTLE_BORDER,
        INFORMATIVE_SUBTLE_MINIMAL,
        INVERSE_INFORMATIVE_PROMINENT_FILL,
        INVERSE_INFORMATIVE_DOMINANT_FILL,
        INVERSE_INFORMATIVE_PROMINENT_BORDER,
        INVERSE_INFORMATIVE_PROMINENT_MINIMAL,
        INVERSE_INFORMATIVE_DOMINANT_BORDER,
        INVERSE_INFORMATIVE_DOMINANT_MINIMAL -> KdsTheme.colors.informativeMoreProminentInteraction

        NEGATIVE_ALTERNATE_FILL,
        NEGATIVE_ALTERNATE_BORDER,
        NEGATIVE_ALTERNATE_MINIMAL,
        NEGATIVE_SUBTLE_BORDER,
        NEGATIVE_SUBTLE_MINIMAL,
        INVERSE_NEGATIVE_PROMINENT_FILL,
        INVERSE_NEGATIVE_DOMINANT_FILL,
        INVERSE_NEGATIVE_PROMINENT_BORDER,
        INVERSE_NEGATIVE_PROMINENT_MINIMAL,
        INVERSE_NEGATIVE_DOMINANT_BORDER,
        INVERSE_NEGATIVE_DOMINANT_MINIMAL -> KdsTheme.colors.negativeMoreProminentInteraction

        NEUTRAL_ALTERNATE_FILL,
        NEUTRAL_ALTERNATE_BORDER,
        NEUTRAL_ALTERNATE_MINIMAL,
        NEUTRAL_SUBTLE_BORDER,
        NEUTRAL_SUBTLE_MINIMAL,
        INVERSE_NEUTRAL_PROMINENT_FILL,
        INVERSE_NEUTRAL_DOMINANT_FILL,
        INVERSE_NEUTRAL_PROMINENT_BORDER,
        INVERSE_NEUTRAL_PROMINENT_MINIMAL,
        INVERSE_NEUTRAL_DOMINANT_BORDER,
        INVERSE_NEUTRAL_DOMINANT_MINIMAL -> KdsTheme.colors.neutralMoreProminentInteraction

        POSITIVE_ALTERNATE_FILL,
        POSITIVE_ALTERNATE_BORDER,
        POSITIVE_ALTERNATE_MINIMAL,
        POSITIVE_SUBTLE_BORDER,
        POSITIVE_SUBTLE_MINIMAL,
        INVERSE_POSITIVE_PROMINENT_FILL,
        INVERSE_POSITIVE_DOMINANT_FILL,
        INVERSE_POSITIVE_PROMINENT_BORDER,
        INVERSE_POSITIVE_PROMINENT_MINIMAL,
        INVERSE_POSITIVE_DOMINANT_BORDER,
        INVERSE_POSITIVE_DOMINANT_MINIMAL -> KdsTheme.colors.positiveMoreProminentInteraction

        SPECIAL_ALTERNATE_FILL,
        SPECIAL_ALTERNATE_BORDER,
        SPECIAL_ALTERNATE_MINIMAL,
        SPECIAL_SUBTLE_BORDER,
        SPECIAL_SUBTLE_MINIMAL,
        INVERSE_SPECIAL_PROMINENT_FILL,
        INVERSE_SPECIAL_DOMINANT_FILL,
        INVERSE_SPECIAL_PROMINENT_BORDER,
        INVERSE_SPECIAL_PROMINENT_MINIMAL,
        INVERSE_SPECIAL_DOMINANT_BORDER,
        INVERSE_SPECIAL_DOMINANT_MINIMAL -> KdsTheme.colors.specialMoreProminentInteraction

        // INVERSE SUBTLE and ALTERNATE constants of every family and shape switch to the secondary
        // inverse text while pressed; at rest they use the primary inverse text.
        INVERSE_ACCENT_SUBTLE_FILL,
        INVERSE_ACCENT_SUBTLE_BORDER,
        INVERSE_ACCENT_SUBTLE_MINIMAL,
        INVERSE_ACCENT_ALTERNATE_FILL,
        INVERSE_ACCENT_ALTERNATE_BORDER,
        INVERSE_ACCENT_ALTERNATE_MINIMAL,
        INVERSE_BRAND_SUBTLE_FILL,
        INVERSE_BRAND_SUBTLE_BORDER,
        INVERSE_BRAND_SUBTLE_MINIMAL,
        INVERSE_BRAND_ALTERNATE_FILL,
        INVERSE_BRAND_ALTERNATE_BORDER,
        INVERSE_BRAND_ALTERNATE_MINIMAL,
        INVERSE_CALLOUT_SUBTLE_FILL,
        INVERSE_CALLOUT_SUBTLE_BORDER,
        INVERSE_CALLOUT_SUBTLE_MINIMAL,
        INVERSE_CALLOUT_ALTERNATE_FILL,
        INVERSE_CALLOUT_ALTERNATE_BORDER,
        INVERSE_CALLOUT_ALTERNATE_MINIMAL,
        INVERSE_INFORMATIVE_SUBTLE_FILL,
        INVERSE_INFORMATIVE_SUBTLE_BORDER,
        INVERSE_INFORMATIVE_SUBTLE_MINIMAL,
        INVERSE_INFORMATIVE_ALTERNATE_FILL,
        INVERSE_INFORMATIVE_ALTERNATE_BORDER,
        INVERSE_INFORMATIVE_ALTERNATE_MINIMAL,
        INVERSE_NEGATIVE_SUBTLE_FILL,
        INVERSE_NEGATIVE_SUBTLE_BORDER,
        INVERSE_NEGATIVE_SUBTLE_MINIMAL,
        INVERSE_NEGATIVE_ALTERNATE_FILL,
        INVERSE_NEGATIVE_ALTERNATE_BORDER,
        INVERSE_NEGATIVE_ALTERNATE_MINIMAL,
        INVERSE_NEUTRAL_SUBTLE_FILL,
        INVERSE_NEUTRAL_SUBTLE_BORDER,
        INVERSE_NEUTRAL_SUBTLE_MINIMAL,
        INVERSE_NEUTRAL_ALTERNATE_FILL,
        INVERSE_NEUTRAL_ALTERNATE_BORDER,
        INVERSE_NEUTRAL_ALTERNATE_MINIMAL,
        INVERSE_POSITIVE_SUBTLE_FILL,
        INVERSE_POSITIVE_SUBTLE_BORDER,
        INVERSE_POSITIVE_SUBTLE_MINIMAL,
        INVERSE_POSITIVE_ALTERNATE_FILL,
        INVERSE_POSITIVE_ALTERNATE_BORDER,
        INVERSE_POSITIVE_ALTERNATE_MINIMAL,
        INVERSE_SPECIAL_SUBTLE_FILL,
        INVERSE_SPECIAL_SUBTLE_BORDER,
        INVERSE_SPECIAL_SUBTLE_MINIMAL,
        INVERSE_SPECIAL_ALTERNATE_FILL,
        INVERSE_SPECIAL_ALTERNATE_BORDER,
        INVERSE_SPECIAL_ALTERNATE_MINIMAL -> KdsTheme.colors.getTextColorSecondaryInverse()

        // Non-inverse SUBTLE_FILL alone takes the family's MostProminent tint while pressed. For
        // example, NEGATIVE_SUBTLE_FILL goes from negativeMoreProminent at rest to
        // negativeMostProminent.
        ACCENT_SUBTLE_FILL -> KdsTheme.colors.accentMostProminent

        BRAND_SUBTLE_FILL -> KdsTheme.colors.brandMostProminent

        CALLOUT_SUBTLE_FILL -> KdsTheme.colors.calloutMostProminent

        INFORMATIVE_SUBTLE_FILL -> KdsTheme.colors.informativeMostProminent

        NEGATIVE_SUBTLE_FILL -> KdsTheme.colors.negativeMostProminent

        NEUTRAL_SUBTLE_FILL -> KdsTheme.colors.neutralMostProminent

        POSITIVE_SUBTLE_FILL -> KdsTheme.colors.positiveMostProminent

        SPECIAL_SUBTLE_FILL -> KdsTheme.colors.specialMostProminent
    }

    /**
     * Disabled stroke color, derived from the resting border color rather than the pressed one.
     * The first branch applies only when getBorderColor is exactly Color.Transparent. For every
     * BORDER constant getBorderColor names a theme color, so border() reaches that branch only if
     * a theme color itself equals Transparent. Because it reads LocalContext.current, it can only
     * be called inside a composition.
     */
    @Composable
    @JvmName("getDisabledBorderColor")
    fun getDisabledBorderColor(): Color = if (getBorderColor() == Color.Transparent) {
        // Returned with its alpha unchanged. For BORDER and MINIMAL constants this is Transparent;
        // called directly for a FILL constant, it is that constant's resting background.
        getBackgroundColor()
    } else {
        // The alpha is replaced, not multiplied. A border whose alpha is 0.2, copied with alpha
        // 0.4, comes out at 0.4, so an INVERSE SUBTLE border can end up more opaque disabled than
        // at rest if the disabled opacity exceeds its moreTransparent alpha.
        getBorderColor().copy(
            alpha = LocalContext.current.getDisabledOpacity()
        )
    }

    /**
     * Resting foreground with its alpha replaced by the context's disabled opacity. The
     * Transparent check matters because Color.Transparent is black at zero alpha, and giving it a
     * non-zero alpha would draw translucent black. No branch of getForegroundColor returns
     * Transparent directly, so the check triggers only if a theme color equals it.
     */
    @Composable
    @JvmName("getDisabledForegroundColor")
    fun getDisabledForegroundColor(): Color = if (getForegroundColor() == Color.Transparent) {
        getForegroundColor()
    } else {
        // Uses the resting foreground, so a disabled ACCENT_PROMINENT_BORDER shows
        // accentMoreProminent at the disabled opacity, not the light text it gets when pressed.
        getForegroundColor().copy(
            alpha = LocalContext.current.getDisabledOpacity()
        )
    }

    /**
     * Resting outline color, read by border() and getDisabledBorderColor. Most BORDER constants
     * use the same color getBackgroundColor gives the matching FILL constant. This holds for
     * non-inverse PROMINENT, SUBTLE and DOMINANT and for INVERSE PROMINENT, DOMINANT and SUBTLE.
     * ALTERNATE differs, using getSecondaryFill here and getQuaternaryFill for fills. FILL and
     * MINIMAL constants fall to else and get Transparent, which getDisabledBorderColor tests for.
     */
    @Composable
    @JvmName("getBorderColor")
    fun getBorderColor(): Color = when (this) {
        // Example: the ACCENT_PROMINENT_BORDER outline is accentLessProminent, the same token as
        // the ACCENT_PROMINENT_FILL background.
        ACCENT_PROMINENT_BORDER -> KdsTheme.colors.accentLessProminent

        ACCENT_SUBTLE_BORDER -> KdsTheme.colors.accentMoreSubtle

        ACCENT_DOMINANT_BORDER -> KdsTheme.colors.accentMoreProminent

        BRAND_PROMINENT_BORDER -> KdsTheme.colors.brandLessProminent

        BRAND_SUBTLE_BORDER -> KdsTheme.colors.brandMoreSubtle

        BRAND_DOMINANT_BORDER -> KdsTheme.colors.brandMoreProminent

        CALLOUT_PROMINENT_BORDER -> KdsTheme.colors.calloutLessProminent

        CALLOUT_SUBTLE_BORDER -> KdsTheme.colors.calloutMoreSubtle

        CALLOUT_DOMINANT_BORDER -> KdsTheme.colors.calloutMoreProminent

        INFORMATIVE_PROMINENT_BORDER -> KdsTheme.colors.informativeLessProminent

        INFORMATIVE_SUBTLE_BORDER -> KdsTheme.colors.informativeMoreSubtle

        INFORMATIVE_DOMINANT_BORDER -> KdsTheme.colors.informativeMoreProminent

        NEGATIVE_PROMINENT_BORDER -> KdsTheme.colors.negativeLessProminent

        NEGATIVE_SUBTLE_BORDER -> KdsTheme.colors.negativeMoreSubtle

        NEGATIVE_DOMINANT_BORDER -> KdsTheme.colors.negativeMoreProminent

        NEUTRAL_PROMINENT_BORDER -> KdsTheme.colors.neutralLessProminent

        NEUTRAL_SUBTLE_BORDER -> KdsTheme.colors.neutralMoreSubtle

        NEUTRAL_DOMINANT_BORDER -> KdsTheme.colors.neutralMoreProminent

        POSITIVE_PROMINENT_BORDER -> KdsTheme.colors.positiveLessProminent

        POSITIVE_SUBTLE_BORDER -> KdsTheme.colors.positiveMoreSubtle

        POSITIVE_DOMINANT_BORDER -> KdsTheme.colors.positiveMoreProminent

        SPECIAL_PROMINENT_BORDER -> KdsTheme.colors.specialLessProminent

        SPECIAL_SUBTLE_BORDER -> KdsTheme.colors.specialMoreSubtle

        SPECIAL_DOMINANT_BORDER -> KdsTheme.colors.specialMoreProminent

        // INVERSE PROMINENT and DOMINANT borders share getElevatedBackground0dp, so at rest the
        // outline carries no family tint and only the text does.
        INVERSE_ACCENT_PROMINENT_BORDER,
        INVERSE_ACCENT_DOMINANT_BORDER,

        INVERSE_BRAND_PROMINENT_BORDER,
        INVERSE_BRAND_DOMINANT_BORDER,

        INVERSE_CALLOUT_PROMINENT_BORDER,
        INVERSE_CALLOUT_DOMINANT_BORDER,

        INVERSE_INFORMATIVE_PROMINENT_BORDER,

        INVERSE_INFORMATIVE_DOMINANT_BORDER,

        INVERSE_NEGATIVE_PROMINENT_BORDER,
        INVERSE_NEGATIVE_DOMINANT_BORDER,

        INVERSE_NEUTRAL_PROMINENT_BORDER,
        INVERSE_NEUTRAL_DOMINANT_BORDER,

        INVERSE_POSITIVE_PROMINENT_BORDER,
        INVERSE_POSITIVE_DOMINANT_BORDER,

        INVERSE_SPECIAL_PROMINENT_BORDER,
        INVERSE_SPECIAL_DOMINANT_BORDER -> KdsTheme.colors.getElevatedBackground0dp()

        // INVERSE SUBTLE borders use getBackgroundInverse with alpha set from the moreTransparent
        // resource, the same color as the INVERSE SUBTLE_FILL background.
        INVERSE_ACCENT_SUBTLE_BORDER,

        INVERSE_BRAND_SUBTLE_BORDER,

        INVERSE_CALLOUT_SUBTLE_BORDER,

        INVERSE_INFORMATIVE_SUBTLE_BORDER,

        INVERSE_NEGATIVE_SUBTLE_BORDER,

        INVERSE_NEUTRAL_SUBTLE_BORDER,

        INVERSE_POSITIVE_SUBTLE_BORDER,

        INVERSE_SPECIAL_SUBTLE_BORDER -> KdsTheme.colors.getBackgroundInverse().copy(
            alpha = R.integer.moreTransparent.floatResource()
        )

        // All sixteen ALTERNATE borders ignore family and inversion and use getSecondaryFill, the
        // same color ALTERNATE_FILL constants use as their pressed background.
        INVERSE_ACCENT_ALTERNATE_BORDER,

        INVERSE_BRAND_ALTERNATE_BORDER,

        INVERSE_CALLOUT_ALTERNATE_BORDER,

        INVERSE_INFORMATIVE_ALTERNATE_BORDER,

        INVERSE_NEGATIVE_ALTERNATE_BORDER,

        INVERSE_NEUTRAL_ALTERNATE_BORDER,

        INVERSE_POSITIVE_ALTERNATE_BORDER,

        INVERSE_SPECIAL_ALTERNATE_BORDER,

        ACCENT_ALTERNATE_BORDER,

        BRAND_ALTERNATE_BORDER,

        CALLOUT_ALTERNATE_BORDER,

        INFORMATIVE_ALTERNATE_BORDER,
        NEGATIVE_ALTERNATE_BORDER,

        NEUTRAL_ALTERNATE_BORDER,

        POSITIVE_ALTERNATE_BORDER,

        SPECIAL_ALTERNATE_BORDER -> KdsTheme.colors.getSecondaryFill()

        else -> Color.Transparent
    }

    /**
     * Resting surface color, read by buttonColors, getDisabledBackgroundColor and
     * getDisabledBorderColor. Only FILL constants get a non-transparent value. Within a
     * non-inverse family, PROMINENT maps to LessProminent, SUBTLE to MoreSubtle and DOMINANT to
     * MoreProminent. The text color from getForegroundColor is paired to contrast with each of
     * these.
     */
    @Composable
    @JvmName("getBackgroundColor")
    fun getBackgroundColor(): Color {
        return when (this) {
            ACCENT_PROMINENT_FILL -> KdsTheme.colors.accentLessProminent

            ACCENT_SUBTLE_FILL -> KdsTheme.colors.accentMoreSubtle

            ACCENT_DOMINANT_FILL -> KdsTheme.colors.accentMoreProminent

            BRAND_PROMINENT_FILL -> KdsTheme.colors.brandLessProminent

            BRAND_SUBTLE_FILL -> KdsTheme.colors.brandMoreSubtle

            BRAND_DOMINANT_FILL -> KdsTheme.colors.brandMoreProminent

            CALLOUT_PROMINENT_FILL -> KdsTheme.colors.calloutLessProminent

            CALLOUT_SUBTLE_FILL -> KdsTheme.colors.calloutMoreSubtle

            CALLOUT_DOMINANT_FILL -> KdsTheme.colors.calloutMoreProminent

            INFORMATIVE_PROMINENT_FILL -> KdsTheme.colors.informativeLessProminent

            INFORMATIVE_SUBTLE_FILL -> KdsTheme.colors.informativeMoreSubtle

            INFORMATIVE_DOMINANT_FILL -> KdsTheme.colors.informativeMoreProminent

            NEGATIVE_PROMINENT_FILL -> KdsTheme.colors.negativeLessProminent

            NEGATIVE_SUBTLE_FILL -> KdsTheme.colors.negativeMoreSubtle

            NEGATIVE_DOMINANT_FILL -> KdsTheme.colors.negativeMoreProminent

            NEUTRAL_PROMINENT_FILL -> KdsTheme.colors.neutralLessProminent

            NEUTRAL_SUBTLE_FILL -> KdsTheme.colors.neutralMoreSubtle

            NEUTRAL_DOMINANT_FILL -> KdsTheme.colors.neutralMoreProminent

            POSITIVE_PROMINENT_FILL -> KdsTheme.colors.positiveLessProminent

            POSITIVE_SUBTLE_FILL -> KdsTheme.colors.positiveMoreSubtle

            POSITIVE_DOMINANT_FILL -> KdsTheme.colors.positiveMoreProminent

            SPECIAL_PROMINENT_FILL -> KdsTheme.colors.specialLessProminent

            SPECIAL_SUBTLE_FILL -> KdsTheme.colors.specialMoreSubtle

            SPECIAL_DOMINANT_FILL -> KdsTheme.colors.specialMoreProminent

            // INVERSE PROMINENT and DOMINANT fills drop the family tint for
            // getElevatedBackground0dp; the family appears only in their MoreProminent text color.
            INVERSE_ACCENT_PROMINENT_FILL,
            INVERSE_ACCENT_DOMINANT_FILL,
            INVERSE_BRAND_PROMINENT_FILL,
            INVERSE_BRAND_DOMINANT_FILL,
            INVERSE_CALLOUT_PROMINENT_FILL,
            INVERSE_CALLOUT_DOMINANT_FILL,
            INVERSE_INFORMATIVE_PROMINENT_FILL,
            INVERSE_INFORMATIVE_DOMINANT_FILL,
            INVERSE_NEGATIVE_PROMINENT_FILL,
            INVERSE_NEGATIVE_DOMINANT_FILL,
            INVERSE_NEUTRAL_PROMINENT_FILL,
            INVERSE_NEUTRAL_DOMINANT_FILL,
            INVERSE_POSITIVE_PROMINENT_FILL,
            INVERSE_POSITIVE_DOMINANT_FILL,
            INVERSE_SPECIAL_PROMINENT_FILL,
            INVERSE_SPECIAL_DOMINANT_FILL -> KdsTheme.colors.getElevatedBackground0dp()

            // INVERSE SUBTLE fills use getBackgroundInverse at the moreTransparent alpha. When
            // pressed, the same color switches to the lessTransparent alpha.
            INVERSE_ACCENT_SUBTLE_FILL,
            INVERSE_BRAND_SUBTLE_FILL,
            INVERSE_CALLOUT_SUBTLE_FILL,
            INVERSE_INFORMATIVE_SUBTLE_FILL,
            INVERSE_NEGATIVE_SUBTLE_FILL,
            INVERSE_NEUTRAL_SUBTLE_FILL,
            INVERSE_POSITIVE_SUBTLE_FILL,
            INVERSE_SPECIAL_SUBTLE_FILL -> KdsTheme.colors.getBackgroundInverse().copy(
                alpha = R.integer.moreTransparent.floatResource()
            )

            // ALTERNATE fills use getQuaternaryFill whatever their family or inversion, so the
            // sixteen differ at rest only in text color.
            INVERSE_ACCENT_ALTERNATE_FILL,
            INVERSE_BRAND_ALTERNATE_FILL,
            INVERSE_CALLOUT_ALTERNATE_FILL,
            INVERSE_INFORMATIVE_ALTERNATE_FILL,
            INVERSE_NEGATIVE_ALTERNATE_FILL,
            INVERSE_NEUTRAL_ALTERNATE_FILL,
            INVERSE_POSITIVE_ALTERNATE_FILL,
            INVERSE_SPECIAL_ALTERNATE_FILL,
            ACCENT_ALTERNATE_FILL,
            BRAND_ALTERNATE_FILL,
            CALLOUT_ALTERNATE_FILL,
            INFORMATIVE_ALTERNATE_FILL,
            NEGATIVE_ALTERNATE_FILL,
            NEUTRAL_ALTERNATE_FILL,
            POSITIVE_ALTERNATE_FILL,
            SPECIAL_ALTERNATE_FILL -> KdsTheme.colors.getQuaternaryFill()

            // Border and minimal styles have no fill
            else -> Color.Transparent
        }
    }

    /**
     * Surface color while pressed. Unlike getBackgroundColor it has no else and gives every
     * constant a color, so BORDER and MINIMAL constants that are transparent at rest become filled
     * surfaces on press. border() turns their stroke transparent at the same time. Adding a
     * constant without naming it here is a compile error.
     */
    @Composable
    @JvmName("getPressedBackgroundColor")
    fun getPressedBackgroundColor(): Color {
        return when (this) {
            // Non-inverse families share one pattern, written out for ACCENT here and repeated
            // further down for the others. PROMINENT in all shapes gets LessProminentInteraction,
            // and DOMINANT gets MoreProminentInteraction. SUBTLE_FILL gets MoreSubtleInteraction,
            // while SUBTLE_BORDER and SUBTLE_MINIMAL get LessSubtle.
            ACCENT_PROMINENT_FILL,
            ACCENT_PROMINENT_BORDER,
            ACCENT_PROMINENT_MINIMAL -> KdsTheme.colors.accentLessProminentInteraction

            ACCENT_DOMINANT_FILL,
            ACCENT_DOMINANT_BORDER,
            ACCENT_DOMINANT_MINIMAL -> KdsTheme.colors.accentMoreProminentInteraction

            // Only SUBTLE_FILL uses accentMoreSubtleInteraction; its resting background is
            // accentMoreSubtle.
            ACCENT_SUBTLE_FILL -> KdsTheme.colors.accentMoreSubtleInteraction

            // SUBTLE outline and minimal buttons press to the LessSubtle tint instead. For
            // example, ACCENT_SUBTLE_MINIMAL goes from Transparent at rest to accentLessSubtle.
            ACCENT_SUBTLE_BORDER,
            ACCENT_SUBTLE_MINIMAL -> KdsTheme.colors.accentLessSubtle

            // INVERSE PROMINENT and DOMINANT of every family and shape press to
            // getElevatedBackground0dp with alpha set from the moreOpaque resource. For the fills
            // this is their resting color with a new alpha; for BORDER and MINIMAL it is a new
            // surface.
            INVERSE_ACCENT_PROMINENT_FILL,
            INVERSE_ACCENT_PROMINENT_BORDER,
            INVERSE_ACCENT_PROMINENT_MINIMAL,
            INVERSE_ACCENT_DOMINANT_FILL,
            INVERSE_ACCENT_DOMINANT_BORDER,
            INVERSE_ACCENT_DOMINANT_MINIMAL,
            INVERSE_BRAND_PROMINENT_FILL,
            INVERSE_BRAND_PROMINENT_BORDER,
            INVERSE_BRAND_PROMINENT_MINIMAL,
            INVERSE_BRAND_DOMINANT_FILL,
            INVERSE_BRAND_DOMINANT_BORDER,
            INVERSE_BRAND_DOMINANT_MINIMAL,
            INVERSE_CALLOUT_PROMINENT_FILL,
            INVERSE_CALLOUT_PROMINENT_BORDER,
            INVERSE_CALLOUT_PROMINENT_MINIMAL,
            INVERSE_CALLOUT_DOMINANT_FILL,
            INVERSE_CALLOUT_DOMINANT_BORDER,
            INVERSE_CALLOUT_DOMINANT_MINIMAL,
            INVERSE_INFORMATIVE_PROMINENT_FILL,
            INVERSE_INFORMATIVE_PROMINENT_BORDER,
            INVERSE_INFORMATIVE_PROMINENT_MINIMAL,
            INVERSE_INFORMATIVE_DOMINANT_FILL,
            INVERSE_INFORMATIVE_DOMINANT_BORDER,
            INVERSE_INFORMATIVE_DOMINANT_MINIMAL,
            INVERSE_NEGATIVE_PROMINENT_FILL,
            INVERSE_NEGATIVE_PROMINENT_BORDER,
            INVERSE_NEGATIVE_PROMINENT_MINIMAL,
            INVERSE_NEGATIVE_DOMINANT_FILL,
            INVERSE_NEGATIVE_DOMINANT_BORDER,
            INVERSE_NEGATIVE_DOMINANT_MINIMAL,
            INVERSE_NEUTRAL_PROMINENT_FILL,
            INVERSE_NEUTRAL_PROMINENT_BORDER,
            INVERSE_NEUTRAL_PROMINENT_MINIMAL,
            INVERSE_NEUTRAL_DOMINANT_FILL,
            INVERSE_NEUTRAL_DOMINANT_BORDER,
            INVERSE_NEUTRAL_DOMINANT_MINIMAL,
            INVERSE_POSITIVE_PROMINENT_FILL,
            INVERSE_POSITIVE_PROMINENT_BORDER,
            INVERSE_POSITIVE_PROMINENT_MINIMAL,
            INVERSE_POSITIVE_DOMINANT_FILL,
            INVERSE_POSITIVE_DOMINANT_BORDER,
            INVERSE_POSITIVE_DOMINANT_MINIMAL,
            INVERSE_SPECIAL_PROMINENT_FILL,
            INVERSE_SPECIAL_PROMINENT_BORDER,
            INVERSE_SPECIAL_PROMINENT_MINIMAL,
            INVERSE_SPECIAL_DOMINANT_FILL,
            INVERSE_SPECIAL_DOMINANT_BORDER,
            INVERSE_SPECIAL_DOMINANT_MINIMAL -> KdsTheme.colors.getElevatedBackground0dp().copy(
                alpha = R.integer.moreOpaque.floatResource()
            )

            // Same getBackgroundInverse color as the resting INVERSE SUBTLE fill, only with alpha
            // from the lessTransparent resource.
            INVERSE_ACCENT_SUBTLE_FILL,
            INVERSE_BRAND_SUBTLE_FILL,
            INVERSE_CALLOUT_SUBTLE_FILL,
            INVERSE_INFORMATIVE_SUBTLE_FILL,
            INVERSE_NEGATIVE_SUBTLE_FILL,
            INVERSE_NEUTRAL_SUBTLE_FILL,
            INVERSE_POSITIVE_SUBTLE_FILL,
            INVERSE_SPECIAL_SUBTLE_FILL -> KdsTheme.colors.getBackgroundInverse().copy(
                alpha = R.integer.lessTransparent.floatResource()
            )

            // INVERSE SUBTLE_BORDER and SUBTLE_MINIMAL press to exactly the resting INVERSE
            // SUBTLE_FILL color at the moreTransparent alpha, so pressed they show the surface a
            // resting subtle fill has.
            INVERSE_ACCENT_SUBTLE_BORDER,
            INVERSE_ACCENT_SUBTLE_MINIMAL,
            INVERSE_BRAND_SUBTLE_BORDER,
            INVERSE_BRAND_SUBTLE_MINIMAL,
            INVERSE_CALLOUT_SUBTLE_BORDER,
            INVERSE_CALLOUT_SUBTLE_MINIMAL,
            INVERSE_INFORMATIVE_SUBTLE_BORDER,
            INVERSE_INFORMATIVE_SUBTLE_MINIMAL,
            INVERSE_NEGATIVE_SUBTLE_BORDER,
            INVERSE_NEGATIVE_SUBTLE_MINIMAL,
            INVERSE_NEUTRAL_SUBTLE_BORDER,
            INVERSE_NEUTRAL_SUBTLE_MINIMAL,
            INVERSE_POSITIVE_SUBTLE_BORDER,
            INVERSE_POSITIVE_SUBTLE_MINIMAL,
            INVERSE_SPECIAL_SUBTLE_BORDER,
            INVERSE_SPECIAL_SUBTLE_MINIMAL -> KdsTheme.colors.getBackgroundInverse().copy(
                alpha = R.integer.moreTransparent.floatResource()
            )

            // ALTERNATE fills of every family and inversion press from getQuaternaryFill to
            // getSecondaryFill.
            INVERSE_ACCENT_ALTERNATE_FILL,
            INVERSE_BRAND_ALTERNATE_FILL,
            INVERSE_CALLOUT_ALTERNATE_FILL,
            INVERSE_INFORMATIVE_ALTERNATE_FILL,
            INVERSE_NEGATIVE_ALTERNATE_FILL,
            INVERSE_NEUTRAL_ALTERNATE_FILL,
            INVERSE_POSITIVE_ALTERNATE_FILL,
            INVERSE_SPECIAL_ALTERNATE_FILL,
            ACCENT_ALTERNATE_FILL,
            BRAND_ALTERNATE_FILL,
            CALLOUT_ALTERNATE_FILL,
            INFORMATIVE_ALTERNATE_FILL,
            NEGATIVE_ALTERNATE_FILL,
            NEUTRAL_ALTERNATE_FILL,
            POSITIVE_ALTERNATE_FILL,
            SPECIAL_ALTERNATE_FILL -> KdsTheme.colors.getSecondaryFill()

            // ALTERNATE_BORDER and ALTERNATE_MINIMAL press to getQuaternaryFill, the resting
            // ALTERNATE_FILL background. With the stroke transparent, a pressed ALTERNATE_BORDER
            // has the same surface as a resting ALTERNATE_FILL, though its text uses the
            // Interaction tint.
            INVERSE_ACCENT_ALTERNATE_BORDER,
            INVERSE_ACCENT_ALTERNATE_MINIMAL,
            INVERSE_BRAND_ALTERNATE_BORDER,
            INVERSE_BRAND_ALTERNATE_MINIMAL,
            INVERSE_CALLOUT_ALTERNATE_BORDER,
            INVERSE_CALLOUT_ALTERNATE_MINIMAL,
            INVERSE_INFORMATIVE_ALTERNATE_BORDER,
            INVERSE_INFORMATIVE_ALTERNATE_MINIMAL,
            INVERSE_NEGATIVE_ALTERNATE_BORDER,
            INVERSE_NEGATIVE_ALTERNATE_MINIMAL,
            INVERSE_NEUTRAL_ALTERNATE_BORDER,
            INVERSE_NEUTRAL_ALTERNATE_MINIMAL,
            INVERSE_POSITIVE_ALTERNATE_BORDER,
            INVERSE_POSITIVE_ALTERNATE_MINIMAL,
            INVERSE_SPECIAL_ALTERNATE_BORDER,
            INVERSE_SPECIAL_ALTERNATE_MINIMAL,
            ACCENT_ALTERNATE_BORDER,
            ACCENT_ALTERNATE_MINIMAL,
            BRAND_ALTERNATE_BORDER,
            BRAND_ALTERNATE_MINIMAL,
            CALLOUT_ALTERNATE_BORDER,
            CALLOUT_ALTERNATE_MINIMAL,
            INFORMATIVE_ALTERNATE_BORDER,
            INFORMATIVE_ALTERNATE_MINIMAL,
            NEGATIVE_ALTERNATE_BORDER,
            NEGATIVE_ALTERNATE_MINIMAL,
            NEUTRAL_ALTERNATE_BORDER,
            NEUTRAL_ALTERNATE_MINIMAL,
            POSITIVE_ALTERNATE_BORDER,
            POSITIVE_ALTERNATE_MINIMAL,
            SPECIAL_ALTERNATE_BORDER,
            SPECIAL_ALTERNATE_MINIMAL -> KdsTheme.colors.getQuaternaryFill()

            // BRAND through SPECIAL repeat the ACCENT mapping above, each with its own family
            // tokens.
            BRAND_PROMINENT_FILL,
            BRAND_PROMINENT_BORDER,
            BRAND_PROMINENT_MINIMAL -> KdsTheme.colors.brandLessProminentInteraction

            BRAND_DOMINANT_FILL,
            BRAND_DOMINANT_BORDER,
            BRAND_DOMINANT_MINIMAL -> KdsTheme.colors.brandMoreProminentInteraction

            BRAND_SUBTLE_FILL -> KdsTheme.colors.brandMoreSubtleInteraction

            BRAND_SUBTLE_BORDER,
            BRAND_SUBTLE_MINIMAL -> KdsTheme.colors.brandLessSubtle

            CALLOUT_PROMINENT_FILL,
            CALLOUT_PROMINENT_BORDER,
            CALLOUT_PROMINENT_MINIMAL -> KdsTheme.colors.calloutLessProminentInteraction

            CALLOUT_DOMINANT_FILL,
            CALLOUT_DOMINANT_BORDER,
            CALLOUT_DOMINANT_MINIMAL -> KdsTheme.colors.calloutMoreProminentInteraction

            CALLOUT_SUBTLE_FILL -> KdsTheme.colors.calloutMoreSubtleInteraction

            CALLOUT_SUBTLE_BORDER,
            CALLOUT_SUBTLE_MINIMAL -> KdsTheme.colors.calloutLessSubtle

            // INFORMATIVE_PROMINENT_FILL has its own branch but returns the same token as the
            // BORDER and MINIMAL branch below it; the other families list all three shapes in one
            // branch.
            INFORMATIVE_PROMINENT_FILL -> KdsTheme.colors.informativeLessProminentInteraction

            INFORMATIVE_PROMINENT_BORDER,
            INFORMATIVE_PROMINENT_MINIMAL -> KdsTheme.colors.informativeLessProminentInteraction

            INFORMATIVE_DOMINANT_FILL,
            INFORMATIVE_DOMINANT_BORDER,
            INFORMATIVE_DOMINANT_MINIMAL -> KdsTheme.colors.informativeMoreProminentInteraction

            INFORMATIVE_SUBTLE_FILL -> KdsTheme.colors.informativeMoreSubtleInteraction

            INFORMATIVE_SUBTLE_BORDER,
            INFORMATIVE_SUBTLE_MINIMAL -> KdsTheme.colors.informativeLessSubtle

            NEGATIVE_PROMINENT_FILL,
            NEGATIVE_PROMINENT_BORDER,
            NEGATIVE_PROMINENT_MINIMAL -> KdsTheme.colors.negativeLessProminentInteraction

            NEGATIVE_DOMINANT_FILL,
            NEGATIVE_DOMINANT_BORDER,
            NEGATIVE_DOMINANT_MINIMAL -> KdsTheme.colors.negativeMoreProminentInteraction

            NEGATIVE_SUBTLE_FILL -> KdsTheme.colors.negativeMoreSubtleInteraction

            NEGATIVE_SUBTLE_BORDER,
            NEGATIVE_SUBTLE_MINIMAL -> KdsTheme.colors.negativeLessSubtle

            NEUTRAL_PROMINENT_FILL,
            NEUTRAL_PROMINENT_BORDER,
            NEUTRAL_PROMINENT_MINIMAL -> KdsTheme.colors.neutralLessProminentInteraction

            NEUTRAL_DOMINANT_FILL,
            NEUTRAL_DOMINANT_BORDER,
            NEUTRAL_DOMINANT_MINIMAL -> KdsTheme.colors.neutralMoreProminentInteraction

            NEUTRAL_SUBTLE_FILL -> KdsTheme.colors.neutralMoreSubtleInteraction

            NEUTRAL_SUBTLE_BORDER,
            NEUTRAL_SUBTLE_MINIMAL -> KdsTheme.colors.neutralLessSubtle

            POSITIVE_PROMINENT_FILL,
            POSITIVE_PROMINENT_BORDER,
            POSITIVE_PROMINENT_MINIMAL -> KdsTheme.colors.positiveLessProminentInteraction

            POSITIVE_DOMINANT_FILL,
            POSITIVE_DOMINANT_BORDER,
            POSITIVE_DOMINANT_MINIMAL -> KdsTheme.colors.positiveMoreProminentInteraction

            POSITIVE_SUBTLE_FILL -> KdsTheme.colors.positiveMoreSubtleInteraction

            POSITIVE_SUBTLE_BORDER,
            POSITIVE_SUBTLE_MINIMAL -> KdsTheme.colors.positiveLessSubtle

            SPECIAL_PROMINENT_FILL,
            SPECIAL_PROMINENT_BORDER,
            SPECIAL_PROMINENT_MINIMAL -> KdsTheme.colors.specialLessProminentInteraction

            SPECIAL_DOMINANT_FILL,
            SPECIAL_DOMINANT_BORDER,
            SPECIAL_DOMINANT_MINIMAL -> KdsTheme.colors.specialMoreProminentInteraction

            SPECIAL_SUBTLE_FILL -> KdsTheme.colors.specialMoreSubtleInteraction

            SPECIAL_SUBTLE_BORDER,
            SPECIAL_SUBTLE_MINIMAL -> KdsTheme.colors.specialLessSubtle
        }
    }

    /**
     * Resting background with its alpha replaced by the context's disabled opacity. For BORDER and
     * MINIMAL constants the resting background is Transparent, and the check returns it unchanged.
     * Otherwise copying a new alpha onto Color.Transparent, which is black at zero alpha, would
     * put a translucent black surface behind a disabled outline or minimal button.
     */
    @Composable
    @JvmName("getDisabledBackgroundColor")
    fun getDisabledBackgroundColor(): Color = if (getBackgroundColor() == Color.Transparent) {
        getBackgroundColor()
    } else {
        // For INVERSE SUBTLE fills the moreTransparent alpha is overwritten, not scaled, by the
        // disabled opacity, so their disabled alpha does not depend on the resting one.
        getBackgroundColor().copy(
            alpha = LocalContext.current.getDisabledOpacity()
        )
    }
}
