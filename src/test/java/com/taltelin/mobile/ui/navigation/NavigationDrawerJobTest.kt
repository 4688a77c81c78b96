/*
 * Drives the home screen against a local backend and checks the navigation drawer's rows and one
 * of its entries. Each row of the menu RecyclerView hosts a Compose root. The test reads that
 * root's merged semantics texts row by row and compares them with the expected layout. It then
 * fires the nutrition insights row's click action and checks which activity was started.
 * useBackend and the configuration override are applied before the activity is built, and the
 * backend is closed after the test.
 */
package com.taltelin.mobile.ui.navigation

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.newoptup.impl.ui.NewNutritionInsightActivity
import com.taltelin.mobile.ui.navigation.configurations.NavigationConfigurations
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
 * The navigation drawer of a navigation screen (home) lists the visible entries under their groups, then
 * the footer; tapping nutrition insights opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class NavigationDrawerJobTest {
    /**
     * The application Robolectric creates for this test; useBackend and the configuration override
     * are applied to it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The backend starts when the test instance is created; JUnit makes a new instance per test,
     * so each test has its own backend, closed in tearDown.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theDrawerListsItsEntriesAndOneOpensItsScreen() {
        useBackend(context, backend)
        // The new nutrition insights entry is a development toggle; the shopper has no store (no in-store
        // services) and the app's banner has no web weekly circular.
        ConfigurationManager(emptySet(), context).setOverride(NavigationConfigurations.NewNutritionInsightsMenuItem, true, null)
        // setup() drives the activity through create, start and resume, so the drawer menu is laid
        // out before it is read.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(context)).setup().get()

        // childCount only counts rows the RecyclerView has attached; the tall screen set by the
        // Config qualifiers lets all the rows checked below be laid out at once.
        val menu = home.findViewById<RecyclerView>(R.id.navigation_menu)
        // Each row's first child is cast to RootForTest, so a row without a Compose root fails
        // here with a ClassCastException.
        val rows = (0 until menu.childCount).map { (menu.getChildAt(it) as ViewGroup).getChildAt(0) as RootForTest }
            .map { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        // Merging folds the texts of nested nodes into their row, so each row gives one flat list;
        // a row with no text, like the divider header, gives an empty list.
        val texts = rows.map { row -> row.flatMap { it.texts() } }
        // The top features' header is a plain divider.
        assertEquals(
            listOf(
                emptyList(), listOf("Nutrition Insights"), listOf("Lists"), listOf("Cart"), listOf("Financial Services"), listOf("Payments & Services"),
                listOf("My Account"), listOf("Account Overview"), listOf("App"), listOf("Settings"), listOf("App Feedback")
            ),
            texts.take(11)
        )
        // The version row is compared only up to its first space, so the version number itself is
        // free to change.
        assertEquals("Version", texts[11].first().substringBefore(' '))

        // rows[1] is the Nutrition Insights row; its click action is invoked directly instead of
        // sending a touch event.
        rows[1].first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity takes the intent the click queued on the shadow application; a null
        // component makes the className null and the assertion fail.
        assertEquals(NewNutritionInsightActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    /**
     * Gives an empty list for a node with no Text property, so nodes without text add nothing to a
     * row.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
