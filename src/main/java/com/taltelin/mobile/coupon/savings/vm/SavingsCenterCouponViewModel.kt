/*
 * Supplies the abstract coupon list view model's getCoupons for the savings center by running
 * savingsCenterCoupons, a flow that emits Loading and then one final state. A signed-in shopper's
 * coupons come from couponRepo.refreshCoupons, lose those of the cash back type, and go through
 * mapState with the pending coupons and the query. A signed-out shopper gets mapState of an empty
 * list, and a failed fetch gives Error. The coupons extension reads a CouponList as a list of
 * stateful coupons when it is one.
 */
package com.taltelin.mobile.coupon.savings.vm

import android.content.Context
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.getcoupons.model.CouponFilterType
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * The savings center's coupons carousel: the shopper's digital coupons, cash back deals aside
 * (they have their own carousel).
 */
@Suppress("LongParameterList")
class SavingsCenterCouponViewModel @Inject constructor(
    private val couponRepo: CouponRepo,
    override val telemeter: Telemeter,
    override val userManagerComponent: TaltelinUserManagerComponent,
    override val couponRepository: CouponRepository,
    override val clipCouponRepo: ClipCouponRepo,
    override val couponUpcInteractor: CouponUpcInteractor,
    override val lafSelectors: LAFSelectors,
    override val couponQualifyingProductInteractor: CouponQualifyingProductInteractor,
    override val productCarouselInteractor: ProductCarouselInteractor,
    override val shoppingListInteractor: ShoppingListInteractor,
    override val couponNavigationInteractor: CouponNavigationInteractor,
    override val customerProfileRepository: CustomerProfileRepository,
    override val couponUpdateObserver: CouponUpdateObserver,
    override val toggles: Toggles,
    override val applicationContext: Context,
    override val taltelinBanner: TaltelinBanner,
    override val couponPreferences: CouponPreferences
) : AbstractCouponListViewModel<CouponPage>() {

    /** The coupons last collected from [coupons], for a screen that draws them as state. */
    val _couponListMutableFlow = MutableStateFlow<CouponList>(CouponList.Loading)
    /**
     * Read-only view of the same flow, starting at Loading; collectors see whatever is later
     * assigned to _couponListMutableFlow.
     */
    val couponListStateFlow: StateFlow<CouponList> = _couponListMutableFlow

    /**
     * The signed-in check is taken when getCoupons is called, not when the returned flow is
     * collected. For example, three refreshed coupons, one whose type equals
     * CouponFilterType.CASHBACK.type, leave two coupons for mapState, with pendingCoupons and
     * queryText passed through unchanged.
     */
    override fun getCoupons(queryText: String?, pendingCoupons: Map<String, PendingCoupon>): Flow<CouponList> =
        savingsCenterCoupons(couponRepo, userManagerComponent.isAuthenticated()) { coupons ->
            mapState(coupons.filterNot { it.type == CouponFilterType.CASHBACK.type }, pendingCoupons, queryText)
        }
}

/** The coupons of a list that has them; none while loading or after an error. */
val CouponList.coupons: List<StatefulCoupon>?
    get() = this as? List<StatefulCoupon>

/**
 * Loading, then the shopper's coupons as [toList] shows them, or the error state when they can't
 * be fetched; a signed-out shopper has none to fetch.
 */
internal fun savingsCenterCoupons(
    couponRepo: CouponRepo,
    signedIn: Boolean,
    toList: (List<Coupon>) -> CouponList
): Flow<CouponList> = flow {
    // The flow is cold, so every collection emits Loading first and then starts its own fetch.
    emit(CouponList.Loading)
    // refreshCoupons runs only when signed in. Any exception it throws becomes Error, and its
    // cause is dropped. toList runs outside runCatching, so an exception thrown by toList reaches
    // the collector.
    emit(
        if (!signedIn) toList(emptyList())
        else runCatching { couponRepo.refreshCoupons() }.fold(toList) { CouponList.Error }
    )
}
