/*
 * Wraps a NavigationItem, delegating all of NavItem to it, and adds a url.
 */
package com.taltelin.mobile.ui.navigation

class ConfigExternalLink(
    private val navigationItem: NavigationItem,
    url: String
): NavItem by navigationItem {
    val url: String = url
}
