package com.taltelin.mobile.coupon.list.vm

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.analytics.LoadCashBackDealEvent
import com.taltelin.mobile.coupon.list.analytics.LoadCouponEvent
import com.taltelin.mobile.coupon.list.analytics.ViewCashBackDealEvent
import com.taltelin.mobile.coupon.list.analytics.ViewCouponEvent
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCashBackDeal
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCoupon
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCashBackDeal
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCoupon
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingHelper
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.monetization.util.CouponMonetizationUtil
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * A list of coupons that the shopper loads to (or takes off) their card. A subclass says which
 * coupons the list holds ([getCoupons]); this class gives each its state and runs the coupon's
 * action.
 */
abstract class AbstractCouponListViewModel<T : AnalyticsScopeWithCoupons> : ViewModel() {
    abstract val telemeter: Telemeter
    abstract val userManagerComponent: TaltelinUserManagerComponent
    abstract val couponRepository: CouponRepository
    abstract val clipCouponRepo: ClipCouponRepo
    abstract val couponUpcInteractor: CouponUpcInteractor
    abstract val lafSelectors: LAFSelectors
    abstract val couponQualifyingProductInteractor: CouponQualifyingProductInteractor
    abstract val productCarouselInteractor: ProductCarouselInteractor
    abstract val shoppingListInteractor: ShoppingListInteractor
    abstract val couponNavigationInteractor: CouponNavigationInteractor
    abstract val customerProfileRepository: CustomerProfileRepository
    abstract val couponUpdateObserver: CouponUpdateObserver
    abstract val toggles: Toggles
    abstract val applicationContext: Context
    abstract val taltelinBanner: TaltelinBanner
    abstract val couponPreferences: CouponPreferences

    @Inject
    lateinit var mtzUtil: CouponMonetizationUtil

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalyticsInterceptor

    @Inject
    lateinit var pushNotificationsOnboardingHelper: PushNotificationsOnboardingHelper

    @Inject
    lateinit var pendingCouponRepository: PendingCouponRepository

    /** The screen the list is shown on. */
    lateinit var scope: T

    /** The analytics of the screen that shows the coupons (the shoppable weekly ad sets it). */
    var _analytics: CouponAnalytics? = null

    /** Whether the coupons' rows list the products each is good for: not in these lists. */
    val qualifyingProductSupport: Boolean = false

    /** The coupons whose qualifying products the shopper opened. */
    private val expandedCoupons = mutableSetOf<String>()

    private val navigationEvents =
        MutableSharedFlow<Pair<CouponNavigationDestination, (Fragment, Activity?, Context?) -> Unit>>(extraBufferCapacity = 1)

    /** The places the shopper asked to go to, each with what opens it from the list's screen. */
    val navigationEventFlow: Flow<Pair<CouponNavigationDestination, (Fragment, Activity?, Context?) -> Unit>> =
        navigationEvents

    /** Bumped after a coupon's action, so that the list is read again. */
    private val refreshes = MutableStateFlow(0)

    /**
     * The list's coupons with their states, read again whenever the pending coupons change or a
     * coupon's action has run.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val coupons: Flow<CouponList>
        get() = pendingCouponRepository.pendingCoupons
            .combine(refreshes) { pending, _ -> pending.associateBy { it.couponId } }
            .flatMapLatest { pending -> getCoupons(null, pending) }

    /** The list's coupons whose titles hold [queryText] (all when null). */
    abstract fun getCoupons(queryText: String?, pendingCoupons: Map<String, PendingCoupon>): Flow<CouponList>

    /**
     * [coupons] as the shopper sees them: those whose titles hold [queryString], each loaded when
     * it is on the card or waits to be loaded; a signed-out shopper is asked to sign in.
     */
    protected fun mapState(
        coupons: List<Coupon>,
        pendingCoupons: Map<String, PendingCoupon>,
        queryString: String?
    ): CouponList {
        val shown = coupons.filter { queryString.isNullOrBlank() || it.title.orEmpty().contains(queryString, true) }
        if (!userManagerComponent.isAuthenticated()) {
            return CouponList.Unauthenticated(shown.map { StatefulCoupon(it, CouponState.SignedOut) })
        }
        return CouponList.Content(
            shown.map {
                val added = it.addedToCard || pendingCoupons.containsKey(it.id)
                StatefulCoupon(it, if (added) CouponState.Added.Standard else CouponState.NotAdded)
            }
        )
    }

    /**
     * Loads [coupon] to the card when it is not on it, or takes it off; the list is then read
     * again and shows the result, so the screen's [view] is not needed. Once a coupon is loaded,
     * the push-notification opt-in is offered while the shopper hasn't answered it for good.
     */
    fun couponActionClicked(coupon: BaseCoupon, state: CouponState, position: Position, view: View? = null) {
        viewModelScope.launch {
            runCatching {
                when (state) {
                    CouponState.NotAdded -> clipCouponRepo.clipCoupon(coupon)
                    is CouponState.Added -> clipCouponRepo.unclipCoupon(coupon.id)
                    else -> Unit
                }
            }.onSuccess {
                if (state == CouponState.NotAdded) recordLoad(coupon, position)
                if (state == CouponState.NotAdded && pushNotificationsOnboardingHelper.shouldShowPushOnboarding()) {
                    requestNavigation(CouponNavigationDestination.PushNotificationsOnboarding, position)
                }
            }.onFailure { telemeter.e(TAG, "Coupon action failed at ${position.oneBasedPosition}", it) }
            refreshes.value++
        }
    }

    /** Reads the list again, as after an error the shopper asks to refresh ([errorDrawerId]). */
    fun refresh(errorDrawerId: Int = 0) {
        refreshes.value++
    }

    /** Asks the list's screen to open [navigationDestination], chosen at [position] (none for a header). */
    fun requestNavigation(navigationDestination: CouponNavigationDestination, position: Position? = null) {
        if (navigationDestination is CouponNavigationDestination.CouponDetailPage && position != null) {
            recordView(navigationDestination.coupon, position)
        }
        navigationEvents.tryEmit(navigationDestination to couponNavigationInteractor.navigationAction(navigationDestination))
    }

    /** Whether [action] adds to a list while the shopper has none, so one must be created first. */
    suspend fun shouldListBeCreated(action: ItemAction): Boolean =
        action == ItemAction.LIST_INCREMENT && shoppingListInteractor.shouldCreateDefaultNewList()

    /** Runs a cart [action] on a product the coupon is good for: [quantity] of it in the cart. */
    @Suppress("LongParameterList")
    fun handleQualifyingProductAction(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: CartProduct,
        productPosition: Position,
        action: ItemAction,
        quantity: Int,
        modalityType: ModalityType
    ) {
        if (action != ItemAction.CART_INCREMENT && action != ItemAction.CART_DECREMENT) return
        viewModelScope.launch {
            runCatching { productCarouselInteractor.updateCartQuantity(product, quantity, modalityType) }
                .onFailure { telemeter.e(TAG, "Cart update failed for coupon ${coupon.id}", it) }
        }
    }

    /** Notes whether [coupon]'s qualifying products are shown. */
    fun qualifyingProductExpandCollapse(coupon: BaseCoupon, qualifyingProductsState: QualifyingProductsState, position: Position) {
        if (qualifyingProductsState == QualifyingProductsState.EXPANDED) expandedCoupons += coupon.id else expandedCoupons -= coupon.id
    }

    /** Records that the shopper loaded [coupon] to their card at [position], as the list's page names it. */
    private fun recordLoad(coupon: BaseCoupon, position: Position) {
        val analytics = _analytics ?: CouponAnalytics()
        when (val page = scope) {
            is AnalyticsScopeWithLoadCashBackDeal -> telemeter.record(LoadCashBackDealEvent(page, coupon, analytics, position, mtzUtil))
            is AnalyticsScopeWithLoadCoupon -> telemeter.record(LoadCouponEvent(page, coupon, analytics, position, activeModalityType()))
        }
    }

    /** Records that the shopper opened [coupon]'s details at [position], as the list's page names it. */
    private fun recordView(coupon: BaseCoupon, position: Position) {
        val analytics = _analytics ?: CouponAnalytics()
        when (val page = scope) {
            is AnalyticsScopeWithViewCashBackDeal -> telemeter.record(ViewCashBackDealEvent(page, coupon, analytics, position, mtzUtil))
            is AnalyticsScopeWithViewCoupon -> telemeter.record(ViewCouponEvent(page, coupon, position, analytics, activeModalityType()))
        }
    }

    private fun activeModalityType(): ModalityType = lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType

    private companion object {
        val TAG: String = AbstractCouponListViewModel::class.java.name
    }
}
