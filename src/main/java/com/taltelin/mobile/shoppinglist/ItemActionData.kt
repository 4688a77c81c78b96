/*
 * Bundles a quantity, a list position and an ItemAction into one value.
 */
package com.taltelin.mobile.shoppinglist

import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

data class ItemActionData(
    val quantity: Int,
    val position: Int,
    val itemAction: ItemAction
)
