package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ItemAddableToCart
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.commons.viewmodel.ProductViewModelProvider
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection

/**
 * One entry of a shopping list: a product, a free-text item or a weekly-ad item. [rowId] is the
 * item's local row, [listId] the local row of its list, [listItemId] the server's id of the item
 * (null until synced), and [syncAction] what the server still has to learn about it.
 */
abstract class ShoppingListItem(
    var specialInstructions: String?,
    var rowId: Int,
    var listId: Long,
    var isChecked: Boolean,
    override var quantity: Int,
    var syncAction: ShoppingListItemSyncAction,
    var listItemId: String?
) : ItemAddableToCart, ProductViewModelProvider {
    abstract val itemType: ShoppingListItemType

    /** The name the list shows. */
    abstract val name: String

    /** What identifies the item within its list: a product's upc, a free-text item's name. */
    open var itemReferenceId: String = ""

    open val categoryName: String get() = ""

    open val categoryId: Long get() = 0

    open val aisleDescription: String get() = ""

    open val upc: String? get() = null

    /** The product of a product item. */
    override val containedProduct: EnrichedProduct? get() = null

    open val weeklyAdItem: ShoppingListWeeklyAdProjection? get() = null

    open val weeklyAdsInfo: ShoppingListWeeklyAdInfo? get() = null

    val displayTitle: String get() = name

    fun toggleCheckedStatus() {
        isChecked = !isChecked
    }

    /** How the item shows as a product card in [modalityType], with its [quantity] on the list; a free-text item by its name. */
    override fun getProductViewModel(modalityType: ModalityType): ProductViewModel =
        CartProduct(containedProduct ?: EnrichedProduct().apply { title = name }).also { it.listQuantity = quantity }
            .getProductViewModel(modalityType)

    /** An item with no product to show is listed like a free-text item. */
    fun treatAsFreeform(): Boolean = containedProduct == null
}
