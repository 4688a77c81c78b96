/*
 * Binds the shopping list's public interfaces to their implementations, so that other features
 * that inject them get these classes.
 */
package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.mobile.shoppinglist.ShoppingListEntryPoint
import com.taltelin.mobile.shoppinglist.ShoppingListFragmentProvider
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListEntryPointImpl
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListFragmentProviderImpl
import dagger.Binds
import dagger.Module

/** What other features reach the shopping list through: its entry point and its fragments. */
@Module
internal interface ShoppingListEntryPointModule {
    /**
     * Requests for ShoppingListEntryPoint get ShoppingListEntryPointImpl.
     */
    @Binds
    fun bindShoppingListEntryPoint(entryPoint: ShoppingListEntryPointImpl): ShoppingListEntryPoint

    /**
     * Requests for ShoppingListFragmentProvider get ShoppingListFragmentProviderImpl.
     */
    @Binds
    fun bindShoppingListFragmentProvider(provider: ShoppingListFragmentProviderImpl): ShoppingListFragmentProvider
}
