/*
 * Converts the backend's shopping list response into a ShoppingListSync that holds local item
 * models. Each response item's type string picks one of three item subclasses, and every item
 * built here gets 0, the caller's row id and the SYNCED action. Items of an unmatched type, and
 * weekly ad items without info, are dropped without error. The list-level fields are copied from
 * the response as they are. A malformed end date throws ParseException out of the whole call, so
 * no partial result is returned.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListResponse
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListSync
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Utility to format a collection of ShoppingListAllItems into a ShoppingListSync object
 */
object SyncResponseFormatter {

    /**
     * Formats the ShoppingListResponse retrieved from the backend to a ShoppingListSync object.
     *
     * @param response the ShoppingListResponse object to format.
     * @param shoppingListRowId the shopping list row id assigned to each created item
     * @return a ShoppingListSync object built from the response
     */
    @Throws(ParseException::class)
    fun formatResponseToShoppingListSync(
        response: ShoppingListResponse,
        shoppingListRowId: Long
    ): ShoppingListSync {

        // The 'T' and 'Z' are quoted literals, so the trailing Z is matched as text and not read
        // as a zone. Times are therefore parsed in the formatter's default time zone. For example,
        // ".123Z" yields 123 milliseconds. A new instance is made on each call, so no formatter is
        // shared between calls.
        val formatter: SimpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.US
        )

        val responseData = response.shoppingListCreateData.shoppingLists
        val shoppingListAllItemResponseList = responseData.shoppingListAllItems
        val shoppingListItemList = ArrayList<ShoppingListItem>()
        // A null item collection leaves the list empty, but the list-level fields are still
        // returned.
        shoppingListAllItemResponseList?.let { shoppingListAllItem ->
            for (item in shoppingListAllItem) {
                // Matching is exact and case-sensitive. Any other type string adds nothing, and no
                // error is raised.
                when (item.type) {
                    "WEEKLY_AD" -> {
                        val info = item.weeklyAdInfo
                        // A null weeklyAdInfo makes the projection null, and the item is skipped.
                        // A missing end date becomes Date(Long.MAX_VALUE), the latest
                        // representable date. A present but unparseable one throws.
                        val adProjection = info?.let {
                            ShoppingListWeeklyAdProjection(
                                categoryId = item.categoryId.toLong(),
                                cachedEndDate = info.endDate.value?.let { formatter.parse(it) }
                                    ?: Date(Long.MAX_VALUE),
                                cachedImageUrl = info.imageFileUri,
                                cachedName = info.displayName,
                                priceString = info.priceString.toString(),
                                circularId = info.circular.toLong()
                            )
                        }
                        adProjection?.let {
                            shoppingListItemList.add(
                                WeeklyAdShoppingListItem(
                                    adProjection,
                                    0,
                                    shoppingListRowId,
                                    item.quantity,
                                    item.comments,
                                    item.checked,
                                    ShoppingListItemSyncAction.SYNCED,
                                    item.id
                                )
                            )
                        }
                    }
                    "UPC" -> {
                        // Only the upc is filled in, and the title is set to an empty string. All
                        // other product fields keep whatever EnrichedProduct's constructor gives
                        // them.
                        val enrichedProduct = EnrichedProduct()
                        enrichedProduct.upc = item.upc
                        enrichedProduct.title = ""
                        // The arguments are positional, so comments come before quantity here, the
                        // reverse of the weekly ad branch. Any change must follow this
                        // constructor's own parameter order.
                        shoppingListItemList.add(
                            ProductShoppingListItem(
                                enrichedProduct,
                                0,
                                shoppingListRowId,
                                item.comments,
                                item.quantity,
                                item.checked,
                                ShoppingListItemSyncAction.SYNCED,
                                item.id
                            )
                        )
                    }
                    "CUSTOMER_DEFINED" -> {
                        // Freeform items pass comments first and the item's name fourth, and they
                        // carry no upc or projection.
                        shoppingListItemList.add(
                            FreeformShoppingListItem(
                                item.comments,
                                0,
                                shoppingListRowId,
                                item.name,
                                item.checked,
                                item.quantity,
                                ShoppingListItemSyncAction.SYNCED,
                                item.id
                            )
                        )
                    }
                }
            }
        }
        // The last two arguments are always an empty list and an empty string, whatever the
        // response contains.
        return ShoppingListSync(
            responseData.defaultList,
            responseData.shoppingListId,
            responseData.itemCount,
            shoppingListItemList,
            responseData.name,
            emptyList(),
            ""
        )
    }
}
