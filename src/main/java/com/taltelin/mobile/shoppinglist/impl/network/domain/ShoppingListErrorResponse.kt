/*
 * Top-level error body whose "errors" field carries one Errors object.
 */
package com.taltelin.mobile.shoppinglist.impl.network.domain

data class ShoppingListErrorResponse(
    val errors: Errors
)
