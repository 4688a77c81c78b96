/*
 * Turns either shopping-list deep link, app scheme or web, into the same intent:
 * ListLibraryActivity built from the context with three false flags. Each signature matches the
 * method reference the registry entries store.
 */
package com.taltelin.mobile.shoppinglist.wiring

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity

internal object ShoppingListDeepLinks {
    fun buildIntentForDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent = ListLibraryActivity(context, false, false, false)

    fun buildIntentForWebDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent = ListLibraryActivity(context, false, false, false)
}
