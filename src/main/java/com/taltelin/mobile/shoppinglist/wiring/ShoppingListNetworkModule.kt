package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.network.ShoppingListApi
import com.taltelin.mobile.shoppinglist.impl.utility.CouponAction
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The shopping list service, the coupon observation that the list storage uses, and the
 * executor that it runs its fire-and-forget writes on.
 */
@Module
internal class ShoppingListNetworkModule {
    @Provides
    fun provideShoppingListApi(retrofit: Retrofit): ShoppingListApi = retrofit.create(ShoppingListApi::class.java)

    @Provides
    fun provideCouponAction(couponActionExecutor: CouponActionExecutor): CouponAction = couponActionExecutor

    @Provides
    @Singleton
    fun provideExecutor(): Executor = Executors.newSingleThreadExecutor()
}
