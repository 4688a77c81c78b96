/*
 * Adds a FragmentManager helper that returns the topmost back stack entry, or null when the stack
 * is empty.
 */
package com.taltelin.mobile.menu.about

import androidx.fragment.app.FragmentManager

fun FragmentManager.lastBackStackEntry(): FragmentManager.BackStackEntry? {
    return if (this.backStackEntryCount > 0)
        this.getBackStackEntryAt(this.backStackEntryCount - 1)
    else null
}
