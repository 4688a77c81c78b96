package com.taltelin.design.compose.components

import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import com.taltelin.design.compose.theme.KdsColors

/** The KDS radio button colours, read as KdsTheme.colors.radioButtonColors. */
val KdsColors.radioButtonColors: RadioButtonColors
    @Composable get() = getRadioButtonColors()
