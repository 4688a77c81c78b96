package com.taltelin.mobile.coupon

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.list.preferences.view.CustomizeCouponsBottomSheetFragment
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.oktaauth.awaitMain
import com.taltelin.mobile.shoppinglist.awaitMain as awaitValue
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The coupon screen in the running app (its own component, the shopper signed in on the app's
 * sign-in page), opened as the shopping list, checkout and the coupon links open it: it lists the
 * shopper's coupons and loads one to the card; its banner lets the shopper leave out a category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CouponListJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()
    private lateinit var activity: CouponActivity

    @Before
    fun setUp() {
        signInTheApp(app, backend)
        activity = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.build(app)).setup().get()
    }

    @After
    fun tearDown() = backend.close()

    private val list get() = activity.findViewById<RecyclerView>(R.id.coupon_list)
    private val header get() = activity.findViewById<LinearLayout>(R.id.coupon_container).getChildAt(0) as TextView

    private fun titles() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.coupon_title).text.toString() }

    @Test
    fun theShoppersCouponsAreListedAndOneIsLoadedToTheCard() {
        awaitMain { header.text.toString() == "3 coupons" && list.childCount == 3 }
        assertEquals("Save \$1.00 on any cereal", titles().first())

        list.getChildAt(0).findViewById<Button>(R.id.coupon_action).performClick()
        awaitMain { list.getChildAt(0).findViewById<Button>(R.id.coupon_action).text.toString() == "Unclip" }
        assertEquals(setOf("0001"), backend.area(SavingsEndpoints::class.java).clipped.values.single())
    }

    @Test
    fun aCategoryLeftOutInThePreferencesLeavesTheList() {
        awaitMain { list.childCount == 3 }
        val screen = ComposeHost {}
        screen.click("Set Preferences")
        // The customize sheet's intro, over the coupons in the same window.
        val sheet = awaitValue { activity.supportFragmentManager.findFragmentByTag(CustomizeCouponsBottomSheetFragment.FRAGMENT_TAG)?.view }
        screen.click("Continue", sheet)
        awaitMain { screen.idle(); "Breakfast" in screen.texts() }
        screen.click("Breakfast")
        screen.click("Save")

        awaitMain { header.text.toString() == "2 coupons" }
        assertEquals(listOf("Save 50¢ on milk", "Save \$2.00 on coffee"), titles())
    }
}
