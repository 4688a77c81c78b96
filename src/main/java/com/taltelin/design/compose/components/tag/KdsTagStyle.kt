/*
 * Maps each tag style to the colors a tag is drawn with, so a caller picks one enum value and
 * reads every color it needs from it. Each value combines one of eight color families, a plain or
 * INVERSE variant, one of four levels and either FILL or BORDER. The four composable getters
 * switch on that value and return a color from KdsTheme.colors, one of its color extensions, or
 * Color.Transparent. FILL values get a background and no border, and BORDER values get a border
 * and a transparent background; foregroundColor covers both. The getters share no state, so they
 * can be read in any order.
 */
package com.taltelin.design.compose.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.taltelin.design.R
import com.taltelin.design.compose.extensions.floatResource
import com.taltelin.design.compose.extensions.getBackgroundInverse
import com.taltelin.design.compose.extensions.getElevatedBackground0dp
import com.taltelin.design.compose.extensions.getQuaternaryFill
import com.taltelin.design.compose.extensions.getSecondaryFill
import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.extensions.getTextColorStaticLight
import com.taltelin.design.compose.theme.KdsTheme

/**
 * The 128 values are every combination of eight families (ACCENT, BRAND, CALLOUT, INFORMATIVE,
 * NEGATIVE, NEUTRAL, POSITIVE, SPECIAL), plain or INVERSE, four levels (DOMINANT, PROMINENT,
 * SUBTLE, ALTERNATE) and FILL or BORDER. Declaration order sets each ordinal and the order of
 * entries, and ACCENT lists its levels in a different order from the later families. A new value
 * must be added to foregroundColor, whose when has no else and will not compile without it. The
 * other three getters quietly fall back to false or Color.Transparent.
 */
enum class KdsTagStyle {
    ACCENT_DOMINANT_FILL,
    ACCENT_DOMINANT_BORDER,
    ACCENT_PROMINENT_FILL,
    ACCENT_PROMINENT_BORDER,
    ACCENT_SUBTLE_FILL,
    ACCENT_SUBTLE_BORDER,
    ACCENT_ALTERNATE_FILL,
    ACCENT_ALTERNATE_BORDER,
    INVERSE_ACCENT_DOMINANT_FILL,
    INVERSE_ACCENT_DOMINANT_BORDER,
    INVERSE_ACCENT_PROMINENT_FILL,
    INVERSE_ACCENT_PROMINENT_BORDER,
    INVERSE_ACCENT_SUBTLE_FILL,
    INVERSE_ACCENT_SUBTLE_BORDER,
    INVERSE_ACCENT_ALTERNATE_FILL,
    INVERSE_ACCENT_ALTERNATE_BORDER,
    BRAND_PROMINENT_FILL,
    BRAND_PROMINENT_BORDER,
    BRAND_SUBTLE_FILL,
    BRAND_SUBTLE_BORDER,
    BRAND_ALTERNATE_FILL,
    BRAND_ALTERNATE_BORDER,
    BRAND_DOMINANT_FILL,
    BRAND_DOMINANT_BORDER,
    INVERSE_BRAND_PROMINENT_FILL,
    INVERSE_BRAND_PROMINENT_BORDER,
    INVERSE_BRAND_SUBTLE_FILL,
    INVERSE_BRAND_SUBTLE_BORDER,
    INVERSE_BRAND_ALTERNATE_FILL,
    INVERSE_BRAND_ALTERNATE_BORDER,
    INVERSE_BRAND_DOMINANT_FILL,
    INVERSE_BRAND_DOMINANT_BORDER,
    CALLOUT_PROMINENT_FILL,
    CALLOUT_PROMINENT_BORDER,
    CALLOUT_SUBTLE_FILL,
    CALLOUT_SUBTLE_BORDER,
    CALLOUT_ALTERNATE_FILL,
    CALLOUT_ALTERNATE_BORDER,
    CALLOUT_DOMINANT_FILL,
    CALLOUT_DOMINANT_BORDER,
    INVERSE_CALLOUT_PROMINENT_FILL,
    INVERSE_CALLOUT_PROMINENT_BORDER,
    INVERSE_CALLOUT_SUBTLE_FILL,
    INVERSE_CALLOUT_SUBTLE_BORDER,
    INVERSE_CALLOUT_ALTERNATE_FILL,
    INVERSE_CALLOUT_ALTERNATE_BORDER,
    INVERSE_CALLOUT_DOMINANT_FILL,
    INVERSE_CALLOUT_DOMINANT_BORDER,
    INFORMATIVE_PROMINENT_FILL,
    INFORMATIVE_PROMINENT_BORDER,
    INFORMATIVE_SUBTLE_FILL,
    INFORMATIVE_SUBTLE_BORDER,
    INFORMATIVE_ALTERNATE_FILL,
    INFORMATIVE_ALTERNATE_BORDER,
    INFORMATIVE_DOMINANT_FILL,
    INFORMATIVE_DOMINANT_BORDER,
    INVERSE_INFORMATIVE_PROMINENT_FILL,
    INVERSE_INFORMATIVE_PROMINENT_BORDER,
    INVERSE_INFORMATIVE_SUBTLE_FILL,
    INVERSE_INFORMATIVE_SUBTLE_BORDER,
    INVERSE_INFORMATIVE_ALTERNATE_FILL,
    INVERSE_INFORMATIVE_ALTERNATE_BORDER,
    INVERSE_INFORMATIVE_DOMINANT_FILL,
    INVERSE_INFORMATIVE_DOMINANT_BORDER,
    NEGATIVE_PROMINENT_FILL,
    NEGATIVE_PROMINENT_BORDER,
    NEGATIVE_SUBTLE_FILL,
    NEGATIVE_SUBTLE_BORDER,
    NEGATIVE_ALTERNATE_FILL,
    NEGATIVE_ALTERNATE_BORDER,
    NEGATIVE_DOMINANT_FILL,
    NEGATIVE_DOMINANT_BORDER,
    INVERSE_NEGATIVE_PROMINENT_FILL,
    INVERSE_NEGATIVE_PROMINENT_BORDER,
    INVERSE_NEGATIVE_SUBTLE_FILL,
    INVERSE_NEGATIVE_SUBTLE_BORDER,
    INVERSE_NEGATIVE_ALTERNATE_FILL,
    INVERSE_NEGATIVE_ALTERNATE_BORDER,
    INVERSE_NEGATIVE_DOMINANT_FILL,
    INVERSE_NEGATIVE_DOMINANT_BORDER,
    NEUTRAL_PROMINENT_FILL,
    NEUTRAL_PROMINENT_BORDER,
    NEUTRAL_SUBTLE_FILL,
    NEUTRAL_SUBTLE_BORDER,
    NEUTRAL_ALTERNATE_FILL,
    NEUTRAL_ALTERNATE_BORDER,
    NEUTRAL_DOMINANT_FILL,
    NEUTRAL_DOMINANT_BORDER,
    INVERSE_NEUTRAL_PROMINENT_FILL,
    INVERSE_NEUTRAL_PROMINENT_BORDER,
    INVERSE_NEUTRAL_SUBTLE_FILL,
    INVERSE_NEUTRAL_SUBTLE_BORDER,
    INVERSE_NEUTRAL_ALTERNATE_FILL,
    INVERSE_NEUTRAL_ALTERNATE_BORDER,
    INVERSE_NEUTRAL_DOMINANT_FILL,
    INVERSE_NEUTRAL_DOMINANT_BORDER,
    POSITIVE_PROMINENT_FILL,
    POSITIVE_PROMINENT_BORDER,
    POSITIVE_SUBTLE_FILL,
    POSITIVE_SUBTLE_BORDER,
    POSITIVE_ALTERNATE_FILL,
    POSITIVE_ALTERNATE_BORDER,
    POSITIVE_DOMINANT_FILL,
    POSITIVE_DOMINANT_BORDER,
    INVERSE_POSITIVE_PROMINENT_FILL,
    INVERSE_POSITIVE_PROMINENT_BORDER,
    INVERSE_POSITIVE_SUBTLE_FILL,
    INVERSE_POSITIVE_SUBTLE_BORDER,
    INVERSE_POSITIVE_ALTERNATE_FILL,
    INVERSE_POSITIVE_ALTERNATE_BORDER,
    INVERSE_POSITIVE_DOMINANT_FILL,
    INVERSE_POSITIVE_DOMINANT_BORDER,
    SPECIAL_PROMINENT_FILL,
    SPECIAL_PROMINENT_BORDER,
    SPECIAL_SUBTLE_FILL,
    SPECIAL_SUBTLE_BORDER,
    SPECIAL_ALTERNATE_FILL,
    SPECIAL_ALTERNATE_BORDER,
    SPECIAL_DOMINANT_FILL,
    SPECIAL_DOMINANT_BORDER,
    INVERSE_SPECIAL_PROMINENT_FILL,
    INVERSE_SPECIAL_PROMINENT_BORDER,
    INVERSE_SPECIAL_SUBTLE_FILL,
    INVERSE_SPECIAL_SUBTLE_BORDER,
    INVERSE_SPECIAL_ALTERNATE_FILL,
    INVERSE_SPECIAL_ALTERNATE_BORDER,
    INVERSE_SPECIAL_DOMINANT_FILL,
    INVERSE_SPECIAL_DOMINANT_BORDER;

    val showBackgroundColor: Boolean
        @Composable
        get() = when (this) {
            // The list holds all four levels of every family in both plain and INVERSE form; a
            // FILL value left out here would read as false.
            ACCENT_DOMINANT_FILL,
            ACCENT_PROMINENT_FILL,
            ACCENT_SUBTLE_FILL,
            ACCENT_ALTERNATE_FILL,
            INVERSE_ACCENT_DOMINANT_FILL,
            INVERSE_ACCENT_PROMINENT_FILL,
            INVERSE_ACCENT_SUBTLE_FILL,
            INVERSE_ACCENT_ALTERNATE_FILL,
            BRAND_PROMINENT_FILL,
            BRAND_SUBTLE_FILL,
            BRAND_ALTERNATE_FILL,
            BRAND_DOMINANT_FILL,
            INVERSE_BRAND_PROMINENT_FILL,
            INVERSE_BRAND_SUBTLE_FILL,
            INVERSE_BRAND_ALTERNATE_FILL,
            INVERSE_BRAND_DOMINANT_FILL,
            CALLOUT_PROMINENT_FILL,
            CALLOUT_SUBTLE_FILL,
            CALLOUT_ALTERNATE_FILL,
            CALLOUT_DOMINANT_FILL,
            INVERSE_CALLOUT_PROMINENT_FILL,
            INVERSE_CALLOUT_SUBTLE_FILL,
            INVERSE_CALLOUT_ALTERNATE_FILL,
            INVERSE_CALLOUT_DOMINANT_FILL,
            INFORMATIVE_PROMINENT_FILL,
            INFORMATIVE_SUBTLE_FILL,
            INFORMATIVE_ALTERNATE_FILL,
            INFORMATIVE_DOMINANT_FILL,
            INVERSE_INFORMATIVE_PROMINENT_FILL,
            INVERSE_INFORMATIVE_SUBTLE_FILL,
            INVERSE_INFORMATIVE_ALTERNATE_FILL,
            INVERSE_INFORMATIVE_DOMINANT_FILL,
            NEGATIVE_PROMINENT_FILL,
            NEGATIVE_SUBTLE_FILL,
            NEGATIVE_ALTERNATE_FILL,
            NEGATIVE_DOMINANT_FILL,
            INVERSE_NEGATIVE_PROMINENT_FILL,
            INVERSE_NEGATIVE_SUBTLE_FILL,
            INVERSE_NEGATIVE_ALTERNATE_FILL,
            INVERSE_NEGATIVE_DOMINANT_FILL,
            NEUTRAL_PROMINENT_FILL,
            NEUTRAL_SUBTLE_FILL,
            NEUTRAL_ALTERNATE_FILL,
            NEUTRAL_DOMINANT_FILL,
            INVERSE_NEUTRAL_PROMINENT_FILL,
            INVERSE_NEUTRAL_SUBTLE_FILL,
            INVERSE_NEUTRAL_ALTERNATE_FILL,
            INVERSE_NEUTRAL_DOMINANT_FILL,
            POSITIVE_PROMINENT_FILL,
            POSITIVE_SUBTLE_FILL,
            POSITIVE_ALTERNATE_FILL,
            POSITIVE_DOMINANT_FILL,
            INVERSE_POSITIVE_PROMINENT_FILL,
            INVERSE_POSITIVE_SUBTLE_FILL,
            INVERSE_POSITIVE_ALTERNATE_FILL,
            INVERSE_POSITIVE_DOMINANT_FILL,
            SPECIAL_PROMINENT_FILL,
            SPECIAL_SUBTLE_FILL,
            SPECIAL_ALTERNATE_FILL,
            SPECIAL_DOMINANT_FILL,
            INVERSE_SPECIAL_PROMINENT_FILL,
            INVERSE_SPECIAL_SUBTLE_FILL,
            INVERSE_SPECIAL_ALTERNATE_FILL,
            INVERSE_SPECIAL_DOMINANT_FILL -> true

            else -> false
        }

    /**
     * The when has no else, so every value must appear in some branch, and the first match wins.
     * Within each family X the mapping follows one pattern. X_PROMINENT_FILL gets
     * getTextColorStaticLight. X_DOMINANT_FILL, INVERSE_X_SUBTLE_FILL, INVERSE_X_ALTERNATE_FILL
     * and all four INVERSE_X borders get getTextColorPrimaryInverse. The remaining eight values of
     * the family get X's MoreProminent color.
     */
    val foregroundColor: Color
        @Composable get() = when (this) {

            // Each plain PROMINENT fill pairs this color with its family's LessProminent
            // background from backgroundColor. INVERSE PROMINENT fills are handled by the family
            // branches below instead.
            ACCENT_PROMINENT_FILL,
            BRAND_PROMINENT_FILL,
            CALLOUT_PROMINENT_FILL,
            INFORMATIVE_PROMINENT_FILL,
            NEGATIVE_PROMINENT_FILL,
            NEUTRAL_PROMINENT_FILL,
            POSITIVE_PROMINENT_FILL,
            SPECIAL_PROMINENT_FILL -> KdsTheme.colors.getTextColorStaticLight()

            // This is the ACCENT set that draws in accentMoreProminent: the plain SUBTLE and
            // ALTERNATE fills, the INVERSE DOMINANT and PROMINENT fills, and all four plain ACCENT
            // borders. The family branches further down repeat the same eight-value set for their
            // own family.
            ACCENT_SUBTLE_FILL,
            ACCENT_ALTERNATE_FILL,
            INVERSE_ACCENT_DOMINANT_FILL,
            INVERSE_ACCENT_PROMINENT_FILL,
            ACCENT_PROMINENT_BORDER,
            ACCENT_SUBTLE_BORDER,
            ACCENT_ALTERNATE_BORDER,
            ACCENT_DOMINANT_BORDER -> KdsTheme.colors.accentMoreProminent

            // This branch covers all eight families at once. It holds each plain DOMINANT fill,
            // whose background is the family's MoreProminent color, each INVERSE SUBTLE and
            // ALTERNATE fill, and every INVERSE border. For example,
            // INVERSE_POSITIVE_SUBTLE_BORDER lands here, while POSITIVE_SUBTLE_BORDER falls
            // through to the POSITIVE branch.
            ACCENT_DOMINANT_FILL,
            INVERSE_ACCENT_SUBTLE_FILL,
            INVERSE_ACCENT_ALTERNATE_FILL,
            BRAND_DOMINANT_FILL,
            INVERSE_BRAND_SUBTLE_FILL,
            INVERSE_BRAND_ALTERNATE_FILL,
            CALLOUT_DOMINANT_FILL,
            INVERSE_CALLOUT_SUBTLE_FILL,
            INVERSE_CALLOUT_ALTERNATE_FILL,
            INFORMATIVE_DOMINANT_FILL,
            INVERSE_INFORMATIVE_SUBTLE_FILL,
            INVERSE_INFORMATIVE_ALTERNATE_FILL,
            NEGATIVE_DOMINANT_FILL,
            INVERSE_NEGATIVE_SUBTLE_FILL,
            INVERSE_NEGATIVE_ALTERNATE_FILL,
            NEUTRAL_DOMINANT_FILL,
            INVERSE_NEUTRAL_SUBTLE_FILL,
            INVERSE_NEUTRAL_ALTERNATE_FILL,
            POSITIVE_DOMINANT_FILL,
            INVERSE_POSITIVE_SUBTLE_FILL,
            INVERSE_POSITIVE_ALTERNATE_FILL,
            SPECIAL_DOMINANT_FILL,
            INVERSE_SPECIAL_SUBTLE_FILL,
            INVERSE_SPECIAL_ALTERNATE_FILL,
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
            INVERSE_SPECIAL_DOMINANT_BORDER -> KdsTheme.colors.getTextColorPrimaryInverse()

            // INFORMATIVE is split over this branch and the next. Both return
            // informativeMoreProminent, so together they hold the same eight-value set that every
            // other family keeps in one branch. Changing the color in only one of the two would
            // make INFORMATIVE differ from the other families.
            INFORMATIVE_DOMINANT_BORDER,
            INFORMATIVE_PROMINENT_BORDER -> KdsTheme.colors.informativeMoreProminent

            // This branch holds the other six INFORMATIVE values of that set: the plain SUBTLE and
            // ALTERNATE borders and fills, and the INVERSE DOMINANT and PROMINENT fills.
            INFORMATIVE_ALTERNATE_BORDER,
            INFORMATIVE_SUBTLE_BORDER,
            INVERSE_INFORMATIVE_DOMINANT_FILL,
            INVERSE_INFORMATIVE_PROMINENT_FILL,
            INFORMATIVE_ALTERNATE_FILL,
            INFORMATIVE_SUBTLE_FILL -> KdsTheme.colors.informativeMoreProminent

            // The same eight-value pattern applies to BRAND. The SPECIAL, NEGATIVE, NEUTRAL,
            // POSITIVE and CALLOUT branches below follow it with their own family's MoreProminent
            // color.
            BRAND_ALTERNATE_BORDER,
            BRAND_SUBTLE_BORDER,
            INVERSE_BRAND_PROMINENT_FILL,
            INVERSE_BRAND_DOMINANT_FILL,
            BRAND_ALTERNATE_FILL,
            BRAND_SUBTLE_FILL,
            BRAND_PROMINENT_BORDER,
            BRAND_DOMINANT_BORDER -> KdsTheme.colors.brandMoreProminent

            SPECIAL_ALTERNATE_BORDER,
            SPECIAL_SUBTLE_BORDER,
            INVERSE_SPECIAL_PROMINENT_FILL,
            INVERSE_SPECIAL_DOMINANT_FILL,
            SPECIAL_ALTERNATE_FILL,
            SPECIAL_SUBTLE_FILL,
            SPECIAL_PROMINENT_BORDER,
            SPECIAL_DOMINANT_BORDER -> KdsTheme.colors.specialMoreProminent

            NEGATIVE_ALTERNATE_BORDER,
            NEGATIVE_SUBTLE_BORDER,
            INVERSE_NEGATIVE_PROMINENT_FILL,
            INVERSE_NEGATIVE_DOMINANT_FILL,
            NEGATIVE_ALTERNATE_FILL,
            NEGATIVE_SUBTLE_FILL,
            NEGATIVE_PROMINENT_BORDER,
            NEGATIVE_DOMINANT_BORDER -> KdsTheme.colors.negativeMoreProminent

            NEUTRAL_ALTERNATE_BORDER,
            NEUTRAL_SUBTLE_BORDER,
            INVERSE_NEUTRAL_PROMINENT_FILL,
            INVERSE_NEUTRAL_DOMINANT_FILL,
            NEUTRAL_ALTERNATE_FILL,
            NEUTRAL_SUBTLE_FILL,
            NEUTRAL_PROMINENT_BORDER,
            NEUTRAL_DOMINANT_BORDER -> KdsTheme.colors.neutralMoreProminent

            POSITIVE_ALTERNATE_BORDER,
            POSITIVE_SUBTLE_BORDER,
            INVERSE_POSITIVE_PROMINENT_FILL,
            INVERSE_POSITIVE_DOMINANT_FILL,
            POSITIVE_ALTERNATE_FILL,
            POSITIVE_SUBTLE_FILL,
            POSITIVE_PROMINENT_BORDER,
            POSITIVE_DOMINANT_BORDER -> KdsTheme.colors.positiveMoreProminent

            CALLOUT_ALTERNATE_BORDER,
            CALLOUT_SUBTLE_BORDER,
            INVERSE_CALLOUT_PROMINENT_FILL,
            INVERSE_CALLOUT_DOMINANT_FILL,
            CALLOUT_ALTERNATE_FILL,
            CALLOUT_SUBTLE_FILL,
            CALLOUT_PROMINENT_BORDER,
            CALLOUT_DOMINANT_BORDER -> KdsTheme.colors.calloutMoreProminent
        }

    /**
     * Only FILL values get a color here; every BORDER value reaches the else branch and returns
     * Color.Transparent. Plain DOMINANT, PROMINENT and SUBTLE fills take a family color by level.
     * ALTERNATE fills and all INVERSE fills use surfaces that do not depend on the family, so for
     * those values the family shows only through foregroundColor. For example,
     * INVERSE_BRAND_PROMINENT_FILL and INVERSE_SPECIAL_PROMINENT_FILL share
     * getElevatedBackground0dp but have different foregrounds: brandMoreProminent and
     * specialMoreProminent.
     */
    val backgroundColor: Color
        @Composable get() = when (this) {
            // DOMINANT fills use the family's MoreProminent color as background, the same color
            // foregroundColor gives that family's lighter fills and plain borders. foregroundColor
            // draws getTextColorPrimaryInverse on top of it.
            ACCENT_DOMINANT_FILL -> KdsTheme.colors.accentMoreProminent
            BRAND_DOMINANT_FILL -> KdsTheme.colors.brandMoreProminent
            CALLOUT_DOMINANT_FILL -> KdsTheme.colors.calloutMoreProminent
            INFORMATIVE_DOMINANT_FILL -> KdsTheme.colors.informativeMoreProminent
            NEGATIVE_DOMINANT_FILL -> KdsTheme.colors.negativeMoreProminent
            NEUTRAL_DOMINANT_FILL -> KdsTheme.colors.neutralMoreProminent
            POSITIVE_DOMINANT_FILL -> KdsTheme.colors.positiveMoreProminent
            SPECIAL_DOMINANT_FILL -> KdsTheme.colors.specialMoreProminent

            // PROMINENT fills put the family's LessProminent color under the
            // getTextColorStaticLight foreground.
            ACCENT_PROMINENT_FILL -> KdsTheme.colors.accentLessProminent
            BRAND_PROMINENT_FILL -> KdsTheme.colors.brandLessProminent
            CALLOUT_PROMINENT_FILL -> KdsTheme.colors.calloutLessProminent
            INFORMATIVE_PROMINENT_FILL -> KdsTheme.colors.informativeLessProminent
            NEGATIVE_PROMINENT_FILL -> KdsTheme.colors.negativeLessProminent
            NEUTRAL_PROMINENT_FILL -> KdsTheme.colors.neutralLessProminent
            POSITIVE_PROMINENT_FILL -> KdsTheme.colors.positiveLessProminent
            SPECIAL_PROMINENT_FILL -> KdsTheme.colors.specialLessProminent

            // SUBTLE fills use the family's MoreSubtle color, with the family's MoreProminent
            // color as foreground. For example, POSITIVE_SUBTLE_FILL draws positiveMoreProminent
            // over positiveMoreSubtle.
            ACCENT_SUBTLE_FILL -> KdsTheme.colors.accentMoreSubtle
            BRAND_SUBTLE_FILL -> KdsTheme.colors.brandMoreSubtle
            CALLOUT_SUBTLE_FILL -> KdsTheme.colors.calloutMoreSubtle
            INFORMATIVE_SUBTLE_FILL -> KdsTheme.colors.informativeMoreSubtle
            NEGATIVE_SUBTLE_FILL -> KdsTheme.colors.negativeMoreSubtle
            NEUTRAL_SUBTLE_FILL -> KdsTheme.colors.neutralMoreSubtle
            POSITIVE_SUBTLE_FILL -> KdsTheme.colors.positiveMoreSubtle
            SPECIAL_SUBTLE_FILL -> KdsTheme.colors.specialMoreSubtle

            // Plain and INVERSE ALTERNATE fills share one background across all families, so only
            // foregroundColor tells them apart. Plain ones take the family's MoreProminent color
            // and INVERSE ones take getTextColorPrimaryInverse. As a result, INVERSE ALTERNATE
            // fills of different families get identical colors from these getters.
            ACCENT_ALTERNATE_FILL,
            BRAND_ALTERNATE_FILL,
            CALLOUT_ALTERNATE_FILL,
            INFORMATIVE_ALTERNATE_FILL,
            NEGATIVE_ALTERNATE_FILL,
            NEUTRAL_ALTERNATE_FILL,
            POSITIVE_ALTERNATE_FILL,
            SPECIAL_ALTERNATE_FILL,
            INVERSE_ACCENT_ALTERNATE_FILL,
            INVERSE_BRAND_ALTERNATE_FILL,
            INVERSE_CALLOUT_ALTERNATE_FILL,
            INVERSE_INFORMATIVE_ALTERNATE_FILL,
            INVERSE_NEGATIVE_ALTERNATE_FILL,
            INVERSE_NEUTRAL_ALTERNATE_FILL,
            INVERSE_POSITIVE_ALTERNATE_FILL,
            INVERSE_SPECIAL_ALTERNATE_FILL -> KdsTheme.colors.getQuaternaryFill()

            // INVERSE DOMINANT and PROMINENT fills share getElevatedBackground0dp, which reverses
            // the plain DOMINANT case. The family's MoreProminent color moves from the background
            // to foregroundColor, for example negativeMoreProminent over getElevatedBackground0dp
            // for INVERSE_NEGATIVE_DOMINANT_FILL.
            INVERSE_ACCENT_DOMINANT_FILL,
            INVERSE_ACCENT_PROMINENT_FILL,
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

            // The inverse background is made translucent by replacing its alpha with a value read
            // from R.integer.moreTransparent through floatResource. copy returns a new Color and
            // leaves the theme's color unchanged. These eight values also get a
            // getTextColorPrimaryInverse foreground and a transparent border, so they give the
            // same colors whatever their family.
            INVERSE_ACCENT_SUBTLE_FILL,
            INVERSE_BRAND_SUBTLE_FILL,
            INVERSE_CALLOUT_SUBTLE_FILL,
            INVERSE_INFORMATIVE_SUBTLE_FILL,
            INVERSE_NEGATIVE_SUBTLE_FILL,
            INVERSE_NEUTRAL_SUBTLE_FILL,
            INVERSE_POSITIVE_SUBTLE_FILL,
            INVERSE_SPECIAL_SUBTLE_FILL -> KdsTheme.colors.getBackgroundInverse().copy(alpha = floatResource(id = R.integer.moreTransparent))

            else -> Color.Transparent
        }

    /**
     * Only BORDER values get a color here; every FILL value reaches the else branch and returns
     * Color.Transparent, which matches showBackgroundColor being true only for fills. Plain
     * borders follow the same level-to-color scale as plain fills, except ALTERNATE. INVERSE
     * borders use surfaces that do not depend on the family.
     */
    val borderColor: Color
        @Composable get() = when (this) {
            // foregroundColor gives every INVERSE border getTextColorPrimaryInverse, and
            // backgroundColor leaves it transparent. Together with this border color, these
            // sixteen values produce identical colors across families, and DOMINANT matches
            // PROMINENT.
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

            // This is the same translucent inverse color, with its alpha from
            // R.integer.moreTransparent, that backgroundColor gives INVERSE SUBTLE fills. An
            // INVERSE SUBTLE fill and border of any family therefore share this one color.
            INVERSE_ACCENT_SUBTLE_BORDER,
            INVERSE_BRAND_SUBTLE_BORDER,
            INVERSE_CALLOUT_SUBTLE_BORDER,
            INVERSE_INFORMATIVE_SUBTLE_BORDER,
            INVERSE_NEGATIVE_SUBTLE_BORDER,
            INVERSE_NEUTRAL_SUBTLE_BORDER,
            INVERSE_POSITIVE_SUBTLE_BORDER,
            INVERSE_SPECIAL_SUBTLE_BORDER -> KdsTheme.colors.getBackgroundInverse().copy(alpha = floatResource(id = R.integer.moreTransparent))

            // All sixteen ALTERNATE borders, plain and INVERSE, use getSecondaryFill, while
            // ALTERNATE fills use getQuaternaryFill. foregroundColor still separates plain from
            // INVERSE here, giving plain ones the family's MoreProminent color and INVERSE ones
            // getTextColorPrimaryInverse.
            ACCENT_ALTERNATE_BORDER,
            BRAND_ALTERNATE_BORDER,
            CALLOUT_ALTERNATE_BORDER,
            INFORMATIVE_ALTERNATE_BORDER,
            INVERSE_ACCENT_ALTERNATE_BORDER,
            INVERSE_BRAND_ALTERNATE_BORDER,
            INVERSE_CALLOUT_ALTERNATE_BORDER,
            INVERSE_INFORMATIVE_ALTERNATE_BORDER,
            INVERSE_NEGATIVE_ALTERNATE_BORDER,
            INVERSE_NEUTRAL_ALTERNATE_BORDER,
            INVERSE_POSITIVE_ALTERNATE_BORDER,
            INVERSE_SPECIAL_ALTERNATE_BORDER,
            NEGATIVE_ALTERNATE_BORDER,
            NEUTRAL_ALTERNATE_BORDER,
            POSITIVE_ALTERNATE_BORDER,
            SPECIAL_ALTERNATE_BORDER -> KdsTheme.colors.getSecondaryFill()

            // Plain PROMINENT borders take the family's LessProminent color, as the matching
            // fill's background does. Their foreground is the family's MoreProminent color instead
            // of getTextColorStaticLight, and their background stays transparent. For example,
            // NEGATIVE_PROMINENT_BORDER gives a negativeLessProminent border around
            // negativeMoreProminent.
            ACCENT_PROMINENT_BORDER -> KdsTheme.colors.accentLessProminent
            BRAND_PROMINENT_BORDER -> KdsTheme.colors.brandLessProminent
            CALLOUT_PROMINENT_BORDER -> KdsTheme.colors.calloutLessProminent
            INFORMATIVE_PROMINENT_BORDER -> KdsTheme.colors.informativeLessProminent
            NEGATIVE_PROMINENT_BORDER -> KdsTheme.colors.negativeLessProminent
            NEUTRAL_PROMINENT_BORDER -> KdsTheme.colors.neutralLessProminent
            POSITIVE_PROMINENT_BORDER -> KdsTheme.colors.positiveLessProminent
            SPECIAL_PROMINENT_BORDER -> KdsTheme.colors.specialLessProminent

            // Plain SUBTLE borders use the MoreSubtle color that the SUBTLE fill of the same
            // family uses as its background. Both share the family's MoreProminent foreground.
            ACCENT_SUBTLE_BORDER -> KdsTheme.colors.accentMoreSubtle
            BRAND_SUBTLE_BORDER -> KdsTheme.colors.brandMoreSubtle
            CALLOUT_SUBTLE_BORDER -> KdsTheme.colors.calloutMoreSubtle
            INFORMATIVE_SUBTLE_BORDER -> KdsTheme.colors.informativeMoreSubtle
            NEGATIVE_SUBTLE_BORDER -> KdsTheme.colors.negativeMoreSubtle
            NEUTRAL_SUBTLE_BORDER -> KdsTheme.colors.neutralMoreSubtle
            POSITIVE_SUBTLE_BORDER -> KdsTheme.colors.positiveMoreSubtle
            SPECIAL_SUBTLE_BORDER -> KdsTheme.colors.specialMoreSubtle

            // Plain DOMINANT borders take MoreProminent, and foregroundColor returns that same
            // color for them. For example, CALLOUT_DOMINANT_BORDER draws calloutMoreProminent
            // inside a calloutMoreProminent border, while CALLOUT_DOMINANT_FILL puts
            // getTextColorPrimaryInverse on that color.
            ACCENT_DOMINANT_BORDER -> KdsTheme.colors.accentMoreProminent
            BRAND_DOMINANT_BORDER -> KdsTheme.colors.brandMoreProminent
            CALLOUT_DOMINANT_BORDER -> KdsTheme.colors.calloutMoreProminent
            INFORMATIVE_DOMINANT_BORDER -> KdsTheme.colors.informativeMoreProminent
            NEGATIVE_DOMINANT_BORDER -> KdsTheme.colors.negativeMoreProminent
            NEUTRAL_DOMINANT_BORDER -> KdsTheme.colors.neutralMoreProminent
            POSITIVE_DOMINANT_BORDER -> KdsTheme.colors.positiveMoreProminent
            SPECIAL_DOMINANT_BORDER -> KdsTheme.colors.specialMoreProminent

            else -> Color.Transparent
        }
}
