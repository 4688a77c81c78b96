/*
 * Maps each TextColor to a Compose color from the current KdsTheme palette, so it can only be
 * called during composition. APP_THEME uses the theme's primary text color, while DARK and LIGHT
 * use static dark and light text colors.
 */
@file:JvmName("TextColorKt")

package com.taltelin.amp.assets.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorStaticDark
import com.taltelin.design.compose.extensions.textColorStaticLight
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun TextColor.kdsColor(): Color =
    when (this) {
        TextColor.APP_THEME -> KdsTheme.colors.textColorPrimary
        TextColor.DARK -> KdsTheme.colors.textColorStaticDark
        TextColor.LIGHT -> KdsTheme.colors.textColorStaticLight
    }
