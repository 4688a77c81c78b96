/*
 * Drives the process lifecycle to the foreground so the app loads start-up settings from a local
 * backend, then waits until native membership enrollment is enabled. It builds the home screen and
 * finds the single drawer row whose merged Compose semantics carry the text "Boost Membership". It
 * invokes that row's click action and checks that the membership landing was launched. Finally it
 * calls the enrollment launch strategy while the selected item is already the membership entry,
 * and checks that nothing more is launched. The process lifecycle is process-wide, so tearDown
 * puts it back before the next test.
 */
package com.taltelin.mobile.membership

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.membership.enrollment.di.MembershipEnrollmentLaunchStrategy
import com.taltelin.mobile.membership.enrollment.di.MembershipNavigationMenuModule
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.R
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy
import com.taltelin.oktaauth.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The navigation drawer's membership entry: while the bootstrap turns native enrollment on, home's drawer
 * lists it and its tap opens the membership landing; tapped on a screen that is the entry, it opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipNavigationMenuJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A new backend for each test instance, closed in tearDown.
     */
    private val backend = Backend.start()

    /**
     * The process lifecycle is cast to its registry so the test can send lifecycle events itself.
     */
    private val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @After
    fun tearDown() {
        // A registry already RESUMED ignores another ON_RESUME, so pausing here lets the next
        // test's resume be a real transition.
        if (process.currentState == Lifecycle.State.RESUMED) process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        backend.close()
    }

    @Test
    fun theDrawersMembershipEntryOpensTheEnrollmentLanding() {
        // The app must use this backend before the resume below, because the resume is what starts
        // loading the settings.
        useBackend(context, backend)
        // At the front, the app loads the backend's start-up settings, which turn native enrollment on
        // (read through the configuration of a service that the app injects).
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // The service is built only to reach the configuration the app injects into it.
        val configuration = Robolectric.buildService(ItemCacheIntentService::class.java).create().get().configuration
        // Home is built only after the feature is on, so its drawer is built with the entry
        // present.
        awaitMain { configuration.isBootstrapFeatureEnabled(BootstrapFeature.NATIVE_MEMBERSHIP_ENROLLMENT) }
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(context)).setup().get()

        val menu = home.findViewById<RecyclerView>(R.id.navigation_menu)
        // Each menu row's first child is cast to a Compose root, and the cast fails for any row
        // that is not one. single() fails unless exactly one row carries the entry's text.
        val entry = (0 until menu.childCount).map { (menu.getChildAt(it) as ViewGroup).getChildAt(0) as RootForTest }
            .map { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .single { row -> row.any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Boost Membership" } } }
        // Clicks the first node in that row that has a click action, as a tap would.
        entry.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity also removes the recorded launch, so the later null check only sees
        // launches made after this point.
        assertEquals(MembershipLandingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)

        // The selected item is set to the membership entry itself, as when the membership screen
        // is already showing.
        val selected = SelectedNavigationItem().apply { id = MembershipNavigationMenuModule.MEMBERSHIP_ENROLLMENT }
        val strategy: LaunchStrategy = MembershipEnrollmentLaunchStrategy(context, selected)
        // Launching the entry from the screen it already is must start nothing, so the next
        // started activity is null.
        strategy.launch(NavigationItem(MembershipNavigationMenuModule.MEMBERSHIP_ENROLLMENT, strategy), null)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
