/*
 * Holds the paging state for shopping lists inside response metadata.
 */
package com.taltelin.mobile.shoppinglist.impl.network.domain

import com.google.gson.annotations.Expose

data class MetaShoppingList(
    @Expose var page: Page
)
