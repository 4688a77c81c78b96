package com.taltelin.mobile.ui.navigation.policies

/**
 * Decides whether a navigation menu item is shown.
 */
interface VisibilityPolicy {
    val visible: Boolean
}
