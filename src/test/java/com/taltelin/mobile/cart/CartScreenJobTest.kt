package com.taltelin.mobile.cart

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.cart.di.AtlasCartsApiModule
import com.taltelin.mobile.cart.productrecommendations.repository.PastOrdersDataSource
import com.taltelin.mobile.cart.productrecommendations.servicemanager.ProductRecommendationsApi
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.cart.ui.CartProductCardBuilder
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.coupon.getcoupons.di.GetCouponsModule
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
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
 * The cart screen against the backend stand-in's cart: it lists the cart's lines with their names,
 * sizes and prices and the cart's total, and a line's stepper changes its quantity in the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CartScreenApplication::class)
class CartScreenJobTest {
    private val app = RuntimeEnvironment.getApplication() as CartScreenApplication
    private val backend = Backend.start()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCartListsItsLinesWithPricesAndAStepperChangesAQuantity() {
        val retrofit = signedInRetrofit(backend, app, signIn(backend))
        val fetcher = EnrichedProductFetcher(
            EnrichedProductWebServiceAdapter(retrofit, app), app, CrashlyticsLoggerDelegate(), ApplicationBuild(app, banner)
        )
        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        val selectors = LAFSelectors(parser, LAFCommons(parser, preferences))
        val cartHelper = CartHelper(AtlasCartsApiModule().provideAtlasCartsApi(retrofit), fetcher, banner, preferences, Dispatchers.IO)
        runBlocking {
            for ((upc, quantity) in listOf(MILK to 1, EGGS to 3)) {
                val product = CartProduct(EnrichedProductWebServiceAdapter(retrofit, app).getEnrichedProduct(banner.bannerKey, upc, emptyList())!!)
                cartHelper.addOrUpdateProductToCart(product.apply { setCartQuantity(quantity, ModalityType.PICKUP) }, ModalityType.PICKUP)
            }
        }
        val configurationManager = ConfigurationManager(emptySet(), app)
        val config = DefaultConfigurationComponent(configurationManager)
        val user = object : TaltelinUserManagerComponent {
            override fun isAuthenticated() = true
            override fun getUser(): TaltelinUser? = null
        }
        app.inject = {
            it.cartHelper = cartHelper
            it.lafSelectors = selectors
            it.cartProductCardBuilder = CartProductCardBuilder(config, selectors, Abacus(configurationManager, config), user, configurationManager)
            it.couponRepo = CouponRepo(app, GetCouponsModule().provideGetCouponsApi(retrofit), CouponCacheInteractor(app))
            it.products = EnrichedProductWebServiceAdapter(retrofit, app)
            it.banner = banner
            it.pastOrdersDataSource = PastOrdersDataSource(
                retrofit.create(ProductRecommendationsApi::class.java), fetcher, cartHelper, banner, selectors, Dispatchers.IO
            )
        }

        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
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
        assertEquals(4, runBlocking { cartHelper.getCartItemList(ModalityType.PICKUP) }.single { it.upc == EGGS }.cartQuantity)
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

/** The app's Application role for the cart screen test: injects the cart screen with [inject]. */
class CartScreenApplication : Application(), HasAndroidInjector {
    var inject: (CartActivity) -> Unit = { error("nothing to inject") }

    override fun androidInjector() = AndroidInjector<Any> {
        (it as CartActivity).also { activity ->
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap()))
            inject(activity)
        }
    }
}
