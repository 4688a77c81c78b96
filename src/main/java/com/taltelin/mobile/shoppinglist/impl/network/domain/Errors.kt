/*
 * Error details from a failed call: code, timestamp, reason text and numeric status code.
 */
package com.taltelin.mobile.shoppinglist.impl.network.domain

import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListTime

data class Errors(
    val code: String,
    val datetime: ShoppingListTime,
    val reason: String,
    val statusCode: Int
)
