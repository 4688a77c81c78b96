/*
 * Each property's getter is composable and calls its get function on every read, with nothing
 * stored. A value therefore always follows whatever that function returns for the current colour
 * set. Adding a property here also needs a matching get function.
 */
package com.taltelin.design.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.taltelin.design.compose.theme.KdsColors

// Property forms of the getters in ColorExtensions.kt, read as KdsTheme.colors.appBackground.

val KdsColors.drawerBackground: Color
    /**
     * Extension properties have no backing field, so this get() runs the lookup again on each
     * read.
     */
    @Composable get() = getDrawerBackground()

val KdsColors.cardBackground: Color
    @Composable get() = getCardBackground()

val KdsColors.appBarBackground: Color
    @Composable get() = getAppBarBackground()

val KdsColors.popupBackground: Color
    @Composable get() = getPopupBackground()

val KdsColors.appBackground: Color
    @Composable get() = getAppBackground()

val KdsColors.backgroundInverse: Color
    @Composable get() = getBackgroundInverse()

val KdsColors.surfaceInverse: Color
    @Composable get() = getSurfaceInverse()

val KdsColors.topBannerBackground: Color
    @Composable get() = getTopBannerBackground()

val KdsColors.dialogBackground: Color
    @Composable get() = getDialogBackground()

/**
 * Each overlay maps one to one to its own get function. None is derived from another here.
 */
val KdsColors.darkOverlay80: Color
    @Composable get() = getDarkOverlay80()

val KdsColors.grayOverlay65: Color
    @Composable get() = getGrayOverlay65()

val KdsColors.darkOverlay20: Color
    @Composable get() = getDarkOverlay20()

val KdsColors.lightOverlay20: Color
    @Composable get() = getLightOverlay20()

val KdsColors.surfaceWhite: Color
    @Composable get() = getSurfaceWhite()

/**
 * Text colours come in pairs with an Inverse form. Which one of a pair fits a surface is left to
 * the caller, as getAppBarContentColor does with isDark().
 */
val KdsColors.textColorPrimary: Color
    @Composable get() = getTextColorPrimary()

val KdsColors.textColorPrimaryInverse: Color
    @Composable get() = getTextColorPrimaryInverse()

val KdsColors.textColorSecondary: Color
    @Composable get() = getTextColorSecondary()

val KdsColors.textColorSecondaryInverse: Color
    @Composable get() = getTextColorSecondaryInverse()

val KdsColors.textColorTertiary: Color
    @Composable get() = getTextColorTertiary()

val KdsColors.textColorTertiaryInverse: Color
    @Composable get() = getTextColorTertiaryInverse()

val KdsColors.textColorQuaternary: Color
    @Composable get() = getTextColorQuaternary()

val KdsColors.textColorQuaternaryInverse: Color
    @Composable get() = getTextColorQuaternaryInverse()

val KdsColors.textColorStaticDark: Color
    @Composable get() = getTextColorStaticDark()

val KdsColors.textColorStaticLight: Color
    @Composable get() = getTextColorStaticLight()

val KdsColors.textColorHint: Color
    @Composable get() = getTextColorHint()

/**
 * A composable getter can only be read during composition. A value kept in a plain variable is the
 * colour at that read and does not follow later changes.
 */
val KdsColors.fill: Color
    @Composable get() = getFill()

val KdsColors.secondaryFill: Color
    @Composable get() = getSecondaryFill()

val KdsColors.tertiaryFill: Color
    @Composable get() = getTertiaryFill()

val KdsColors.quaternaryFill: Color
    @Composable get() = getQuaternaryFill()

val KdsColors.modalScrim: Color
    @Composable get() = getModalScrim()

val KdsColors.primaryDivider: Color
    @Composable get() = getPrimaryDivider()

val KdsColors.secondaryDivider: Color
    @Composable get() = getSecondaryDivider()

val KdsColors.primaryDividerInverse: Color
    @Composable get() = getPrimaryDividerInverse()

/**
 * Elevated backgrounds have one property for each step in their names, from 0dp to 24dp. No step
 * is interpolated, so a height between two steps has no property of its own.
 */
val KdsColors.elevatedBackground0dp: Color
    @Composable get() = getElevatedBackground0dp()

val KdsColors.elevatedBackground2dp: Color
    @Composable get() = getElevatedBackground2dp()

val KdsColors.elevatedBackground4dp: Color
    @Composable get() = getElevatedBackground4dp()

val KdsColors.elevatedBackground6dp: Color
    @Composable get() = getElevatedBackground6dp()

val KdsColors.elevatedBackground8dp: Color
    @Composable get() = getElevatedBackground8dp()

val KdsColors.elevatedBackground12dp: Color
    @Composable get() = getElevatedBackground12dp()

val KdsColors.elevatedBackground16dp: Color
    @Composable get() = getElevatedBackground16dp()

val KdsColors.elevatedBackground24dp: Color
    @Composable get() = getElevatedBackground24dp()

/**
 * The surface series repeats the background steps through separate getters, so a surface and a
 * background at the same step may differ.
 */
val KdsColors.elevatedSurface0dp: Color
    @Composable get() = getElevatedSurface0dp()

val KdsColors.elevatedSurface2dp: Color
    @Composable get() = getElevatedSurface2dp()

val KdsColors.elevatedSurface4dp: Color
    @Composable get() = getElevatedSurface4dp()

val KdsColors.elevatedSurface6dp: Color
    @Composable get() = getElevatedSurface6dp()

val KdsColors.elevatedSurface8dp: Color
    @Composable get() = getElevatedSurface8dp()

val KdsColors.elevatedSurface12dp: Color
    @Composable get() = getElevatedSurface12dp()

val KdsColors.elevatedSurface16dp: Color
    @Composable get() = getElevatedSurface16dp()

val KdsColors.elevatedSurface24dp: Color
    @Composable get() = getElevatedSurface24dp()
