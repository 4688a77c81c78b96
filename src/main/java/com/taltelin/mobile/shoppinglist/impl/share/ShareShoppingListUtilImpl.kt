/*
 * Shares a shopping list by building a plain-text send intent and starting a chooser for it. The
 * subject is the list name, and the body is the list's rendered HTML with checked items included.
 * ShoppingListShareIntentFactory wraps that intent in a chooser. If no activity can handle the
 * chooser, the caller's errorHandler runs instead.
 */
package com.taltelin.mobile.shoppinglist.impl.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.taltelin.mobile.banner.TaltelinBanner
import javax.inject.Inject

/**
 * Implementation of the ShareShoppingListUtil
 */
class ShareShoppingListUtilImpl @Inject constructor(
    private val banner: TaltelinBanner
) : ShareShoppingListUtil {
    /**
     * Shares a shopping list
     */
    override fun shareShoppingList(
        context: Context,
        shoppingListShare: ShoppingListShare,
        shareTitle: String,
        errorHandler: () -> Unit
    ) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shoppingListShare.shoppingListName)
            // Spanned.toString() drops the markup and keeps only the text, which matches the
            // text/plain type. toHtml caches its first result, so if it already ran on this share,
            // the true passed here has no effect.
            shareIntent.putExtra(Intent.EXTRA_TEXT, shoppingListShare.toHtml(context, banner, true).toString())
            shareIntent.type = "text/plain"

            val shareIntentFactory = ShoppingListShareIntentFactory(
                context,
                shareIntent,
                shareTitle,
                shoppingListShare.items
            )

            context.startActivity(shareIntentFactory.createShareIntent())
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught; any other exception reaches the caller.
            errorHandler.invoke()
        }
    }
}
