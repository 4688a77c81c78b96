/*
 * Saves and reads whether completed list items are shown, as one boolean preference stored under a
 * single key through the supplied preferences manager.
 */
package com.taltelin.mobile.shoppinglist.impl.utility

import com.taltelin.mobile.preferences.TaltelinPreferencesManager

class ShoppingListHelper {
    companion object {
        private const val PREF_LIST_COMPLETED_ITEM = "Show Completed item list"

        /**
         * Sets the boolean value for the completed item on the list.
         */
        @JvmStatic
        fun setCompletedListItem(taltelinPreferencesManager: TaltelinPreferencesManager, isShown: Boolean) {
            taltelinPreferencesManager.setBoolean(PREF_LIST_COMPLETED_ITEM, isShown)
        }

        /**
         * Passes true as the fallback, so before any setCompletedListItem call completed items
         * count as shown.
         */
        @JvmStatic
        fun getCompletedListItem(taltelinPreferencesManager: TaltelinPreferencesManager): Boolean {
            return taltelinPreferencesManager.getBoolean(PREF_LIST_COMPLETED_ITEM, true)
        }
    }
}
