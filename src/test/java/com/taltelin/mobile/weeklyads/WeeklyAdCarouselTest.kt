package com.taltelin.mobile.weeklyads

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.taltelin.design.R as DesignR
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.recyclerview.viewholder.CarouselEmptyViewHolder
import com.taltelin.mobile.weeklyads.carousels.adapter.WeeklyAdCarouselView
import com.taltelin.mobile.weeklyads.carousels.adapter.WeeklyAdsCarouselAdapter
import com.taltelin.mobile.weeklyads.model.circulars.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.model.landing.WeeklyAdItemAndCount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The weekly-ad carousel: each item with how many are on the list; a stepped or tapped item reaches the host. */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdCarouselTest {
    @Test
    fun theCarouselShowsItsItemsAndHandsOnTheirStepsAndTaps() {
        val events = mutableListOf<String>()
        val adapter = WeeklyAdsCarouselAdapter(object : WeeklyAdsCarouselAdapter.WeeklyAdAdapterHost {
            override fun onWeeklyAdAction(position: Int, item: WeeklyAdItem, itemAction: ItemAction, qtyOnList: Int) {
                events += "${item.title} $itemAction $qtyOnList"
            }
            override fun onWeeklyAdClicked(position: Int, item: WeeklyAdItem) {
                events += "${item.title} opened"
            }
        })
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), DesignR.style.Theme_Kds))
        assertEquals(CarouselEmptyViewHolder.LAYOUT_ID, adapter.getItemViewType(0))

        fun item(id: Long, title: String, onList: Int) = WeeklyAdItemAndCount(ShoppingListWeeklyAdItem(WeeklyAdItem(
            id, 1, "Produce", "2 for \$5", null, null, null, null, title, "2 for \$5", emptyList(), null, true,
            "014", "00943", 7, null, null, null), onList), onList)
        adapter.adsItems = listOf(item(1, "Strawberries", 2), item(2, "Ground Beef", 1))
        val view = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)).also { adapter.onBindViewHolder(it, 1) }
            .itemView as WeeklyAdCarouselView
        assertEquals(listOf("Ground Beef", "2 for \$5", "1"), listOf(view.title, view.description, view.qtyOnList).map { it.toString() })

        view.binding.weeklyAdCta.findViewById<View>(DesignR.id.incrementButton).performClick()
        view.performClick()
        assertEquals(listOf("Ground Beef LIST_INCREMENT 2", "Ground Beef opened"), events)
    }
}
