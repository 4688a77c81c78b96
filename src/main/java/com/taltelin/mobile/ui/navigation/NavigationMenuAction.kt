package com.taltelin.mobile.ui.navigation

/**
 * The action that the navigation activities are handed for their menu. No caller reads a member
 * of it yet.
 */
interface NavigationMenuAction
