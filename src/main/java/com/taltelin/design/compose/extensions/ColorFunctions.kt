/*
 * Each function here only forwards to the getter of the same name, so a colour has to be changed
 * in that getter, not here. getAppBarContentColor is the only one that decides anything: it picks
 * primary text when the scheme is dark and the inverse when it is light.
 */
package com.taltelin.design.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.taltelin.design.compose.theme.KdsColors

// Plain-call forms of the getters in ColorExtensions.kt, read as getAppBackground(KdsTheme.colors).

@Composable
fun getAppBackground(colors: KdsColors): Color = colors.getAppBackground()

/**
 * These are composable because the getters they call are, so they can only be called during
 * composition.
 */
@Composable
fun getAppBarBackground(colors: KdsColors): Color = colors.getAppBarBackground()

@Composable
fun getCardBackground(colors: KdsColors): Color = colors.getCardBackground()

@Composable
fun getDrawerBackground(colors: KdsColors): Color = colors.getDrawerBackground()

@Composable
fun getElevatedBackground0dp(colors: KdsColors): Color = colors.getElevatedBackground0dp()

@Composable
fun getSurfaceWhite(colors: KdsColors): Color = colors.getSurfaceWhite()

@Composable
fun getTextColorPrimary(colors: KdsColors): Color = colors.getTextColorPrimary()

@Composable
fun getTextColorPrimaryInverse(colors: KdsColors): Color = colors.getTextColorPrimaryInverse()

@Composable
fun getTextColorSecondary(colors: KdsColors): Color = colors.getTextColorSecondary()

/** The colour of text and icons on the app bar. */
@Composable
fun getAppBarContentColor(colors: KdsColors): Color =
    if (colors.isDark()) colors.getTextColorPrimary() else colors.getTextColorPrimaryInverse()
