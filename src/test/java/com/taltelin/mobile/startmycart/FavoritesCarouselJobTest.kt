/*
 * Runs the app from its loading activity into home and checks the favorites carousel. The test
 * signs the shopper in, stores the disclosure agreement and sets the backend's usual products to a
 * single UPC. It then runs the item cache work for the store directly and follows the intent the
 * loading activity starts into HomeActivity. The carousel fragment is found by its tag, and its
 * recycler is polled until the product's title shows, with exactly one card expected.
 */
package com.taltelin.mobile.startmycart

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.R as HomeR
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.loading.LoadingActivity
import com.taltelin.mobile.shoppinglist.ShoppingListParts
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.mobile.shoppinglist.texts
import com.taltelin.mobile.startmycart.impl.R
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment
import com.taltelin.mobile.welcome.CCPAUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home's favorites carousel in the running app, from the launcher: for a shopper signed in and picking
 * up at store 014-00943, the carousel under its tab title shows the products the shopper buys again
 * (the stand-in's usual products, which the item cache syncs for the store).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class FavoritesCarouselJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.close()

    @Test
    fun homeShowsTheProductsTheShopperBuysAgainUnderBuyAgain() {
        useBackend(app, backend)
        val parts = ShoppingListParts(app, backend)
        parts.keepTheSignIn()
        // The disclosure flag is stored before launch, so the flow starts with the shopper already
        // having agreed to it.
        parts.preferences.setBoolean(CCPAUtil.USER_AGREED_PROMINENT_DISCLOSURE, true)
        // Clearing first leaves exactly this one UPC in the usual products, so the carousel should
        // hold a single card.
        backend.area(CommerceEndpoints::class.java).usualProducts.apply {
            clear()
            add("0001111060933")
        }
        // The item cache sync that a store change starts, for the shopper's store.
        val service = Robolectric.buildService(ItemCacheIntentService::class.java).create().get()
        // onHandleWork is not public, so it is made accessible and invoked by reflection. The sync
        // then runs to completion on the test thread instead of being queued.
        ItemCacheIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, ItemCacheIntentService.buildGetItemsIntent(app, "014", "00943", parts.banner.bannerKey))

        val launch = Intent(app, LoadingActivity::class.java)
        // The loading activity goes through its full setup. The intent it starts next is read from
        // its shadow, so home opens with whatever the launch flow put in that intent.
        val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()

        // The !! fails the test with a null-pointer error if home did not add the carousel
        // fragment under its tag.
        val carousel = home.supportFragmentManager.findFragmentByTag(FavoritesCarouselFragment.FRAGMENT_TAG)!!
        assertEquals(HomeR.id.home_favorites_carousel, carousel.id)
        assertEquals("Buy Again", home.findViewById<TextView>(HomeR.id.home_favorites_title).text.toString())
        // The takeIf gives null until the product title appears among the recycler's texts, so
        // awaitMain keeps polling until the cards are bound.
        val cards = awaitMain {
            carousel.requireView().findViewById<RecyclerView>(R.id.favorites_recycler_view).takeIf { "Large Eggs" in it.texts() }
        }
        // childCount counts laid-out card views rather than adapter items, so exactly one card
        // view is expected.
        assertEquals(1, cards.childCount)
    }
}
