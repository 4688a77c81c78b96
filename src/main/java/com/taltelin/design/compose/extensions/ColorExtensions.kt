/*
 * Maps the design system's named color roles onto KdsColors as composable extension getters, each
 * returning either an Android color resource or a theme color. Role getters such as the drawer,
 * card, app bar, popup, banner and dialog backgrounds delegate to the two elevation ladders at the
 * end of the file. Those ladders return a separate resource for each elevation when isDark() is
 * true, and one shared light color otherwise. The fill, divider and hint getters take a base color
 * and replace its alpha with a float read from an integer resource. Every getter must be called
 * during composition, because colorResource and the KdsTheme lookups are composable.
 */
package com.taltelin.design.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.taltelin.design.R
import com.taltelin.design.compose.theme.KdsColors
import com.taltelin.design.compose.theme.KdsTheme

// Surface colors

@Composable
fun KdsColors.getDrawerBackground(): Color = getElevatedBackground16dp()

/**
 * Only the elevation step differs between these role getters. In light mode, the drawer, card, app
 * bar, popup, banner, dialog and app backgrounds all resolve to the same kds_surface_color_white.
 */
@Composable
fun KdsColors.getCardBackground(): Color = getElevatedBackground4dp()

@Composable
fun KdsColors.getAppBarBackground(): Color = getElevatedBackground8dp()

@Composable
fun KdsColors.getPopupBackground(): Color = getElevatedBackground12dp()

@Composable
fun KdsColors.getAppBackground(): Color = getElevatedBackground0dp()

/**
 * This getter does not branch on isDark(), so the code reads the same resource in both modes.
 */
@Composable
fun KdsColors.getBackgroundInverse(): Color = colorResource(R.color.kds_system_dark)

/**
 * Dark mode returns the coolGray 50 swatch and light mode returns coolGray 1400, which is the
 * reverse of the mode itself.
 */
@Composable
fun KdsColors.getSurfaceInverse(): Color =
    if (isDark()) colorResource(R.color.kds_golden_palette_coolGray_50) else colorResource(R.color.kds_golden_palette_coolGray_1400)

@Composable
fun KdsColors.getTopBannerBackground(): Color = getElevatedBackground6dp()

@Composable
fun KdsColors.getDialogBackground(): Color = getElevatedBackground24dp()

/**
 * This getter and the next two apply a tint only in dark mode and return kds_internal_transparent
 * in light mode. getLightOverlay20 does the reverse.
 */
@Composable
fun KdsColors.getDarkOverlay80(): Color =
    if (isDark()) colorResource(R.color.kds_surface_color_dark_overlay_80) else colorResource(R.color.kds_internal_transparent)

@Composable
fun KdsColors.getGrayOverlay65(): Color =
    if (isDark()) colorResource(R.color.kds_surface_color_gray_overlay_65) else colorResource(R.color.kds_internal_transparent)

@Composable
fun KdsColors.getDarkOverlay20(): Color =
    if (isDark()) colorResource(R.color.kds_surface_color_dark_overlay_20) else colorResource(R.color.kds_internal_transparent)

@Composable
fun KdsColors.getLightOverlay20(): Color =
    if (isDark()) colorResource(R.color.kds_internal_transparent) else colorResource(R.color.kds_surface_color_light_overlay_20)

/**
 * The white surface is fixed, with no mode check.
 */
@Composable
fun KdsColors.getSurfaceWhite(): Color = colorResource(R.color.kds_surface_color_white)

// Text colors

@Composable
fun KdsColors.getTextColorPrimary(): Color = colorResource(R.color.primary_text_color)

/**
 * The inverse text colors read their own resources instead of being derived from
 * primary_text_color, so editing one of these leaves its counterpart unchanged.
 */
@Composable
fun KdsColors.getTextColorPrimaryInverse(): Color = colorResource(R.color.inverse_text_color)

/**
 * The secondary, tertiary and quaternary tiers read ready-made alpha resources. The hint color, by
 * contrast, sets its alpha in code.
 */
@Composable
fun KdsColors.getTextColorSecondary(): Color = colorResource(R.color.primary_text_color_alpha_72)

@Composable
fun KdsColors.getTextColorSecondaryInverse(): Color =
    colorResource(R.color.inverse_text_color_alpha_72)

@Composable
fun KdsColors.getTextColorTertiary(): Color = colorResource(R.color.primary_text_color_alpha_48)

@Composable
fun KdsColors.getTextColorTertiaryInverse(): Color =
    colorResource(R.color.inverse_text_color_alpha_48)

@Composable
fun KdsColors.getTextColorQuaternary(): Color = colorResource(R.color.primary_text_color_alpha_24)

@Composable
fun KdsColors.getTextColorQuaternaryInverse(): Color =
    colorResource(R.color.inverse_text_color_alpha_24)

/**
 * The static text colors ignore isDark() and stay the same in both modes.
 */
@Composable
fun KdsColors.getTextColorStaticDark(): Color = colorResource(R.color.kds_static_dark_text_color)

@Composable
fun KdsColors.getTextColorStaticLight(): Color = colorResource(R.color.kds_static_light_text_color)

/**
 * The alpha value from lessOpaque replaces the primary text color's own alpha instead of
 * multiplying it. The base color comes from KdsTheme.colors, not from the receiver.
 */
@Composable
fun KdsColors.getTextColorHint(): Color =
    KdsTheme.colors.getTextColorPrimary().copy(alpha = floatResource(R.integer.lessOpaque))

// Fill colors
@Composable
fun KdsColors.getFill(): Color =
    KdsTheme.colors.neutralLeastProminent.copy(alpha = floatResource(R.integer.leastTransparent))

/**
 * All four fill tiers share the neutralLeastProminent base and differ only in their alpha
 * resource. getFill and getPrimaryDivider use the same base and the same alpha, so they return
 * equal colors.
 */
@Composable
fun KdsColors.getSecondaryFill(): Color =
    KdsTheme.colors.neutralLeastProminent.copy(alpha = floatResource(R.integer.lessTransparent))

@Composable
fun KdsColors.getTertiaryFill(): Color =
    KdsTheme.colors.neutralLeastProminent.copy(alpha = floatResource(R.integer.moreTransparent))

@Composable
fun KdsColors.getQuaternaryFill(): Color =
    KdsTheme.colors.neutralLeastProminent.copy(alpha = floatResource(R.integer.mostTransparent))

/**
 * The scrim is a single resource with no mode branch.
 */
@Composable
fun KdsColors.getModalScrim(): Color = colorResource(R.color.kds_modal_scrim_color)

// Stroke colors
@Composable
fun KdsColors.getPrimaryDivider(): Color =
    KdsTheme.colors.neutralLeastProminent.copy(alpha = floatResource(R.integer.leastTransparent))

/**
 * The theme color is returned as is, with no alpha change.
 */
@Composable
fun KdsColors.getSecondaryDivider(): Color = KdsTheme.colors.neutralLessSubtle

@Composable
fun KdsColors.getPrimaryDividerInverse(): Color =
    colorResource(R.color.kds_primary_divider_inverse_color)

/**
 * This is the background elevation ladder, which changes color per step only in dark mode. Because
 * an if expression evaluates only one branch, each call resolves exactly one colorResource.
 */
@Composable
fun KdsColors.getElevatedBackground0dp(): Color =
    if (isDark()) colorResource(R.color.kds_background_color_neutral_base) else colorResource(R.color.kds_surface_color_white)

@Composable
fun KdsColors.getElevatedBackground2dp(): Color =
    if (isDark()) colorResource(R.color.kds_background_color_neutral_elevation_2) else colorResource(
        R.color.kds_surface_color_white
    )

@Composable
fun KdsColors.getElevatedBackground4dp(): Color {
    // isDark() is read into a local here. The result is the same as in the single-expression
    // getters.
    val isDark = isDark()
    return if (isDark) colorResource(R.color.kds_background_color_neutral_elevation_4) else colorResource(
        R.color.kds_surface_color_white
    )
}

@Composable
fun KdsColors.getElevatedBackground6dp(): Color {
    val isDark = isDark()
    return if (isDark) colorResource(R.color.kds_background_color_neutral_elevation_6) else colorResource(
        R.color.kds_surface_color_white
    )
}

@Composable
fun KdsColors.getElevatedBackground8dp(): Color =
    if (isDark()) colorResource(R.color.kds_background_color_neutral_elevation_8) else colorResource(
        R.color.kds_surface_color_white
    )

@Composable
fun KdsColors.getElevatedBackground12dp(): Color = if (isDark()) colorResource(
    R.color.kds_background_color_neutral_elevation_12
) else colorResource(R.color.kds_surface_color_white)

@Composable
fun KdsColors.getElevatedBackground16dp(): Color = if (isDark()) colorResource(
    R.color.kds_background_color_neutral_elevation_16
) else colorResource(R.color.kds_surface_color_white)

@Composable
fun KdsColors.getElevatedBackground24dp(): Color = if (isDark()) colorResource(
    R.color.kds_background_color_neutral_elevation_24
) else colorResource(R.color.kds_surface_color_white)

/**
 * The surface ladder uses kds_surface_color_neutral resources in dark mode. In light mode it
 * returns KdsTheme.colors.neutralMostSubtle at every step, not a resource.
 */
@Composable
fun KdsColors.getElevatedSurface0dp(): Color =
    if (isDark()) colorResource(R.color.kds_surface_color_neutral_base) else KdsTheme.colors.neutralMostSubtle

@Composable
fun KdsColors.getElevatedSurface2dp(): Color = if (isDark()) colorResource(
    R.color.kds_surface_color_neutral_elevation_2
) else KdsTheme.colors.neutralMostSubtle

@Composable
fun KdsColors.getElevatedSurface4dp(): Color = if (isDark()) colorResource(
    R.color.kds_surface_color_neutral_elevation_4
) else KdsTheme.colors.neutralMostSubtle

@Composable
fun KdsColors.getElevatedSurface6dp(): Color = if (isDark()) colorResource(
    R.color.kds_surface_color_neutral_elevation_6
) else KdsTheme.colors.neutralMostSubtle

@Composable
fun KdsColors.getElevatedSurface8dp(): Color = if (isDark()) colorResource(
    R.color.kds_surface_color_neutral_elevation_8
) else KdsTheme.colors.neutralMostSubtle

@Composable
fun KdsColors.getElevatedSurface12dp(): Color = if (isDark()) colorResource(
    R.color.kds_surface_color_neutral_elevation_12
) else KdsTheme.colors.neutralMostSubtle

@Composable
fun KdsColors.getElevatedSurface16dp(): Color = if (isDark()) colorResource(
    R.color.kds_surface_color_neutral_elevation_16
) else KdsTheme.colors.neutralMostSubtle

/**
 * 24dp is the highest step in both ladders. A new elevation therefore needs a function in each
 * ladder for the background and surface roles to stay matched.
 */
@Composable
fun KdsColors.getElevatedSurface24dp(): Color = if (isDark()) colorResource(
    R.color.kds_surface_color_neutral_elevation_24
) else KdsTheme.colors.neutralMostSubtle

// Icon colors

@Composable
fun KdsColors.getIconTintColorPrimary(): Color = getTextColorPrimary()
