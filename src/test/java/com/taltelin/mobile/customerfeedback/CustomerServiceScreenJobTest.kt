/*
 * Builds the customer service activity under Robolectric and checks four things in order: its
 * title, the support options it lists, that tapping Email swaps in the contact form, and the
 * accessibility summary the form puts on its submit button when sent empty. Before each test,
 * setUp starts a backend with Backend.start() and registers it on the application through
 * useBackend, so it is in place before any activity is built; tearDown closes it after each test.
 */
package com.taltelin.mobile.customerfeedback

import android.content.Context
import android.content.Intent
import android.view.View
import com.taltelin.backend.Backend
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.customerfeedback.impl.view.ContactUsFragment
import com.taltelin.mobile.customerfeedback.impl.view.CustomerServiceActivity
import com.taltelin.mobile.http.useBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The customer service screen, injected by the app component: it offers the ways to reach support; Email opens the form. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceScreenJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // JUnit runs setUp before every test, so each test gets its own backend and no data
        // carries over between tests.
        backend = Backend.start()
        useBackend(context, backend)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCustomerServiceScreenOffersTheWaysToReachSupportAndEmailOpensTheForm() {
        val activity = Robolectric.buildActivity(CustomerServiceActivity::class.java,
            Intent(context, CustomerServiceActivity::class.java)).setup().get()
        val screen = ComposeHost {}
        // screen is used only through idle, texts and click; idling before the first read lets
        // pending UI work settle first.
        screen.idle()

        assertEquals("Customer Service", activity.title.toString())
        assertTrue(screen.texts().containsAll(listOf("Talk to a customer service representative", "Call", "Email")))

        screen.click("Email")
        // Idling after the click gives the fragment change time to run before the fragment manager
        // is queried.
        screen.idle()
        // content_container holds the activity's current page; after the tap it must hold
        // ContactUsFragment.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_container) is ContactUsFragment)

        // Sent empty, the form tells a screen reader each field that needs an answer, word apart from word.
        val submit = activity.findViewById<View>(R.id.customer_service_submit)
        submit.performClick()
        // The description itself is the failure message, so a failing run shows what the form
        // announced; only the prefix is checked, so fields after last name may change without
        // breaking the test.
        assertTrue(submit.contentDescription.toString(),
            submit.contentDescription.startsWith("The form has errors: first name is required, last name is required, "))
    }
}
