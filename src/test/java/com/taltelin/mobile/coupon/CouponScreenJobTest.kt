/*
 * Builds the coupon screen's view model by hand on a signed-in client and hands it to the activity
 * through a test Application, then checks that a coupon's detail view shows that coupon and its
 * programs. The test adds an offer to the backend's savings area, fetches it through
 * CouponParts.couponRepo, and opens CouponActivity for that coupon's details. open() must set
 * app.viewModelFactory before the activity is built, because the Application's injector copies
 * that factory into the activity while injecting it. CouponParts wires the repository, the clip
 * repository and the view model from the app's own modules on one Retrofit instance, so the list
 * and the details read the same backend.
 */
package com.taltelin.mobile.coupon

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.coupon.clipunclip.di.ClipCouponModule
import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.getcoupons.di.GetCouponsModule
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponSubGroupMapperInteractor
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao
import com.taltelin.mobile.coupon.reformation.repository.GetCouponRepo
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository
import com.taltelin.mobile.coupon.tab.vm.AllCouponsListViewModel
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.digitalcoupons.db.CouponSQLSchema
import com.taltelin.mobile.digitalcoupons.domain.CouponId
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.oktaauth.awaitMain
import com.taltelin.telemetry.Telemeter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The coupon screen against the backend stand-in: a coupon's details name its savings events (the list
 * and its Clip run in the running app: CouponListJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CouponScreenApplication::class)
class CouponScreenJobTest {
    private val app = RuntimeEnvironment.getApplication() as CouponScreenApplication
    private val backend = Backend.start()
    /**
     * Property initialisers run in declaration order, so the backend above is already started when
     * CouponParts signs in against it.
     */
    private val parts = CouponParts(app, backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun aCouponsDetailsNameItsSavingsEvents() {
        // The offer is added before getCoupon runs so that the repository's fetch finds it. Its
        // date is set relative to today, so it stays in the future whenever the test runs. The
        // programs map supplies the single program row the detail view is expected to show.
        backend.area(SavingsEndpoints::class.java).addOffer(
            SavingsEndpoints.Offer(
                "0005", "Save \$1.00 on bread", "\$1.00 off", "Any loaf.", LocalDate.now().plusDays(9),
                programs = mapOf("WDD" to "Weekly Digital Deal")
            )
        )
        // runBlocking lets the test thread wait for the repository call; the coupon it returns is
        // what buildForDetails puts into the intent.
        val coupon = runBlocking { parts.couponRepo.getCoupon(CouponId("0005")) }

        val activity = open(CouponActivity.buildForDetails(app, coupon))

        val list = activity.findViewById<RecyclerView>(R.id.coupon_list)
        val programs = activity.findViewById<RecyclerView>(com.taltelin.mobile.digitalcoupons.R.id.coupon_detail_program_recycler)
        // Waits until both lists have bound exactly one row: the coupon list shows only the coupon
        // being detailed, and the program list shows the one entry from the offer's programs map.
        awaitMain { list.childCount == 1 && programs.childCount == 1 }
        assertEquals("Save \$1.00 on bread", list.getChildAt(0).findViewById<TextView>(R.id.coupon_title).text.toString())
        assertEquals(
            "Weekly Digital Deal",
            programs.getChildAt(0).findViewById<TextView>(com.taltelin.mobile.digitalcoupons.R.id.program_title).text.toString()
        )
    }

    /** Opens the coupon screen with [intent], its view model working against the stand-in. */
    private fun open(intent: Intent): CouponActivity {
        // The factory ignores modelClass and returns the same listViewModel for every request, so
        // each view model the activity asks the provider for is the hand-built one.
        app.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = parts.listViewModel as T
        }
        // setup() drives the activity through create, start and resume, and the Application's
        // injector reads viewModelFactory during that step, so the assignment above has to come
        // first.
        return Robolectric.buildActivity(CouponActivity::class.java, intent).setup().get()
    }
}

/**
 * The coupon list's parts as the app's modules make them, on the signed-in shopper's client at
 * [backend]: the coupon repository, the coupon preferences and the all-coupons list's view model.
 */
internal class CouponParts(app: Context, backend: Backend) {
    /**
     * One signed-in Retrofit serves the coupon fetch, the clip API and the product adapter, so
     * every call carries the same shopper's credentials.
     */
    private val retrofit = signedInRetrofit(backend, app, signIn(backend))
    /**
     * The same cache instance is passed to both CouponRepo and ClipCouponRepo, so fetched coupons
     * and clip changes go through one store.
     */
    private val cache = CouponCacheInteractor(app)
    val couponRepo = CouponRepo(app, GetCouponsModule().provideGetCouponsApi(retrofit), cache)
    val preferences = CouponPreferences(app)
    /**
     * The arguments follow the constructor's order and are the parts the app's modules would
     * otherwise inject.
     */
    val listViewModel = AllCouponsListViewModel(
        couponRepo,
        ClipCouponRepo(
            app, cache, CouponSubGroupMapperInteractor(), PendingCouponRepository(PendingCouponDao()) { it.run() },
            ClipCouponModule().provideClipCouponApi(retrofit),
            CouponServiceAnalyticsInteractor(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)),
            GetCouponRepo(app)
        ),
        object : TaltelinUserManagerComponent {
            // Reports a signed-in shopper without a user object, so any view-model code that reads
            // the user's details gets null.
            override fun isAuthenticated() = true
            override fun getUser(): TaltelinUser? = null
        },
        EnrichedProductWebServiceAdapter(retrofit, app),
        TestTaltelinBannerFactory.createTestTaltelinBanner(),
        preferences
    )
}

/**
 * The app's Application role for the coupon screen test: gives the screen [viewModelFactory] and
 * the app's content provider the coupon cache's schema.
 */
class CouponScreenApplication : Application(), HasAndroidInjector {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Called for each component that asks to be injected. The content provider receives the coupon
     * cache's schema and returns early. Any other target must be a CouponActivity, or the cast
     * below throws.
     */
    override fun androidInjector() = AndroidInjector<Any> {
        if (it is ApplicationContentProvider) {
            it.schemas = setOf(CouponSQLSchema())
            return@AndroidInjector
        }
        (it as CouponActivity).also { activity ->
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap()))
            // The factory is copied at injection time, so reassigning viewModelFactory later does
            // not reach an activity that already exists.
            activity.viewModelFactory = viewModelFactory
        }
    }
}
