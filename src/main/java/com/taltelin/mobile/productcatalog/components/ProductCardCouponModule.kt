/*
 * Tells Dagger which concrete classes to supply for the product card's coupon-action and
 * outward-navigation interfaces, and also brings in ProductCardCouponViewModule's bindings.
 */
package com.taltelin.mobile.productcatalog.components

import com.taltelin.mobile.ProductCardCouponAction
import com.taltelin.mobile.ProductOutwardNavigator
import com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponViewModule
import dagger.Binds
import dagger.Module

/**
 * Module for binding the implementation of ProductCardCouponAction
 */
@Module(includes = [ProductCardCouponViewModule::class])
internal abstract class ProductCardCouponModule {
    @Binds
    internal abstract fun bindProductCardCouponAction(
        productCardCouponActionExecutor: ProductCardCouponActionExecutor
    ): ProductCardCouponAction

    @Binds
    internal abstract fun bindProductOutwardNavigator(
        productOutwardNavigationRouter: ProductOutwardNavigationRouter
    ): ProductOutwardNavigator
}
