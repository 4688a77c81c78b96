/*
 * Deletes a product from the shopping list by passing its sized title and primary category id to
 * the helper.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data

import com.taltelin.mobile.commons.domains.EnrichedProduct

internal suspend fun deleteProductFromList(
	product: EnrichedProduct,
	helper: ShoppingListItemActionHelper
): Any? {
	val name = product.titleWithSize
	val categoryId = product.primaryCategoryId
	return helper.deleteItemFromShoppingListWith(name, categoryId)
}
