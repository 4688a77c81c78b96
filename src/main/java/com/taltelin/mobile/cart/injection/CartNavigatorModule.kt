/*
 * Lets other features ask for a CartNavigator and get CartNavigatorImpl, which builds the cart
 * screen's intent from the injected Context.
 */
package com.taltelin.mobile.cart.injection

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.cart.CartNavigator
import com.taltelin.mobile.cart.ui.CartActivity
import dagger.Binds
import dagger.Module
import javax.inject.Inject

/** The cart screen, [CartActivity], as other features open it. */
class CartNavigatorImpl @Inject constructor(private val context: Context) : CartNavigator {
    /**
     * The intent comes from CartActivity.buildIntent, and starting it is left to the caller.
     */
    override fun intentForCart(): Intent = CartActivity.buildIntent(context)
}

@Module
interface CartNavigatorModule {
    @Binds
    fun bindCartNavigator(navigator: CartNavigatorImpl): CartNavigator
}
