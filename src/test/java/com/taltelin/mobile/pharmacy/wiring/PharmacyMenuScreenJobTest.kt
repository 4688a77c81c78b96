/*
 * Launches the pharmacy menu through PharmacyEntryPointImpl while no one is signed in, with the
 * app's networking pointed at a fresh backend. It then waits for the guest entries to render. Menu
 * text may come from composables or from plain views, so the test gathers both: ComposeHost for
 * the composables, and a recursive walk of the window's views for TextViews.
 */
package com.taltelin.mobile.pharmacy.wiring

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.backend.Backend
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pharmacy entry point opens the pharmacy menu, injected by the app component; signed out it lists the guest tools. */
@RunWith(RobolectricTestRunner::class)
class PharmacyMenuScreenJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        useBackend(context, backend)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Collects text depth first. A TextView yields its own text, and a view that is neither a
     * TextView nor a ViewGroup yields nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun thePharmacyEntryPointOpensTheMenuWithTheGuestTools() {
        val intent = PharmacyEntryPointImpl().getPharmacyIntent(context)
        val activity = Robolectric.buildActivity(PharmacyMenuActivity::class.java, intent).setup().get()
        val screen = ComposeHost {}
        val expected = listOf("Sign In", "Guest Refill", "Add or Transfer a Prescription")
        // Built as a lambda so that each call idles the host and reads the screen as it is at that
        // moment.
        val texts = { screen.idle(); screen.texts() + activity.window.decorView.texts() }
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 20 ms for up to twenty seconds. On timeout the loop simply ends, and the
        // assertion below then fails.
        while (!texts().containsAll(expected) && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals("Pharmacy", activity.title.toString())
        // Passing texts() as the message shows everything collected when the check fails.
        assertTrue(texts().toString(), texts().containsAll(expected))
    }
}
