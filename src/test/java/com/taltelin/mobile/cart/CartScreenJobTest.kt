package com.taltelin.mobile.cart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.home.launchHome
import com.taltelin.mobile.home.tapDrawerEntry
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.oktaauth.awaitMain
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

/**
 * The cart screen in the running app (its own component, pointed at the backend stand-in, the
 * shopper signed in), as home's navigation drawer's Cart entry opens it: it lists the cart's lines
 * with their names, sizes and prices and the cart's total, and a line's stepper changes its
 * quantity in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CartScreenJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCartListsItsLinesWithPricesAndAStepperChangesAQuantity() {
        val token = signIn(backend)
        val retrofit = signedInRetrofit(backend, app, token)
        val fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, app), app, CrashlyticsLoggerDelegate(), ApplicationBuild(app, banner)
        )
        val preferences = SharedPreferencesManager(app)
        DefaultUserManagerComponent(preferences).user.putCredentials(OAuthCredentials(token))
        val cartHelper = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO)
        runBlocking {
            for ((upc, quantity) in listOf(MILK to 1, EGGS to 3)) {
                val product = CartProduct(EnrichedProductWebServiceAdapter(retrofit, app).getEnrichedProduct(banner.bannerKey, upc, emptyList())!!)
                cartHelper.addOrUpdateProductToCart(product.apply { setCartQuantity(quantity, ModalityType.PICKUP) }, ModalityType.PICKUP)
            }
        }
        // Home's navigation drawer: its Cart entry opens the cart.
        val intent = launchHome(app).tapDrawerEntry("Cart")
        assertEquals(CartActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        val lines = activity.findViewById<RecyclerView>(R.id.cart_items)
        awaitText(activity.findViewById(R.id.cart_total), "Estimated Total: $11.86")
        assertEquals(2, lines.childCount)
        val milk = texts(lines.getChildAt(0))
        // The pickup promotion in dollars and cents, beside the regular price.
        assertTrue(milk.toString(), milk.containsAll(listOf("Whole Milk", "1 gal", "3", "49", "$3.99")))
        // What a screen reader says of the line: its name, then the price it shows.
        val spoken = lines.getChildAt(0).findViewById<View>(com.taltelin.mobile.product.view.R.id.product_view_cell).contentDescription
        assertTrue(spoken.toString(), spoken.startsWith("Whole Milk, $3.49, "))
        val eggs = texts(lines.getChildAt(1))
        assertTrue(eggs.toString(), eggs.containsAll(listOf("Large Eggs", "12 ct", "2", "79")))
        // The line's stepper shows its quantity in the cart, with "in Cart" below it.
        assertEquals("3 in Cart", stepperText(lines.getChildAt(1)))

        lines.getChildAt(1).findViewById<View>(com.taltelin.design.R.id.incrementButton).performClick()

        awaitText(activity.findViewById(R.id.cart_total), "Estimated Total: $14.65")
        assertEquals("4 in Cart", stepperText(lines.getChildAt(1)))
        // The cart service keeps the new quantity.
        val baskets = backend.area(CommerceEndpoints::class.java).baskets.values
        awaitMain { baskets.any { basket -> basket.lines.values.any { it.optString("upc") == EGGS && it.optInt("quantity") == 4 } } }
    }

    /** Runs the main looper until [view] shows [text] (the cart is read off the main thread). */
    private fun awaitText(view: TextView, text: String) {
        val until = System.currentTimeMillis() + 10_000
        while (view.text.toString() != text && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(text, view.text.toString())
    }

    private fun stepperText(line: View): String = listOf(com.taltelin.design.R.id.quantity_text, com.taltelin.design.R.id.quantity_text_descriptive)
        .map { line.findViewById<TextView>(it) }.filter { it.isShown }.joinToString(" ") { it.text }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
    }
}
