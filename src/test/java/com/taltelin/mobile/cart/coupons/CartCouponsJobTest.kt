/*
 * Builds the cart's coupons view model by hand, through its generated factory and member injector.
 * It runs over a signed-in Retrofit to a Backend started for each test instance, and the test
 * drives it as the cart coupons screen would. setCouponIds loads the coupons for a list of UPCs
 * and a modality, and content() waits for the coupons flow to reach a Content state.
 * couponActionClicked clips a coupon, and the test polls for that while idling the main looper.
 * Checks read both the view model's state and the clips recorded by the backend's SavingsEndpoints
 * area.
 */
package com.taltelin.mobile.cart.coupons

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.authentication.action.AuthNavigatorImp
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.coupons.CartCouponsViewModel_Factory
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.coupon.clipunclip.di.ClipCouponModule
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver
import com.taltelin.mobile.coupon.common.util.analytics.ZeroBasedPosition
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.getcoupons.di.GetCouponsModule
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingHelper
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponSubGroupMapperInteractor
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao
import com.taltelin.mobile.coupon.reformation.repository.GetCouponRepo
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.pdp.wiring.ProductDetailsEntryPointImpl
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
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
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The cart's coupons against the backend stand-in: the coupons of the cart's products offered for
 * the cart's modality, and loading one of them to the card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.taltelin.mobile.coupon.CouponScreenApplication::class)
class CartCouponsJobTest {
    /**
     * Built once per test instance; the Retrofit is signed in as soon as the backend starts.
     */
    private val app: Context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()
    private val retrofit = signedInRetrofit(backend, app, signIn(backend))
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    /**
     * Closes this instance's backend after its test.
     */
    @After
    fun tearDown() = backend.close()

    @Test
    fun theCartsCouponsListTheCouponsOfItsItemsAndClipOne() {
        // The scope is set before any coupons are asked for.
        val viewModel = cartCouponsViewModel().also { it.scope = CouponPage.CartCouponsPickupCardPage }

        // Both UPCs are passed, but only the milk has a pickup coupon, so a single coupon shows.
        runBlocking { viewModel.setCouponIds(listOf(MILK, EGGS), ModalityType.PICKUP) }
        val shown = content(viewModel.coupons)
        assertEquals(listOf("Save 50¢ on milk"), shown.map { it.coupon.title })
        // The coupon is not on the card yet, so the action clicked below clips it.
        assertEquals(CouponState.NotAdded, shown.single().state)

        // With state NotAdded the action clips the coupon. It is first in the list, hence position
        // 0.
        viewModel.couponActionClicked(shown.single().coupon, shown.single().state, ZeroBasedPosition(0))

        // The clip runs on the main looper; the list shows it once the card holds the coupon.
        val until = System.currentTimeMillis() + 10_000
        // The clip completes through the main looper, so each pass idles it and rereads the flow,
        // for up to 10 seconds.
        while (content(viewModel.coupons).single().state !is CouponState.Added && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(content(viewModel.coupons).single().state is CouponState.Added)
        // The backend holds one entry of clipped coupon ids, and that entry contains only this
        // coupon's id.
        assertEquals(setOf("0002"), backend.area(SavingsEndpoints::class.java).clipped.values.single())
        // The view model's count of clipped coupons has risen to 1.
        assertEquals(1, viewModel.clippedCoupons)

        // The milk coupon is not offered for delivery.
        runBlocking { viewModel.setCouponIds(listOf(MILK, EGGS), ModalityType.DELIVERY) }
        // This is a Content state with no coupons, not a missing state. content() waits for
        // Content, so the empty list means delivery offers no coupon for these items.
        assertEquals(emptyList<StatefulCoupon>(), content(viewModel.coupons))
    }

    /**
     * Takes the first emission that is Content. withTimeout ends the wait after 10 seconds with a
     * TimeoutCancellationException, which fails the test.
     */
    private fun content(coupons: Flow<CouponList>): List<StatefulCoupon> =
        runBlocking { withTimeout(10_000) { coupons.first { it is CouponList.Content } as CouponList.Content } }

    /** The cart's coupons view model as the factory builds it, against the stand-in. */
    private fun cartCouponsViewModel() = run {
        // One preferences instance serves the modality parser, the list repository, the selectors
        // and the profile repositories.
        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        // Toggles built over an empty configuration set.
        val toggles = Toggles(ConfigurationManager(emptySet(), app))
        val listDAO = ShoppingListDAO(app)
        val executor = ShoppingListNetworkModule().provideExecutor()
        // Shopping lists wired from local DAOs, a Room database and the list web service over the
        // same signed-in Retrofit.
        val lists = ShoppingListInteractor(
            ShoppingListRepositoryImpl(
                app, listDAO, ShoppingListDAOHelper(listDAO), ShoppingListItemDAO(app), CouponActionExecutor(), preferences, toggles
            ),
            ShoppingListWebServiceInteractor(ListWebServiceAdapter(app, ShoppingListNetworkModule().provideShoppingListApi(retrofit))),
            ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(app)), executor),
            toggles
        )
        // One adapter serves both the fetcher and the view model.
        val products = EnrichedProductWebServiceAdapter(retrofit, app)
        val fetcher = EnrichedProductFetcher(products, app, CrashlyticsLoggerDelegate(), ApplicationBuild(app, banner))
        // The coupon repository and the clip repository are given this same cache instance.
        val cache = CouponCacheInteractor(app)
        // The executor lambda runs each pending-coupon task at once, on the calling thread.
        val pending = PendingCouponRepository(PendingCouponDao()) { it.run() }
        // Empty sets and Dispatchers.Unconfined, so telemetry work starts on the caller's thread
        // and stays there until its first suspension.
        val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        // The generated factory's newInstance takes the view model's constructor arguments in
        // declaration order, so this list must follow that constructor.
        CartCouponsViewModel_Factory.newInstance(
            CouponRepo(app, GetCouponsModule().provideGetCouponsApi(retrofit), cache),
            products,
            telemeter,
            object : TaltelinUserManagerComponent {
                // Always reports a signed-in user, but returns no user object.
                override fun isAuthenticated() = true
                override fun getUser(): TaltelinUser? = null
            },
            CouponRepository(),
            ClipCouponRepo(
                app, cache, CouponSubGroupMapperInteractor(), pending, ClipCouponModule().provideClipCouponApi(retrofit),
                CouponServiceAnalyticsInteractor(telemeter), GetCouponRepo(app)
            ),
            CouponUpcInteractor(),
            LAFSelectors(parser, LAFCommons(parser, preferences)),
            CouponQualifyingProductInteractor(),
            ProductCarouselInteractor(
                CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO),
                telemeter
            ),
            lists,
            CouponNavigationInteractor(ProductDetailsEntryPointImpl(), AuthNavigatorImp(ConfigurationManager(emptySet(), app))),
            DefaultCustomerProfileRepository(preferences),
            CouponUpdateObserver(),
            toggles,
            app,
            banner,
            CouponPreferences(app)
        ).also {
            // The factory fills only the constructor. The fields declared on the abstract coupon
            // list view model are set here, and the pending repository is the same instance the
            // clip repository was given.
            AbstractCouponListViewModel_MembersInjector.injectPendingCouponRepository(it, pending)
            AbstractCouponListViewModel_MembersInjector.injectPushNotificationsOnboardingHelper(
                it, PushNotificationsOnboardingHelper(preferences, ConfigurationManager(emptySet(), app), DefaultCustomerProfileRepository(preferences))
            )
        }
    }

    /**
     * UPCs matching the milk and eggs used by the other cart tests.
     */
    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
    }
}
