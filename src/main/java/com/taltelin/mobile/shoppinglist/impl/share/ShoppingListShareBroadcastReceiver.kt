package com.taltelin.mobile.shoppinglist.impl.share

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.shoppinglist.impl.analytics.event.ShoppingListEvent
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.telemetry.Telemeter
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

/**
 * Receives the chooser callback after the user picks a share target, and records the share event.
 */
class ShoppingListShareBroadcastReceiver : DaggerBroadcastReceiver() {
    @Inject
    lateinit var telemeter: Telemeter

    override fun onReceive(context: Context, intent: Intent) {
        // The Dagger base call injects telemeter, so it must run before telemeter is used.
        super.onReceive(context, intent)

        val bundle = intent.getBundleExtra(EXTRA_BUNDLE)
        val list = bundle?.getParcelableArrayList<Parcelable>(EXTRA_LIST_ITEMS)
        val component = intent.getParcelableExtra<ComponentName?>(Intent.EXTRA_CHOSEN_COMPONENT)
        // The chosen component is filled in only when a target was picked, so the event is
        // recorded only for a completed pick with the item list attached.
        if (list != null && component != null) {
            telemeter.record(ShoppingListEvent.ShareItemsEvent)
        }
    }

    /**
     * Convenience function to convert the item list that needs to be shared into product values that
     * we use for analytics.
     *
     * @param itemList A list  of shopping list item that can potentially be shared
     * @return a list of converted shopping list items
     */
    private fun convertToShareItemProducts(itemList: List<ShoppingListItem>): List<ProductValueBuilder.ShareItemsProduct> {
        val products = ArrayList<ProductValueBuilder.ShareItemsProduct>()
        itemList.forEach { item ->
            item.takeIf { it.upc != null }?.let {
                products.add(
                    ProductValueBuilder.ShareItemsProduct(
                        item.categoryId.toInt(),
                        item.categoryName,
                        item.name,
                        item.upc!!
                    )
                )
            }
        }
        return products
    }

    companion object {
        const val EXTRA_BUNDLE = "EXTRA_BUNDLE"
        const val EXTRA_LIST_ITEMS = "EXTRA_LIST_ITEMS"
    }
}
