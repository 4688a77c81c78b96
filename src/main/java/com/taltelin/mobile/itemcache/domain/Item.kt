package com.taltelin.mobile.itemcache.domain

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.itemcache.sql.ItemSQLSchema
import com.taltelin.mobile.provider.ApplicationContentProvider

/**
 * A product of the item cache: the store's product plus the cache source it came from (such as
 * the shopper's usual items), its division, rank, list quantity and personalisation tag.
 */
class Item(product: EnrichedProduct = EnrichedProduct()) : EnrichedProduct(product) {
    var source: String? = null
    var division: String? = null
    var listQuantity: Int = 0
    var itemRank: Int = 0

    constructor(upc: String?, source: String?, division: String?, pznTag: String?) : this() {
        this.upc = upc
        this.source = source
        this.division = division
        this.pznTag = pznTag
    }

    /** The row of this item in the item cache table. */
    fun toInsertContentValues(): ContentValues = ContentValues().apply {
        put(ItemSQLSchema.UPC, upc)
        put(ItemSQLSchema.SOURCE, source)
        put(ItemSQLSchema.DIVISION, division)
        put(ItemSQLSchema.RANK, itemRank)
        put(ItemSQLSchema.PZN_TAG, pznTag)
        put(ItemSQLSchema.IMPRESSION_ID, monetizationDetails?.impressionId)
        put(ItemSQLSchema.MONETIZATION_PAYLOAD, monetizationDetails?.payload)
    }

    companion object {
        @JvmStatic
        fun buildUriForItems(): Uri = ApplicationContentProvider.buildUri(ItemSQLSchema.CONTENT_ROOT)

        /**
         * The items of a division and store as the screens read them; the filter settings ride
         * along as query parameters.
         */
        @JvmStatic
        fun buildUriForItemsUi(
            division: String,
            store: String,
            filterNotAvailableInStore: Boolean,
            filteredFulfillments: String?,
        ): Uri = ApplicationContentProvider.buildUri("${ItemSQLSchema.CONTENT_ROOT_UI}/$division/$store").buildUpon()
            .appendQueryParameter("filterNotAvailableInStore", filterNotAvailableInStore.toString())
            .appendQueryParameter("filteredFulfillments", filteredFulfillments.orEmpty())
            .build()

        @JvmStatic
        fun deleteAllItems(contentResolver: ContentResolver) =
            contentResolver.delete(buildUriForItems(), null, null)

        @JvmStatic
        fun deleteAllItemsBySource(contentResolver: ContentResolver, source: String, division: String) =
            contentResolver.delete(
                buildUriForItems(),
                "${ItemSQLSchema.SOURCE} = ? AND ${ItemSQLSchema.DIVISION} = ?",
                arrayOf(source, division),
            )

        @JvmStatic
        fun insertItems(contentResolver: ContentResolver, items: List<Item>) =
            contentResolver.bulkInsert(buildUriForItems(), items.map { it.toInsertContentValues() }.toTypedArray())
    }
}
