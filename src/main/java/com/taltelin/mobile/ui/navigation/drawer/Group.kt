package com.taltelin.mobile.ui.navigation.drawer

import androidx.annotation.StringRes

/** A group of the navigation menu's entries, headed by [titleRes] (none: a thin divider). */
interface Group {
    @get:StringRes
    val titleRes: Int?
}
