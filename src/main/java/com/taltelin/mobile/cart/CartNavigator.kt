package com.taltelin.mobile.cart

import android.content.Intent

/** Opens the cart from other features' screens. */
interface CartNavigator {
    fun intentForCart(): Intent
}
