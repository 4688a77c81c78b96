package com.taltelin.mobile.product.view.components.productcardcoupon

import com.taltelin.mobile.product.view.components.savingzone.SavingZonePresenter
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors of the product card's coupon presenters, which inject themselves from their view's
 * application.
 */
@Module
abstract class ProductCardCouponViewModule {
    @ContributesAndroidInjector
    abstract fun bindProductCardCouponPresenter(): ProductCardCouponPresenter

    @ContributesAndroidInjector
    abstract fun bindSavingZonePresenter(): SavingZonePresenter
}
