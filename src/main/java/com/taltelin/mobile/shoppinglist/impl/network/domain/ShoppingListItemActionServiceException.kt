/*
 * Exception carrying an Android string resource ID that describes the failure.
 */
package com.taltelin.mobile.shoppinglist.impl.network.domain

import androidx.annotation.StringRes

class ShoppingListItemActionServiceException(
    @StringRes
    val errorStringId: Int
) : Exception()
