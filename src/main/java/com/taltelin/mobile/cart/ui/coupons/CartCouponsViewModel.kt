/*
 * Supplies the cart's coupon list, limited to coupons tied to a set of product UPCs and to the
 * current modality. setCouponIds fetches products on the IO dispatcher, takes each product's most
 * relevant coupon id and publishes the id list into a conflated broadcast channel. getCoupons
 * turns every value from that channel into a CouponList through the base class's mapState. Until
 * ids have been published and modalityType has been set, getCoupons emits Loading.
 */
package com.taltelin.mobile.cart.ui.coupons

import android.content.Context

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map

@Suppress("TooManyFunctions")
class CartCouponsViewModel @Inject constructor(
    private val couponRepo: CouponRepo,
    private val enrichedProductWebServiceAdapter: EnrichedProductWebServiceAdapter,
    telemeter: Telemeter,
    userManagerComponent: TaltelinUserManagerComponent,
    couponRepository: CouponRepository,
    clipCouponRepo: ClipCouponRepo,
    couponUpcInteractor: CouponUpcInteractor,
    lafSelectors: LAFSelectors,
    couponQualifyingProductInteractor: CouponQualifyingProductInteractor,
    productCarouselInteractor: ProductCarouselInteractor,
    shoppingListInteractor: ShoppingListInteractor,
    couponNavigationInteractor: CouponNavigationInteractor,
    customerProfileRepository: CustomerProfileRepository,
    couponUpdateObserver: CouponUpdateObserver,
    toggles: Toggles,
    applicationContext: Context,
    taltelinBanner: TaltelinBanner,
    couponPreferences: CouponPreferences
) :
    AbstractCouponListViewModel<AnalyticsScopeWithCoupons>() {

    /**
     * Constructor dependencies are re-exposed as overrides so AbstractCouponListViewModel can use
     * them.
     */
    override val telemeter: Telemeter = telemeter
    override val userManagerComponent: TaltelinUserManagerComponent = userManagerComponent
    override val couponRepository: CouponRepository = couponRepository
    override val clipCouponRepo: ClipCouponRepo = clipCouponRepo
    override val couponUpcInteractor: CouponUpcInteractor = couponUpcInteractor
    override val lafSelectors: LAFSelectors = lafSelectors
    override val couponQualifyingProductInteractor: CouponQualifyingProductInteractor =
        couponQualifyingProductInteractor
    override val productCarouselInteractor: ProductCarouselInteractor = productCarouselInteractor
    override val shoppingListInteractor: ShoppingListInteractor = shoppingListInteractor
    override val couponNavigationInteractor: CouponNavigationInteractor = couponNavigationInteractor
    override val customerProfileRepository: CustomerProfileRepository = customerProfileRepository
    override val couponUpdateObserver: CouponUpdateObserver = couponUpdateObserver
    override val toggles: Toggles = toggles
    override val applicationContext: Context = applicationContext
    override val taltelinBanner: TaltelinBanner = taltelinBanner
    override val couponPreferences: CouponPreferences = couponPreferences

    /**
     * Assigned by setCouponIds before ids are published; getCoupons checks isInitialized first, so
     * reading it early yields Loading instead of an exception.
     */
    lateinit var modalityType: ModalityType

    /**
     * Reading returns the channel's latest value, which is null until something is sent. Writing
     * replaces that value for every subscriber, because the channel is conflated and keeps only
     * the newest list.
     */
    var ids: List<String>?
        get() = associatedCouponIdsChannel.valueOrNull
        set(value) {
            associatedCouponIdsChannel.trySend(value)
        }

    /**
     * Each access opens a new subscription, so every collector of getCoupons gets its own stream
     * starting from the current value.
     */
    private val associatedCouponIdsFlow: Flow<List<String>?>
        get() = associatedCouponIdsChannel.openSubscription().consumeAsFlow()

    // Starts with null so that collectors first see the loading state
    private val associatedCouponIdsChannel = ConflatedBroadcastChannel<List<String>?>(null)

    /**
     * Recomputed on each emission of getCoupons as the number of shown coupons already added to
     * card; for example, 3 filtered coupons with 2 added gives 2.
     */
    var clippedCoupons: Int = 0

    var areNewCouponsClipped: Boolean = false

    override fun getCoupons(
        queryText: String?,
        pendingCoupons: Map<String, PendingCoupon>
    ): Flow<CouponList> {
        return associatedCouponIdsFlow
            .map { ids ->
                if (ids == null) {
                    // Null means no id list has been published yet.
                    return@map CouponList.Loading
                }

                // Ids can be set through the ids property without setCouponIds, leaving the
                // modality unset.
                if (!::modalityType.isInitialized) {
                    return@map CouponList.Loading
                }

                // Several products can share the same most relevant coupon, so the id list may
                // repeat; distinct drops equal coupons, and the filter keeps only coupons offered
                // for the current modality.
                val coupons = couponRepo.getCoupons(ids).distinct().filter { coupon ->
                    coupon.modalities.contains(modalityType)
                }

                clippedCoupons = coupons.count { it.addedToCard }

                return@map mapState(
                    coupons = coupons,
                    pendingCoupons = pendingCoupons,
                    queryString = queryText
                )
            }
    }

    /**
     * Must run before getCoupons can leave Loading; it sets both the modality and the id list.
     */
    suspend fun setCouponIds(upcs: List<String>, tabModality: ModalityType) {
        return withContext(Dispatchers.IO) {
            // Assigned before ids are published so that collectors reacting to the new ids see an
            // initialized modality.
            modalityType = tabModality
            val items =
                try {
                    enrichedProductWebServiceAdapter.getProducts(
                        taltelinBanner.bannerKey,
                        upcs,
                        listOf("coupons"),
                        false,
                        null
                    )
                } catch (ex: Throwable) {
                    // On any failure the error is logged and an empty product list is used, so ids
                    // becomes an empty list rather than null. The screen then maps an empty coupon
                    // list instead of staying in Loading.
                    telemeter.e(TAG, "Error while fetching products", ex)
                    emptyList<EnrichedProduct>()
                }
            // Products without coupon details or without a most relevant coupon are dropped.
            val ids = items.filter { product ->
                product.couponDetails?.mostRelevantCoupon != null
            }
                .map {
                    // The non-null assertion holds because the filter above kept only products
                    // with a most relevant coupon.
                    it.couponDetails!!.mostRelevantCoupon.id
                }
            // Goes through the property setter, which sends the list to every open subscription.
            this@CartCouponsViewModel.ids = ids
        }
    }

    companion object {
        /**
         * Tag used when logging fetch errors to the telemeter.
         */
        private val TAG = CartCouponsViewModel::class.java.name
    }
}
