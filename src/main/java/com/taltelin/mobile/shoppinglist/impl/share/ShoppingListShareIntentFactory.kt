package com.taltelin.mobile.shoppinglist.impl.share

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem

class ShoppingListShareIntentFactory(
    private val context: Context,
    private val shareIntent: Intent,
    private val shareTitle: String,
    private val shoppingListItems: List<ShoppingListItem>
) {
    /**
     * Create an Intent for sharing the shopping list item.
     */
    fun createShareIntent(): Intent {
        return Intent.createChooser(shareIntent, shareTitle, getIntentSender())
    }

    /**
     * @return An intent sender used for registering a broadcast event when the shopping list item has been shared.
     */
    @SuppressLint("WrongConstant")
    fun getIntentSender(): IntentSender {
        val broadcastIntent = Intent(
            context.applicationContext,
            ShoppingListShareBroadcastReceiver::class.java
        )
        val args = Bundle()
        // Copied into an ArrayList because putParcelableArrayList accepts only that type. The
        // receiver only checks that a list came back; items that can't be parcelled are left out.
        val listItems = ArrayList(shoppingListItems.filterIsInstance<android.os.Parcelable>())
        args.putParcelableArrayList(ShoppingListShareBroadcastReceiver.EXTRA_LIST_ITEMS, listItems)

        broadcastIntent.putExtra(ShoppingListShareBroadcastReceiver.EXTRA_BUNDLE, args)

        // From Android 12 a PendingIntent must declare mutability; it has to be mutable so the
        // chooser can add the chosen component.
        val mode: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }

        // With request code 0 and FLAG_CANCEL_CURRENT, each call cancels the previous sender, so
        // only the newest item list is delivered.
        return PendingIntent.getBroadcast(
            context.applicationContext,
            0,
            broadcastIntent,
            mode
        ).intentSender
    }
}
