/*
 * Builds the message shown after list items are moved to the cart. It starts with a count of the
 * items that were added. When some items could not be moved, it adds a blank line and a count of
 * those items.
 */
package com.taltelin.mobile.shoppinglist.impl.utility

import android.content.Context
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.util.StringUtil

class DialogUtil {
    companion object {
        private fun getNextLineString(message: String): String {
            return if (StringUtil.isNotEmpty(message)) {
                "\n\n"
            } else {
                ""
            }
        }

        @JvmStatic
        fun showMovedToCartMessage(
            addedCartItems: Int,
            unmovableItems: Int,
            applicationContext: Context
        ): String {
            var movedToCartMessage: String = ""
            movedToCartMessage += (applicationContext.getString(
                R.string.items_added_to_cart_from_list,
                addedCartItems
            ))
            if (unmovableItems > 0) {
                // The blank-line separator is added only when the message already has text, so the
                // second sentence never starts with empty lines.
                movedToCartMessage += getNextLineString(movedToCartMessage)
                movedToCartMessage += applicationContext
                    .getString(R.string.items_not_added_to_cart, unmovableItems)
            }
            return movedToCartMessage
        }
    }
}
