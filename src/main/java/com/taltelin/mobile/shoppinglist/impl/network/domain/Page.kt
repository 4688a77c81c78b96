/*
 * Paging cursor: offset string, page size, and whether more results remain.
 */
package com.taltelin.mobile.shoppinglist.impl.network.domain

import com.google.gson.annotations.Expose

data class Page(
    @Expose var offset: String,
    @Expose var size: Int,
    @Expose var hasMore: Boolean
)
