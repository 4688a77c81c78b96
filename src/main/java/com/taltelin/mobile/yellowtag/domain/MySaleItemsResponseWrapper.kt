/*
 * Outer JSON envelope whose data field holds the sale items.
 */
package com.taltelin.mobile.yellowtag.domain

import com.google.gson.annotations.Expose

class MySaleItemsResponseWrapper(
    @Expose
    val data: MySaleItemsWrapper
)
