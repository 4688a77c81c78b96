/*
 * Converts shopping list data between the Room entities and the app's list models, in both
 * directions. A ShoppingListEntity and a ShoppingList convert field by field, with lastSync
 * changing between a Long and a Date. Each item row is read from a ShoppingListItemDetail, which
 * pairs the item entity with optional product details, and becomes the ShoppingListItem subclass
 * named by its stored type string. Writing an item back stores its sync action and type as their
 * value forms, and the list helpers map items one by one.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.room

import com.taltelin.mobile.commons.data.toEnrichedProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity.ShoppingListEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity.ShoppingListItemEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemDetail
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection

import java.util.Date

/**
 * Converts a [ShoppingListEntity] to a [ShoppingList] object, reconstructing a shopping list
 * object from database records.
 * @return The shopping list.
 */
fun ShoppingListEntity.toShoppingList(): ShoppingList {
    // Date(lastSync) reads the stored Long as milliseconds since the epoch, and
    // toShoppingListEntity writes it back with lastSync.time, so a stored 1000 reads as one second
    // after the epoch and is written back as 1000.
    return ShoppingList(
        shoppingListId = shoppingListId,
        name = name,
        lastSync = Date(lastSync),
        defaultList = defaultList,
        itemCount = itemCount,
        bannerName = bannerName,
        created = created,
        modified = modified,
        versionKey = versionKey,
        modifiedBy = modifiedBy,
        rowId = rowId,
        syncInProgress = syncInProgress,
        activeList = activeList
    )
}

/**
 * Copies rowId together with shoppingListId, so the entity keeps the same row identity as the
 * model it came from.
 */
fun ShoppingList.toShoppingListEntity(): ShoppingListEntity {
    return ShoppingListEntity(
        rowId = rowId,
        shoppingListId = shoppingListId,
        name = name,
        lastSync = lastSync.time,
        activeList = activeList,
        defaultList = defaultList,
        itemCount = itemCount,
        bannerName = bannerName,
        created = created,
        modified = modified,
        versionKey = versionKey,
        modifiedBy = modifiedBy,
        syncInProgress = syncInProgress
    )
}



/**
 * Keeps order and size, so an empty list gives an empty list.
 */
fun List<ShoppingListItemDetail>.toShoppingListItems(): List<ShoppingListItem> {
    return this.map { item -> item.toShoppingListItem() }
}

/**
 * Category name, category id and itemReferenceId are written here, but toShoppingListItem does not
 * read them back. Of the subclasses it builds, only FreeformShoppingListItem gets a name there.
 */
fun ShoppingListItem.toShoppingListItemEntity(): ShoppingListItemEntity {
    return ShoppingListItemEntity(
        rowId = this.rowId,
        listItemId = this.listItemId,
        listId = this.listId,
        quantity = this.quantity,
        specialInstructions = this.specialInstructions,
        itemReferenceId = this.itemReferenceId,
        isChecked = this.isChecked,
        syncAction = this.syncAction.value,
        shoppingListItemType = this.itemType.value,
        shoppingCategoryName = this.categoryName,
        shoppingListItemCategoryId = this.categoryId.toString(),
        name = this.name,
        weeklyAdItem = this.weeklyAdItem
    )
}

/**
 * Maps each item in order; an empty list gives an empty list.
 */
fun List<ShoppingListItem>.toShoppingListItemsEntity(): List<ShoppingListItemEntity> {
    return this.map { item -> item.toShoppingListItemEntity() }
}

/**
 * Builds the item subclass named by the entity's stored type string, and turns the stored sync
 * action Int back into ShoppingListItemSyncAction. rowId is narrowed with toInt(), which keeps
 * only the low 32 bits of a Long.
 */
fun ShoppingListItemDetail.toShoppingListItem(): ShoppingListItem {
    val listItemEntity = this.shoppingListItemEntity
    val itemType  = ShoppingListItemType.fromString(listItemEntity.shoppingListItemType)
    // This when has no else branch, so any new ShoppingListItemType value needs a branch added
    // here.
    return when(itemType ){
        ShoppingListItemType.FREEFORM -> FreeformShoppingListItem(
            specialInstructions = listItemEntity.specialInstructions,
            rowId = listItemEntity.rowId.toInt(),
            listId = listItemEntity.listId,
            name = listItemEntity.name,
            isChecked = listItemEntity.isChecked,
            quantity = listItemEntity.quantity,
            syncAction = ShoppingListItemSyncAction.fromInt(listItemEntity.syncAction),
            listItemId = listItemEntity.listItemId)
        ShoppingListItemType.PRODUCT ->  ProductShoppingListItem(
            product = this.productDetail?.toEnrichedProduct()?: EnrichedProduct(),
            rowId = listItemEntity.rowId.toInt(),
            listId = listItemEntity.listId,
            specialInstructions = listItemEntity.specialInstructions,
            quantity = listItemEntity.quantity,
            isChecked = listItemEntity.isChecked,
            syncAction = ShoppingListItemSyncAction.fromInt(listItemEntity.syncAction),
            listItemId = listItemEntity.listItemId)
        ShoppingListItemType.WEEKLY_AD ->  WeeklyAdShoppingListItem(
            item = listItemEntity.weeklyAdItem ?: ShoppingListWeeklyAdProjection(),
            rowId = listItemEntity.rowId.toInt(),
            listId = listItemEntity.listId,
            quantity = listItemEntity.quantity,
            specialInstructions = listItemEntity.specialInstructions,
            isChecked = listItemEntity.isChecked,
            syncAction = ShoppingListItemSyncAction.fromInt(listItemEntity.syncAction),
            listItemId = listItemEntity.listItemId)
    }
}
