/*
 * Binds the shopping-list repository, action and status interfaces to their implementations, so
 * consumers inject the interface and Dagger supplies the matching Impl. As @Binds methods in an
 * interface module, they hold no code; each implementation must itself be constructible by Dagger.
 * Nothing is scoped here, so any sharing of instances depends on a scope carried by the
 * implementation class.
 */
package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.mobile.shoppinglist.impl.action.CartAction
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatusImpl
import com.taltelin.mobile.shoppinglist.impl.action.CartActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticAction
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.action.SearchActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatusImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.impl.network.util.WeeklyAdCircularRepoAction
import com.taltelin.mobile.shoppinglist.impl.network.util.WeeklyAdCircularRepoActionImpl
import dagger.Binds
import dagger.Module

@Module
@Suppress("TooManyFunctions")
internal interface ShoppingListRepositoryModule {

    /**
     * ShoppingListRepo and ShoppingListRepository are separate interfaces with separate
     * implementations; injecting one never yields the other.
     */
    @Binds
    fun binsShoppingListRepo(shoppingListRepoImpl: ShoppingListRepoImpl): ShoppingListRepo

    @Binds
    fun bindRepo(
        repo: ShoppingListRepositoryImpl
    ): ShoppingListRepository

    @Binds
    fun bindWeeklyAdCircularRepoAction(action: WeeklyAdCircularRepoActionImpl): WeeklyAdCircularRepoAction

    /**
     * Binding any of these interfaces a second time, here or in another module installed in the
     * same component, fails the Dagger build with a duplicate-binding error.
     */
    @Binds
    fun bindCartAction(cartAction: CartActionImpl): CartAction

    @Binds
    fun bindSearchAction(searchAction: SearchActionImpl): SearchAction

    @Binds
    fun bindStoreModeStatus(storeModeStatus: StoreModeStatusImpl): StoreModeStatus

    @Binds
    fun bindAuthStatus(authStatus: AuthStatusImpl): AuthStatus

    @Binds
    fun bindCouponAnalyticAction(couponAnalyticAction: CouponAnalyticActionImpl): CouponAnalyticAction
}
