package com.taltelin.design.util

/** The KDS tab row styles; each maps to its colours through getTabColors. */
enum class KdsTabStyles {
    TAB_PRIMARY,
    TAB_INVERSE,
    TAB_ON_COLOR_BACKGROUND,
}
