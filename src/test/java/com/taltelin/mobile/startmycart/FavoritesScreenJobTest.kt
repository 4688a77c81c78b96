/*
 * Exercises the favorites screen against a backend started for each test, with useBackend applied
 * before each one. The signed-out case opens the screen from its deep-link intent and expects a
 * redirect to the unauthenticated activity, with no favorites fragment added. The signed-in cases
 * store credentials, set the usual products and run the item cache work by reflection. They then
 * open the screen, drive the adapter's onItemAction and check either the backend basket or the
 * card's stepper text; one of them also opens the modality sheet. The private View.texts helper
 * flattens a view tree's texts for these checks.
 */
package com.taltelin.mobile.startmycart

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.EngageEndpoints
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.authentication.ui.UnauthenticatedFragmentActivity
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.home.modality.selector.fragments.ModalityBottomSheetFragment
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.ShoppingListParts
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.mobile.startmycart.controller.StartMyCartDeepLinks
import com.taltelin.mobile.startmycart.impl.R
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import com.taltelin.mobile.startmycart.impl.view.FavoritesActivity
import com.taltelin.mobile.startmycart.impl.view.FavoritesFragment
import com.taltelin.mobile.startmycart.impl.view.adapter.FavoriteItemAdapter
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Start my cart in the running app (its own component, on the backend stand-in): for a shopper signed
 * in and picking up at store 014-00943, its link opens the favorites screen, which lists the
 * shopper's buy-again products, a card's add puts the product in the shopper's cart and the
 * way-to-shop card opens the modality sheet; a
 * signed-out shopper is sent to sign in first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class FavoritesScreenJobTest {
    private val backend = Backend.start()
    /**
     * The cast fails with an exception if the application under test is not this class.
     */
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication

    @After
    fun tearDown() = backend.close()

    @Before
    fun setUp() {
        // This points the app at the current test's backend before any activity or service is
        // built.
        useBackend(app, backend)
    }

    @Test
    fun aSignedOutShopperIsSentToSignInBeforeTheFavorites() {
        val activity = Robolectric.buildActivity(
            FavoritesActivity::class.java, StartMyCartDeepLinks.buildIntentForDeepLink(app, "startmycart", emptyMap(), Intent())
        ).setup().get()

        // The redirect is read from the activity's shadow as the next started activity.
        // component?.className is null if that intent names no component, which fails the
        // comparison.
        assertEquals(UnauthenticatedFragmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // No favorites fragment is added while the shopper is signed out.
        assertNull(activity.supportFragmentManager.findFragmentByTag(FavoritesFragment.TAG))
    }

    @Test
    fun theStartMyCartLinkListsTheBuyAgainProductsAndACardsAddFillsTheCart() {
        val parts = ShoppingListParts(app, backend)
        // Credentials from a backend sign-in are stored through the user manager, so the app sees
        // a signed-in shopper.
        DefaultUserManagerComponent(parts.preferences).user.putCredentials(OAuthCredentials(signIn(backend)))
        backend.area(CommerceEndpoints::class.java).usualProducts.apply {
            clear()
            addAll(listOf("0001111041700", "0001111060933"))
        }
        // The item cache sync that a store change starts, for the shopper's store.
        val service = Robolectric.buildService(ItemCacheIntentService::class.java).create().get()
        ItemCacheIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, ItemCacheIntentService.buildGetItemsIntent(app, "014", "00943", parts.banner.bannerKey))

        // The link is dispatched from the application context with maintainBackStack false. For
        // that reason the started intent is read from the application's shadow, not from an
        // activity's.
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, "banner://startmycart", maintainBackStack = false)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(FavoritesActivity::class.java.name, link.component?.className)
        val activity = Robolectric.buildActivity(FavoritesActivity::class.java, link).setup().get()

        val list = awaitMain { activity.findViewById<RecyclerView>(R.id.favorites_list)?.takeIf { "Large Eggs" in it.texts() } }
        // The filter keeps only these two titles, so other card texts do not matter, while their
        // order is still checked.
        assertEquals(listOf("Whole Milk", "Large Eggs"), list.texts().filter { it == "Whole Milk" || it == "Large Eggs" })

        // The first card's stepper adds one milk.
        (list.adapter as FavoriteItemAdapter).onItemAction(1, 0, ItemAction.CART_INCREMENT, ModalityType.PICKUP)
        // The first line of any basket is polled, because the add may reach the backend after
        // onItemAction returns.
        val basket = backend.area(CommerceEndpoints::class.java).baskets.values
        val line = awaitMain { basket.flatMap { it.lines.values }.firstOrNull() }
        // Both usual products were added in this order. After one increment on the first card, the
        // basket line is the first UPC with quantity 1.
        assertEquals("0001111041700", line.optString("upc"))
        assertEquals(1, line.optInt("quantity"))

        // The way-to-shop card opens the modality sheet, a Material bottom sheet.
        activity.onModalityCardClicked()
        // Idling the main looper lets the fragment transaction commit before the fragment list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ModalityBottomSheetFragment })
    }

    @Test
    fun aCardBelowTheAdShowsItsNewCartQuantity() {
        val parts = ShoppingListParts(app, backend)
        DefaultUserManagerComponent(parts.preferences).user.putCredentials(OAuthCredentials(signIn(backend)))
        backend.area(CommerceEndpoints::class.java).usualProducts.apply {
            clear()
            addAll(listOf("0001111041700", "0001111060933"))
        }
        // An ad placed on START_MY_CART is added so that the list holds an ad row ahead of the
        // product cards, giving three items in all.
        backend.area(EngageEndpoints::class.java).ads += EngageEndpoints.Ad("START_MY_CART", "asset-9", "Fresh berries")
        val service = Robolectric.buildService(ItemCacheIntentService::class.java).create().get()
        ItemCacheIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, ItemCacheIntentService.buildGetItemsIntent(app, "014", "00943", parts.banner.bannerKey))
        // Here the screen is opened straight from the deep-link intent, without going through the
        // dispatcher used in the test above.
        val activity = Robolectric.buildActivity(
            FavoritesActivity::class.java, StartMyCartDeepLinks.buildIntentForDeepLink(app, "startmycart", emptyMap(), Intent())
        ).setup().get()
        // The ad takes the first row, the milk card the second.
        val list = awaitMain { activity.findViewById<RecyclerView>(R.id.favorites_list)?.takeIf { "Large Eggs" in it.texts() && it.adapter?.itemCount == 3 } }

        (list.adapter as FavoriteItemAdapter).onItemAction(1, 1, ItemAction.CART_INCREMENT, ModalityType.PICKUP)
        // Idling lets the card rebind with its new cart quantity before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The milk card's stepper shows the one in the cart.
        val milk = (0 until list.childCount).map { list.getChildAt(it).texts() }.single { "Whole Milk" in it }
        // The two texts after the Add to Cart label should be the count and its caption. single
        // fails if no card, or more than one card, shows Whole Milk.
        assertEquals(listOf("1", "in Cart"), milk.dropWhile { it != "Add to Cart" }.drop(1).take(2))
    }

    /**
     * Works depth-first in child order: a TextView gives its own text, a ViewGroup gives its
     * children's texts, and any other view gives nothing. Visibility is not checked, so hidden
     * views count too.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
