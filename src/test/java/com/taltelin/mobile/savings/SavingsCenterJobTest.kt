package com.taltelin.mobile.savings

import android.content.Context
import android.os.Looper
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.LoadCoupon
import com.taltelin.analytics.values.AppPageName
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.authentication.action.AuthNavigatorImp
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.coupon.cashback.savings.vm.SavingsCenterCashBackViewModel
import com.taltelin.mobile.coupon.clipunclip.di.ClipCouponModule
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.common.util.analytics.ZeroBasedPosition
import com.taltelin.mobile.coupon.getcoupons.di.GetCouponsModule
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingHelper
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponSubGroupMapperInteractor
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao
import com.taltelin.mobile.coupon.reformation.repository.GetCouponRepo
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository
import com.taltelin.mobile.coupon.savings.vm.SavingsCenterCouponViewModel
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.pdp.wiring.ProductDetailsEntryPointImpl
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.savings.balance.di.SavingsBalanceModule
import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackBalance
import com.taltelin.mobile.savings.cashout.di.CashOutModule
import com.taltelin.mobile.shoppinglist.impl.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListDAOHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ListWebServiceAdapter
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Relay
import com.taltelin.telemetry.Telemeter
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The savings center's carousels against the stand-in: the shopper's coupons (loading one offers
 * the push-notification opt-in and records its load event), their cash back deals apart, and
 * their cash back balance, cashed out to the shopper's card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.taltelin.mobile.coupon.CouponScreenApplication::class)
class SavingsCenterJobTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()
    private val retrofit = signedInRetrofit(backend, app, signIn(backend))
    private val savings = backend.area(SavingsEndpoints::class.java)
    private val recorded = mutableListOf<Event>()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCarouselsListCouponsAndCashBackDealsApartAClipOffersPushAndTheBalanceIsCashedOut() {
        savings.addOffer(
            SavingsEndpoints.Offer("0009", "\$2.00 cash back on salad", "\$2.00", "Any bagged salad.", LocalDate.now().plusDays(9), type = "cash_back")
        )
        val coupons = viewModel { deps -> SavingsCenterCouponViewModel(deps.couponRepo, deps.telemeter, deps.users, CouponRepository(), deps.clip,
            CouponUpcInteractor(), deps.selectors, CouponQualifyingProductInteractor(), deps.cart, deps.lists, deps.navigation,
            DefaultCustomerProfileRepository(deps.preferences), CouponUpdateObserver(), deps.toggles, app, deps.banner, CouponPreferences(app))
            .also { it.scope = CouponPage.SavingsCenterCoupons } }
        val cashBack = viewModel { deps -> SavingsCenterCashBackViewModel(deps.couponRepo,
            SavingsBalanceModule().provideCashbackBalanceApi(retrofit), CashOutModule().provideCashbackApi(retrofit),
            deps.telemeter, deps.users, CouponRepository(), deps.clip, CouponUpcInteractor(), deps.selectors,
            CouponQualifyingProductInteractor(), deps.cart, deps.lists, deps.navigation, DefaultCustomerProfileRepository(deps.preferences),
            CouponUpdateObserver(), deps.toggles, app, deps.banner, CouponPreferences(app)) }

        assertEquals(listOf("Save \$1.00 on any cereal", "Save 50¢ on milk", "Save \$2.00 on coffee"), titles(coupons.coupons))
        assertEquals(listOf("\$2.00 cash back on salad"), titles(cashBack.coupons))

        // Loading a coupon to the card offers the push-notification opt-in.
        val cereal = runBlocking { withTimeout(10_000) { coupons.coupons.first { it is CouponList.Content } as CouponList.Content } }.first()
        var offered: CouponNavigationDestination? = null
        CoroutineScope(Dispatchers.Unconfined).launch { offered = coupons.navigationEventFlow.first().first }
        coupons.couponActionClicked(cereal.coupon, cereal.state, ZeroBasedPosition(0))
        idleUntil { offered != null }
        assertEquals(CouponNavigationDestination.PushNotificationsOnboarding, offered)
        assertEquals(setOf("0001"), savings.clipped.values.single())
        // The load is recorded as the carousel's first coupon, on the savings page.
        val load = recorded.flatMap { it.facets }.filterIsInstance<BehavioralAnalyticsFacet.ScenarioData>()
            .map { it.value }.filterIsInstance<LoadCoupon>().single()
        assertEquals("0001", load.coupons?.single()?.couponID)
        assertEquals(1L, load.elementRank)
        assertEquals(AppPageName.Savings, load.page)

        cashBack.loadBalance()
        assertEquals(20.0, balance(cashBack) { it is CashbackBalance.Content }.amount, 0.001)
        cashBack.balanceActionClicked(cashBack.balance.value)
        assertEquals(0.0, balance(cashBack) { it is CashbackBalance.Content && it.amount == 0.0 }.amount, 0.001)
        assertEquals(0.0, savings.cashBack.values.single().total, 0.001)
    }

    private fun titles(coupons: Flow<CouponList>): List<String?> =
        runBlocking { withTimeout(10_000) { coupons.first { it is CouponList.Content } as CouponList.Content } }.map { it.coupon.title }

    private fun balance(viewModel: SavingsCenterCashBackViewModel, until: (CashbackBalance) -> Boolean): CashbackBalance.Content {
        idleUntil { until(viewModel.balance.value) }
        return viewModel.balance.value as CashbackBalance.Content
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What the carousels' view models are built from, as the app component would give them. */
    private inner class Deps {
        val preferences = SharedPreferencesManager(app)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val toggles = Toggles(ConfigurationManager(emptySet(), app))
        val telemeter = Telemeter(setOf(object : Relay {
            override suspend fun process(event: Event) {
                recorded += event
            }
        }), emptySet(), Dispatchers.Unconfined)
        val users = object : TaltelinUserManagerComponent {
            override fun isAuthenticated() = true
            override fun getUser(): TaltelinUser? = null
        }
        val cache = CouponCacheInteractor(app)
        val pending = PendingCouponRepository(PendingCouponDao()) { it.run() }
        val couponRepo = CouponRepo(app, GetCouponsModule().provideGetCouponsApi(retrofit), cache)
        val clip = ClipCouponRepo(app, cache, CouponSubGroupMapperInteractor(), pending, ClipCouponModule().provideClipCouponApi(retrofit),
            CouponServiceAnalyticsInteractor(telemeter), GetCouponRepo(app))
        val selectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
        val cart = ProductCarouselInteractor(CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit),
            EnrichedProductFetcher(EnrichedProductWebServiceAdapter(retrofit, app), app, CrashlyticsLoggerDelegate(), ApplicationBuild(app, banner)),
            banner, preferences, Dispatchers.IO), telemeter)
        val lists = ShoppingListDAO(app).let { dao ->
            ShoppingListInteractor(
                ShoppingListRepositoryImpl(app, dao, ShoppingListDAOHelper(dao), ShoppingListItemDAO(app), CouponActionExecutor(), preferences, toggles),
                ShoppingListWebServiceInteractor(ListWebServiceAdapter(app, ShoppingListNetworkModule().provideShoppingListApi(retrofit))),
                ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(app)), ShoppingListNetworkModule().provideExecutor()),
                toggles
            )
        }
        val pushOnboarding = PushNotificationsOnboardingHelper(preferences, ConfigurationManager(emptySet(), app), DefaultCustomerProfileRepository(preferences))
        val navigation = CouponNavigationInteractor(ProductDetailsEntryPointImpl(), AuthNavigatorImp(ConfigurationManager(emptySet(), app)))
    }

    private fun <T : AbstractCouponListViewModel<*>> viewModel(build: (Deps) -> T): T {
        val deps = Deps()
        return build(deps).also {
            AbstractCouponListViewModel_MembersInjector.injectPendingCouponRepository(it, deps.pending)
            AbstractCouponListViewModel_MembersInjector.injectPushNotificationsOnboardingHelper(it, deps.pushOnboarding)
        }
    }
}
