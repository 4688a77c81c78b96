/*
 * Builds the savings center as one Compose column: coupons, cash back deals with the cash back
 * balance, sale items, then a weekly ad banner. The three view models come from the injected
 * factory. onCreateView scopes the two coupon view models, starts the balance and sale item loads,
 * and collects their flows as state. onViewCreated collects the coupon and cash back navigation
 * events, but only while the view is started.
 */
package com.taltelin.mobile.savings.landing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.mobile.coupon.cashback.savings.vm.SavingsCenterCashBackViewModel
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.savings.vm.SavingsCenterCouponViewModel
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.saleitems.view.data.SaleItemsViewModel
import com.taltelin.mobile.savings.balance.model.ShoppersCardDisplayBalance
import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackBalance
import com.taltelin.mobile.savings.cashout.model.CashBackDisplayBalance
import com.taltelin.mobile.savings.landing.view.compose.ComposableSingletonsWeeklyAdBannerKt
import com.taltelin.mobile.savings.landing.view.compose.SavingsCenterCarousel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The savings center: the shopper's coupons, cash back deals with their cash back balance, and
 * their sale items, a carousel each.
 */
class SavingsCenterFragment : BaseFragment() {

    /**
     * This must be injected before any view model below is first read; an earlier read throws,
     * since the field is lateinit.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Each view model is created lazily on first access and scoped to this fragment, so it
     * survives configuration changes.
     */
    internal val couponViewModel: SavingsCenterCouponViewModel by viewModels { viewModelFactory }
    internal val cashbackViewModel: SavingsCenterCashBackViewModel by viewModels { viewModelFactory }
    internal val saleItemsViewModel: SaleItemsViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        couponViewModel.scope = CouponPage.SavingsCenterCoupons
        cashbackViewModel.scope = CouponPage.SavingsCenterCashBack
        // These loads run on every view creation, so returning from the back stack reloads the
        // data. The sale items keep their last result until the new one arrives, because
        // loadSaleItems does not reset to Loading.
        cashbackViewModel.loadBalance()
        saleItemsViewModel.loadSaleItems()
        // The compose view is handed to each carousel, so it is declared first and assigned from
        // createComposeView. It is read only inside the composable content, after assignment.
        lateinit var view: View
        view = createComposeView {
            // The coupon flows show Loading until their first value. The balance and sale items
            // are StateFlows and need no initial value.
            val coupons by couponViewModel.coupons.collectAsState(CouponList.Loading)
            val cashbackDeals by cashbackViewModel.coupons.collectAsState(CouponList.Loading)
            val balance by cashbackViewModel.balance.collectAsState()
            val saleItems by saleItemsViewModel.saleItems.collectAsState()
            KdsTheme {
                Column {
                    SavingsCenterCarousel(SavingsCarouselType.CouponsCarousel(coupons, couponViewModel), view)
                    // The same balance feeds both display wrappers. The split view shows only when
                    // more cash back can go to the shopper's card than to PayPal.
                    SavingsCenterCarousel(
                        SavingsCarouselType.CashBackCarousel(
                            cashbackDeals,
                            CashBackDisplayBalance(balance),
                            ShoppersCardDisplayBalance(balance),
                            cashbackViewModel,
                            showCashbackSplitView = balance.hasCardOnlyCashBack()
                        ),
                        view
                    )
                    SavingsCenterCarousel(SavingsCarouselType.SaleItemsCarousel(saleItems, saleItemsViewModel), view)
                    ComposableSingletonsWeeklyAdBannerKt.`lambda-2`()
                }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them on restart, so navigation events are not handled while it is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { couponViewModel.navigationEventFlow.collect { it.second(this@SavingsCenterFragment, activity, context) } }
                launch { cashbackViewModel.navigationEventFlow.collect { it.second(this@SavingsCenterFragment, activity, context) } }
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "SavingsCenterFragment"

        fun newInstance() = SavingsCenterFragment()
    }
}

/** Whether some of the cash back can only go to the shopper's card (more than can go to PayPal). */
private fun CashbackBalance.hasCardOnlyCashBack(): Boolean =
    (this as? CashbackBalance.Content)?.balances?.let { (it.shopperCard ?: 0.0) > (it.paypal ?: 0.0) } == true
