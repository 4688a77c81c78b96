package com.taltelin.mobile.compose

/** How wide the window is: a phone's width (COMPACT) or a tablet's (EXPANDED). */
enum class WindowSizeClass {
    COMPACT,
    EXPANDED,
}
