package com.taltelin.mobile.pdp

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.Review
import com.taltelin.backend.Backend
import com.taltelin.design.ComposeHost
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.ModalityOptionsResult
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.modality.service.ModalityApi
import com.taltelin.mobile.pdp.impl.PDPCarouselsShutoff
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsFragment
import com.taltelin.mobile.pdp.impl.ui.rating.AllReviewsFragment
import com.taltelin.mobile.pdp.impl.ui.rating.AllReviewsViewModel
import com.taltelin.mobile.pdp.impl.util.addCheckDigitToUpc
import com.taltelin.mobile.pdp.wiring.ProductDetailsEntryPointImpl
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity
import com.taltelin.oktaauth.signInTheApp
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The product details page's sections in the running app (its own component on the backend
 * stand-in), the page opened with the entry point's intent for milk: its ratings and reviews with
 * all reviews behind them, its carousels, and heading to the
 * store with the store's address and the product's aisle.
 */
@RunWith(RobolectricTestRunner::class)
class PdpSectionsJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.close()

    private fun openMilkPage() = openPage(MILK)

    private fun openPage(upc: String) = Robolectric.buildActivity(
        ProductDetailsActivity::class.java,
        ProductDetailsEntryPointImpl().getPdpIntent(app, ProductDetailsPageConfiguration.Generic(upc, null))
    ).setup()

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun theRatingsAndReviewsShowAndSeeAllReviewsListsThemAll() {
        useBackend(app, backend)
        // The reviews service's stand-in holds what shoppers wrote: the app's one store, reached
        // through a page's view models (another product's page, with no reviews of its own).
        val first = openPage(EGGS)
        val store = first.get().pageFragment().viewModelFactory.create(AllReviewsViewModel::class.java)
            .field<BVConversationsClient>("bvClient").field<BVSDK>("sdk").reviews
        store += (1..12).map { Review(MILK.addCheckDigitToUpc()!!, if (it % 2 == 0) 5 else 4, "Review $it", "Fresh and creamy") }
        first.pause().stop().destroy()

        val page = openMilkPage().get()
        val windows = ComposeHost {}
        val texts = awaitTexts(windows) { "See All Reviews" in it }
        // The average of the ratings, their count and the first three reviews.
        assertTrue(texts.toString(), texts.containsAll(listOf("4.5", "(12)", "Review 1", "Review 3")) && "Review 4" !in texts)

        windows.click("See All Reviews")
        val allReviews = awaitMain { page.pageFragment().childFragmentManager.findFragmentByTag("AllReviewsFragment") as? AllReviewsFragment }
        // Its list is a compose view of its own over the page.
        val list = allReviews.view as ViewGroup
        awaitTexts(windows) { "Review 10" in list.texts() }
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("Review 1", "Review 4", "Review 10")))
    }

    @Test
    fun theCarouselsOfTheBetterForYouProductsAndOfThoseThatGoWithItShow() {
        useBackend(app, backend)
        // The carousels show while their shutoff is off (the configuration editor's override).
        ConfigurationManager(emptySet(), app).setOverride(PDPCarouselsShutoff, false, null)

        openMilkPage()
        val windows = ComposeHost {}
        val texts = awaitTexts(windows) { "Better for You" in it && "Goes Well With" in it }
        // Milk has a nutrition rating: its carousels are the healthier products like it and those that go with it.
        assertTrue(texts.toString(), texts.containsAll(listOf("Better for You", "Similar items with a better nutrition rating", "Goes Well With")))
        assertTrue(texts.toString(), "Similar Items" !in texts)
    }

    @Test
    fun headingToTheStoreShowsTheStoresAddressAndTheAisleAndViewListOpensTheList() {
        val token = signInTheApp(app, backend)
        val street = pickUpAtTheNearestStore(token)

        openMilkPage()
        val windows = ComposeHost {}
        val texts = awaitTexts(windows) { "Heading to the store?" in it && "Aisle 12 - Dairy" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Heading to the store?", street, "Aisle 12 - Dairy")))

        windows.click("View List")
        assertEquals(ShoppingListTabsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** The shopper picks up at the store nearest to them, as the store chooser sets it; gives its street. */
    private fun pickUpAtTheNearestStore(token: String): String {
        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        val selectors = LAFSelectors(parser, commons)
        runBlocking {
            val modalities = LAFServiceManager(
                signedInRetrofit(backend, app, token).create(ModalityApi::class.java),
                LAFSetter(parser, commons, selectors, emptySet()), Dispatchers.IO
            )
            val store = (modalities.getModalityOptionsByLatLong(39.10, -84.51, listOf(ModalityType.PICKUP))
                as ModalityOptionsResult.OptionsResponseContract).modalities!!.first()
            modalities.setActiveModality(store.destination, ModalityType.PICKUP, store.source)
        }
        return selectors.streetAddress()!!
    }

    private fun ProductDetailsActivity.pageFragment() =
        supportFragmentManager.fragments.filterIsInstance<ProductDetailsFragment>().single()

    private fun ViewGroup.texts() = (getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the main looper until [read] gives a value. */
    private fun <T : Any> awaitMain(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    /** Idles the main looper until [done] holds for the texts of every window (the page's included). */
    private fun awaitTexts(windows: ComposeHost, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done(windows.texts()) && System.currentTimeMillis() < deadline) {
            windows.idle()
            // Compose draws a changed state on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return windows.texts()
    }

    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
    }
}
