/*
 * Walks the app by sending real touch events to screen coordinates instead of calling click
 * handlers. It runs on a 360 by 740 dp configuration with native graphics, so layout and drawing
 * produce real sizes. Every screen passes through open, which settles and then calls look. look
 * records zero-size or off-screen views in faults instead of failing at once, so one run reports
 * every problem; the test asserts faults is empty at the end. tap also records whether its touch
 * reached the intended view, and tapAt returns whatever activity the touch started. waitFor and
 * settle advance the main looper while background loads run on real threads.
 */
package com.taltelin.mobile.loading

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.taltelin.backend.Backend
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.preferredstore.PreferredStoreActivity
import com.taltelin.mobile.storelocator.impl.StoreLocatorActivity
import com.taltelin.mobile.welcome.impl.R
import com.taltelin.mobile.welcome.impl.ui.DisclosureActivity
import com.taltelin.mobile.welcome.impl.ui.WelcomeActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app on a phone of 360 by 740 dp, walked by touch from its launcher: each screen within three touches
 * of the start shows the controls and texts that its code uses with a size, on the screen, and the touches
 * reach the controls that they tap. With `-Dwalk.shots=<folder>` it keeps a picture of each screen there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest {

    private val backend = Backend.start()
    /**
     * Collects problems for the whole walk; the final assertion compares it with an empty string
     * so that the failure message lists them all.
     */
    private val faults = mutableListOf<String>()

    @After
    fun tearDown() = backend.close()

    @After
    fun printFaults() = println(faults.joinToString("\n"))

    @Test
    fun theScreensNearTheStartShowTheirControlsOnAPhoneAndTakeTouches() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app, backend)
        // Robolectric's default network lacks the internet capability that picking a store checks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity!!.activeNetwork, capabilities)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            .setClassName(app, LoadingActivity::class.java.name)

        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
        val asked = shadowOf(loading).nextStartedActivity
        val disclosure = open(DisclosureActivity::class.java, asked)
        tap(disclosure, disclosure.requireViewById<View>(R.id.i_agree_btn))
        // The message names the step, so a failure here says which control misbehaved.
        assertEquals("I Agree closes the disclosure", true, disclosure.isFinishing)
        shadowOf(loading).receiveResult(asked, Activity.RESULT_OK, null)

        val welcome = open(WelcomeActivity::class.java, shadowOf(loading).nextStartedActivity)
        for (button in listOf(R.id.signInButton, R.id.createAccountButton)) {
            // tap returns the intent the button started; !! fails if the button opened nothing.
            val page = tap(welcome, welcome.requireViewById<View>(button))!!
            // The activity class is loaded by name from the intent, so each button's page is
            // opened whatever its type.
            open(Class.forName(page.component!!.className).asSubclass(Activity::class.java), page)
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the welcome buttons take one tap a second
        }
        // tap's intent goes straight into open, whose checkNotNull reports "nothing opens
        // PreferredStoreActivity" if Not Now started nothing.
        val preferred = open(PreferredStoreActivity::class.java, tap(welcome, welcome.requireViewById<View>(R.id.notNowButton)))
        val selection = shadowOf(preferred).nextStartedActivity
        val locator = open(StoreLocatorActivity::class.java, selection)
        locator.onSearch("45202")
        // The locator's results are Compose nodes with no View of their own, so the test waits for
        // the text in the semantics tree.
        waitFor { composeNodes(locator).any { "Main Street" in it.texts() } }
        look(locator, "store locator, Main Street found")
        // Touches the centre of the row's window bounds, because a Compose node cannot be handed
        // to tap as a View.
        tapAt(locator, composeNodes(locator).first { "Main Street" in it.texts() }.boundsInWindow.center.let { it.x to it.y })
        // The locator sets its result asynchronously after the touch, so the result is read only
        // once it exists.
        waitFor { shadowOf(locator).resultIntent != null }
        shadowOf(preferred).receiveResult(selection, shadowOf(locator).resultCode, shadowOf(locator).resultIntent)
        waitFor { preferred.isFinishing }

        val home = open(HomeActivity::class.java, shadowOf(preferred).nextStartedActivity)
        // On a first visit home shows the way to shop that it chose; its button opens the modality's choices.
        waitFor { dialogs().isNotEmpty() }
        val modal = dialogs().single()
        tap(home, modal.requireViewById<View>(com.taltelin.mobile.onboarding.impl.R.id.choose_way_to_shop_button))
        look(home, "HomeActivity, ways to shop")
        dialogs().single().cancel() // the back key closes the sheet
        waitFor { dialogs().isEmpty() }
        // Loaded by class name because the search activity's type is not imported here.
        open(Class.forName("com.taltelin.mobile.search.view.searchresult.BaseSearchActivity").asSubclass(Activity::class.java),
            tap(home, home.requireViewById<View>(com.taltelin.mobile.home.R.id.home_search_bar)))
        for (entry in listOf("Lists", "Cart", "Account Overview", "Settings")) {
            val toolbar = home.requireViewById<Toolbar>(com.taltelin.mobile.ui.navigation.R.id.toolbar)
            // Takes the first toolbar child with a content description as the menu button and taps
            // it at its location.
            tap(home, (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it.contentDescription != null })
            val drawer = home.requireViewById<DrawerLayout>(com.taltelin.mobile.ui.navigation.R.id.drawer_layout)
            // Robolectric draws no frames: the drawer slides on in computeScroll, which each frame's drawing calls.
            waitFor { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
            assertEquals("the menu button opens the drawer", true, drawer.isDrawerOpen(GravityCompat.START))
            look(home, "drawer")
            // Drawer rows are Compose nodes, found by their merged texts.
            val row = composeNodes(home).first { node -> entry in node.texts() }
            val page = tapAt(home, row.boundsInWindow.center.let { it.x to it.y })
            open(Class.forName(page!!.component!!.className).asSubclass(Activity::class.java), page)
            // Waits for the drawer to slide fully off before the next entry reopens it from the
            // toolbar.
            waitFor { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.START) }
            drawer.computeScroll() // the slide ends, and the drawer takes no more touches
        }
        assertEquals("", faults.joinToString("\n"))
    }

    /** Starts [type] with [intent], as the app does, and looks at its screen. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        // checkNotNull turns a missing intent into a message naming the screen that should have
        // opened.
        val activity = Robolectric.buildActivity(type, checkNotNull(intent) { "nothing opens ${type.simpleName}" }).setup().get()
        settle()
        look(activity, type.simpleName)
        return activity
    }

    /** Taps [view] where it shows, as a finger does, and gives the screen that the tap opens, if any. */
    private fun tap(activity: Activity, view: View): Intent? {
        var reached = false
        // Returning false records that the touch arrived without consuming it, so the view still
        // handles the touch itself.
        view.setOnTouchListener { _, _ -> reached = true; false }
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        // Aims at the view's centre in window coordinates; a view at (100, 200) that is 80 by 40
        // px is touched at (140, 220). The view's rootView is used, so a view inside a dialog gets
        // the touch through the dialog's own window.
        val intent = tapAt(activity, (place[0] + view.width / 2f) to (place[1] + view.height / 2f), view.rootView)
        view.setOnTouchListener(null)
        if (!reached) faults += "${activity.javaClass.simpleName}: the touch on ${name(view)} does not reach it"
        return intent
    }

    /** Touches [root]'s window at [point], as a finger does; a dialog's window takes its own touches. */
    private fun tapAt(activity: Activity, point: Pair<Float, Float>, root: View = activity.window.decorView): Intent? {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share the same down time, with an event time 50 ms later, and no meta
            // state.
            val event = MotionEvent.obtain(time, time + 50, action, point.first, point.second, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
        // An activity can also be started from the application context, so the application's queue
        // is checked when the activity's own queue is empty.
        return shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
    }

    /**
     * Robolectric's list can still hold dialogs that were dismissed, so only those showing are
     * kept.
     */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Notes each control or text that is shown with no size or off the screen, and keeps a picture of it. */
    private fun look(activity: Activity, screen: String) {
        lookAt(activity.window.decorView, screen)
        dialogs().forEachIndexed { index, dialog -> lookAt(dialog.window!!.decorView, "$screen, dialog ${index + 1}") }
    }

    private fun lookAt(root: View, screen: String) {
        // Only views that overlap this rectangle count as on the screen, unless they sit inside a
        // scrolling container.
        val bounds = Rect(0, 0, root.width, root.height)
        fun visit(view: View, scrolled: Boolean) {
            if (!view.isShown) return
            // A view counts as used when it is clickable, shows non-blank text, or is an image
            // with a drawable; only used views are checked.
            val used = view.isClickable || (view is TextView && view.text.isNotBlank()) || (view is ImageView && view.drawable != null)
            val place = IntArray(2).also { view.getLocationInWindow(it) }
            val rect = Rect(place[0], place[1], place[0] + view.width, place[1] + view.height)
            // A zero-size view is reported once as 0 px, and the else keeps it from also being
            // reported as off the screen.
            if (used && view.width * view.height == 0) faults += "$screen: ${name(view)} is 0 px (${view.width}x${view.height})"
            else if (used && !scrolled && !Rect.intersects(bounds, rect)) faults += "$screen: ${name(view)} is off the screen at $rect"
            if (view is ViewGroup) {
                // Once inside a scrolling container, every descendant is exempt from the
                // off-screen check but is still checked for zero size.
                val scrolls = scrolled || view is ScrollView || view is NestedScrollView || view is HorizontalScrollView ||
                    view is RecyclerView || view is AbsListView || view is ViewPager
                for (i in 0 until view.childCount) visit(view.getChildAt(i), scrolls)
            }
        }
        visit(root, false)
        // Runs only when the property is set. Runs of non-word characters become underscores, so
        // "HomeActivity, ways to shop" is saved as HomeActivity_ways_to_shop.png.
        System.getProperty("walk.shots")?.let { folder ->
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(picture))
            File(folder).mkdirs()
            File(folder, "${screen.replace(Regex("\\W+"), "_")}.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== $screen ${root.width}x${root.height}")
            dump(root, "")
        }
    }

    private fun dump(view: View, indent: String) {
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println("$indent${name(view)} ${if (view.isShown) "" else "(hidden) "}${place[0]},${place[1]} ${view.width}x${view.height}$text")
        // Children of a hidden group are not printed, which matches visit skipping hidden views.
        if (view is ViewGroup && view.isShown) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    /**
     * Adds the id's resource entry name when it can be found; runCatching covers ids that have no
     * resource entry.
     */
    private fun name(view: View) = view.javaClass.simpleName +
        (if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else "")

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun visit(view: View) {
            // Only shown Compose roots are collected, and the search continues below a root in
            // case others are nested inside it.
            if (view is RootForTest && view.isShown) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(activity.window.decorView)
        // With merging enabled, a clickable row carries its children's texts, so a row can be
        // found by its text and touched at its bounds.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Each check is followed by one settle round: 100 ms of looper time and a 20 ms sleep.
        while (!done() && System.currentTimeMillis() < deadline) settle(1)
    }

    /** Lets the app's loads and the main looper's work run on for [rounds] tenths of a second. */
    private fun settle(rounds: Int = 10) = repeat(rounds) {
        // Advances the looper clock so that delayed posts run, while the sleep gives background
        // threads real time; ten rounds are one second of looper time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}
