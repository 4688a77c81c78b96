package com.taltelin.mobile.coupon.tab.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBottomSheetState
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The shopper's coupons for the coupon list: all of them, or those of given ids, each with what
 * the shopper can do with it; a coupon is loaded to (or taken off) the card from here. The list of
 * all coupons leaves out the categories the shopper excluded in the coupon preferences.
 */
class AllCouponsListViewModel @Inject constructor(
    private val couponRepo: CouponRepo,
    private val clipCouponRepo: ClipCouponRepo,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val enrichedProductWebServiceAdapter: EnrichedProductWebServiceAdapter,
    private val taltelinBanner: TaltelinBanner,
    private val couponPreferences: CouponPreferences
) : ViewModel() {

    /** The step the customize-coupons sheet shows. */
    val bottomSheetMutableFlow = MutableStateFlow(CouponPreferencesBottomSheetState.INITIAL)
    val bottomSheetStateFlow: StateFlow<CouponPreferencesBottomSheetState> = bottomSheetMutableFlow

    private val couponsMutableLiveData = MutableLiveData<CouponList>(CouponList.Loading)
    val couponsLiveData: LiveData<CouponList> = couponsMutableLiveData

    /** The ids the list is limited to; null for all the shopper's coupons. */
    private var couponIds: List<String>? = null

    /** The product whose coupons the list shows, if any. */
    private var upc: String? = null

    /**
     * Shows the coupons of [ids], or those of the product [upc], or else all the shopper's coupons,
     * fetched from the service.
     */
    fun load(ids: List<String>?, upc: String? = null) {
        couponIds = ids
        this.upc = upc
        refresh()
    }

    /** Fetches the coupons again. */
    fun refresh() {
        viewModelScope.launch {
            couponsMutableLiveData.value = runCatching {
                val ids = upc?.let { productCouponIds(it) } ?: couponIds
                if (ids == null) withoutExcludedCategories(couponRepo.refreshCoupons()) else couponRepo.getCoupons(ids)
            }.map(::toCouponList).getOrElse { CouponList.Error }
        }
    }

    /** Whether the shopper has chosen coupon categories, or seen the intro to choosing them. */
    val hasUserSeenExclusionsIntro: Boolean get() = couponPreferences.hasUserSeenExclusionsIntro

    fun setHasUserSeenExclusionsIntro(seen: Boolean) {
        couponPreferences.hasUserSeenExclusionsIntro = seen
    }

    /** The shopper saved new coupon preferences: the list is fetched again when [updated]. */
    fun couponPreferencesUpdated(updated: Boolean) {
        if (updated) refresh()
    }

    private fun withoutExcludedCategories(coupons: List<Coupon>): List<Coupon> {
        val excluded = couponPreferences.excludedCategories
        return coupons.filter { coupon -> coupon.categories.orEmpty().none { it in excluded } }
    }

    /** Loads [coupon] to the card, or takes it off when it is on; the list then shows the outcome. */
    fun toggleCoupon(coupon: Coupon) {
        viewModelScope.launch {
            runCatching {
                if (coupon.isAddedToCard) clipCouponRepo.unclipCoupon(coupon.id) else clipCouponRepo.clipCoupon(coupon)
            }
            val shown = (couponsLiveData.value as? List<*>)?.map { (it as StatefulCoupon).coupon.id }.orEmpty()
            couponsMutableLiveData.value = runCatching { couponRepo.getCoupons(shown) }
                .map(::toCouponList).getOrElse { CouponList.Error }
        }
    }

    /** The id of the product's most relevant coupon, as the product service tells it. */
    private suspend fun productCouponIds(upc: String): List<String> = withContext(Dispatchers.IO) {
        listOfNotNull(
            enrichedProductWebServiceAdapter.getEnrichedProduct(taltelinBanner.bannerKey, upc, listOf("coupons"))
                ?.mostRelevantCoupon?.id
        )
    }

    private fun toCouponList(coupons: List<Coupon>): CouponList =
        if (userManagerComponent.isAuthenticated()) {
            CouponList.Content(
                coupons.map { StatefulCoupon(it, if (it.isAddedToCard) CouponState.Added.Standard else CouponState.NotAdded) }
            )
        } else {
            CouponList.Unauthenticated(coupons.map { StatefulCoupon(it, CouponState.SignedOut) })
        }
}
