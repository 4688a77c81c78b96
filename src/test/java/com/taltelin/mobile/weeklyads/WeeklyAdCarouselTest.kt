/*
 * Drives home's weekly-ad carousel through the real launch path, then checks the carousel adapter
 * on its own. The first test writes preferences, builds LoadingActivity and follows the activity
 * it starts into HomeActivity. It reads both the carousel's views and the
 * WeeklyAdCircularsViewModel behind them. After each stepper tap it waits for the view model's
 * counts, then idles the main looper so the cards are rebound before the next lookup. The other
 * two tests build WeeklyAdsCarouselAdapter with no-op host callbacks and inflate or lay out its
 * rows by hand.
 */
package com.taltelin.mobile.weeklyads

import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.design.R as DesignR
import com.taltelin.design.util.toPx
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsBottomSheetFragment
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.R
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.loading.LoadingActivity
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.mobile.shoppinglist.texts
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStore
import com.taltelin.mobile.ui.recyclerview.viewholder.CarouselEmptyViewHolder
import com.taltelin.mobile.weeklyads.carousels.adapter.WeeklyAdCarouselView
import com.taltelin.mobile.weeklyads.carousels.adapter.WeeklyAdsCarouselAdapter
import com.taltelin.mobile.weeklyads.model.circulars.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.model.landing.WeeklyAdItemAndCount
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
 * Home's weekly-ad carousel in the running app, from the launcher: the preferred store's weekly ad with
 * each item's count on the active list; a card's stepper puts the item on the list and takes it off,
 * and its tap opens the item's details. With no items the carousel shows its empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class WeeklyAdCarouselTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun homeShowsThePreferredStoresWeeklyAdWhoseCardsStepItemsOnTheList() {
        // Points the app at this backend before any activity is built.
        useBackend(context, backend)
        val preferences = SharedPreferencesManager(context)
        // Both preferences are written before LoadingActivity is set up, so the launch finds them.
        preferences.setBoolean(CCPAUtil.USER_AGREED_PROMINENT_DISCLOSURE, true)
        StoreManagerComponent(preferences).setPreferredStore(PreferredStore("014", "00943", "Main Street"))
        val launch = Intent(context, LoadingActivity::class.java)
        // Home is built from the intent that LoadingActivity started, so it gets whatever that
        // intent carries.
        val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val carousel = home.findViewById<RecyclerView>(R.id.home_weekly_ad_carousel)
        // Reads the children afresh on each call, because cards can be rebound between steps.
        // filterIsInstance skips any child that isn't an item card.
        val cards = { (0 until carousel.childCount).map { carousel.getChildAt(it) }.filterIsInstance<WeeklyAdCarouselView>() }
        // singleOrNull yields null while no card, or more than one, has the title, so awaitMain
        // keeps waiting.
        fun card(title: String) = awaitMain { cards().singleOrNull { it.title.toString() == title } }
        // The counts the carousel shows, as the app reads them from the active list.
        val weeklyAd = ViewModelProvider(home, home.viewModelFactory)[WeeklyAdCircularsViewModel::class.java]
        fun onList(counts: List<Int>) {
            // Waits until the counts, in carousel order, equal the expected list, for example [0,
            // 1, 0] once Ground Beef is added.
            awaitMain { weeklyAd.currentWeeklyAdItemsWithCountsLiveData.value?.map { it.shoppingListCount }?.takeIf { it == counts } }
            // The cards are bound again with the list's counts.
            shadowOf(Looper.getMainLooper()).idle()
        }

        val shown = awaitMain { cards().takeIf { it.size == 3 } }
        assertEquals(listOf("Strawberries, 1 lb", "Ground Beef 80% Lean", "Whole Milk, 1 gal"), shown.map { it.title.toString() })
        assertEquals(listOf(0, 0, 0), shown.map { it.qtyOnList })

        // add_btn puts Ground Beef on the list, taking its count from 0 to 1; incrementButton then
        // takes it to 2.
        card("Ground Beef 80% Lean").binding.weeklyAdCta.findViewById<View>(DesignR.id.add_btn).performClick()
        onList(listOf(0, 1, 0))
        // A card bound again steps once a tap.
        card("Ground Beef 80% Lean").binding.weeklyAdCta.findViewById<View>(DesignR.id.incrementButton).performClick()
        onList(listOf(0, 2, 0))
        // The decrement takes the count back to 1, and the rebound card's own qtyOnList agrees
        // with the view model.
        card("Ground Beef 80% Lean").binding.weeklyAdCta.findViewById<View>(DesignR.id.decrementButton).performClick()
        onList(listOf(0, 1, 0))
        assertEquals(1, card("Ground Beef 80% Lean").qtyOnList)

        // A tap on the card itself, not on its stepper, opens the details sheet, which is found by
        // its tag.
        card("Ground Beef 80% Lean").performClick()
        val details = awaitMain {
            (home.supportFragmentManager.findFragmentByTag("WeeklyAdItemDetailsBottomSheetFragment") as? WeeklyAdItemDetailsBottomSheetFragment)?.view
        }
        // The sheet's first two texts are the title and the per-pound price; the dollar sign is
        // escaped in the Kotlin string.
        assertEquals(listOf("Ground Beef 80% Lean", "\$3.99/lb"), details.texts().take(2))
    }

    @Test
    fun anEmptyCarouselShowsItsEmptyState() {
        val adapter = WeeklyAdsCarouselAdapter(object : WeeklyAdsCarouselAdapter.WeeklyAdAdapterHost {
            override fun onWeeklyAdAction(position: Int, item: WeeklyAdItem, itemAction: ItemAction, qtyOnList: Int) = Unit
            override fun onWeeklyAdClicked(position: Int, item: WeeklyAdItem) = Unit
        })
        val parent = FrameLayout(ContextThemeWrapper(context, DesignR.style.Theme_Kds))
        // With no items, the adapter still has one row: the empty state.
        assertEquals(1, adapter.itemCount)
        // The view type is read from position 0, so the holder created is the empty-state one.
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
        assertEquals(CarouselEmptyViewHolder::class.java, row.javaClass)
        assertEquals(listOf("No weekly ad items for your store right now."), row.itemView.texts())
    }

    @Test
    fun onlyTheFirstCardKeepsTheStartMarginWhenTheCardsChangePlaces() {
        val adapter = WeeklyAdsCarouselAdapter(object : WeeklyAdsCarouselAdapter.WeeklyAdAdapterHost {
            override fun onWeeklyAdAction(position: Int, item: WeeklyAdItem, itemAction: ItemAction, qtyOnList: Int) = Unit
            override fun onWeeklyAdClicked(position: Int, item: WeeklyAdItem) = Unit
        })
        val themed = ContextThemeWrapper(context, DesignR.style.Theme_Kds)
        val carousel = RecyclerView(themed).apply {
            layoutManager = LinearLayoutManager(themed, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        fun show(ids: List<Long>) {
            // Replaces the items with one per id, each titled Item plus the id, with none of them
            // on the list.
            adapter.adsItems = ids.map {
                val item = WeeklyAdItem(it, null, null, null, null, null, null, null, "Item $it", null, emptyList(),
                    null, true, null, null, null, null, null, null)
                WeeklyAdItemAndCount(ShoppingListWeeklyAdItem(item, 0), 0)
            }
            // Measuring and laying out at a fixed 4000 by 1000 px binds the new items at once,
            // without running the main looper.
            carousel.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            carousel.layout(0, 0, 4000, 1000)
        }

        show(listOf(1, 2))
        // Swapping moves Item 1 from position 0 to 1 and Item 2 the other way, whichever views the
        // layout reuses for them.
        show(listOf(2, 1))
        val cards = (0 until carousel.childCount).map { carousel.getChildAt(it) }.sortedBy { carousel.getChildAdapterPosition(it) }
        assertEquals(listOf("Item 2", "Item 1"), cards.map { (it as WeeklyAdCarouselView).title.toString() })
        // Only position 0 gets the start margin 8.toPx(context). Item 1 had that margin before the
        // swap and must now have 0.
        assertEquals(listOf(8.toPx(context), 0), cards.map { (it.layoutParams as ViewGroup.MarginLayoutParams).leftMargin })
    }
}
