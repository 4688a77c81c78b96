/*
 * Models each savings-center carousel as a subclass of a sealed type, so a `when` expression over
 * it is checked for all three cases. Each subclass pairs the data to render with its view model.
 */
package com.taltelin.mobile.savings.landing.view

import com.taltelin.mobile.coupon.cashback.savings.vm.SavingsCenterCashBackViewModel
import com.taltelin.mobile.coupon.savings.vm.SavingsCenterCouponViewModel
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.saleitems.view.data.SaleItemsViewModel
import com.taltelin.mobile.savings.balance.model.ShoppersCardDisplayBalance
import com.taltelin.mobile.savings.cashout.model.CashBackDisplayBalance

/**
 * Util class to wrap the data type of the different types of carousels we want to show in the savings center.
 */
sealed class SavingsCarouselType {
    /**
     * `coupons` defaults to null, so callers may pass only the view model.
     */
    class CouponsCarousel(
        val coupons: CouponList? = null,
        val couponViewModel: SavingsCenterCouponViewModel
    ) : SavingsCarouselType()

    /**
     * Unlike the other two subclasses, the data here has no null default and must be supplied.
     */
    class SaleItemsCarousel(
        val saleItemsResult: SaleItemsViewModel.SaleItemsResult,
        val saleItemsViewModel: SaleItemsViewModel
    ) : SavingsCarouselType()

    /**
     * Both balances and the split-view flag are required. `cashbackDeals` defaults to null.
     */
    class CashBackCarousel(
        val cashbackDeals: CouponList? = null,
        val cashbackDisplayBalance: CashBackDisplayBalance,
        val cashbackShoppersCardBalance: ShoppersCardDisplayBalance,
        val cashbackViewModel: SavingsCenterCashBackViewModel,
        val showCashbackSplitView: Boolean
    ) : SavingsCarouselType()
}
