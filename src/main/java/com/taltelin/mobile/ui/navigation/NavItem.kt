package com.taltelin.mobile.ui.navigation

/**
 * An entry of the navigation menu: [id] names it, and its launch strategy opens it.
 */
interface NavItem {
    val id: String
}
