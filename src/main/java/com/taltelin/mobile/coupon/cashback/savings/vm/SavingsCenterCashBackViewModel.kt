/*
 * Supplies the savings center's cash back carousel with its deals and the shopper's balance.
 * getCoupons keeps only cash back coupons and hands them to the base class's mapState, which gives
 * each one its state. The balance starts as Loading and changes only when loadBalance or
 * balanceActionClicked runs, so a screen has to call loadBalance to see anything else. A cash out
 * sends the Content balance's shopperCard amount to the redemption API. The new balance then comes
 * from that response, or from a fresh loadBalance when the response has none.
 */
package com.taltelin.mobile.coupon.cashback.savings.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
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
import com.taltelin.mobile.coupon.savings.vm.savingsCenterCoupons
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.savings.balance.api.model.alayer.CashbackBalanceApi
import com.taltelin.mobile.savings.cashout.api.alayer.api.CashbackRedemptionApi
import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackBalance
import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackRedemptionRequest
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The savings center's cash back carousel: the shopper's cash back deals and their cash back
 * balance, which they can cash out to their shopper's card.
 */
@Suppress("LongParameterList")
class SavingsCenterCashBackViewModel @Inject constructor(
    private val couponRepo: CouponRepo,
    private val cashbackBalanceApi: CashbackBalanceApi,
    private val cashbackRedemptionApi: CashbackRedemptionApi,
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

    /**
     * Only this class writes it, and it exposes it as a StateFlow through balance. Each write
     * replaces the whole value, so an Error also replaces an earlier Content.
     */
    private val balanceState = MutableStateFlow<CashbackBalance>(CashbackBalance.Loading)

    /** The shopper's cash back balance; loaded by [loadBalance]. */
    val balance: StateFlow<CashbackBalance> = balanceState

    /**
     * The base class calls this with a null queryText each time pending coupons change or a
     * refresh is bumped. isAuthenticated is read again on every call, so signing in takes effect
     * on the next read.
     */
    override fun getCoupons(queryText: String?, pendingCoupons: Map<String, PendingCoupon>): Flow<CouponList> =
        savingsCenterCoupons(couponRepo, userManagerComponent.isAuthenticated()) { coupons ->
            mapState(coupons.filter { it.type == CouponFilterType.CASHBACK.type }, pendingCoupons, queryText)
        }

    /** Fetches the shopper's cash back balance. */
    fun loadBalance() {
        // The work is tied to viewModelScope, so it is cancelled when the view model is cleared
        // and any late result is dropped.
        viewModelScope.launch {
            // execute() is a blocking call, so it runs on Dispatchers.IO. Only the finished value
            // is assigned back on the launching context.
            balanceState.value = withContext(Dispatchers.IO) {
                // runCatching turns a thrown exception into Error carrying the exception's simple
                // class name, so a failed fetch never reaches the caller.
                runCatching { cashbackBalanceApi.getCashbackBalance().execute() }.fold(
                    { response ->
                        val balances = response.body()?.data?.cashback?.balances
                        // Both checks are needed: a successful response whose body has no balances
                        // still falls through to Error with its code, for example "200".
                        if (response.isSuccessful && balances != null) {
                            // A missing total shows as 0.0, while the per-account balances are
                            // kept exactly as received.
                            CashbackBalance.Content(balances.total ?: 0.0, balances)
                        } else {
                            // The error carries the response code as text, for example 500 becomes
                            // "500".
                            CashbackBalance.Error(response.code().toString())
                        }
                    },
                    { CashbackBalance.Error(it.javaClass.simpleName) }
                )
            }
        }
    }

    /** Cashes out all of [balance] that can go to the shopper's card, then shows the new balance. */
    fun balanceActionClicked(balance: CashbackBalance) {
        // Loading, Error, or a Content with a null shopperCard returns here without calling the
        // API.
        val amount = (balance as? CashbackBalance.Content)?.balances?.shopperCard ?: return
        // Nothing is cashed out for zero or less; for example, shopperCard 0.0 returns here.
        if (amount <= 0.0) return
        viewModelScope.launch {
            // The redemption call is blocking, so it runs on IO. Any exception becomes a null
            // redeemed rather than a crash.
            val redeemed = withContext(Dispatchers.IO) {
                runCatching {
                    // The amount goes out as a Float; for example, shopperCard 12.5 is sent as
                    // 12.5f to the shopper card account.
                    cashbackRedemptionApi.redeemCashback(
                        CashbackRedemptionRequest(amount.toFloat(), CashbackRedemptionApi.ACCOUNT_TYPE_SHOPPER_CARD, null)
                    ).execute()
                }.getOrNull()
            }
            // A response that failed, or one whose body lacks cashback balances, yields null just
            // as an exception does.
            val balances = redeemed?.takeIf { it.isSuccessful }?.body()?.cashback?.balances
            if (balances != null) {
                // The balance the response returns is shown at once, with total defaulting to 0.0
                // as in loadBalance.
                balanceState.value = CashbackBalance.Content(balances.total ?: 0.0, balances)
            } else {
                // When the response gives no balance to show, the balance is fetched again, and
                // balance moves to Content or Error once that finishes.
                loadBalance()
            }
        }
    }
}
