/*
 * Binds a Context to the search action, so a barcode scan can start from a callback that takes no
 * arguments.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

import android.content.Context
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction

internal class StartBarcodeScanClick(
    private val searchAction: SearchAction,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        searchAction.startBarcodeScan(context)
    }
}
