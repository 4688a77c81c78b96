/*
 * Starts the shopping list feature by choosing which screen to open from the caller's flags and
 * launching it on the given context. The first matching branch wins, so the compose screen is
 * chosen only when both flip-flop mode and compose mode are on. With flip-flop mode off, the
 * compose flag is ignored and the tabs screen opens. The origin flags are passed unchanged to
 * whichever screen is built.
 */
package com.taltelin.mobile.shoppinglist.impl.interactor

import android.content.Context
import com.taltelin.mobile.shoppinglist.ShoppingListEntryPoint
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryComposeActivity
import com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity
import javax.inject.Inject

/**
 * Implementation of the Shopping List entry point actions
 */
class ShoppingListEntryPointImpl @Inject constructor() :
    ShoppingListEntryPoint {
    /**
     * Starts the shopping list feature
     */
    override fun startShoppingList(
        context: Context,
        isFromMenu: Boolean,
        isFromPdp: Boolean,
        isFlipFlopModeActive: Boolean,
        isFromStoreDetails: Boolean,
        isShoppingListComposeMode: Boolean,
    ) {
        // Branch order matters: placing the flip-flop-only branch first would make the compose
        // branch unreachable.
        val intent =
            when {
                isFlipFlopModeActive && isShoppingListComposeMode -> {
                    ListLibraryComposeActivity(
                        context,
                        isFromMenu,
                        isFromPdp,
                        isFromStoreDetails
                    )
                }
                isFlipFlopModeActive -> {
                    ListLibraryActivity(
                        context,
                        isFromMenu,
                        isFromPdp,
                        isFromStoreDetails
                    )
                }
                else -> {
                    ShoppingListTabsActivity.buildIntent(
                        context,
                        isFromMenu,
                        isFromPdp,
                        isFromStoreDetails
                    )
                }
            }
        context.startActivity(intent)
    }
}
