package com.taltelin.design.compose.components.tab

import androidx.compose.runtime.Composable
import com.taltelin.design.util.KdsTabStyles

/** The colours of this tab style, read as styles.tabColors. */
val KdsTabStyles.tabColors: KdsTabColors
    @Composable get() = getTabColors()
