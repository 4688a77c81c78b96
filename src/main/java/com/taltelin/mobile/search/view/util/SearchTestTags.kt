/*
 * Holds the test tag strings that identify the back-to-top and load-more buttons.
 */
package com.taltelin.mobile.search.view.util

object SearchTestTags {
    const val SEARCH_BACK_TO_TOP_BUTTON = "Back to Top"
    const val SEARCH_LOAD_MORE_BUTTON = "Load More Results"
}
