package com.taltelin.mobile.ui.navigation

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The navigation menu entry that the screen whose drawer was last tapped is ([id]; null when that
 * screen is no entry): a launch strategy compares the tapped entry with it.
 */
@Singleton
class SelectedNavigationItem @Inject constructor() {
    var id: String? = null
}
