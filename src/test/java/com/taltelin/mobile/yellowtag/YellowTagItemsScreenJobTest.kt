/*
 * Opens the store's sale items screen under Robolectric and checks the rows it lists.
 * YellowTagItemsTestApp is the configured application. Its injector fills each
 * YellowTagItemsActivity with a banner and a sale items fetcher from YellowTagModule, over a
 * Retrofit built at injection time from the app's backend and token. So each test must set
 * app.token before openedRows builds the activity. openedRows waits for the list to fill, then
 * flattens each row into its texts.
 */
package com.taltelin.mobile.yellowtag

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.backend.Backend
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.yellowtag.di.YellowTagModule
import com.taltelin.mobile.yellowtag.service.YellowTagItemsWebServiceAdapter
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Injects the sale items screen as the app component would (YellowTagModule's fetcher), for a shopper. */
class YellowTagItemsTestApp : Application(), HasAndroidInjector {
    /**
     * Read when an activity is injected; the signed-out test sets it to null.
     */
    var token: String? = null
    lateinit var backend: Backend

    /**
     * Only YellowTagItemsActivity is handled; any other target fails the cast with
     * ClassCastException.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        val activity = target as YellowTagItemsActivity
        // Built anew on every injection, so the token set by the current test is the one used.
        val retrofit = signedInRetrofit(backend, this, token)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val build = ApplicationBuild(this, banner)
        val catalog = EnrichedProductFetcher(EnrichedProductWebServiceAdapter(retrofit, this), this, CrashlyticsLoggerDelegate(), build)
        val module = YellowTagModule()
        // Gives the activity an Android injector with no bindings at all.
        BaseActivity_MembersInjector.injectAndroidInjector(activity, DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap()))
        activity.taltelinBanner = banner
        // The web service adapter takes catalog, the enriched product fetcher, alongside the API
        // that YellowTagModule provides.
        activity.saleItemsFetcher = module.providerEnrichedProductFetcher(
            YellowTagItemsWebServiceAdapter(module.providesALayerYellowTagApi(retrofit), banner, this, catalog),
            this, CrashlyticsLoggerDelegate(), build
        )
    }
}

/** A store's sale items, opened as the store details open them: the stand-in's products on sale, at their sale price. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YellowTagItemsTestApp::class)
class YellowTagItemsScreenJobTest {
    private val app = RuntimeEnvironment.getApplication() as YellowTagItemsTestApp
    /**
     * JUnit makes a new instance for each test, so each test starts its own backend here and
     * closes it in tearDown.
     */
    private val backend = Backend.start().also { app.backend = it }

    @After
    fun tearDown() = backend.close()

    private fun openedRows(): List<List<String>> {
        val intent = YellowTagItemsActivity.buildYellowTagIntentForStore(app, ModalityType.PICKUP, StoreId("014", "00943"))
        val activity = Robolectric.buildActivity(YellowTagItemsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ViewGroup>(R.id.sale_items_list)
        // Waits at most 10 s for a first row, idling the main looper every 20 ms. If none arrives,
        // the result is an empty list and the assertion shows it.
        val deadline = System.currentTimeMillis() + 10_000
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One list of strings per row, in row order.
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Walks depth-first in child order. Views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theStoresSaleItemsAreListedAtTheirSalePrice() {
        app.token = signIn(backend)
        // A single row whose TextViews read the product name, then the price.
        assertEquals(listOf(listOf("Whole Milk", "\$3.49")), openedRows())
    }

    @Test
    fun aSignedOutShopperSeesNoSaleItems() {
        app.token = null
        // Without a token the list still gets one row, holding only the message.
        assertEquals(listOf(listOf("No sale items for you right now.")), openedRows())
    }
}
