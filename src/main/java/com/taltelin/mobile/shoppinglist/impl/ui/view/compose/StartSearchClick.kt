/*
 * Binds a Context to the search action, so search can start from a no-argument callback such as a
 * click handler.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

import android.content.Context
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction

internal class StartSearchClick(
    private val searchAction: SearchAction,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        searchAction.startSearch(context)
    }
}
