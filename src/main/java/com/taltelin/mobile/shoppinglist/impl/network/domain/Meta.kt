/*
 * Gson model for the shopping-list metadata held under a response's "meta" key.
 */
package com.taltelin.mobile.shoppinglist.impl.network.domain

import com.google.gson.annotations.Expose

data class Meta(
    @Expose var shoppingLists: MetaShoppingList
)
