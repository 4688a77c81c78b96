package com.taltelin.mobile.coupon.common.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel
import com.taltelin.mobile.ui.ViewBindingFragment

/**
 * A screen with a list of coupons, run by [couponViewModel] and shown on [page].
 */
abstract class AbstractCouponFragment<S : AnalyticsScopeWithCoupons, VM : AbstractCouponListViewModel<S>, B : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : ViewBindingFragment<B>(bindingInflater) {
    abstract val couponViewModel: VM

    abstract var page: S
}
